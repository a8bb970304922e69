/*
 * Base binding exposing an image view and a text view as public final fields, set once by the
 * constructor from views a subclass finds.
 */
package com.prilania.newtoolfile1917.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewHomeBinding extends ViewDataBinding {
    public final ImageView ivBg;
    public final TextView tvName;

    /**
     * localFieldCount is passed to ViewDataBinding unchanged.
     */
    protected ViewHomeBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, ImageView ivBg, TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.ivBg = ivBg;
        this.tvName = tvName;
    }
}
