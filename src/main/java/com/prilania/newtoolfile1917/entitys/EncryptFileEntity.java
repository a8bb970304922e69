/*
 * A Room table row for one file kept in a folder. folderId links it to a folder, and fileType
 * holds one of the six category codes below. The row records the current name, path and extension
 * next to the original name, path and size, plus a cover path, recycle and collect flags, and an
 * md5 string. Most columns are public fields; four are private and reached only through their
 * accessors. Every getter and setter copies the value straight through with no checks.
 * Serializable lets a whole row be passed between components as one object.
 */
package com.prilania.newtoolfile1917.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class EncryptFileEntity implements Serializable {

    /**
     * Category codes for fileType, running from 1 to 6; the class never checks that fileType holds
     * one of them, and a new row defaults to 0.
     */
    public static final int IMAGE = 1;
    public static final int VIDEO = 2;
    public static final int AUDIO = 3;
    public static final int DOCUMENT = 4;
    public static final int NOTE = 5;
    public static final int OTHER = 6;

    /**
     * 主键ID
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    /**
     * 文件夹ID
     */
    public long folderId;

    /**
     * createTime is a raw long and time is a separate string, so the two are not kept in step by
     * this class.
     */
    public long createTime;
    public int fileType;
    public String fileName;
    /**
     * duration holds the numeric length, while durationStr keeps its text form; setting one does
     * not update the other.
     */
    public long duration;
    public String coverPath;
    public String fileExtension;
    public String filePath;
    /**
     * The original name, path and size are kept beside fileName and filePath, so both the stored
     * copy and its source can be described.
     */
    public String originalFileName;
    public String originalFilePath;
    public long originalSize;
    /**
     * These booleans keep the is prefix, so their accessors are isRecycle/setRecycle and
     * isCollect/setCollect.
     */
    public boolean isRecycle;
    public boolean isCollect;
    public String time;
    public String md5;


    /**
     * Unlike the public columns above, these four are private and reach Room only through their
     * getter and setter pairs.
     */
    private String mineType;//文件类型
    /**
     * date is a long, but originalDate is a String, so the two are not comparable without
     * converting.
     */
    private long date;//修改日期
    private String originalDate;//原始修改日期
    private String durationStr;//真实时长


    public String getCoverPath() {
        return coverPath;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getDate() {
        return date;
    }

    public long getDuration() {
        return duration;
    }

    public String getDurationStr() {
        return durationStr;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getFileType() {
        return fileType;
    }

    public long getFolderId() {
        return folderId;
    }

    public int getId() {
        return id;
    }

    public String getMd5() {
        return md5;
    }

    public String getMineType() {
        return mineType;
    }

    public String getOriginalDate() {
        return originalDate;
    }

    public String getOriginalFileName() {
        return originalFileName;
    }

    public String getOriginalFilePath() {
        return originalFilePath;
    }

    public long getOriginalSize() {
        return originalSize;
    }

    public String getTime() {
        return time;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public boolean isRecycle() {
        return isRecycle;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setDurationStr(String durationStr) {
        this.durationStr = durationStr;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setFolderId(long folderId) {
        this.folderId = folderId;
    }

    /**
     * Because id is autoGenerate, a new row left at 0 gets its value from Room on insert.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMineType(String mineType) {
        this.mineType = mineType;
    }

    public void setOriginalDate(String originalDate) {
        this.originalDate = originalDate;
    }

    public void setOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }

    public void setOriginalFilePath(String originalFilePath) {
        this.originalFilePath = originalFilePath;
    }

    public void setOriginalSize(long originalSize) {
        this.originalSize = originalSize;
    }

    public void setRecycle(boolean recycle) {
        isRecycle = recycle;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
