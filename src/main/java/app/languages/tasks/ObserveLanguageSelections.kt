package app.languages.tasks

import androidx.lifecycle.x_2
import lang.ui.LangAdapter
import app.lifecycle.runWithLifecycle

suspend fun observeLanguageSelections(
    lifecycleOwner: x_2,
    scope: k8.f_2,
    selection: LangAdapter
) {
    // Collection is wrapped in runWithLifecycle, so lifecycleOwner governs its run.
    runWithLifecycle(lifecycleOwner) {
        collectLanguageSelection(scope, selection)
    }
}
