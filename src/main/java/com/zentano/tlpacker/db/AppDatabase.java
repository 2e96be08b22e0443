package com.zentano.tlpacker.db;

import androidx.room.Database;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;
import java.util.Map;

import unnamed.AuthorDao;
import unnamed.AuthorEntity;

/**
 * Room database with one DAO; AppDatabase_Impl supplies it.
 */
@Database(entities = {AuthorEntity.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    public abstract AuthorDao authorDao();

    /** Room's callbacks under the compiled app's short name, taken when Room sets them in init. */
    protected List<? extends RoomDatabase.Callback> h;

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        h = mCallbacks;
    }

    /** Room's overridables under the compiled app's short names: each hands on. */
    protected abstract Map<Class<?>, List<Class<?>>> e();

    protected abstract InvalidationTracker c();

    protected void i(SupportSQLiteDatabase db) {
        internalInitInvalidationTracker(db);
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return e();
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return c();
    }

    /** The DAO as a Kotlin property, as the author editor reads it. */
    public AuthorDao getAuthorDao() {
        return authorDao();
    }
}
