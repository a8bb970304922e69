/*
 * Keeps final references to three text views of a layout and a nullable click listener that the
 * subclass attaches to two of them. The constructor stores the given views and passes the rest to
 * ViewDataBinding.
 */
package com.prilania.newtoolfile1917.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FraMainMyBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvInfoList;
    @NonNull
    public final TextView tvShareList;
    @NonNull
    public final TextView tvVersion;

    /**
     * Null until setOnClickListener is called, and read when bindings execute.
     */
    @Nullable
    protected View.OnClickListener mOnClickListener;

    protected FraMainMyBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root, int _localFieldCount,
            TextView tvInfoList, TextView tvShareList, TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvInfoList = tvInfoList;
        this.tvShareList = tvShareList;
        this.tvVersion = tvVersion;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
