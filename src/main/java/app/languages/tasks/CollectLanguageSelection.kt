package app.languages.tasks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import lang.ui.LangAdapter

suspend fun collectLanguageSelection(
    scope: Flow<*>,
    selection: LangAdapter
) {
    // The adapter is not used here; SubmitListContinuation receives it.
    scope.collectLatest(SubmitListContinuation(null, selection) as suspend (Any?) -> Unit)
}
