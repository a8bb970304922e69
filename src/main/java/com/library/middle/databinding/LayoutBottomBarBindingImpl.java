/*
 * Concrete bottom bar binding that finds tv_all and tv_start in the inflated tree and copies the
 * onClickListener variable onto both whenever it changes. Setters and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * and it touches the views only when a relevant bit was set.
 */
package com.library.middle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.library.middle.BR;
import com.library.middle.R;

public class LayoutBottomBarBindingImpl extends LayoutBottomBarBinding {
    /**
     * Maps view ids to the slots of the array that mapBindings fills; the two views land in slots
     * 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_all, 1);
        sViewsWithIds.put(R.id.tv_start, 2);
    }

    // dirty flags: 0x1L onClickListener, 0x2L all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutBottomBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the array size, covering indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutBottomBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        // The layout tag was needed only to pick this class in the mapper; it is cleared, then
        // setRootTag links the root to this binding.
        root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings applies the listener, even while
        // the listener is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the all bit; executeBindings tests 0x3, which includes it, so a full
            // invalidate re-applies the listener.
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
            // The OR keeps any pending all bit; the field is written before the lock and read
            // later by executeBindings.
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
        // After only setOnClickListener the flags are 0x1, and 0x1 & 0x3 is nonzero, so both views
        // get the listener; with flags at 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            tvAll.setOnClickListener(mOnClickListener);
            tvStart.setOnClickListener(mOnClickListener);
        }
    }
}
