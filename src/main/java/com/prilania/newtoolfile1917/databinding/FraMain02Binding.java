/*
 * Declares typed view references and a click-listener variable for a second screen layout. Seven
 * of these views, five of them HomeItemView rows, receive that listener in the subclass. The
 * constructor stores each view passed in by the subclass in a final field and does nothing else.
 * Listener changes go through setOnClickListener, which the subclass turns into a scheduled
 * rebind.
 */
package com.prilania.newtoolfile1917.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilania.newtoolfile1917.widget.view.HomeItemView;

public abstract class FraMain02Binding extends ViewDataBinding {
    public final TextView clPrivateAlbum;
    public final TextView clPublicAlbum;
    public final FrameLayout container5;
    public final HomeItemView llAppManager;
    public final HomeItemView llDocManager;
    public final HomeItemView llImageManager;
    public final HomeItemView llMusicManager;
    public final HomeItemView llVideoManager;
    public final ProgressBar pbStorage2;
    public final TextView tvStorageValue2;

    /**
     * Latest listener given to setOnClickListener. It is null until set and is read only when
     * bindings execute.
     */
    protected View.OnClickListener mOnClickListener;

    protected FraMain02Binding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, TextView clPrivateAlbum, TextView clPublicAlbum,
            FrameLayout container5, HomeItemView llAppManager, HomeItemView llDocManager,
            HomeItemView llImageManager, HomeItemView llMusicManager, HomeItemView llVideoManager,
            ProgressBar pbStorage2, TextView tvStorageValue2) {
        super(bindingComponent, root, localFieldCount);
        this.clPrivateAlbum = clPrivateAlbum;
        this.clPublicAlbum = clPublicAlbum;
        this.container5 = container5;
        this.llAppManager = llAppManager;
        this.llDocManager = llDocManager;
        this.llImageManager = llImageManager;
        this.llMusicManager = llMusicManager;
        this.llVideoManager = llVideoManager;
        this.pbStorage2 = pbStorage2;
        this.tvStorageValue2 = tvStorageValue2;
    }

    /**
     * Implementations record the listener and mark it dirty, and the views pick it up on the next
     * rebind.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
