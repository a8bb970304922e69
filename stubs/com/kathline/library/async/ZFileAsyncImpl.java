// Stand-in for ZFile (com.kathline.library, not served): the async file loader.
package com.kathline.library.async;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.FileUtils;
import com.kathline.library.content.ZFileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ZFileAsyncImpl {
    private final ZFileAsync.CallBack callback;

    public ZFileAsyncImpl(Context context, ZFileAsync.CallBack callback) {
        this.callback = callback;
    }

    // walks external storage on a worker thread for files with the given suffixes
    public void start(String[] suffixes) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<ZFileBean> files = new ArrayList<>();
            walk(Environment.getExternalStorageDirectory(), Arrays.asList(suffixes), files);
            main.post(() -> callback.invoke(files));
        }).start();
    }

    private static void walk(File dir, List<String> suffixes, List<ZFileBean> out) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            if (f.isDirectory()) {
                walk(f, suffixes, out);
            } else if (suffixes.contains(FileUtils.getFileExtension(f).toLowerCase())) {
                out.add(new ZFileBean(f));
            }
        }
    }
}
