/*
 * Answers DiffUtil's two questions for one of three list kinds, picked by the constructor's type:
 * are two entries the same row, and has that row's shown data changed. Type 0 handles chat items,
 * type 1 record items, and every other value language-list items. Both arguments are cast, so
 * items of another kind throw ClassCastException.
 */
package app.chat.ui

import androidx.recyclerview.widget.DiffUtil
import app.languages.tasks.HeaderItem
import app.languages.tasks.LangItem
import app.languages.tasks.LangListItem
import app.languages.tasks.SelectedItem
import app.records.RecordItem
import chat.LeftMessageItem
import chat.ChatAdItem
import chat.ChatItem
import chat.RightMessageItem

/**
 * DiffUtil для списків чату та ін.
 */
internal class ChatDiffCallback(private val type: Int) : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        when (type) {
            0 -> {
                oldItem as ChatItem; newItem as ChatItem
                // Any two ad items count as one row, and areContentsTheSame also treats them as
                // unchanged, so a diff never reports the ad row as moved or changed. Unknown chat
                // subtypes never match, so they are redone as a removal plus an insertion.
                return when (oldItem) {
                    is ChatAdItem -> newItem is ChatAdItem
                    is LeftMessageItem -> newItem is LeftMessageItem && newItem.message.id == oldItem.message.id
                    is RightMessageItem -> newItem is RightMessageItem && newItem.message.id == oldItem.message.id
                    else -> false
                }
            }
            1 -> {
                oldItem as RecordItem;
                newItem as RecordItem
                // Same id means same row. With id 5 on both sides and a different value, DiffUtil
                // reports a change rather than a removal and an insertion.
                return oldItem.id == newItem.id
            }
        }
        // Reached for any type other than 0 or 1, because the when above has no else.
        oldItem as LangListItem; newItem as LangListItem
        return when (oldItem) {
            is HeaderItem -> newItem is HeaderItem && oldItem.type == newItem.type
            is LangItem -> newItem is LangItem && oldItem.language.code == newItem.language.code
            is SelectedItem -> newItem is SelectedItem && oldItem.language.code == newItem.language.code
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        when (type) {
            0 -> {
                oldItem as ChatItem; newItem as ChatItem
                return when (oldItem) {
                    is ChatAdItem -> newItem is ChatAdItem
                    is LeftMessageItem -> newItem is LeftMessageItem && newItem.message == oldItem.message
                    is RightMessageItem -> newItem is RightMessageItem && newItem.message == oldItem.message
                    else -> false
                }
            }
            1 -> {
                oldItem as RecordItem;
                newItem as RecordItem
                return oldItem.value == newItem.value
            }
        }
        oldItem as LangListItem; newItem as LangListItem
        return when (oldItem) {
            is HeaderItem -> newItem is HeaderItem && oldItem == newItem
            is LangItem -> newItem is LangItem && oldItem == newItem
            is SelectedItem -> newItem is SelectedItem && oldItem == newItem
            else -> false
        }
    }
}
