/*
 * Row model for a stored chat message: an int id plus five non-null strings for the member and the
 * source and target language and text. equals compares the id first and then each string in
 * declaration order, stopping at the first difference. hashCode folds the same fields in that
 * order, and toString lists them all as ChatMessageEntity(id=…, …).
 */
package chat;

import kotlin.jvm.internal.Intrinsics;

public final class ChatMessageEntity {
    public final int id;
    public final String member;
    public final String fromLang;
    public final String fromText;
    public final String toLang;
    public final String toText;

    /**
     * Each string argument goes through Intrinsics.checkNotNullParameter with its own name before
     * any field is set.
     */
    public ChatMessageEntity(int id, String member, String fromLang, String fromText, String toLang, String toText) {
        Intrinsics.checkNotNullParameter(member, "member");
        Intrinsics.checkNotNullParameter(fromLang, "fromLang");
        Intrinsics.checkNotNullParameter(fromText, "fromText");
        Intrinsics.checkNotNullParameter(toLang, "toLang");
        Intrinsics.checkNotNullParameter(toText, "toText");
        this.id = id;
        this.member = member;
        this.fromLang = fromLang;
        this.fromText = fromText;
        this.toLang = toLang;
        this.toText = toText;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because this class is final, the instanceof check lets only another ChatMessageEntity
        // compare equal, and a null obj fails here as well.
        if (!(obj instanceof ChatMessageEntity)) {
            return false;
        }
        ChatMessageEntity chatMessageEntity = (ChatMessageEntity) obj;
        // The int id is the cheapest check, so it runs before the string comparisons.
        // Intrinsics.areEqual then handles each string, so two entities with the same id but
        // different text are still unequal.
        if (this.id != chatMessageEntity.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.member, chatMessageEntity.member)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromLang, chatMessageEntity.fromLang)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromText, chatMessageEntity.fromText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toLang, chatMessageEntity.toLang)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toText, chatMessageEntity.toText)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from Integer.hashCode(id) * 31 (id 3 gives 93). It folds member, fromLang,
        // fromText and toLang through DataClassHelpers.addHash with 31, then adds toText's hash. Field order changes
        // the result.
        return this.toText.hashCode() + DataClassHelpers.addHash(this.toLang, DataClassHelpers.addHash(this.fromText, DataClassHelpers.addHash(this.fromLang, DataClassHelpers.addHash(this.member, Integer.hashCode(this.id) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The member string is printed as stored, unlike ChatMessage's toString, which maps its
        // int member to a name.
        StringBuilder sb = new StringBuilder("ChatMessageEntity(id=");
        sb.append(this.id);
        sb.append(", member=");
        sb.append(this.member);
        sb.append(", fromLang=");
        sb.append(this.fromLang);
        sb.append(", fromText=");
        sb.append(this.fromText);
        sb.append(", toLang=");
        sb.append(this.toLang);
        sb.append(", toText=");
        return sb.append(this.toText).append(')').toString();
    }
}
