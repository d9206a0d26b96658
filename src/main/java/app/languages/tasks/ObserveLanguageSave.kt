package app.languages.tasks

import androidx.lifecycle.LifecycleOwner as x_2
import kotlinx.coroutines.flow.Flow
import app.lifecycle.runWithLifecycle
import app.ui.binding.LanguagePairBinding

suspend fun observeLanguageSave(
    lifecycleOwner: x_2,
    scope: Flow<*>,
    repository: LanguagePairBinding
) {
    // Saving is tied to lifecycleOwner through runWithLifecycle, not started directly.
    runWithLifecycle(lifecycleOwner) {
        saveLanguagesOnce(scope, repository)
    }
}
