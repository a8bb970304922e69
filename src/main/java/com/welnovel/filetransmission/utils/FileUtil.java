/*
 * Sorts paths into coarse type names by extension, and opens an APK with the system installer.
 */
package com.welnovel.filetransmission.utils;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.FileUtils;
import com.kathline.library.content.FileSuffixGroups;

import java.io.File;
import java.util.Arrays;

public class FileUtil {

    /**
     * "image", "video", "audio", "apk" or "file", from the path's extension.
     */
    public static String getFileType(String path) {
        // Lowercased first, so "PHOTO.JPG" is checked as "jpg". The groups are tried image, video,
        // audio in that order and the first hit wins.
        String ext = FileUtils.getFileExtension(path).toLowerCase();
        if (Arrays.asList(FileSuffixGroups.IMAGE).contains(ext)) return "image";
        if (Arrays.asList(FileSuffixGroups.VIDEO).contains(ext)) return "video";
        if (Arrays.asList(FileSuffixGroups.MUSIC).contains(ext)) return "audio";
        return "apk".equals(ext) ? "apk" : "file";
    }

    /**
     * Opens the system installer for the APK at path, through the app's FileProvider.
     */
    public static void installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority is the package name plus ".fileProvider". It has to match the provider
        // declared for the app, or getUriForFile throws.
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(path)),
                "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; NEW_TASK allows a non-activity
        // context here.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
