// Stand-in for ZFile (com.kathline.library, not served): the suffix groups of the file lists.
package com.kathline.library.content;

public class FileSuffixGroups {
    public static final String[] IMAGE = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};
    public static final String[] VIDEO = {"mp4", "3gp", "mkv", "avi", "mov", "flv", "wmv"};
    public static final String[] MUSIC = {"mp3", "wav", "aac", "flac", "ogg", "m4a", "amr"};
    public static final String[] DOCUMENT = {"txt", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf"};
}
