/*
 * Keyboard helpers for an EditText: one stops focus from opening the soft keyboard, the other asks
 * the input method manager to show it for the given view.
 */
package com.prilania.newtoolfile1917.utils;

import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Method;

 public class JokerKeyboardUtil {

    //1.使EditText不弹出键盘
    public static void hideSoftInput(EditText et) {
        String methodName = null;
        // From API 16 the name setShowSoftInputOnFocus is tried, and on API 14 and 15
        // setSoftInputShownOnFocus. Below that no name is set and the field falls back to
        // TYPE_NULL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            methodName = "setShowSoftInputOnFocus";
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            methodName = "setSoftInputShownOnFocus";
        }
        if (methodName == null) {
            et.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                setShowSoftInputOnFocus = cls.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(et, false);
            } catch (Exception e) {
                et.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            }
        }
    }

    //2.弹出系统键盘
    public static void showSoftInput(EditText view) {
        InputMethodManager inputMethodManager = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view , 0);
    }

}
