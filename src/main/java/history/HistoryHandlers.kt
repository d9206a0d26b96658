package history

import android.widget.Toast
import androidx.core.os.bundleOf
import app.navigation.NavigationController
import translate.error.TranslatorError
import translator.voice.language.translate.speak.R
import ua.selleria.ui.screen.history.HistoryFragment

// The bodies of the history screen's collectors.

/** Opens the tapped entry's translation in the translator. */
internal fun HistoryOpenEntryHandler(translation: Any?, navigation: NavigationController) {
    navigation.navigate(R.id.nav_to_translator, bundleOf("arg_translation" to translation))
}

/** An entry was deleted: the list reloads. */
internal fun HistoryItemsHandler(request: Any?, fragment: HistoryFragment) {
    fragment.adapter?.refresh()
}

/** The history was cleared: the list reloads and shows its empty state. */
internal fun HistoryEmptyStateHandler(request: Any?, fragment: HistoryFragment) = HistoryItemsHandler(request, fragment)

/** A failed history operation is shown as a toast. */
internal fun HistoryErrorHandler(error: Any?, fragment: HistoryFragment) {
    Toast.makeText(fragment.requireContext(), (error as TranslatorError).message, Toast.LENGTH_SHORT).show()
}
