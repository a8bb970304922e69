/*
 * Holds the single Room database vbft_transmission.db with the transmission-record table, reached
 * through getInstance and then its DAO.
 */
package com.welnovel.filetransmission.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.welnovel.filetransmission.entitys.TransmissionRecordEntity;

@Database(entities = {TransmissionRecordEntity.class}, version = 1, exportSchema = false)
public abstract class VbftDatabaseManager extends RoomDatabase {
    // volatile makes the built instance visible to other threads once assigned, which the unlocked
    // first check relies on.
    private static volatile VbftDatabaseManager instance;

    public static VbftDatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (VbftDatabaseManager.class) {
                // This second check inside the lock stops two threads that both saw null from
                // building two databases; the application context keeps no activity alive.
                if (instance == null) {
                    // The record screens query on the main thread.
                    instance = Room.databaseBuilder(context.getApplicationContext(), VbftDatabaseManager.class, "vbft_transmission.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract TransmissionRecordDao getTransmissionRecordDao();
}
