package com.zentano.tlpacker.db;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.AuthorDao;
import unnamed.AuthorDao_Impl;
import unnamed.DBUtil;
import unnamed.DatabaseConfiguration;
import unnamed.InvalidationTracker;
import unnamed.RoomDatabase;
import unnamed.RoomOpenHelper;
import unnamed.SupportSQLiteDatabase;
import unnamed.SupportSQLiteOpenHelper;
import unnamed.TableInfo;

/**
 * Room implementation for schema version 1 with a single table, DbAuthor.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public volatile AuthorDao _authorDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first hash must stay identical to the one written into room_master_table when the
        // database is created; Room checks it when the database is opened.
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void a(SupportSQLiteDatabase db) {
                db.k("CREATE TABLE IF NOT EXISTS `DbAuthor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `icon_file` TEXT NOT NULL, `name` TEXT NOT NULL, `color` INTEGER NOT NULL, `link` TEXT NOT NULL, `icon_height_dp` INTEGER NOT NULL)");
                db.k("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.k("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cac6e287e6b716cb699f1c82ca50c683')");
            }

            @Override
            public void b(SupportSQLiteDatabase db) {
                db.k("DROP TABLE IF EXISTS `DbAuthor`");
                if (AppDatabase_Impl.this.h != null) {
                    int size = AppDatabase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull((RoomDatabase.Callback) AppDatabase_Impl.this.h.get(i));
                    }
                }
            }

            @Override
            public void c(SupportSQLiteDatabase db) {
                if (AppDatabase_Impl.this.h != null) {
                    int size = AppDatabase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull((RoomDatabase.Callback) AppDatabase_Impl.this.h.get(i));
                    }
                }
            }

            // The database is stored before i(db) and before callbacks run, so callbacks see it
            // already set.
            @Override
            public void d(SupportSQLiteDatabase db) {
                AppDatabase_Impl.this.a = db;
                AppDatabase_Impl.this.i(db);
                if (AppDatabase_Impl.this.h != null) {
                    int size = AppDatabase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.h.get(i)).a(db);
                    }
                }
            }

            @Override
            public void e(SupportSQLiteDatabase db) {
            }

            @Override
            public void f(SupportSQLiteDatabase db) {
                DBUtil.a(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult g(SupportSQLiteDatabase db) {
                HashMap hashMap = new HashMap(6);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("icon_file", new TableInfo.Column("icon_file", "TEXT", true, 0, null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, 1));
                hashMap.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
                hashMap.put("icon_height_dp", new TableInfo.Column("icon_height_dp", "INTEGER", true, 0, null, 1));
                TableInfo info = new TableInfo("DbAuthor", hashMap, new HashSet(0), new HashSet(0));
                TableInfo existing = TableInfo.a(db, "DbAuthor");
                if (!info.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "DbAuthor(com.zentano.tlpacker.db.entities.DbAuthor).\n Expected:\n" + info + "\n" + " Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, (String) null);
            }
        }, "cac6e287e6b716cb699f1c82ca50c683", "0885caba71d76bb152d9f5951235d209");
        Context context = config.b;
        String name = config.c;
        // A null context is rejected before the open helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, name, openCallback, false);
        return config.a.a(configuration);
    }

    @Override
    public Map<Class<?>, List<Class<?>>> e() {
        HashMap hashMap = new HashMap();
        hashMap.put(AuthorDao.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * Invalidation is tracked for DbAuthor only, with no views or shadow tables.
     */
    @Override
    public InvalidationTracker c() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "DbAuthor");
    }

    /**
     * Double-checked lazy init: the volatile field is read without the lock, then rechecked under
     * it, so only one AuthorDao_Impl is ever created.
     */
    @Override
    public AuthorDao authorDao() {
        AuthorDao authorDao;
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
