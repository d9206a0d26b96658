/*
 * Holds the database handle, an entity inserter and two delete statements for chat messages.
 * ChatMessageDeleteTask reads deleteByIdStatement and database from this DAO to delete one row
 * inside a transaction, binding the id as parameter 1.
 */
package chat;

import ua.selleria.features.Database;
import dbutil.EntityInserter;

public final class ChatMessageDao {
    public final Database database;
    public final EntityInserter inserter;
    public final ChatMessageDeleteQuery deleteByIdStatement;
    public final ChatMessageDeleteQuery deleteAllStatement;

    public ChatMessageDao(Database database) {
        this.database = database;
        // Both this inserter and the statements below share this DAO's database.
        this.inserter = new EntityInserter(this, database, 7);
        this.deleteByIdStatement = new ChatMessageDeleteQuery(database, 0);
        this.deleteAllStatement = new ChatMessageDeleteQuery(database, 1);
    }
}
