/*
 * Room DAO for FolderEntity, offering queries by type or by id and single-row insert, update and
 * delete.
 */
package com.prilania.newtoolfile1917.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.prilania.newtoolfile1917.entitys.FolderEntity;

import java.util.List;

@Dao
public interface FolderDao {
    // 1 private, 2 public
    @Query("SELECT * FROM FolderEntity WHERE type = :type")
    List<FolderEntity> findByType(int type);

    @Delete
    void delete(FolderEntity folder);

    @Insert
    void insert(FolderEntity folder);

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM FolderEntity WHERE id = :id")
    FolderEntity findById(long id);

    @Update
    void updateFolders(FolderEntity folder);
}
