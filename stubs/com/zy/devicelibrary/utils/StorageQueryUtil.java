// Stand-in for com.zy.devicelibrary (not served): reads the storage figures from StatFs.
package com.zy.devicelibrary.utils;

import android.os.Environment;
import android.os.StatFs;

import com.zy.devicelibrary.data.StorageData;

public class StorageQueryUtil {
    public static StorageData queryWithStorageManager(StorageData data) {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        data.memory_card_size = statFs.getTotalBytes();
        data.internal_storage_usable = statFs.getAvailableBytes();
        return data;
    }
}
