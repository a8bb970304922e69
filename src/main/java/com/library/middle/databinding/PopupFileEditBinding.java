/*
 * Abstract binding for the file edit popup, exposing five TextViews as final fields that are set
 * once in the constructor. It declares no binding variables.
 */
package com.library.middle.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PopupFileEditBinding extends ViewDataBinding {
    public final TextView llDel;
    public final TextView llInfo;
    public final TextView llRename;
    public final TextView llShare;
    public final TextView tvCancel;

    protected PopupFileEditBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, TextView llDel, TextView llInfo, TextView llRename,
            TextView llShare, TextView tvCancel) {
        // localFieldCount is passed straight to ViewDataBinding; the subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.llDel = llDel;
        this.llInfo = llInfo;
        this.llRename = llRename;
        this.llShare = llShare;
        this.tvCancel = tvCancel;
    }
}
