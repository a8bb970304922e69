/*
 * Room entity for the transfer history. The factory turns a FileTransfer plus a direction into a
 * row with a timestamp, a media category, the local path, the raw byte count and a display size.
 * The remaining members are plain accessors that Room uses to read and write the columns.
 */
package com.welnovel.filetransmission.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.library.middle.util.MediaFileUtils;
import com.welnovel.filetransmission.utils.FileUtil;

/**
 * A sent or received file; type is "send" or "receive", fileType "type_picture", "type_video" or
 * "type_audio" (unset for other files).
 */
@Entity
public class TransmissionRecordEntity {
    /**
     * The factory leaves this at 0, so Room assigns a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String name;
    private long createTime;
    private String type;
    private String fileType;
    private String path;
    private long originalSize;
    private String size;

    /**
     * The record of one transferred file, of the given type ("send" or "receive").
     */
    public static TransmissionRecordEntity of(FileTransfer fileTransfer, String type) {
        TransmissionRecordEntity entity = new TransmissionRecordEntity();
        entity.setName(fileTransfer.getFileName());
        // Epoch milliseconds, taken when this record is built.
        entity.setCreateTime(System.currentTimeMillis());
        entity.setType(type);
        // The category comes from the file path rather than the name. Values other than video,
        // image or audio leave fileType null.
        String fileType = FileUtil.getFileType(fileTransfer.getFilePath());
        // Example: a path that FileUtil classifies as "image" gets fileType "type_picture".
        if ("video".equals(fileType)) {
            entity.setFileType("type_video");
        } else if ("image".equals(fileType)) {
            entity.setFileType("type_picture");
        } else if ("audio".equals(fileType)) {
            entity.setFileType("type_audio");
        }
        entity.setPath(fileTransfer.getFilePath());
        // Raw bytes as reported by the FileTransfer, for example 1048576; size holds the same
        // value formatted for display.
        entity.setOriginalSize(fileTransfer.getFileSize());
        entity.setSize(MediaFileUtils.formatFileSize(fileTransfer.getFileSize()));
        return entity;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getOriginalSize() {
        return originalSize;
    }

    public void setOriginalSize(long originalSize) {
        this.originalSize = originalSize;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
