/*
 * Base binding for a layout with no named views; it only passes the local field count to
 * ViewDataBinding.
 */
package com.prilania.newtoolfile1917.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VbalItemWordBinding extends ViewDataBinding {
    protected VbalItemWordBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
