/*
 * Abstract binding for a screen with a title bar child binding, a RecyclerView, an empty-state
 * TextView, a LinearLayout and a tvStart TextView. It has one click listener variable that the
 * subclass applies to the title bar and to tvStart.
 */
package com.prilania.newtoolfile1917.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAppManageBinding extends ViewDataBinding {
    /**
     * Unlike the field of the same name in ActivityAllFileBinding, this is a plain LinearLayout,
     * not a child binding.
     */
    public final LinearLayout clBottom;
    public final LayoutTitleBarBinding included;
    public final RecyclerView recycler;
    public final TextView tvEmpty;
    public final TextView tvStart;

    /**
     * executeBindings gives this to included and tvStart, but never to clBottom.
     */
    protected View.OnClickListener mOnClickListener;

    protected ActivityAppManageBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, LinearLayout clBottom, LayoutTitleBarBinding included,
            RecyclerView recycler, TextView tvEmpty, TextView tvStart) {
        super(bindingComponent, root, localFieldCount);
        this.clBottom = clBottom;
        this.included = included;
        this.recycler = recycler;
        this.tvEmpty = tvEmpty;
        this.tvStart = tvStart;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
