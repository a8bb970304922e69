// Stand-in for ZFile (com.kathline.library, not served): one file of a list, read from a File.
package com.kathline.library.content;

import android.media.MediaMetadataRetriever;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileUtils;
import com.kathline.library.util.ZFileUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ZFileBean {
    private String name;
    private String path;
    private final long size;
    private final String date;
    private final String mime;
    private String duration = "";
    private String saveName;
    private String savePath;

    public ZFileBean(File file) {
        name = file.getName();
        path = file.getAbsolutePath();
        size = file.length();
        date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(file.lastModified()));
        String m = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(name).toLowerCase());
        mime = m == null ? "" : m;
        if (ZFileContent.isVideo(name, mime)) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                long ms = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                duration = String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
                retriever.release();
            } catch (Exception ignored) {
                // unreadable video: no duration
            }
        }
    }

    public String getFilePath() {
        return path;
    }

    public String getFileName() {
        return name;
    }

    // the mime type ("" if unknown)
    public String getMimeType() {
        return mime;
    }

    // the formatted duration of a video
    public String getDuration() {
        return duration;
    }

    // the formatted size
    public String getSize() {
        return ZFileUtil.getFileSize(size);
    }

    // the date of last change
    public String getDate() {
        return date;
    }

    // the size in bytes
    public long getOriginalSize() {
        return size;
    }

    // where the file is saved (an encrypted copy, or the file itself)
    public String getSavePath() {
        return savePath;
    }

    public String getSaveName() {
        return saveName;
    }

    public void setSaveName(String saveName) {
        this.saveName = saveName;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setFilePath(String path) {
        this.path = path;
    }

    public void setFileName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ZFileBean && path.equals(((ZFileBean) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
