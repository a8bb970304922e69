/*
 * Binding for the file-selection screen. It exposes the file list, the selected-file list, the
 * empty and size texts and a start button, plus a click-listener variable.
 */
package com.welnovel.filetransmission.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySelectFile2Binding extends ViewDataBinding {
    public final RecyclerView rv;
    public final RecyclerView selectRv;
    public final TextView tvEmpty;
    public final TextView tvSize;
    public final TextView tvStart;

    /**
     * The implementation applies this only to tvStart.
     */
    protected View.OnClickListener mOnClickListener;

    protected ActivitySelectFile2Binding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, RecyclerView rv, RecyclerView selectRv, TextView tvEmpty,
            TextView tvSize, TextView tvStart) {
        super(bindingComponent, root, localFieldCount);
        this.rv = rv;
        this.selectRv = selectRv;
        this.tvEmpty = tvEmpty;
        this.tvSize = tvSize;
        this.tvStart = tvStart;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
