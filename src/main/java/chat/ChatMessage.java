/*
 * Value type for a chat message: an int id, a Translation and an int member kind, all final.
 * equals compares all three fields, and hashCode mixes them in the same order. toString shows the
 * member kind as FIRST when it is 1 and as SECOND for any other value.
 */
package chat;

import app.translation.Translation;
import kotlin.jvm.internal.Intrinsics;

public final class ChatMessage {
    public final int id;
    public final Translation translation;
    public final int memberKind;

    /**
     * The translation must be non-null, and the member int goes to
     * DataClassHelpers.checkMemberNotNull under the name "member" before any field is set.
     */
    public ChatMessage(int id, Translation translation, int member) {
        Intrinsics.checkNotNullParameter(translation, "translation");
        DataClassHelpers.checkMemberNotNull(member, "member");
        this.id = id;
        this.translation = translation;
        this.memberKind = member;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because this class is final, the instanceof check means only another ChatMessage can be
        // equal, and a null obj fails here too.
        if (!(obj instanceof ChatMessage)) {
            return false;
        }
        ChatMessage chatMessage = (ChatMessage) obj;
        if (this.id != chatMessage.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.translation, chatMessage.translation)) {
            return false;
        }
        if (this.memberKind == chatMessage.memberKind) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For id 2 and a translation hash of 5, this gives (5 + 62) * 31 = 2077, plus
        // memberKind's hash. Overflow wraps, which is harmless for a hash.
        return Integer.hashCode(this.memberKind) + ((this.translation.hashCode() + (Integer.hashCode(this.id) * 31)) * 31);
    }

    @Override
    public final String toString() {
        int member = this.memberKind;
        StringBuilder sb = new StringBuilder("ChatMessage(id=");
        sb.append(this.id);
        sb.append(", translation=");
        sb.append(this.translation);
        sb.append(", member=");
        // member is printed by its name, not as the raw int.
        sb.append(member == 1 ? "FIRST" : "SECOND");
        sb.append(")");
        return sb.toString();
    }
}
