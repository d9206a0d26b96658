package app.languages.tasks

import androidx.lifecycle.x_2
import app.lifecycle.runWithLifecycle
import app.ui.binding.LanguagePairBinding

suspend fun observeLanguageLoad(
    lifecycleOwner: x_2,
    scope: k8.f_2,
    repository: LanguagePairBinding
) {
    // Loading is tied to lifecycleOwner through runWithLifecycle, not started directly.
    runWithLifecycle(lifecycleOwner) {
        loadLanguagesOnce(scope, repository)
    }
}
