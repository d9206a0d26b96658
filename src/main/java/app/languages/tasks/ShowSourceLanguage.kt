package app.languages.tasks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import app.ui.binding.LanguagePairBinding

suspend fun showSourceLanguage(
    flow: Flow<*>,
    binding: LanguagePairBinding
) {
    // observeSourceLanguage wraps this call in runWithLifecycle; FromLanguageBinder gets the
    // binding.
    flow.collectLatest(FromLanguageBinder(null, binding) as suspend (Any?) -> Unit)
}
