/*
 * Gathers installed-app details for listing, and the per-permission texts that SendBaseActivity's
 * startScan shows before asking.
 */
package com.welnovel.filetransmission.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.welnovel.filetransmission.entitys.AppInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VTBVbftStringUtils {

    /**
     * The installed apps (without system apps when userOnly), each sized by its APK file.
     */
    public static List<AppInfo> getAllAppInfo2(Context context, boolean userOnly) {
        PackageManager pm = context.getPackageManager();
        List<AppInfo> list = new ArrayList<>();
        // Flags 0 asks for no extra metadata; each app's icon is turned into a bitmap and its
        // label into a string.
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            // An app counts as system when the FLAG_SYSTEM bit is set; without userOnly every app
            // is kept.
            if (userOnly && (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) continue;
            list.add(new AppInfo(ImageUtils.drawable2Bitmap(info.loadIcon(pm)), info.loadLabel(pm).toString(),
                    info.packageName, ConvertUtils.byte2FitMemorySize(new File(info.sourceDir).length(), 2)));
        }
        return list;
    }

    /**
     * The prompt shown for each permission the transfer asks for.
     */
    public static Map<String, String> getPersmissionsPrompt(Context context) {
        Map<String, String> map = new HashMap<>();
        String storage = "存储权限--\n  用于读取要发送的文件及保存接收的文件\n\n\n";
        // Both storage permissions share one text, and the four keys are the permissions that
        // startScan requests.
        map.put(Manifest.permission.READ_EXTERNAL_STORAGE, storage);
        map.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, storage);
        map.put(Manifest.permission.ACCESS_FINE_LOCATION, "定位权限--\n  用于搜索并连接传输设备的WiFi\n\n\n");
        map.put(Manifest.permission.CAMERA, "相机权限--\n  用于扫描接收端的二维码以建立连接\n\n\n");
        return map;
    }
}
