package chat

/** The name the chat list's Kotlin code gives a row: one ChatEvent. */
typealias ChatItem = ChatEvent
