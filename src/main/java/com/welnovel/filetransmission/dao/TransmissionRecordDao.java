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

    // the records of one type ("send" or "receive"), newest first
    @Query("SELECT * FROM TransmissionRecordEntity WHERE type = :type ORDER BY createTime DESC")
    List<TransmissionRecordEntity> IL1Iii(String type);

    @Delete
    void delete(List<TransmissionRecordEntity> entities);

    // deletes one record
    @Delete
    void I丨L(TransmissionRecordEntity entity);

    // updates one record (after a rename)
    @Update
    void ILil(TransmissionRecordEntity entity);
}
