/*
 * Click handler for the action buttons of a right-side message row. The holder, item and mode are
 * fixed in the constructor. A click pulls the view model out of holder.listener and the
 * ChatMessage out of the item, and then hands both to an action started through
 * Launchers.launchInViewModelScope.
 */
package app.chat.ui;

import android.view.View;

import chat.ChatItem;
import chat.ChatMessage;
import chat.RightMessageItem;

import kotlin.jvm.internal.Intrinsics;

import coroutines.Launchers;

import app.chat.coroutines.DeleteChatMessage;
import app.chat.coroutines.CopyChatMessage;
import app.chat.coroutines.SpeakChatMessage;
import app.chat.coroutines.ChatViewModel;

/**
 * Handles three actions on a right-side message, chosen by mode. 1 launches DeleteChatMessage, 0
 * launches CopyChatMessage, and any other value launches SpeakChatMessage.
 */
public final class RightMessageActionListener implements View.OnClickListener {

    /**
     * Only 1 and 0 have their own branches; any other value takes the default.
     */
    public final int mode;
    public final ChatViewHolder holder;
    /**
     * Final, so each click uses the item supplied at construction, whatever the holder is showing
     * at that moment.
     */
    public final ChatItem item;

    public RightMessageActionListener(
            ChatViewHolder holder,
            ChatItem item,
            int mode
    ) {
        this.mode = mode;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 1: {
                // Reads the view model from the holder on each click rather than storing it in
                // this listener.
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // The cast requires holder.listener to be a ChatViewModel; any other type throws
                // ClassCastException.
                ChatViewModel listener = (ChatViewModel) holder.listener;
                // The item must be a RightMessageItem. Given anything else, this throws
                // ClassCastException.
                ChatMessage message = ((RightMessageItem) item).message;
                // getClass throws NullPointerException on a null reference, so this halts a null
                // listener before the launch.
                listener.getClass();
                Intrinsics.checkNotNullParameter(message, "item");
                // Only the action class changes between the three branches; the message and view
                // model come from the same places in each.
                Launchers.launchInViewModelScope(listener, null, new DeleteChatMessage(listener, message), 3);
                break;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(holder, "this$0");
                ChatViewModel listener = (ChatViewModel) holder.listener;
                ChatMessage message = ((RightMessageItem) item).message;
                listener.getClass();
                Intrinsics.checkNotNullParameter(message, "item");
                Launchers.launchInViewModelScope(listener, null, new CopyChatMessage(listener, message), 3);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(holder, "this$0");
                ChatViewModel listener = (ChatViewModel) holder.listener;
                ChatMessage message = ((RightMessageItem) item).message;
                listener.getClass();
                Intrinsics.checkNotNullParameter(message, "item");
                Launchers.launchInViewModelScope(listener, null, new SpeakChatMessage(listener, message), 3);
            }
        }
    }
}
