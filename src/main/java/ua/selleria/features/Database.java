/*
 * Room database definition that exposes one DAO each for chat messages, history and recent
 * languages.
 */
package ua.selleria.features;

import androidx.room.RoomDatabase;

import chat.ChatMessageDao;

import history.HistoryDao;

import language.RecentLanguageDao;

public abstract class Database extends RoomDatabase {

    public abstract ChatMessageDao chatMessageDao();

    public abstract HistoryDao historyDao();

    public abstract RecentLanguageDao recentLanguageDao();

}
