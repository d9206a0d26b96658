package chat;

import kotlin.jvm.internal.Intrinsics;

/**
 * A LeftMessageItem never equals a RightMessageItem, even for the same message, because equals checks this final
 * class.
 */
public final class LeftMessageItem extends ChatItem {
    public final ChatMessage message;

    public LeftMessageItem(ChatMessage chatMessage) {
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
        if (!(obj instanceof LeftMessageItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, ((LeftMessageItem) obj).message)) {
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
        return "First(msg=" + this.message + ")";
    }
}
