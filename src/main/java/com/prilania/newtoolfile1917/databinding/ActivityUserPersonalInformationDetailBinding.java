/*
 * Holds the views of a detail screen, a RecyclerView and a placeholder text. It declares no
 * variables or listener, so callers fill, show and hide these views directly through the two
 * fields.
 */
package com.prilania.newtoolfile1917.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityUserPersonalInformationDetailBinding extends ViewDataBinding {
    public final RecyclerView recycler;
    public final TextView tvPlaceholder;

    protected ActivityUserPersonalInformationDetailBinding(DataBindingComponent bindingComponent,
            View root, int localFieldCount, RecyclerView recycler, TextView tvPlaceholder) {
        super(bindingComponent, root, localFieldCount);
        this.recycler = recycler;
        this.tvPlaceholder = tvPlaceholder;
    }
}
