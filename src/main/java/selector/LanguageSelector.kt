package selector

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.coroutines.launchInViewModelScope
import app.languages.tasks.LanguageSwapAction
import app.languages.tasks.LanguagesViewModel
import app.languages.tasks.NavigateClickListener
import app.languages.tasks.observeSourceLanguage
import app.languages.tasks.observeTargetLanguage
import app.navigation.NavigationController
import app.ui.binding.LanguagePairBinding
import kotlinx.coroutines.launch

/**
 * The language pair bar (source, swap, target) of the translator and chat screens.
 */
object LanguageSelector {

    /**
     * Tapping a side opens the languages screen for it; the swap button exchanges the pair; both
     * sides show the view model's languages while the view is started.
     */
    fun bind(fragment: Fragment, binding: LanguagePairBinding, navigator: NavigationController, viewModel: LanguagesViewModel) {
        (binding.countryIcon as LanguagePairBinding).rootView.setOnClickListener(NavigateClickListener(navigator, 0))
        (binding.displayName as LanguagePairBinding).rootView.setOnClickListener(NavigateClickListener(navigator, 1))
        binding.arrow.setOnClickListener { viewModel.launchInViewModelScope { LanguageSwapAction(viewModel)() } }
        val owner = fragment.viewLifecycleOwner
        owner.lifecycleScope.launch { observeSourceLanguage(owner, viewModel.sourceLanguageState, binding) }
        owner.lifecycleScope.launch { observeTargetLanguage(owner, viewModel.targetLanguageState, binding) }
    }
}
