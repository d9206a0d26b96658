package chat;

import app.ui.bindings.b0_2;
import app.ui.bindings.h0_2;

public final class ChatMessageDeleteQuery extends h0_2 {
    public final int variant;

    public ChatMessageDeleteQuery(b0_2 database, int i) {
        super(database);
        this.variant = i;
    }

    /**
     * Variant 0 binds the id as parameter 1; every other variant returns the second statement.
     */
    @Override
    public final String b() {
        switch (this.variant) {
            case 0:
                return "delete from ChatMessageEntity where id = ?";
            default:
                return "delete from ChatMessageEntity where id";
        }
    }
}
