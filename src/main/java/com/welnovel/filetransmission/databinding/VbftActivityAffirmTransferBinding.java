/*
 * Binding for the transfer-confirmation screen: a list and a start button, with a click-listener
 * variable for the button.
 */
package com.welnovel.filetransmission.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class VbftActivityAffirmTransferBinding extends ViewDataBinding {
    public final RecyclerView rv;
    public final TextView tvStart;

    /**
     * The implementation applies this to tvStart when bindings run.
     */
    protected View.OnClickListener mOnClickListener;

    protected VbftActivityAffirmTransferBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, RecyclerView rv, TextView tvStart) {
        super(bindingComponent, root, localFieldCount);
        this.rv = rv;
        this.tvStart = tvStart;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
