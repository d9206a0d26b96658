/*
 * Room shared statement that yields one of two delete queries on ChatMessageEntity, chosen by the
 * variant fixed at construction. ChatMessageDao builds one instance with variant 0 and one with
 * variant 1.
 */
package chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ChatMessageDeleteQuery extends SharedSQLiteStatement {
    public final int variant;

    public ChatMessageDeleteQuery(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    /**
     * Variant 0 binds the id as parameter 1; every other variant deletes every row.
     */
    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "delete from ChatMessageEntity where id = ?";
            default:
                return "delete from ChatMessageEntity";
        }
    }
}
