/*
 * Base binding for the receiver screen, holding its QR image, progress bar and status text, which
 * callers update directly because the layout declares no variables.
 */
package com.welnovel.filetransmission.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VbftActivityReceiverBinding extends ViewDataBinding {
    public final ImageView ivQr;
    public final ProgressBar pbProgress;
    public final TextView tvStatus;

    protected VbftActivityReceiverBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, ImageView ivQr, ProgressBar pbProgress, TextView tvStatus) {
        super(bindingComponent, root, localFieldCount);
        this.ivQr = ivQr;
        this.pbProgress = pbProgress;
        this.tvStatus = tvStatus;
    }
}
