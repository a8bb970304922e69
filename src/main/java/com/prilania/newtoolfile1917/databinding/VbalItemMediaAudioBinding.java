/*
 * Base binding for a layout with no named views: it exposes no fields and only passes the local
 * field count to ViewDataBinding.
 */
package com.prilania.newtoolfile1917.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VbalItemMediaAudioBinding extends ViewDataBinding {
    protected VbalItemMediaAudioBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
