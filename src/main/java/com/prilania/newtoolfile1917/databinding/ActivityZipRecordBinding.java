/*
 * Holds a screen with two included bindings, a title bar and a bottom bar, plus a FrameLayout, a
 * list and a text, along with a click listener that the subclass gives to both included bindings.
 */
package com.prilania.newtoolfile1917.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.library.middle.databinding.LayoutBottomBarBinding;

public abstract class ActivityZipRecordBinding extends ViewDataBinding {
    /**
     * Its type comes from another package; the subclass sets its listener alongside the title
     * bar's.
     */
    public final LayoutBottomBarBinding clBottom;
    public final FrameLayout container;
    public final LayoutTitleBarBinding included;
    public final RecyclerView recycler;
    public final TextView tvEmpty;

    protected View.OnClickListener mOnClickListener;

    /**
     * The subclass passes 2 as the local field count and supplies each view by slot: clBottom 4,
     * container 5, included 1, recycler 2, tvEmpty 3.
     */
    protected ActivityZipRecordBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, LayoutBottomBarBinding clBottom, FrameLayout container,
            LayoutTitleBarBinding included, RecyclerView recycler, TextView tvEmpty) {
        super(bindingComponent, root, localFieldCount);
        this.clBottom = clBottom;
        this.container = container;
        this.included = included;
        this.recycler = recycler;
        this.tvEmpty = tvEmpty;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
