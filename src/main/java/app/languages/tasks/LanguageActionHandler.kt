package app.languages.tasks

import app.coroutines.launchInViewModelScope
import app.language.Language
import app.navigation.BaseActivity
import ua.selleria.ui.screen.languages.LanguagesFragment

class LanguageActionHandler(
    // 0 saves the picked language as the source language, 1 passes it to selectLanguage
    val mode: Int,
    val fragment: LanguagesFragment
) : (Language) -> Unit {

    override fun invoke(language: Language) {
        // Other mode values do nothing here, yet navigateUp still runs.
        when (mode) {
            0 -> {
                val viewModel = fragment.viewModel
                // Launched, not awaited, so navigateUp below may run before the source language is
                // saved.
                viewModel.launchInViewModelScope {
                    selectSourceLanguage(viewModel, language)
                }
            }

            1 -> {
                fragment.viewModel.selectLanguage(language)
            }
        }
        (fragment.requireActivity() as BaseActivity).navigateUp()
    }
}
