/*
 * Lets the user pick a language for one side of the translation, with a search field that filters
 * the list. The side comes from the arg_target argument. Search text and initial loading go to a
 * view model shared with the activity, and its languages flow feeds the LangAdapter.
 */
package ua.selleria.ui.screen.languages

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import translator.voice.language.translate.speak.R
import translator.voice.language.translate.speak.databinding.FragmentLanguagesBinding
import app.monetization.AdManager
import app.languages.tasks.LanguageActionHandler
import app.languages.tasks.LanguagesViewModel
import app.navigation.BaseActivity
import lang.ui.LangAdapter

class LanguagesFragment : Fragment(R.layout.fragment_languages) {

    val binding by viewBinding(FragmentLanguagesBinding::bind)
    val viewModel: LanguagesViewModel by activityViewModel()
    private val adManager: AdManager by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as BaseActivity).setupToolbar(binding.toolbar)

        // Missing arguments fall back to 0. A value of 0 loads the source side list and 1 loads
        // the target side list.
        val target = arguments?.getInt("arg_target") ?: 0
        val adapter = LangAdapter(layoutInflater, LanguageActionHandler(target, this))

        binding.searchView.btnClear.isVisible = false
        // The field is cleared before the listener is attached, so this reset does not trigger a
        // search.
        binding.searchView.inputField.text.clear()
        binding.searchView.inputField.doAfterTextChanged { text ->
            binding.searchView.btnClear.isVisible = !text.isNullOrEmpty()
            viewModel.search(target, text?.toString().orEmpty())
        }
        // Clearing the text runs the listener above with empty text, which hides this button and
        // searches for an empty string.
        binding.searchView.btnClear.setOnClickListener { binding.searchView.inputField.text.clear() }
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter

        // Each view model flow is collected while the view is at least started.
        val languagesOwner = viewLifecycleOwner
        languagesOwner.lifecycleScope.launch {
            languagesOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.languages.collect { adapter.submitList(it) }
            }
        }

        // Loading runs only on a fresh start, because the activity-scoped view model keeps its
        // list when the fragment is recreated. Any target other than 0 or 1 loads nothing.
        if (savedInstanceState == null) {
            when (target) {
                0 -> viewModel.loadSourceSideList()
                1 -> viewModel.loadTargetSideList()
            }
        }

        adManager.bindNativeAd(this, binding.adNative)
    }

}
