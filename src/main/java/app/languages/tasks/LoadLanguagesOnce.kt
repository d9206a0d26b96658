package app.languages.tasks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import app.ui.binding.LanguagePairBinding

suspend fun loadLanguagesOnce(
    scope: Flow<*>,
    repository: LanguagePairBinding
) {
    // observeLanguageLoad wraps this call in runWithLifecycle; FromLanguageBinder gets the
    // binding.
    scope.collectLatest(FromLanguageBinder(null, repository) as suspend (Any?) -> Unit)
}
