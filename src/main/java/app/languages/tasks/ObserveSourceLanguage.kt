/*
 * Wraps showSourceLanguage, which takes the flow and the language-pair binding, in
 * runWithLifecycle with the given lifecycle owner.
 */
package app.languages.tasks

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import app.lifecycle.runWithLifecycle
import app.ui.binding.LanguagePairBinding

suspend fun observeSourceLanguage(
    lifecycleOwner: LifecycleOwner,
    flow: Flow<*>,
    binding: LanguagePairBinding
) {
    runWithLifecycle(lifecycleOwner) {
        showSourceLanguage(flow, binding)
    }
}
