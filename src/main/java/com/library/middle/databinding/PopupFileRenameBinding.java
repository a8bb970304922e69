/*
 * Abstract binding for the rename popup, with an EditText, an ImageView and two TextViews as final
 * fields set once. It has no binding variables.
 */
package com.library.middle.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PopupFileRenameBinding extends ViewDataBinding {
    public final EditText etInput;
    public final ImageView ivCancel;
    public final TextView tvConfirm;
    public final TextView tvEnd;

    protected PopupFileRenameBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, EditText etInput, ImageView ivCancel, TextView tvConfirm,
            TextView tvEnd) {
        // Parameters are assigned in order, and the subclass must match that order when it casts
        // its slots.
        super(bindingComponent, root, localFieldCount);
        this.etInput = etInput;
        this.ivCancel = ivCancel;
        this.tvConfirm = tvConfirm;
        this.tvEnd = tvEnd;
    }
}
