@file:JvmName("LanguagePairExtKt")

package ua.selleria.ext

import androidx.fragment.app.Fragment
import app.languages.tasks.LanguagesViewModel
import app.navigation.NavigationController
import app.ui.binding.LanguagePairBinding
import selector.LanguageSelector

/** Binds a language pair bar to the languages view model (see LanguageSelector). */
fun Fragment.bindLanguagePair(binding: LanguagePairBinding, navigator: NavigationController, viewModel: LanguagesViewModel) =
    LanguageSelector.bind(this, binding, navigator, viewModel)
