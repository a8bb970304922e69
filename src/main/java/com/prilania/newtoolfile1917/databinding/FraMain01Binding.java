/*
 * Declares typed references to a screen's views and one click-listener variable, and leaves the
 * binding logic to a concrete subclass. The constructor receives each view after the subclass has
 * looked it up and only stores it, so these fields are final and fixed for the binding's life.
 * Callers pass a View.OnClickListener through setOnClickListener, and the subclass decides which
 * views receive it.
 */
package com.prilania.newtoolfile1917.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FraMain01Binding extends ViewDataBinding {
    public final TextView clReceive;
    public final TextView clReceiveRecord;
    public final TextView clSend;
    public final TextView clSendRecord;
    public final FrameLayout container5;
    public final ImageView ivBluetooth;
    public final ImageView ivLocation;
    public final ImageView ivWifi;
    public final ProgressBar pbStorage;
    public final TextView tvBluetoothStatus;
    public final TextView tvLocationStatus;
    public final TextView tvStorageValue;
    public final TextView tvWifiStatus;

    /**
     * Holds the last listener given to setOnClickListener. It may be null and is read by the
     * subclass when bindings execute.
     */
    protected View.OnClickListener mOnClickListener;

    protected FraMain01Binding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, TextView clReceive, TextView clReceiveRecord, TextView clSend,
            TextView clSendRecord, FrameLayout container5, ImageView ivBluetooth,
            ImageView ivLocation, ImageView ivWifi, ProgressBar pbStorage,
            TextView tvBluetoothStatus, TextView tvLocationStatus, TextView tvStorageValue,
            TextView tvWifiStatus) {
        super(bindingComponent, root, localFieldCount);
        this.clReceive = clReceive;
        this.clReceiveRecord = clReceiveRecord;
        this.clSend = clSend;
        this.clSendRecord = clSendRecord;
        this.container5 = container5;
        this.ivBluetooth = ivBluetooth;
        this.ivLocation = ivLocation;
        this.ivWifi = ivWifi;
        this.pbStorage = pbStorage;
        this.tvBluetoothStatus = tvBluetoothStatus;
        this.tvLocationStatus = tvLocationStatus;
        this.tvStorageValue = tvStorageValue;
        this.tvWifiStatus = tvWifiStatus;
    }

    /**
     * Implementations store the listener and schedule a rebind rather than attaching it at once.
     * Null is accepted and removes the listener from the bound views on the next pass.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
