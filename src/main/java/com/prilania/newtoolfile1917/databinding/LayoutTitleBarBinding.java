/*
 * Declares a title bar's back icon, right icon and two text views, plus three variables: a click
 * listener, the title text and the right-hand text. The constructor only stores the views given by
 * the subclass. Each abstract setter is implemented to mark its own dirty bit and schedule a
 * rebind.
 */
package com.prilania.newtoolfile1917.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutTitleBarBinding extends ViewDataBinding {
    public final ImageView ivTitleBack;
    public final ImageView ivTitleRight;
    public final TextView tvTitle;
    public final TextView tvTitleRight;

    protected View.OnClickListener mOnClickListener;
    /**
     * A null or empty value here makes the subclass hide tvTitleRight.
     */
    protected String mTitleRight;
    protected String mTitleStr;

    protected LayoutTitleBarBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, ImageView ivTitleBack, ImageView ivTitleRight, TextView tvTitle,
            TextView tvTitleRight) {
        super(bindingComponent, root, localFieldCount);
        this.ivTitleBack = ivTitleBack;
        this.ivTitleRight = ivTitleRight;
        this.tvTitle = tvTitle;
        this.tvTitleRight = tvTitleRight;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setTitleRight(@Nullable String titleRight);

    public abstract void setTitleStr(@Nullable String titleStr);
}
