/*
 * Gives Room's open helper the SQL that builds and drops the app's schema, plus the hooks it runs
 * when the file opens. createAllTables and dropAllTables hold the table definitions. onOpen passes
 * the open database to the Database_Impl held in database, so that field must be of that class or
 * the cast fails.
 */
package schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Creates and drops the three tables of ua.selleria.features.Database for RoomOpenHelper. The
 * identity hash written to room_master_table is the one Database_Impl hands to RoomOpenHelper.
 */
public final class OpenDelegate extends RoomOpenHelper.Delegate {
    public final RoomDatabase database;

    public OpenDelegate(RoomDatabase database, int kind, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // RecentLanguage keys on code alone, so each language code can appear in only one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecentLanguage` (`code` TEXT NOT NULL, PRIMARY KEY(`code`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fromLang` TEXT NOT NULL, `fromText` TEXT NOT NULL, `toLang` TEXT NOT NULL, `toText` TEXT NOT NULL)");
        // AUTOINCREMENT makes each new id larger than any id used before, even after deletes,
        // which lets LocalChatRepository sort by id DESC to get the newest messages first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChatMessageEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `member` TEXT NOT NULL, `fromLang` TEXT NOT NULL, `fromText` TEXT NOT NULL, `toLang` TEXT NOT NULL, `toText` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, so running this again
        // overwrites the hash instead of adding a row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4f46551e0c8967c9d80c0992ca71b110')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops only the three app tables; room_master_table stays and is rewritten by the next
        // createAllTables.
        db.execSQL("DROP TABLE IF EXISTS `RecentLanguage`");
        db.execSQL("DROP TABLE IF EXISTS `HistoryEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ChatMessageEntity`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Room's change tracking starts here, so observers (paged lists) hear of later writes.
        ((ua.selleria.features.Database_Impl) database).initInvalidationTracker(db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Reports the schema as valid without reading any table, so a file whose tables differ
        // from createAllTables still opens as it is.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
