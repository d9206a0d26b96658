/*
 * One Room insertion adapter serves three tables, and kind chooses both the SQL and how an
 * entity's fields are bound. In the shown code, the history DAO passes 8 and the recent-language
 * DAO passes 9, which falls through to default.
 */
package dbutil;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import chat.ChatMessageEntity;

import history.TranslationHistoryEntity;

import language.RecentLanguageEntity;

/**
 * Insertion adapter of the three DAOs; kind picks the table: 7 chat messages, 8 history, any other
 * recent languages. dao is the DAO that owns it.
 */
public final class EntityInserter extends EntityInsertionAdapter<Object> {
    public final Object dao;
    public final int kind;

    public EntityInserter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL. On a constraint conflict, the two ABORT
        // forms fail, while the RecentLanguage form replaces the clashing row.
        switch (this.kind) {
            case 7:
                return "INSERT OR ABORT INTO `ChatMessageEntity` (`id`,`member`,`fromLang`,`fromText`,`toLang`,`toText`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 8:
                return "INSERT OR ABORT INTO `HistoryEntity` (`id`,`fromLang`,`fromText`,`toLang`,`toText`) VALUES (nullif(?, 0),?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `RecentLanguage` (`code`) VALUES (?)";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        // The bind order must match the column order in createQuery: six placeholders for chat
        // messages, five for history, one for the recent code. The entity is cast to the type for
        // kind, so an entity of another type throws a ClassCastException.
        switch (this.kind) {
            case 7: {
                ChatMessageEntity message = (ChatMessageEntity) entity;
                statement.bindLong(1, message.id);
                statement.bindString(2, message.member);
                statement.bindString(3, message.fromLang);
                statement.bindString(4, message.fromText);
                statement.bindString(5, message.toLang);
                statement.bindString(6, message.toText);
                break;
            }
            case 8: {
                TranslationHistoryEntity history = (TranslationHistoryEntity) entity;
                statement.bindLong(1, history.id);
                statement.bindString(2, history.fromLang);
                statement.bindString(3, history.fromText);
                statement.bindString(4, history.toLang);
                statement.bindString(5, history.toText);
                break;
            }
            default:
                statement.bindString(1, ((RecentLanguageEntity) entity).code);
                break;
        }
    }
}
