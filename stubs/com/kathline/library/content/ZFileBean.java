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
    private String targetName;
    private String targetPath;

    public ZFileBean(File file) {
        name = file.getName();
        path = file.getAbsolutePath();
        size = file.length();
        date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(file.lastModified()));
        String m = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(name).toLowerCase());
        mime = m == null ? "" : m;
        if (IL1Iii_2.I11li1(name, mime)) {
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

    // the file path
    public String iI丨LLL1() {
        return path;
    }

    // the file name
    public String l丨Li1LL() {
        return name;
    }

    // the mime type ("" if unknown)
    public String I丨iL() {
        return mime;
    }

    // the formatted duration of a video
    public String I1I() {
        return duration;
    }

    // the formatted size
    public String ILL() {
        return ZFileUtil.getFileSize(size);
    }

    // the date of last change
    public String IL1Iii() {
        return date;
    }

    // the size in bytes
    public long 丨il() {
        return size;
    }

    // the target (saved) path
    public String Ilil() {
        return targetPath;
    }

    // the target (saved) name
    public String I丨L() {
        return targetName;
    }

    // set the target name
    public void Lil(String targetName) {
        this.targetName = targetName;
    }

    // set the target path
    public void LlLI1(String targetPath) {
        this.targetPath = targetPath;
    }

    // set the file path
    public void lI丨lii(String path) {
        this.path = path;
    }

    // set the file name
    public void ll丨L1ii(String name) {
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
