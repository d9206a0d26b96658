package chat;

import ua.selleria.features.Database;
import x2.Tracker;

public final class ChatMessageDao {
    public final Database database;
    public final Tracker tracker;
    public final ChatMessageDeleteQuery deleteByIdStatement;
    public final ChatMessageDeleteQuery deleteWithoutIdStatement;

    public ChatMessageDao(Database database) {
        this.database = database;
        // Both this tracker and the statements below share this DAO's database.
        this.tracker = new Tracker(this, database, 7);
        // ChatMessageDeleteTask binds an id to variant 0; variant 1 builds the other statement.
        this.deleteByIdStatement = new ChatMessageDeleteQuery(database, 0);
        this.deleteWithoutIdStatement = new ChatMessageDeleteQuery(database, 1);
    }
}
