/*
 * Base binding for the launcher layout, which exposes no views and no variables; it only passes
 * the binding component, root view and local field count on to ViewDataBinding.
 */
package com.prilania.newtoolfile1917.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLauncherBinding extends ViewDataBinding {

    protected ActivityLauncherBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
