/*
 * Abstract binding for the bottom bar layout, holding its two TextViews and the click listener
 * variable that the generated subclass applies to both views.
 */
package com.library.middle.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBottomBarBinding extends ViewDataBinding {
    public final TextView tvAll;
    public final TextView tvStart;

    /**
     * The last value passed to setOnClickListener; the subclass reads it when bindings run.
     */
    protected View.OnClickListener mOnClickListener;

    protected LayoutBottomBarBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, TextView tvAll, TextView tvStart) {
        super(bindingComponent, root, localFieldCount);
        this.tvAll = tvAll;
        this.tvStart = tvStart;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
