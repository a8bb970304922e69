/*
 * Holds four TextViews and one click listener that the subclass attaches to all four when its
 * bindings run.
 */
package com.prilania.newtoolfile1917.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUserPersonalInformationListBinding extends ViewDataBinding {
    public final TextView llUserBase;
    public final TextView llUserDevice;
    public final TextView llUserId;
    public final TextView llUserWork;

    /**
     * Assigned by setOnClickListener, which also sets a dirty bit; writing the field directly
     * skips that, and no rebind is requested.
     */
    protected View.OnClickListener mOnClickListener;

    /**
     * The subclass passes slots 1, 4, 2 and 3 for these four parameters, matching its id map
     * rather than declaration order.
     */
    protected ActivityUserPersonalInformationListBinding(DataBindingComponent bindingComponent,
            View root, int localFieldCount, TextView llUserBase, TextView llUserDevice,
            TextView llUserId, TextView llUserWork) {
        super(bindingComponent, root, localFieldCount);
        this.llUserBase = llUserBase;
        this.llUserDevice = llUserDevice;
        this.llUserId = llUserId;
        this.llUserWork = llUserWork;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
