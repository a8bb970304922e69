/*
 * Room DAO for RecordTransEntity rows, with single-row insert and update, batch delete, and lookup
 * by the key column.
 */
package com.prilania.newtoolfile1917.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.prilania.newtoolfile1917.entitys.RecordTransEntity;

import java.util.List;

@Dao
public interface RecordTransDao {
    @Insert
    void insert(RecordTransEntity record);

    @Delete
    void delete(List<RecordTransEntity> records);

    /**
     * key is back-quoted because KEY is an SQLite keyword; the query filters on that column, not
     * on a type column.
     */
    @Query("SELECT * FROM RecordTransEntity WHERE `key` = :key")
    List<RecordTransEntity> queryByType(String key);

    @Update
    void update(RecordTransEntity record);
}
