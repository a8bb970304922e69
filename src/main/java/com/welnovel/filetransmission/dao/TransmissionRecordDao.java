/*
 * Room access to transmission records: insert, list by type, update and delete.
 */
package com.welnovel.filetransmission.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.welnovel.filetransmission.entitys.TransmissionRecordEntity;

import java.util.List;

@Dao
public interface TransmissionRecordDao {
    @Insert
    void insert(TransmissionRecordEntity entity);

    // "send" or "receive", newest first
    @Query("SELECT * FROM TransmissionRecordEntity WHERE type = :type ORDER BY createTime DESC")
    List<TransmissionRecordEntity> queryByType(String type);

    /**
     * Room matches rows by primary key; entities with no matching row are ignored.
     */
    @Delete
    void delete(List<TransmissionRecordEntity> entities);

    @Delete
    void delete(TransmissionRecordEntity entity);

    /**
     * Overwrites the row that has this entity's primary key.
     */
    @Update
    void update(TransmissionRecordEntity entity);
}
