/*
 * Base binding for a popup with four text views, kept as public final fields and filled once from
 * the views the generated subclass finds.
 */
package com.prilania.newtoolfile1917.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PopupHomeBinding extends ViewDataBinding {
    public final TextView tvCancel;
    public final TextView tvPhone;
    public final TextView tvPic;
    public final TextView tvVideo;

    /**
     * The four views arrive in field order, not in layout order, and localFieldCount is passed
     * straight to ViewDataBinding.
     */
    protected PopupHomeBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, TextView tvCancel, TextView tvPhone, TextView tvPic,
            TextView tvVideo) {
        super(bindingComponent, root, localFieldCount);
        this.tvCancel = tvCancel;
        this.tvPhone = tvPhone;
        this.tvPic = tvPic;
        this.tvVideo = tvVideo;
    }
}
