package app.languages.tasks

import androidx.lifecycle.x_2
import app.lifecycle.runWithLifecycle
import ua.selleria.ui.screen.languages.LanguagesFragment

suspend fun observeFragmentLanguages(
    lifecycleOwner: x_2,
    scope: k8.f_2,
    fragment: LanguagesFragment
) {
    // LanguagesCollector does the work; runWithLifecycle ties it to lifecycleOwner.
    runWithLifecycle(
        lifecycleOwner,
        LanguagesCollector(scope, fragment)
    )
}
