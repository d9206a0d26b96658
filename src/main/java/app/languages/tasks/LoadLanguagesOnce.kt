package app.languages.tasks

import app.ui.binding.LanguagePairBinding

suspend fun loadLanguagesOnce(
    scope: k8.f_2,
    repository: LanguagePairBinding
) {
    // observeLanguageLoad wraps this call in runWithLifecycle; FromLanguageBinder gets the
    // binding.
    w7.a_2.r(scope, FromLanguageBinder(repository))
}
