/*
 * A plain Dialog whose content and updates are handled by its nested Builder, which inflates the
 * layout once and keeps direct references to the views it changes.
 */
package com.welnovel.filetransmission.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welnovel.filetransmission.R;

/**
 * The transfer progress: a title, a bar with its percentage and a close button.
 */
public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context);
    }

    /**
     * Holds the dialog's views: title and progress set here show in the dialog it created.
     */
    public static class Builder {
        private final ProgressDialog dialog;
        private final TextView tvTitle;
        private final ProgressBar pbProgress;
        private final TextView tvProgress;
        private View.OnClickListener onClick;

        public Builder(Context context) {
            dialog = new ProgressDialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.vbft_dialog_progress, null);
            dialog.setContentView(view);
            tvTitle = view.findViewById(R.id.tv_title);
            pbProgress = view.findViewById(R.id.pb_progress);
            tvProgress = view.findViewById(R.id.tv_progress);
            // The close button dismisses first and then calls the listener set by setOnClick, if
            // there is one; SendBaseActivity passes itself there.
            view.findViewById(R.id.tv_close).setOnClickListener(v -> {
                dialog.dismiss();
                if (onClick != null) {
                    onClick.onClick(v);
                }
            });
        }

        public ProgressDialog create() {
            // Returns the instance built in the constructor, the same one on every call, so later
            // setTitle and setProgress calls still reach the shown dialog.
            return dialog;
        }

        public void setOnClick(View.OnClickListener onClick) {
            this.onClick = onClick;
        }

        public void setTitle(String title) {
            tvTitle.setText(title);
        }

        public void setProgress(int progress) {
            pbProgress.setProgress(progress);
            // The label shows the number as given, so 42 becomes "42%"; nothing clamps it.
            tvProgress.setText(progress + "%");
        }
    }
}
