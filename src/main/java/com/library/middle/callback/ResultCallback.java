package com.library.middle.callback;

import com.library.middle.listener.ResultListener;

/**
 * The same callback under the name most callers use, so it fits where a ResultListener is asked.
 */
public interface ResultCallback<T> extends ResultListener<T> {
}
