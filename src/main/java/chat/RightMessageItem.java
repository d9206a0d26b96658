package chat;

import kotlin.jvm.internal.Intrinsics;

/**
 * A RightMessageItem never equals a LeftMessageItem, even for the same message, because equals checks this final
 * class.
 */
public final class RightMessageItem extends ChatItem {
    public final ChatMessage message;

    public RightMessageItem(ChatMessage chatMessage) {
        this.message = chatMessage;
    }

    /**
     * Equality and hashCode depend only on the wrapped message.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RightMessageItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, ((RightMessageItem) obj).message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Second(msg=" + this.message + ")";
    }
}
