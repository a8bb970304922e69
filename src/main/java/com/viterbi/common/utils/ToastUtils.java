/*
 * Shows short or long toasts through the application context from Utils.getApp, so callers pass no
 * Context.
 */
package com.viterbi.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/** Toasts from any thread: off the main thread they are posted to it. */
public class ToastUtils {

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        Runnable show = () -> Toast.makeText(Utils.getApp(), msg, duration).show();
        // Comparing loopers tells whether this call is on the main thread; only then does the
        // toast run inline.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
