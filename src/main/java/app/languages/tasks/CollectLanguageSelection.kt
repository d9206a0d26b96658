/*
 * Feeds each flow emission to a SubmitListContinuation built with the adapter; collectLatest
 * cancels handling of an earlier emission when a newer one arrives.
 */
package app.languages.tasks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import lang.ui.LangAdapter

suspend fun collectLanguageSelection(
    flow: Flow<*>,
    adapter: LangAdapter
) {
    flow.collectLatest(SubmitListContinuation(null, adapter) as suspend (Any?) -> Unit)
}
