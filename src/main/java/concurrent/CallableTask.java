/*
 * Runs one Room database job per instance as a Callable. call() sends insert kinds to
 * insertInTransaction and query kinds to queryRows. Kind 5 inserts a chat message, 6 reads chat
 * messages, 7 inserts a history entry, 8 reads history, and any other kind inserts a recent
 * language. Both helpers cast owner and argument according to kind, so the three constructor
 * values must match or the cast throws when the task runs.
 */
package concurrent;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import chat.ChatMessageDao;
import chat.ChatMessageEntity;

import history.HistoryDaoImpl;
import history.TranslationHistoryEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

import language.RecentLanguageDao;
import language.RecentLanguageEntity;

import ua.selleria.features.Database;

// One callable for several background jobs; kind selects the job and what owner and argument hold.
public final class CallableTask implements Callable {

    /**
     * Holds the entity to insert for insert kinds, or the RoomSQLiteQuery to run for kinds 6 and
     * 8.
     */
    public final Object argument;
    /**
     * Holds a ChatMessageDao for kinds 5 and 6, a HistoryDaoImpl for 7 and 8, and a
     * RecentLanguageDao for any other kind.
     */
    public final Object owner;

    public final int kind;

    public CallableTask(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        // Insert kinds return Unit.INSTANCE, so every call yields a non-null result.
        Unit unit = Unit.INSTANCE;

        // Each helper switches on kind again, so a kind must land on its own branch there. Kinds 5,
        // 7 and any unlisted kind go to insertInTransaction, and 6 and 8 to queryRows.
        switch (this.kind) {
            case 5:
                this.insertInTransaction();
                return unit;
            case 6:
                return this.queryRows();
            case 7:
                this.insertInTransaction();
                return unit;
            case 8:
                return this.queryRows();
            default:
                this.insertInTransaction();
                return unit;
        }
    }

    /**
     * Returns a list of ChatMessageEntity for kind 6 and of TranslationHistoryEntity for any other
     * kind. An empty result set gives an empty list, not null.
     */
    public final ArrayList queryRows() {
        ArrayList messages;

        switch (this.kind) {
            case 6:
                Database chatDatabase = ((ChatMessageDao) this.owner).database;
                RoomSQLiteQuery chatQuery = (RoomSQLiteQuery) this.argument;

                // Room's query helper is called with no cursor copy and no cancellation signal, so
                // the cursor is read in place and must be closed here.
                Cursor chatCursor = DBUtil.query(chatDatabase, chatQuery, false, null);
                try {
                    // Each column index is looked up once before the loop and reused for every
                    // row. A missing column throws before any row is read, and the finally block
                    // still frees the cursor and query.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(chatCursor, "id");
                    int memberIndex = CursorUtil.getColumnIndexOrThrow(chatCursor, "member");
                    int fromLangIndex = CursorUtil.getColumnIndexOrThrow(chatCursor, "fromLang");
                    int fromTextIndex = CursorUtil.getColumnIndexOrThrow(chatCursor, "fromText");
                    int toLangIndex = CursorUtil.getColumnIndexOrThrow(chatCursor, "toLang");
                    int toTextIndex = CursorUtil.getColumnIndexOrThrow(chatCursor, "toText");

                    // The list is sized to the cursor's row count, so it does not grow while
                    // filling.
                    messages = new ArrayList<>(chatCursor.getCount());

                    while (chatCursor.moveToNext()) {
                        int id = chatCursor.getInt(idIndex);
                        // Each text column is checked with isNull, so SQL NULL reaches the entity
                        // as Java null. The id column is read directly with getInt.
                        String member = chatCursor.isNull(memberIndex) ? null : chatCursor.getString(memberIndex);
                        String fromLang = chatCursor.isNull(fromLangIndex) ? null : chatCursor.getString(fromLangIndex);
                        String fromText = chatCursor.isNull(fromTextIndex) ? null : chatCursor.getString(fromTextIndex);
                        String toLang = chatCursor.isNull(toLangIndex) ? null : chatCursor.getString(toLangIndex);
                        String toText = chatCursor.isNull(toTextIndex) ? null : chatCursor.getString(toTextIndex);

                        messages.add(new ChatMessageEntity(id, member, fromLang, fromText, toLang, toText));
                    }
                } finally {
                    // The cursor is closed and the query released on every exit, including a throw
                    // while mapping rows.
                    chatCursor.close();
                    chatQuery.release();
                }
                return messages;
            default:
                // Any kind other than 6 that reaches this method must have a HistoryDaoImpl
                // as owner and a RoomSQLiteQuery as argument.
                Database historyDatabase = ((HistoryDaoImpl) this.owner).database;
                RoomSQLiteQuery historyQuery = (RoomSQLiteQuery) this.argument;

                // This mirrors the chat branch, but history rows have no member column.
                Cursor historyCursor = DBUtil.query(historyDatabase, historyQuery, false, null);
                ArrayList translations;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(historyCursor, "id");
                    int fromLangIndex = CursorUtil.getColumnIndexOrThrow(historyCursor, "fromLang");
                    int fromTextIndex = CursorUtil.getColumnIndexOrThrow(historyCursor, "fromText");
                    int toLangIndex = CursorUtil.getColumnIndexOrThrow(historyCursor, "toLang");
                    int toTextIndex = CursorUtil.getColumnIndexOrThrow(historyCursor, "toText");

                    translations = new ArrayList(historyCursor.getCount());

                    while (historyCursor.moveToNext()) {
                        int id = historyCursor.getInt(idIndex);
                        String fromLang = historyCursor.isNull(fromLangIndex) ? null : historyCursor.getString(fromLangIndex);
                        String fromText = historyCursor.isNull(fromTextIndex) ? null : historyCursor.getString(fromTextIndex);
                        String toLang = historyCursor.isNull(toLangIndex) ? null : historyCursor.getString(toLangIndex);
                        String toText = historyCursor.isNull(toTextIndex) ? null : historyCursor.getString(toTextIndex);
                        TranslationHistoryEntity translation = new TranslationHistoryEntity(id, fromLang, fromText, toLang, toText);

                        translations.add(translation);
                    }
                } finally {
                    historyCursor.close();
                    historyQuery.release();
                }

                return translations;
        }
    }

    /**
     * Writes the argument through the owning DAO's inserter. The insert kinds follow the same
     * begin, mark successful, end pattern on that DAO's database.
     */
    public final Unit insertInTransaction() {
        Database database;
        Unit unit = Unit.INSTANCE;

        switch (this.kind) {
            case 5:
                ChatMessageDao chatMessageDao = (ChatMessageDao) this.owner;
                database = chatMessageDao.database;
                // setTransactionSuccessful runs only after the insert returns. If insert throws,
                // endTransaction in finally closes the transaction unmarked, so the row is not
                // committed and the exception leaves call().
                database.beginTransaction();
                try {
                    chatMessageDao.inserter.insert((ChatMessageEntity) this.argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                break;
            case 7:
                HistoryDaoImpl historyDao = (HistoryDaoImpl) this.owner;
                database = historyDao.database;

                database.beginTransaction();
                try {
                    historyDao.inserter.insert((TranslationHistoryEntity) this.argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                break;
            default:
                // Any kind other than 5 and 7 lands here, so it must carry a RecentLanguageDao
                // owner and a RecentLanguageEntity argument.
                RecentLanguageDao recentLanguageDao = (RecentLanguageDao) this.owner;
                database = recentLanguageDao.database;

                database.beginTransaction();
                try {
                    recentLanguageDao.inserter.insert((RecentLanguageEntity) this.argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                break;
        }

        return unit;
    }
}
