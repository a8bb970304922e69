package com.prilania.newtoolfile1917;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Hands blankj's utilcode the application, which FileUtils and the toasts read through
 * Utils.getApp() (the library's own start-up provider is not merged into this manifest).
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
