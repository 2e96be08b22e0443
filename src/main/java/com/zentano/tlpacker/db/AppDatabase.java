package com.zentano.tlpacker.db;

import unnamed.AuthorDao;
import unnamed.RoomDatabase;

/**
 * Room database with one DAO; AppDatabase_Impl supplies it.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract AuthorDao authorDao();
}
