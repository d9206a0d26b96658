/*
 * Mirrors each Boolean from the flow onto the auto-translate button's checked state.
 */
package app.chat.coroutines

import kotlinx.coroutines.flow.Flow
import ua.selleria.ui.screen.chat.ChatFragment

suspend fun ChatResetCollector(
    flow: Flow<Boolean>,
    fragment: ChatFragment
) {
    flow.collectWith { chatTranslateChecked ->
        fragment.binding.btnAutoTranslate.isChecked = chatTranslateChecked
    }
}
