/*
 * Declares the main screen's tab bar and four tab texts, all marked non-null, plus a nullable
 * click listener that the subclass hands to the tabs.
 */
package com.prilania.newtoolfile1917.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llTab;
    @NonNull
    public final TextView tvTabOne;
    @NonNull
    public final TextView tvTabTwo;
    @NonNull
    public final TextView tvTabThree;
    @NonNull
    public final TextView tvTabMy;

    /**
     * Stays null until setOnClickListener runs; a null value is still pushed to the tabs, which
     * clears any listener they had.
     */
    @Nullable
    protected View.OnClickListener mOnClickListener;

    /**
     * llTab is only stored here; in the subclass only the four texts receive the listener.
     */
    protected ActivityMainBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root, int _localFieldCount,
            LinearLayout llTab, TextView tvTabOne, TextView tvTabTwo, TextView tvTabThree, TextView tvTabMy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTab = llTab;
        this.tvTabOne = tvTabOne;
        this.tvTabTwo = tvTabTwo;
        this.tvTabThree = tvTabThree;
        this.tvTabMy = tvTabMy;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
