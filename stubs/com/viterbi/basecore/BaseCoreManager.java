// Stand-in for com.viterbi.basecore (the maker's ad/event SDK wrapper, not served): no ad SDK,
// so the container stays empty.
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class BaseCoreManager {
    private static final BaseCoreManager INSTANCE = new BaseCoreManager();

    public static BaseCoreManager getInstance() {
        return INSTANCE;
    }

    public void bindContainer(Activity activity, ViewGroup container) {
    }
}
