/*
 * Acts as the collectLatest callback in ChatMessagesCollect, handing each PagingData to the
 * adapter.
 */
package app.chat.coroutines

import androidx.paging.PagingData
import chat.ChatItem
import app.chat.ui.ChatAdapter

class ChatMessagesSubmit : suspend (PagingData<ChatItem>) -> Unit {
    private val repository: ChatAdapter

    constructor(repository: ChatAdapter) {
        this.repository = repository
    }

    override suspend operator fun invoke(item: PagingData<ChatItem>) {
        // A newer emission cancels this suspended submit.
        repository.submitData(item)
    }
}
