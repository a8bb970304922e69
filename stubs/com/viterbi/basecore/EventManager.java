// Stand-in for com.viterbi.basecore (the maker's ad/event SDK wrapper, not served): no ad gate,
// so runEvent lets the action through at once.
package com.viterbi.basecore;

import android.app.Activity;

public class EventManager {
    private static final EventManager INSTANCE = new EventManager();

    public interface EventCallback {
        void eventFinish();
    }

    public static EventManager getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
    }

    public void runEvent(Activity activity, EventCallback callback) {
        callback.eventFinish();
    }
}
