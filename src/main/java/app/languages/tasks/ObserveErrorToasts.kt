/*
 * Shows each error from errorFlow in the fragment while lifecycleOwner is at least started, and
 * starts collecting again after each restart.
 */
package app.languages.tasks

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import app.lifecycle.runWithLifecycle
import ua.selleria.ui.screen.languages.LanguagesFragment

suspend fun observeErrorToasts(
    lifecycleOwner: LifecycleOwner,
    errorFlow: Flow<*>,
    fragment: LanguagesFragment
) {
    // ErrorToastCollector does the work; runWithLifecycle ties it to lifecycleOwner.
    runWithLifecycle(lifecycleOwner) {
        // A fresh collector is built on every start.
        ErrorToastCollector(errorFlow, fragment).collectErrors()
    }
}
