/*
 * Binding for the receiver-list screen. It exposes the included bottom bar's binding, the list and
 * the empty-state text, plus one click-listener variable.
 */
package com.welnovel.filetransmission.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.library.middle.databinding.LayoutBottomBarBinding;

public abstract class ActivityReceiverListBinding extends ViewDataBinding {
    public final LayoutBottomBarBinding clBottom;
    public final RecyclerView rv;
    public final TextView tvEmpty;

    /**
     * Held here and passed on to the bottom bar's binding by the implementation's executeBindings.
     */
    protected View.OnClickListener mOnClickListener;

    protected ActivityReceiverListBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, LayoutBottomBarBinding clBottom, RecyclerView rv,
            TextView tvEmpty) {
        super(bindingComponent, root, localFieldCount);
        this.clBottom = clBottom;
        this.rv = rv;
        this.tvEmpty = tvEmpty;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
