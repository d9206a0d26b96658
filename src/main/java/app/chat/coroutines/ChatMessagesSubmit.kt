package app.chat.coroutines

import androidx.paging.PagingData as a3_2
import chat.ChatItem
import app.chat.ui.ChatAdapter

class ChatMessagesSubmit : suspend (a3_2<ChatItem>) -> Unit {
    private val repository: ChatAdapter

    constructor(repository: ChatAdapter) {
        this.repository = repository
    }

    /**
     * Each collected item goes straight to the adapter's update, unchanged.
     */
    override suspend operator fun invoke(item: a3_2<ChatItem>) {
        repository.submitData(item)
    }
}
