/*
 * Sets one click listener on four text views of the layout and exposes thirteen looked-up views to
 * callers. The public constructor maps the inflated root's views by id into an array, and the
 * private constructor picks slots out of that array for the base class. A 64-bit dirty mask
 * records what changed: setOnClickListener sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings takes a snapshot of the mask, clears it under the lock and then reapplies the
 * listener. Every setter ends in requestRebind, so the views change in executeBindings and not in
 * the setter.
 */
package com.prilania.newtoolfile1917.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.gysh.jldtcs.R;
import com.prilania.newtoolfile1917.BR;

public class FraMain01BindingImpl extends FraMain01Binding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns. For example,
     * R.id.cl_receive lands in slot 10, which the private constructor passes as clReceive.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_storage_value, 1);
        sViewsWithIds.put(R.id.pb_storage, 2);
        sViewsWithIds.put(R.id.iv_bluetooth, 3);
        sViewsWithIds.put(R.id.tv_bluetooth_status, 4);
        sViewsWithIds.put(R.id.iv_wifi, 5);
        sViewsWithIds.put(R.id.tv_wifi_status, 6);
        sViewsWithIds.put(R.id.iv_location, 7);
        sViewsWithIds.put(R.id.tv_location_status, 8);
        sViewsWithIds.put(R.id.cl_send, 9);
        sViewsWithIds.put(R.id.cl_receive, 10);
        sViewsWithIds.put(R.id.cl_send_record, 11);
        sViewsWithIds.put(R.id.cl_receive_record, 12);
        sViewsWithIds.put(R.id.container5, 13);
    }

    // dirty flags: 0x1L onClickListener, 0x2L all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FraMain01BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots cover indexes 0 through 13. Slot 0 is not listed in sViewsWithIds and is
        // not read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private FraMain01BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[10], (TextView) bindings[12],
                (TextView) bindings[9], (TextView) bindings[11], (FrameLayout) bindings[13],
                (ImageView) bindings[3], (ImageView) bindings[7], (ImageView) bindings[5],
                (ProgressBar) bindings[2], (TextView) bindings[4], (TextView) bindings[8],
                (TextView) bindings[1], (TextView) bindings[6]);
        root.setTag(null);
        setRootTag(root);
        // Sets the all bit so the first executeBindings applies the listener, even a null one, to
        // all four text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The mask is cleared inside the lock, so a setter that runs while the views are being
            // updated sets a fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // 0x3L is the listener bit 0x1 plus the all bit 0x2. After setOnClickListener the mask is
        // 0x1, and 0x1 & 0x3 is nonzero, so all four views get the current listener.
        if ((dirtyFlags & 0x3L) != 0) {
            clSend.setOnClickListener(mOnClickListener);
            clReceive.setOnClickListener(mOnClickListener);
            clSendRecord.setOnClickListener(mOnClickListener);
            clReceiveRecord.setOnClickListener(mOnClickListener);
        }
    }
}
