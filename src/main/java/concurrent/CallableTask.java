package concurrent;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import chat.ChatMessageDao;
import chat.ChatMessageEntity;

import dbutil.CursorUtils;
import dbutil.DbUtils;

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

    public final Object argument;
    public final Object owner;

    public final int kind;

    public CallableTask(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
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

    public final ArrayList queryRows() {
        ArrayList arrayList;

        switch (this.kind) {
            case 6:
                Database database = ((ChatMessageDao) this.owner).database;
                RoomSQLiteQuery sQLiteQuery = (RoomSQLiteQuery) this.argument;

                // The cursor is closed and the query released in finally, even when a column
                // lookup or a row read throws.
                Cursor query = DbUtils.query(database, sQLiteQuery);
                try {
                    int columnIndex = CursorUtils.getColumnIndexOrThrow(query, "id");
                    int columnIndex2 = CursorUtils.getColumnIndexOrThrow(query, "member");
                    int columnIndex3 = CursorUtils.getColumnIndexOrThrow(query, "fromLang");
                    int columnIndex4 = CursorUtils.getColumnIndexOrThrow(query, "fromText");
                    int columnIndex5 = CursorUtils.getColumnIndexOrThrow(query, "toLang");
                    int columnIndex6 = CursorUtils.getColumnIndexOrThrow(query, "toText");

                    // The list is presized to the row count, so an empty result gives an empty
                    // list, not null.
                    arrayList = new ArrayList<>(query.getCount());

                    while (query.moveToNext()) {
                        // Text columns turn SQL NULL into null, but id is read without a null
                        // check.
                        int integer = query.getInt(columnIndex);
                        String str = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                        String str2 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                        String str3 = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                        String str4 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                        String str5 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);

                        arrayList.add(new ChatMessageEntity(integer, str, str2, str3, str4, str5));
                    }
                } finally {
                    query.close();
                    sQLiteQuery.release();
                }
                return arrayList;
            default:
                // Any kind other than 6 that reaches this method must have a HistoryDaoImpl
                // as owner and a RoomSQLiteQuery as argument.
                Database database2 = ((HistoryDaoImpl) this.owner).database;
                RoomSQLiteQuery sQLiteQuery2 = (RoomSQLiteQuery) this.argument;

                Cursor query2 = DbUtils.query(database2, sQLiteQuery2);
                ArrayList arrayList3;
                try {
                    int columnIndex7 = CursorUtils.getColumnIndexOrThrow(query2, "id");
                    int columnIndex8 = CursorUtils.getColumnIndexOrThrow(query2, "fromLang");
                    int columnIndex9 = CursorUtils.getColumnIndexOrThrow(query2, "fromText");
                    int columnIndex10 = CursorUtils.getColumnIndexOrThrow(query2, "toLang");
                    int columnIndex11 = CursorUtils.getColumnIndexOrThrow(query2, "toText");

                    arrayList3 = new ArrayList(query2.getCount());

                    while (query2.moveToNext()) {
                        int integer2 = query2.getInt(columnIndex7);
                        String str6 = query2.isNull(columnIndex8) ? null : query2.getString(columnIndex8);
                        String str7 = query2.isNull(columnIndex9) ? null : query2.getString(columnIndex9);
                        String str8 = query2.isNull(columnIndex10) ? null : query2.getString(columnIndex10);
                        String str9 = query2.isNull(columnIndex11) ? null : query2.getString(columnIndex11);
                        TranslationHistoryEntity recentTranslation = new TranslationHistoryEntity(integer2, str6, str7, str8, str9);

                        arrayList = arrayList3;
                        arrayList.add(recentTranslation);
                    }
                } finally {
                    query2.close();
                    sQLiteQuery2.release();
                }

                return arrayList3;
        }
    }

    public final Unit insertInTransaction() {
        Database database;
        Unit unit = Unit.INSTANCE;

        switch (this.kind) {
            case 5:
                ChatMessageDao chatMessageDao = (ChatMessageDao) this.owner;
                Database database2 = chatMessageDao.database;
                database = chatMessageDao.database;
                // If insert throws, setTransactionSuccessful is skipped, yet endTransaction still
                // runs in finally.
                database2.beginTransaction();
                try {
                    ((ChatMessageDao) this.owner).inserter.insert((ChatMessageEntity) this.argument);
                    ((ChatMessageDao) this.owner).database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                break;
            case 7:
                HistoryDaoImpl historyDao = (HistoryDaoImpl) this.owner;
                Database database3 = historyDao.database;
                database = historyDao.database;

                database3.beginTransaction();
                try {
                    ((HistoryDaoImpl) this.owner).inserter.insert((TranslationHistoryEntity) this.argument);
                    ((HistoryDaoImpl) this.owner).database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                break;
            default:
                // Every kind other than 5 and 7 lands here and needs a RecentLanguageDao owner and
                // a RecentLanguageEntity argument.
                RecentLanguageDao recentLanguageDao = (RecentLanguageDao) this.owner;
                Database database4 = recentLanguageDao.database;
                database = recentLanguageDao.database;

                database4.beginTransaction();
                try {
                    ((RecentLanguageDao) this.owner).inserter.insert((RecentLanguageEntity) this.argument);
                    ((RecentLanguageDao) this.owner).database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                break;
        }

        return unit;
    }
}
