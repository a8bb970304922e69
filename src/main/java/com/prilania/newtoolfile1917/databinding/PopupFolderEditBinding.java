/*
 * Base binding for a popup with three text views, held as public final fields so callers reach
 * them directly; the generated subclass supplies each view from the inflated layout.
 */
package com.prilania.newtoolfile1917.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PopupFolderEditBinding extends ViewDataBinding {
    public final TextView tvCancel;
    public final TextView tvDelete;
    public final TextView tvRename;

    /**
     * Each field is set once here, and localFieldCount goes up to ViewDataBinding unchanged.
     */
    protected PopupFolderEditBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, TextView tvCancel, TextView tvDelete, TextView tvRename) {
        super(bindingComponent, root, localFieldCount);
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
        this.tvRename = tvRename;
    }
}
