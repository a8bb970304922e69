/*
 * Holds a single RecyclerView with no variables or listener, so the screen code works with the
 * list directly through the recycler field, which the subclass finds by id.
 */
package com.prilania.newtoolfile1917.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityUserPersonalInformationListShareBinding extends ViewDataBinding {
    public final RecyclerView recycler;

    protected ActivityUserPersonalInformationListShareBinding(
            DataBindingComponent bindingComponent, View root, int localFieldCount,
            RecyclerView recycler) {
        super(bindingComponent, root, localFieldCount);
        this.recycler = recycler;
    }
}
