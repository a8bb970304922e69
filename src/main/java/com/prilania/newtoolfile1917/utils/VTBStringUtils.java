/*
 * Assorted Android helpers: keyboard hiding, mipmap lookup by name, local media duration,
 * permission prompt texts, the app version name, and opening a file in another app. openFile is
 * the one chain here. It turns the file into a FileProvider uri and picks a MIME type from the
 * extension through getMimeType and getFileExtension. It starts a view intent only when some app
 * can handle it.
 */
package com.prilania.newtoolfile1917.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class VTBStringUtils {
    /**
     * Expects an Activity as the context, since it is cast to one to find the focused view; with
     * no focused view nothing happens.
     */
    public static void closeSoftKeyboard(Context context) {
        // 获取软件盘管理对象
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (((Activity) context).getCurrentFocus() != null) {
                // 隐藏软件盘
                imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }
    }
    private static String getFileExtension(String fileName) {
        int lastDotIndex = fileName.lastIndexOf(".");
        // Requiring the dot after index 0 means a name like ".nomedia" counts as having no
        // extension; "a.tar.gz" gives "gz".
        if (lastDotIndex > 0) {
            return fileName.substring(lastDotIndex + 1);
        }
        return "";
    }

    public static Drawable getImageByName(Context context,String drawName) {
        Resources res = context.getResources();
        // Looks up a mipmap of that name in this package; 0 means none exists, and then null is
        // returned.
        int ResId = res.getIdentifier(drawName, "mipmap", context.getPackageName());
        if (ResId != 0) {
            return ContextCompat.getDrawable(context, ResId);
        } else {
            return null;
        }
    }



    public static int getLocalVideoDuration(String filePath) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached even if setDataSource or prepare threw, because the exception is only logged;
        // the player is released in both cases.
        int duration = mediaPlayer.getDuration();
        mediaPlayer.release();
        return duration;
    }

    private static String getMimeType(File file) {
        String extension = getFileExtension(file.getName()).toLowerCase();
        switch (extension) {
            case "pdf":
                return "application/pdf";
            case "doc":
                return "application/msword";
            case "docx":
                return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            case "xlsx":
                return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            case "pptx":
                return "application/vnd.openxmlformats-officedocument.presentationml.presentation";
            case "txt":
                return "text/plain";
            default:
                return "*/*";
        }
    }

    /**
     * Maps a permission name to the text shown when asking for it; both storage permissions share
     * one text.
     */
    public static Map<String, String> getPersmissionsPrompt(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                "存储权限--\n  用于在文件管理、传输及预览场景中读取、写入及保存您的文件和媒体数据\n\n\n");
        map.put(Manifest.permission.READ_EXTERNAL_STORAGE,
                "存储权限--\n  用于在文件管理、传输及预览场景中读取、写入及保存您的文件和媒体数据\n\n\n");
        map.put(Manifest.permission.ACCESS_FINE_LOCATION,
                "定位权限--\n  用于搜索并发现周围设备，以及根据系统要求完成文件传输\n\n\n");
        map.put(Manifest.permission.CAMERA,
                "相机权限--\n  用于扫描二维码以快速建立设备间连接或拍摄照片\n\n\n");
        return map;
    }

    public static String getVersionName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            // Any lookup failure yields this fixed text instead of throwing.
            return "unKnow Version";
        }
    }

    public static void openFile(Context context, File file) {
        // The authority is the package name plus ".fileProvider", which must match the provider
        // declared for the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        String mimeType = getMimeType(file);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType);
        // setFlags replaces all flags, so it has to come before addFlags, which adds the read
        // grant for the receiving app.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // When no app can open this type, the method returns without starting anything or giving
        // feedback.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

}
