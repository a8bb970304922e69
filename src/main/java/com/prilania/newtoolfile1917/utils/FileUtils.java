/*
 * Static helpers for storing picked files: building storage folders, classifying files by
 * extension, measuring and emptying folders, and turning a picked ZFileBean into an
 * EncryptFileEntity. createFileEntity ties these together. It chooses a save name and path, then
 * fills the entity with the type, sizes, dates and an MD5 of the source path. It also asks
 * VTBStringUtils for a media duration.
 */
package com.prilania.newtoolfile1917.utils;

import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.kathline.library.content.ZFileBean;
import com.viterbi.common.utils.VtbFileUtil;
import com.prilania.newtoolfile1917.entitys.EncryptFileEntity;

import java.io.File;

public class FileUtils {

    private static final String TAG = "FileEncryptUtils";

    /**
     * Deletes everything below the given folder, depth first, so each subfolder is emptied before
     * its own delete; the folder itself is kept. Null, missing or unlistable input does nothing.
     */
    public static void clearCache(File file) {
        if (file == null || !file.exists()) return;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    clearCache(f);
                }
                f.delete();
            }
        }
    }

    /**
     * Shortcut for the encrypt case, which gives the file a hashed name inside the encrypt folder.
     */
    public static EncryptFileEntity createFileEntity(ZFileBean selectedFile) {
        return createFileEntity(selectedFile, true);
    }

    /*
     * 解密
     * */
    public static String getDecodeBaseFolder() {
        // Builds <external storage>/<package name>/custom and creates it and any missing parents
        // on first use.
        String path = PathUtils.getExternalStoragePath() + File.separatorChar
                + Utils.getApp().getPackageName() + File.separatorChar + "custom";
        if (!new File(path).exists()) {
            new File(path).mkdirs();
        }
        return path;
    }

    /*
     * 加密file
     * */
    public static String getEncryptBaseFolder() {
        return VtbFileUtil.getBaseFilePath(Utils.getApp(), "encrypt");
    }

    public static String getFilePath(String folderName) {
        Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        //取SD卡路径
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + folderName;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    /**
     * Lowercases the extension before matching, so "PHOTO.JPG" gives IMAGE and "clip.MP4" gives
     * VIDEO; no extension, or any other one, gives OTHER.
     */
    public static int getFileType(String filePath) {
        int type = EncryptFileEntity.OTHER;
        String extension = com.blankj.utilcode.util.FileUtils.getFileExtension(filePath).toLowerCase();
        if (!TextUtils.isEmpty(extension)) {
            if (TextUtils.equals(extension, "png") || TextUtils.equals(extension, "jpeg")
                    || TextUtils.equals(extension, "jpg") || TextUtils.equals(extension, "gif")) {
                type = EncryptFileEntity.IMAGE;
            } else if (TextUtils.equals(extension, "mp4") || TextUtils.equals(extension, "3gp")) {
                type = EncryptFileEntity.VIDEO;
            } else {
                type = EncryptFileEntity.OTHER;
            }
        }
        return type;
    }

    /**
     * Sums file lengths recursively, where a subfolder adds only the size of its contents; null,
     * missing or unlistable input counts as 0.
     */
    public static long getFolderSize(File folder) {
        long folderSize = 0;
        if (folder == null || !folder.exists()) return folderSize;
        File[] files = folder.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    folderSize += getFolderSize(f);
                } else {
                    folderSize += f.length();
                }
            }
        }
        return folderSize;
    }

    /**
     * Mutates selectedFile: its save name and path are set first, and the entity then copies them.
     */
    public static EncryptFileEntity createFileEntity(ZFileBean selectedFile, boolean isEncrypt) {
        if (isEncrypt) {
            String encryptBaseFolder = getEncryptBaseFolder();
            // the path and the time tell apart files of one name, and a later file at the same path
            String encryptFileName = EncryptUtils.encryptMD5ToString(selectedFile.getFilePath() + System.currentTimeMillis());
            String encryptFilePath = encryptBaseFolder + File.separatorChar + encryptFileName;
            selectedFile.setSaveName(encryptFileName);
            selectedFile.setSavePath(encryptFilePath);
        } else {
            // Without encryption the entity points back at the source file under its own name.
            selectedFile.setSaveName(selectedFile.getFileName());
            selectedFile.setSavePath(selectedFile.getFilePath());

        }

        EncryptFileEntity encryptFileEntity = new EncryptFileEntity();
        encryptFileEntity.setFileType(getFileType(selectedFile.getFilePath()));
        encryptFileEntity.setOriginalFileName(selectedFile.getFileName());
        encryptFileEntity.setOriginalFilePath(selectedFile.getFilePath());

        encryptFileEntity.setFilePath(selectedFile.getSavePath());
        encryptFileEntity.setFileName(selectedFile.getSaveName());
        // Hashed from the path alone, unlike the save name, so the same source path always gives
        // the same value.
        encryptFileEntity.setMd5(EncryptUtils.encryptMD5ToString(selectedFile.getFilePath()));
        encryptFileEntity.setFileExtension(com.blankj.utilcode.util.FileUtils.getFileExtension(selectedFile.getFilePath()));
        encryptFileEntity.setOriginalSize(selectedFile.getOriginalSize());
        encryptFileEntity.setDate(System.currentTimeMillis());
        encryptFileEntity.setTime(TimeUtils.millis2String(encryptFileEntity.getDate(), "yyyy-MM-dd"));
        encryptFileEntity.setOriginalDate(selectedFile.getDate());
        // Called for every file type; when the media player cannot open a file, the failure is
        // logged inside getLocalVideoDuration.
        encryptFileEntity.setDuration(VTBStringUtils.getLocalVideoDuration(selectedFile.getFilePath()));
        return encryptFileEntity;
    }
}
