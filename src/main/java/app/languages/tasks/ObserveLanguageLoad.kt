package app.languages.tasks

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import app.lifecycle.runWithLifecycle
import app.ui.binding.LanguagePairBinding

suspend fun observeLanguageLoad(
    lifecycleOwner: LifecycleOwner,
    scope: Flow<*>,
    repository: LanguagePairBinding
) {
    // Loading is tied to lifecycleOwner through runWithLifecycle, not started directly.
    runWithLifecycle(lifecycleOwner) {
        loadLanguagesOnce(scope, repository)
    }
}
