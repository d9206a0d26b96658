package app.flow

import androidx.paging.PagingSource
import chat.ChatItem
import storage.LocalChatRepository

/**
 * Makes the paging source of the chat list; kind is the index it had among the app's merged
 * factories.
 */
class SourceFactory(private val repository: LocalChatRepository, val kind: Int) : () -> PagingSource<Int, ChatItem> {
    override fun invoke(): PagingSource<Int, ChatItem> = repository.pagingSource()
}
