/*
 * Holds final references to four text views and a frame container for a third screen layout, plus
 * a click-listener variable that the subclass applies. The constructor only stores what it is
 * given, and the implementation of setOnClickListener schedules the update of the views.
 */
package com.prilania.newtoolfile1917.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FraMain03Binding extends ViewDataBinding {
    public final TextView clCompressRecord;
    public final TextView clUnzipRecord;
    public final FrameLayout container;
    public final TextView tvCompressFile;
    public final TextView tvUploadFile;

    /**
     * May be null. It is set by setOnClickListener and read during executeBindings.
     */
    protected View.OnClickListener mOnClickListener;

    protected FraMain03Binding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, TextView clCompressRecord, TextView clUnzipRecord,
            FrameLayout container, TextView tvCompressFile, TextView tvUploadFile) {
        super(bindingComponent, root, localFieldCount);
        this.clCompressRecord = clCompressRecord;
        this.clUnzipRecord = clUnzipRecord;
        this.container = container;
        this.tvCompressFile = tvCompressFile;
        this.tvUploadFile = tvUploadFile;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
