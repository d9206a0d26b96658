/*
 * Holder for rows with no loaded item; bind ignores its argument, including null.
 */
package app.chat.ui;

import android.view.View;

import chat.ChatItem;

public final class EmptyChatViewHolder extends BaseChatViewHolder {

    public EmptyChatViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(ChatItem item) {

    }
}
