// Stand-in for ZFile (com.kathline.library, not served): size text and opening a file.
package com.kathline.library.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ConvertUtils;

import java.io.File;

public class ZFileUtil {
    public static String getFileSize(long size) {
        return ConvertUtils.byte2FitMemorySize(size, 2);
    }

    // opens the file with an app that views its type
    public static void openFile(String path, String ext, View view) {
        Context context = view.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(path)),
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "没有可以打开该文件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
