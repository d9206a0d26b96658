package app.chat.coroutines

import kotlinx.coroutines.flow.Flow
import ua.selleria.ui.screen.chat.ChatFragment

/**
 * Shows each value of [flow] on the silent button.
 */
suspend fun SilentStateCollector(flow: Flow<Boolean>, fragment: ChatFragment) {
    // Each emitted value replaces the button state; the last emission wins.
    flow.collectWith { silentChecked ->
        fragment.binding.btnSilent.isChecked = silentChecked
    }
}
