// Stand-in for ZFile (com.kathline.library, not served): ZFile's content constants and type checks.
package com.kathline.library.content;

import com.blankj.utilcode.util.FileUtils;

import java.util.Arrays;

public class ZFileContent {
    // the suffixes offered for compression
    public static final String[] COMPRESSIBLE = {"txt", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf",
            "jpg", "jpeg", "png", "gif", "mp4", "mp3", "apk"};
    // the archives offered for unzip
    public static final String[] ARCHIVE = {"zip"};

    public static boolean isAudio(String name, String mime) {
        return is("audio", FileSuffixGroups.MUSIC, name, mime);
    }

    public static boolean isVideo(String name, String mime) {
        return is("video", FileSuffixGroups.VIDEO, name, mime);
    }

    public static boolean isImage(String name, String mime) {
        return is("image", FileSuffixGroups.IMAGE, name, mime);
    }

    static boolean is(String type, String[] group, String name, String mime) {
        if (mime != null && mime.startsWith(type + "/")) return true;
        return Arrays.asList(group).contains(FileUtils.getFileExtension(name).toLowerCase());
    }
}
