package app.languages.tasks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import app.ui.binding.LanguagePairBinding

suspend fun saveLanguagesOnce(
    scope: Flow<*>,
    repository: LanguagePairBinding
) {
    // observeLanguageSave wraps this call in runWithLifecycle; ToLanguageBinder gets the binding.
    scope.collectLatest(ToLanguageBinder(null, repository) as suspend (Any?) -> Unit)
}
