/*
 * Room DAO for EncryptFileEntity rows, with batch insert and delete and a lookup of all rows that
 * share a folderId.
 */
package com.prilania.newtoolfile1917.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.prilania.newtoolfile1917.entitys.EncryptFileEntity;

import java.util.List;

@Dao
public interface EncryptFileDao {
    @Insert
    void insert(List<EncryptFileEntity> files);

    @Delete
    void delete(List<EncryptFileEntity> files);

    /**
     * Returns an empty list, not null, when no row matches.
     */
    @Query("SELECT * FROM EncryptFileEntity WHERE folderId = :folderId")
    List<EncryptFileEntity> findByFolderId(long folderId);
}
