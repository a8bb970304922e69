/*
 * Base binding for the audio player layout. It exposes the play button and the name text as
 * fields, and a subclass routes the click listener variable to the views.
 */
package com.welnovel.filetransmission.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VbftActivityAudioShowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final TextView tvName;

    /**
     * The last listener given to setOnClickListener; the subclass reads it each time bindings
     * execute.
     */
    @Nullable
    protected View.OnClickListener mOnClickListener;

    protected VbftActivityAudioShowBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView ivPlay, TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.ivPlay = ivPlay;
        this.tvName = tvName;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
