package app.chat.coroutines

import a2.a3_2
import app.chat.ui.ChatAdapter

class ChatRepositoryCollect {
    private val repository: ChatAdapter

    constructor(repository: ChatAdapter) {
        this.repository = repository
    }

    /**
     * Each collected item goes straight to the adapter's update, unchanged.
     */
    suspend operator fun invoke(item: a3_2) {
        repository.update(item)
    }
}
