/*
 * Abstract binding for the file info popup, with one ImageView and four TextViews as final fields
 * filled once by the constructor. It has no binding variables.
 */
package com.library.middle.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PopupFileInfoBinding extends ViewDataBinding {
    public final ImageView ivCancel;
    public final TextView tv02;
    public final TextView tv03;
    public final TextView tv04;
    public final TextView tvName02;

    protected PopupFileInfoBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, ImageView ivCancel, TextView tv02, TextView tv03, TextView tv04,
            TextView tvName02) {
        // Fields are assigned after super in parameter order, and the subclass must pass its slots
        // in that same order.
        super(bindingComponent, root, localFieldCount);
        this.ivCancel = ivCancel;
        this.tv02 = tv02;
        this.tv03 = tv03;
        this.tv04 = tv04;
        this.tvName02 = tvName02;
    }
}
