package app.languages.tasks

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import app.lifecycle.runWithLifecycle
import ua.selleria.ui.screen.languages.LanguagesFragment

suspend fun observeFragmentLanguages(
    lifecycleOwner: LifecycleOwner,
    scope: Flow<*>,
    fragment: LanguagesFragment
) {
    // LanguagesCollector does the work; runWithLifecycle ties it to lifecycleOwner.
    runWithLifecycle(lifecycleOwner) {
        LanguagesCollector(scope, fragment).collectState()
    }
}
