package com.viterbi.common.utils;

import android.content.Context;

public class VtbFileUtil {

    /** The app's own folder subDir on external storage (Android/data/<package>/files/subDir), created. */
    public static String getBaseFilePath(Context context, String subDir) {
        return context.getExternalFilesDir(subDir).getAbsolutePath();
    }
}
