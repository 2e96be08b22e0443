/*
 * Room implementation of AppDatabase backed by a single table, DbAuthor. createOpenHelper builds a
 * RoomOpenHelper delegate that creates, drops, opens and validates that table, then passes it to
 * the configured SQLite open-helper factory. The invalidation tracker and clearAllTables act on
 * the same table. authorDao builds one DAO instance on first use and shares it with every caller.
 */
package com.zentano.tlpacker.db;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import unnamed.AuthorDao;
import unnamed.AuthorDao_Impl;
import androidx.room.util.DBUtil;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so the unlocked first read in authorDao sees an instance fully published under the
     * lock.
     */
    public volatile AuthorDao _authorDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 given to the delegate is the schema version, matching the @Database version. The
        // two strings after the delegate are the identity hash and the legacy hash that Room
        // checks against room_master_table on open.
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // These column names, types and constraints must match the TableInfo built in
                // onValidateSchema, or validation fails on open.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DbAuthor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `icon_file` TEXT NOT NULL, `name` TEXT NOT NULL, `color` INTEGER NOT NULL, `link` TEXT NOT NULL, `icon_height_dp` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the same identity hash passed to RoomOpenHelper below, so a later open
                // can tell whether the stored schema matches this code.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cac6e287e6b716cb699f1c82ca50c683')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `DbAuthor`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            // The database is stored before internalInitInvalidationTracker(db) and before callbacks
            // run, so callbacks see it already set.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    // Callbacks run in list order, after the tracker is set up, each receiving the
                    // same open database.
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // Runs Room's cleanup of FTS content-sync triggers after any migration.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap hashMap = new HashMap(6);
                // Arguments are name, type, not-null, position in the primary key (1 for id, 0 for
                // the rest), default value and created-from flag.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("icon_file", new TableInfo.Column("icon_file", "TEXT", true, 0, null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, 1));
                hashMap.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
                hashMap.put("icon_height_dp", new TableInfo.Column("icon_height_dp", "INTEGER", true, 0, null, 1));
                // The empty foreign-key and index sets mean the found table must have none either
                // for equals to hold.
                TableInfo info = new TableInfo("DbAuthor", hashMap, new HashSet(0), new HashSet(0));
                TableInfo existing = TableInfo.read(db, "DbAuthor");
                if (!info.equals(existing)) {
                    // On a mismatch the message shows the expected and found schemas, and Room
                    // refuses to open the database.
                    return new RoomOpenHelper.ValidationResult(false, "DbAuthor(com.zentano.tlpacker.db.entities.DbAuthor).\n Expected:\n" + info + "\n" + " Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, (String) null);
            }
        }, "cac6e287e6b716cb699f1c82ca50c683", "0885caba71d76bb152d9f5951235d209");
        Context context = config.context;
        String name = config.name;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, name, openCallback, false, false);
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // AuthorDao needs no type converters, so its list is empty.
        hashMap.put(AuthorDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables or views; only DbAuthor is
        // watched for changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "DbAuthor");
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread, because the DELETE runs synchronously.
        assertNotMainThread();
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `DbAuthor`");
    }

    @Override
    public AuthorDao authorDao() {
        AuthorDao authorDao;
        // Double-checked locking: the first read skips the lock once the DAO exists. The second
        // check inside the lock stops two threads from each creating one.
        if (this._authorDao != null) {
            return this._authorDao;
        }
        synchronized (this) {
            if (this._authorDao == null) {
                this._authorDao = new AuthorDao_Impl(this);
            }
            authorDao = this._authorDao;
        }
        return authorDao;
    }
}
