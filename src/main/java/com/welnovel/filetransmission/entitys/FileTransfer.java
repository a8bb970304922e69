package com.welnovel.filetransmission.entitys;

import com.google.gson.Gson;

import java.io.File;

/**
 * One file being sent; its JSON (toString) is the header the sender writes before the bytes.
 */
public class FileTransfer {
    private String fileName;
    private transient String filePath; // local to each side, not in the header
    private long fileSize;
    private String md5;
    private String senderName;

    public FileTransfer(File file) {
        fileName = file.getName();
        filePath = file.getPath();
        fileSize = file.length();
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
