/*
 * Builds a title-less dialog in code: a row holding a spinner and the message text, padded 20dp.
 * Back presses and outside taps cannot close it.
 */
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A modal spinner with a message. */
public class DialogLoading extends Dialog {

    public DialogLoading(Context context, String msg) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts dp to pixels: at density 2.0, 20dp gives 40px, and the cast truncates any
        // fraction.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        text.setPadding(pad, 0, 0, 0);
        root.addView(text);
        setContentView(root);
        setCancelable(false);
    }

    /**
     * The only way to hide it, since setCancelable(false) blocks cancelling.
     */
    public void close() {
        dismiss();
    }
}
