/*
 * Wraps showTargetLanguage, which takes the flow and the language-pair binding, in
 * runWithLifecycle with the given lifecycle owner.
 */
package app.languages.tasks

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import app.lifecycle.runWithLifecycle
import app.ui.binding.LanguagePairBinding

suspend fun observeTargetLanguage(
    lifecycleOwner: LifecycleOwner,
    flow: Flow<*>,
    binding: LanguagePairBinding
) {
    runWithLifecycle(lifecycleOwner) {
        showTargetLanguage(flow, binding)
    }
}
