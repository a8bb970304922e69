/*
 * Base binding for the local media list item layout; it has no view fields or variables and only
 * forwards the root view.
 */
package com.welnovel.filetransmission.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VbftItemLocalMediaBinding extends ViewDataBinding {
    protected VbftItemLocalMediaBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
