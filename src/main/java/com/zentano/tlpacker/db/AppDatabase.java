/*
 * Room database over one entity, AuthorEntity, at schema version 1, exposing its DAO.
 */
package com.zentano.tlpacker.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.AuthorDao;
import unnamed.AuthorEntity;

@Database(entities = {AuthorEntity.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    public abstract AuthorDao authorDao();
}
