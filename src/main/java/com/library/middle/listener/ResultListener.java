/*
 * A single-method callback that hands a value of type T to its receiver.
 */
package com.library.middle.listener;

public interface ResultListener<T> {
    void result(T data);
}
