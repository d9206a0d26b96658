package ua.selleria.features;

import android.content.Context;

import bindings.DatabaseConfig;
import bindings.InvalidationWatcher;
import bindings.VersionedOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import chat.ChatMessageDao;

import checks.ArgChecksKt;

import history.HistoryDao;
import history.HistoryDaoImpl;

import language.RecentLanguageDao;

import migrations.SchemaMigration;

import schema.OpenDelegate;

import sqlite.DbOpenHelper;
import sqlite.DbOpenHelperConfig;

public final class Database_Impl extends Database {

    public volatile RecentLanguageDao recentLanguageDao;
    public volatile HistoryDaoImpl historyDao;
    public volatile ChatMessageDao chatMessageDao;

    @Override
    public final InvalidationWatcher createInvalidationWatcher() {
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap hashMap2 = new HashMap(0);
        // Only these three tables are observed for invalidation. A new entity table must be added
        // here as well.
        return new InvalidationWatcher(this, hashMap, hashMap2, "RecentLanguage", "HistoryEntity", "ChatMessageEntity");
    }

    @Override
    public final DbOpenHelper createOpenHelper(DatabaseConfig config) {
        // Version 1 and the two hash strings describe the current entity set. Change them together
        // whenever the schema changes.
        VersionedOpenHelper openHelper = new VersionedOpenHelper(config, new OpenDelegate(this, 1, 1), "4f46551e0c8967c9d80c0992ca71b110", "2eed3a02271cc6425c8b0c10d9f7c0d1");
        Context context = config.context;
        ArgChecksKt.checkNotNullParameter(context, "context");
        DbOpenHelperConfig helperConfig = new DbOpenHelperConfig(context, config.name, openHelper, false);
        return config.openHelperFactory.create(helperConfig);
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap linkedHashMap) {
        // No auto-migrations are declared, so this list is always empty.
        return Arrays.asList(new SchemaMigration[0]);
    }

    @Override
    public final Set getAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getTypeConverters() {
        HashMap hashMap = new HashMap();
        // Every DAO is registered with an empty converter list.
        hashMap.put(RecentLanguageDao.class, Collections.emptyList());
        hashMap.put(HistoryDao.class, Collections.emptyList());
        hashMap.put(ChatMessageDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final ChatMessageDao chatMessageDao() {
        // This is double-checked lazy init. The volatile field lets the unlocked fast path see a
        // fully built DAO. The second check under the lock stops two threads from each creating
        // one.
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
        // Same double-checked pattern as chatMessageDao.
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
        // Same double-checked pattern as chatMessageDao.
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
