/*
 * Applies one click listener to four text views of the layout and leaves the container to callers.
 * The public constructor looks views up by id into a six-slot array. The private one casts them,
 * passes them to the base class and then calls invalidateAll so the first rebind covers
 * everything. The dirty bits in mDirtyFlags (0x1 for the listener, 0x2 for all) decide whether
 * executeBindings reapplies the listener.
 */
package com.prilania.newtoolfile1917.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.gysh.jldtcs.R;
import com.prilania.newtoolfile1917.BR;

public class FraMain03BindingImpl extends FraMain03Binding {
    /**
     * Slot numbers must agree with the casts in the private constructor; for example,
     * R.id.container at 5 is cast to FrameLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvCompressFile, 1);
        sViewsWithIds.put(R.id.tvUploadFile, 2);
        sViewsWithIds.put(R.id.cl_compress_record, 3);
        sViewsWithIds.put(R.id.cl_unzip_record, 4);
        sViewsWithIds.put(R.id.container, 5);
    }

    // dirty flags: 0x1L onClickListener, 0x2L all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FraMain03BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FraMain03BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[4],
                (FrameLayout) bindings[5], (TextView) bindings[1], (TextView) bindings[2]);
        root.setTag(null);
        setRootTag(root);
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
        // Returns true from construction until the first executeBindings, and again after any
        // setter or invalidateAll until the next pass.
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
            mDirtyFlags = 0;
        }
        // Either the listener bit or the all bit sets the listener on all four views at once.
        if ((dirtyFlags & 0x3L) != 0) {
            tvCompressFile.setOnClickListener(mOnClickListener);
            tvUploadFile.setOnClickListener(mOnClickListener);
            clCompressRecord.setOnClickListener(mOnClickListener);
            clUnzipRecord.setOnClickListener(mOnClickListener);
        }
    }
}
