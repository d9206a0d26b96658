package chat

/**
 * The stored conversation: send adds a message, delete deletes it, clear deletes them all.
 */
interface ChatRepository {
    suspend fun send(message: ChatMessage)

    suspend fun delete(message: ChatMessage)

    suspend fun clear()
}
