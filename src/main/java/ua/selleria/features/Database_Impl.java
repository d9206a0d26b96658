/*
 * Room implementation of Database: it builds the open helper and invalidation tracker for three
 * tables, declares no auto-migrations, and creates each DAO lazily, at most once, behind a lock.
 */
package ua.selleria.features;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import chat.ChatMessageDao;

import kotlin.jvm.internal.Intrinsics;

import history.HistoryDao;
import history.HistoryDaoImpl;

import language.RecentLanguageDao;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import schema.OpenDelegate;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class Database_Impl extends Database {

    // Called by OpenDelegate.onOpen: keeps the open database and starts Room's change tracking, so
    // observers (paged lists) hear of later writes.
    public final void initInvalidationTracker(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    public volatile RecentLanguageDao recentLanguageDao;
    public volatile HistoryDaoImpl historyDao;
    public volatile ChatMessageDao chatMessageDao;

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // No shadow or view tables are mapped, so the tracker watches only the three named tables.
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTables, viewTables, "RecentLanguage", "HistoryEntity", "ChatMessageEntity");
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The two hash strings are the schema identity hashes that RoomOpenHelper compares with
        // those stored in the opened database; OpenDelegate receives this database and handles the
        // open callbacks.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new OpenDelegate(this, 1, 1), "4f46551e0c8967c9d80c0992ca71b110", "2eed3a02271cc6425c8b0c10d9f7c0d1");
        Context context = config.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // The helper is opened under config.name, where a null name gives an in-memory database,
        // and the RoomOpenHelper above serves as its callback.
        SupportSQLiteOpenHelper.Configuration helperConfig = new SupportSQLiteOpenHelper.Configuration(context, config.name, openHelper, false, false);
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared; schema changes rely on the migrations in the
        // configuration.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO is listed with an empty list, meaning none of them requires a type converter.
        HashMap<Class<?>, List<Class<?>>> typeConverters = new HashMap<>();
        typeConverters.put(RecentLanguageDao.class, Collections.emptyList());
        typeConverters.put(HistoryDao.class, Collections.emptyList());
        typeConverters.put(ChatMessageDao.class, Collections.emptyList());
        return typeConverters;
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries are allowed in the
        // configuration.
        assertNotMainThread();
        // All three deletes run in one transaction; if any execSQL throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the whole clear back.
        beginTransaction();
        try {
            SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
            db.execSQL("DELETE FROM `RecentLanguage`");
            db.execSQL("DELETE FROM `HistoryEntity`");
            db.execSQL("DELETE FROM `ChatMessageEntity`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final ChatMessageDao chatMessageDao() {
        // Double-checked locking: the volatile read skips the lock once the DAO exists, and the
        // second check inside the lock keeps two threads from each building one.
        if (this.chatMessageDao != null) {
            return this.chatMessageDao;
        }
        synchronized (this) {
            if (this.chatMessageDao == null) {
                this.chatMessageDao = new ChatMessageDao(this);
            }
            return this.chatMessageDao;
        }
    }

    @Override
    public final HistoryDao historyDao() {
        if (this.historyDao != null) {
            return this.historyDao;
        }
        synchronized (this) {
            if (this.historyDao == null) {
                this.historyDao = new HistoryDaoImpl(this);
            }
            return this.historyDao;
        }
    }

    @Override
    public final RecentLanguageDao recentLanguageDao() {
        if (this.recentLanguageDao != null) {
            return this.recentLanguageDao;
        }
        synchronized (this) {
            if (this.recentLanguageDao == null) {
                this.recentLanguageDao = new RecentLanguageDao(this);
            }
            return this.recentLanguageDao;
        }
    }

}
