/*
 * Base binding for the file selection layout; it has no view fields or variables, only the root
 * handed to ViewDataBinding.
 */
package com.welnovel.filetransmission.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VbftActivitySelectFileBinding extends ViewDataBinding {
    protected VbftActivitySelectFileBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
