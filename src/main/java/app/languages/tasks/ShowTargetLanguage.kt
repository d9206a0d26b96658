package app.languages.tasks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import app.ui.binding.LanguagePairBinding

suspend fun showTargetLanguage(
    flow: Flow<*>,
    binding: LanguagePairBinding
) {
    // observeTargetLanguage wraps this call in runWithLifecycle; ToLanguageBinder gets the binding.
    flow.collectLatest(ToLanguageBinder(null, binding) as suspend (Any?) -> Unit)
}
