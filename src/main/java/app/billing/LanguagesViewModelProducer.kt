package app.billing

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.languages.tasks.LanguagesViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * LanguagePickerFragment's lazy view model: Koin's LanguagesViewModel of the store that
 * [ownerProducer] gives (the host activity). [kind] tells the two constructors' lookups apart;
 * both are the same.
 */
class LanguagesViewModelProducer(private val fragment: Fragment, private val ownerProducer: () -> Any, private val kind: Int) : () -> LanguagesViewModel {
    override fun invoke(): LanguagesViewModel =
        fragment.getViewModel(ownerProducer = { ownerProducer() as ViewModelStoreOwner })
}
