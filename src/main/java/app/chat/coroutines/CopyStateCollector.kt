package app.chat.coroutines

import kotlinx.coroutines.flow.Flow
import ua.selleria.ui.screen.chat.ChatFragment

/**
 * Shows each value of [flow] on the copy button.
 */
suspend fun CopyStateCollector(flow: Flow<Boolean>, fragment: ChatFragment) {
    // Each emitted value replaces the copy button state; the last emission wins.
    flow.collectWith { copyChecked ->
        fragment.binding.btnCopy.isChecked = copyChecked
    }
}
