package com.library.middle.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.Locale;

public class MediaFileUtils {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /**
     * Bytes as B, KB, MB, GB or TB (1024 steps), two decimals above bytes.
     */
    public static String formatFileSize(long size) {
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit == 0 ? size + UNITS[0] : String.format(Locale.getDefault(), "%.2f%s", value, UNITS[unit]);
    }

    /**
     * Deletes the file and its MediaStore row. It blocks, so callers run it off the main thread.
     */
    public static void scanAndDelete(Context context, File file) {
        FileUtils.delete(file);
        context.getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
    }

    /**
     * Deletes the file and lets the media scanner drop its entry in the background.
     */
    public static void deleteFile(Context context, File file) {
        FileUtils.delete(file);
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    /**
     * The file of that name in dir, or, when the name is taken, name(1), name(2)... before its
     * extension, so no file already there is replaced.
     */
    public static File freeFile(File dir, String name) {
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String extension = dot > 0 ? name.substring(dot) : "";
        File file = new File(dir, name);
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, base + "(" + i + ")" + extension);
        }
        return file;
    }
}
