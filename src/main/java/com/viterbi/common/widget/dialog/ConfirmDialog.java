/*
 * Builds an AlertDialog from a title, a text and a listener; each button press calls the listener,
 * after which the dialog closes as AlertDialog buttons do.
 */
package com.viterbi.common.widget.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** A title, a text and cancel/confirm buttons answering an OnDialogClickListener. */
public class ConfirmDialog extends AlertDialog {

    public ConfirmDialog(Context context, String title, String content, OnDialogClickListener listener) {
        super(context);
        setTitle(title);
        setMessage(content);
        // The listener is called with no null check, so one must be given.
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> listener.cancel());
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> listener.confirm());
    }

    public interface OnDialogClickListener {
        void confirm();

        void cancel();
    }
}
