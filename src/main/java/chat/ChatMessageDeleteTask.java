package chat;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import history.HistoryDaoImpl;
import kotlin.Unit;
import ua.selleria.features.Database;

import java.util.concurrent.Callable;

/**
 * Deletes one message row on the calling thread. kind decides which DAO type source is cast to, so
 * the two must match.
 */
public final class ChatMessageDeleteTask implements Callable {
    public final int kind;
    public final Object source;
    public final int messageId;

    public ChatMessageDeleteTask(int messageId, int kind, Object source) {
        this.kind = kind;
        this.source = source;
        this.messageId = messageId;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Both branches return the same unit value; the DAO type is chosen inside runDelete.
        switch (kind) {
            case 0:
                runDelete();
                return unit;
            default:
                runDelete();
                return unit;
        }
    }

    // Deletes the row with messageId in a transaction; kind 0 uses a ChatMessageDao, any other kind a HistoryDaoImpl.
    public final Unit runDelete() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        int messageId = this.messageId;
        Object source = this.source;
        switch (kind) {
            case 0: {
                // Throws ClassCastException if source is not a ChatMessageDao when kind is 0.
                ChatMessageDao chatMessageDao = (ChatMessageDao) source;
                SharedSQLiteStatement deleteStatement = chatMessageDao.deleteByIdStatement;
                SupportSQLiteStatement statement = deleteStatement.acquire();
                // Parameter indexes start at 1, matching the single placeholder of the variant 0
                // statement.
                statement.bindLong(1, messageId);
                Database database = chatMessageDao.database;
                // setTransactionSuccessful runs only if the delete returns normally. If it throws, control goes straight to
                // the finally block.
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return unit;
                } finally {
                    // Runs on success and on failure, so endTransaction always follows beginTransaction. The statement
                    // always goes back to the query object it came from.
                    database.endTransaction();
                    deleteStatement.release(statement);
                }
            }
            default: {
                HistoryDaoImpl messageDao = (HistoryDaoImpl) source;
                SharedSQLiteStatement deleteStatement = messageDao.deleteByIdStatement;
                SupportSQLiteStatement statement = deleteStatement.acquire();
                statement.bindLong(1, messageId);
                Database database = messageDao.database;
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return unit;
                } finally {
                    database.endTransaction();
                    deleteStatement.release(statement);
                }
            }
        }
    }
}
