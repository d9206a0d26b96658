package app.languages.tasks

import androidx.lifecycle.LifecycleOwner as x_2
import kotlinx.coroutines.flow.Flow
import lang.ui.LangAdapter
import app.lifecycle.runWithLifecycle

suspend fun observeLanguageSelections(
    lifecycleOwner: x_2,
    scope: Flow<*>,
    selection: LangAdapter
) {
    // Collection is wrapped in runWithLifecycle, so lifecycleOwner governs its run.
    runWithLifecycle(lifecycleOwner) {
        collectLanguageSelection(scope, selection)
    }
}
