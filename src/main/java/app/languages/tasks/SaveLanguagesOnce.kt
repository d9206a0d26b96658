package app.languages.tasks

import app.ui.binding.LanguagePairBinding

suspend fun saveLanguagesOnce(
    scope: k8.f_2,
    repository: LanguagePairBinding
) {
    // observeLanguageSave wraps this call in runWithLifecycle; ToLanguageBinder gets the binding.
    w7.a_2.r(scope, ToLanguageBinder(repository))
}
