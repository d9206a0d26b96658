package app.languages.tasks

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import app.lifecycle.runWithLifecycle
import app.ui.binding.LanguagePairBinding

suspend fun observeLanguageSave(
    lifecycleOwner: LifecycleOwner,
    scope: Flow<*>,
    repository: LanguagePairBinding
) {
    // Saving is tied to lifecycleOwner through runWithLifecycle, not started directly.
    runWithLifecycle(lifecycleOwner) {
        saveLanguagesOnce(scope, repository)
    }
}
