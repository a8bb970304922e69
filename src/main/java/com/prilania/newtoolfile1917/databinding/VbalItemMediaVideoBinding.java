/*
 * Base binding for a layout with no named views: no fields, and the local field count goes
 * straight to ViewDataBinding.
 */
package com.prilania.newtoolfile1917.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VbalItemMediaVideoBinding extends ViewDataBinding {
    protected VbalItemMediaVideoBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
