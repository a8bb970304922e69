/*
 * Describes a screen made of an included title bar binding and a list, plus one click listener
 * that the subclass passes on when its bindings run.
 */
package com.prilania.newtoolfile1917.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityFileFolderBinding extends ViewDataBinding {
    public final LayoutTitleBarBinding include;
    public final RecyclerView rv;

    /**
     * Written by the subclass's setOnClickListener, which also flags a rebind; assigning the field
     * directly would not by itself reach the views.
     */
    protected View.OnClickListener mOnClickListener;

    protected ActivityFileFolderBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, LayoutTitleBarBinding include, RecyclerView rv) {
        super(bindingComponent, root, localFieldCount);
        this.include = include;
        this.rv = rv;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
