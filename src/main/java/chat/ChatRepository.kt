package chat

/**
 * The stored conversation: send adds a message, store deletes it, load deletes them all.
 */
interface ChatRepository {
    suspend fun send(message: ChatMessage)

    suspend fun store(message: ChatMessage)

    suspend fun load()
}
