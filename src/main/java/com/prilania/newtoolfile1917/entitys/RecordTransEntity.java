/*
 * Room entity whose private fields become table columns, read and written through the public
 * getter and setter pairs, which do no checking. id is the key and the rest is plain data.
 */
package com.prilania.newtoolfile1917.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A compress or unzip record; key is ZipRecordActivity.FILE_COMPRESS or FILE_UNZIP.
 */
@Entity
public class RecordTransEntity {
    /**
     * autoGenerate makes Room assign the id on insert when it is 0, so new records can leave it
     * unset.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String path;
    private String name;
    private String key;
    private String size;
    /**
     * createTime is a number and time a string; the class keeps both and derives neither from the
     * other.
     */
    private long createTime;
    private String time;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
