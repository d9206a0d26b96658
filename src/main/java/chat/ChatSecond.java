package chat;

import kotlin.jvm.internal.Intrinsics;

/**
 * A Second never equals a First, even for the same message, because equals checks this final
 * class.
 */
public final class ChatSecond extends ChatEvent {
    public final ChatMessage message;

    public ChatSecond(ChatMessage chatMessage) {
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
        if (!(obj instanceof ChatSecond)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, ((ChatSecond) obj).message)) {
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
