/*
 * Base type for chat list holders; the adapter casts each holder to it and calls bind, sometimes
 * with a null item.
 */
package app.chat.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import chat.ChatItem;

public abstract class BaseChatViewHolder extends RecyclerView.ViewHolder {

    public BaseChatViewHolder(View view) {
        super(view);
    }

    /**
     * Receives the item at the bound position, which is null for a row whose item is not loaded.
     */
    public abstract void bind(ChatItem item);
}
