package chat;

import app.ui.bindings.b0_2;
import app.ui.bindings.h0_2;
import l7.w_2;
import na.MessageDao;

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
        w_2 unit = w_2.a;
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

    // Deletes the row with messageId in a transaction; kind 0 uses a ChatMessageDao, any other kind a MessageDao.
    public final w_2 runDelete() {
        w_2 unit = w_2.a;
        int kind = this.kind;
        int messageId = this.messageId;
        Object source = this.source;
        switch (kind) {
            case 0: {
                // Throws ClassCastException if source is not a ChatMessageDao when kind is 0.
                ChatMessageDao chatMessageDao = (ChatMessageDao) source;
                h0_2 deleteStatement = chatMessageDao.deleteByIdStatement;
                h0_2 releasedStatement = chatMessageDao.deleteByIdStatement;
                h2.h_2 statement = deleteStatement.a();
                // Parameter indexes start at 1, matching the single placeholder of the variant 0
                // statement.
                statement.P(1, messageId);
                b0_2 database = chatMessageDao.database;
                // o() runs only if u() returns normally. If u() throws, control goes straight to
                // the finally block.
                database.c();
                try {
                    statement.u();
                    ((ChatMessageDao) source).database.o();
                    return unit;
                } finally {
                    // Runs on success and on failure, so k() always follows c(). The statement
                    // always goes back to the query object it came from.
                    database.k();
                    releasedStatement.c(statement);
                }
            }
            default: {
                MessageDao messageDao = (MessageDao) source;
                h0_2 deleteStatement = messageDao.deleteByIdStatement;
                h0_2 releasedStatement = messageDao.deleteByIdStatement;
                h2.h_2 statement = deleteStatement.a();
                statement.P(1, messageId);
                b0_2 database = messageDao.database;
                database.c();
                try {
                    statement.u();
                    ((MessageDao) source).database.o();
                    return unit;
                } finally {
                    database.k();
                    releasedStatement.c(statement);
                }
            }
        }
    }
}
