package app.languages.tasks

import androidx.lifecycle.LifecycleOwner as x_2
import kotlinx.coroutines.flow.Flow
import app.lifecycle.runWithLifecycle
import ua.selleria.ui.screen.languages.LanguagesFragment

suspend fun observeFragmentLanguages(
    lifecycleOwner: x_2,
    scope: Flow<*>,
    fragment: LanguagesFragment
) {
    // LanguagesCollector does the work; runWithLifecycle ties it to lifecycleOwner.
    runWithLifecycle(lifecycleOwner) {
        LanguagesCollector(scope, fragment).collectState()
    }
}
