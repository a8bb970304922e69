/*
 * Base binding for a layout that exposes no views and no variables. Its constructor only forwards
 * the component, the root and the field count to ViewDataBinding.
 */
package com.prilania.newtoolfile1917.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAppManageBinding extends ViewDataBinding {
    protected ItemAppManageBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
