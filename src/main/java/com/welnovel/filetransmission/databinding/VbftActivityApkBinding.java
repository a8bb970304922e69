/*
 * Base binding type for a layout that exposes no views or variables; it only passes the root view
 * to ViewDataBinding.
 */
package com.welnovel.filetransmission.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VbftActivityApkBinding extends ViewDataBinding {
    protected VbftActivityApkBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
