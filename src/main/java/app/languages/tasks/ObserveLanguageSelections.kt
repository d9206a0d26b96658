/*
 * Wraps collectLanguageSelection, which sends flow emissions toward the adapter, in
 * runWithLifecycle with the given lifecycle owner.
 */
package app.languages.tasks

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import lang.ui.LangAdapter
import app.lifecycle.runWithLifecycle

suspend fun observeLanguageSelections(
    lifecycleOwner: LifecycleOwner,
    flow: Flow<*>,
    adapter: LangAdapter
) {
    runWithLifecycle(lifecycleOwner) {
        collectLanguageSelection(flow, adapter)
    }
}
