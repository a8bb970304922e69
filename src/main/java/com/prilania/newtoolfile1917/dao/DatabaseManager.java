/*
 * A Room database over three entity tables, reached through one lazily built, process-wide
 * instance from which callers fetch DAOs. Column conversions come from BaseListConvert.
 */
package com.prilania.newtoolfile1917.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.prilania.newtoolfile1917.entitys.EncryptFileEntity;
import com.prilania.newtoolfile1917.entitys.FolderEntity;
import com.prilania.newtoolfile1917.entitys.RecordTransEntity;
import com.prilania.newtoolfile1917.utils.BaseListConvert;

/**
 * This is version 1 with schema export off, so changing an entity requires a version bump and a
 * migration, or Room fails when it opens the database.
 */
@Database(entities = {FolderEntity.class, EncryptFileEntity.class, RecordTransEntity.class}, version = 1, exportSchema = false)
@TypeConverters({BaseListConvert.class})
public abstract class DatabaseManager extends RoomDatabase {
    // volatile lets the double-checked lock below publish a fully built instance to other threads.
    private static volatile DatabaseManager instance;

    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a database. The application context is used, so the singleton holds no
                // activity.
                if (instance == null) {
                    // The screens query on the main thread.
                    instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, "file_manager.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        // Every call after the first returns the same object.
        return instance;
    }

    public abstract FolderDao getFolderEntityDao();

    public abstract EncryptFileDao getEncryptFileDao();

    public abstract RecordTransDao getRecordTransformDao();
}
