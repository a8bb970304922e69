// Stand-in for com.viterbi.basecore (the maker's ad/event SDK wrapper, not served): no ad SDK,
// so containers stay empty and the per-tab resume hook does nothing.
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class ContainerManager {
    private static final ContainerManager INSTANCE = new ContainerManager();

    public static ContainerManager getInstance() {
        return INSTANCE;
    }

    public void showInContainer(Activity activity, ViewGroup container) {
    }

    public void loadIntoContainer(Activity activity, ViewGroup container) {
    }

    public void showOnResume(Activity activity, TabKeys... tabKeys) {
    }
}
