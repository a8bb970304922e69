/*
 * Binds the file-selection layout. mapBindings finds five views by id, and the only bound value is
 * the click listener, which is applied to the start button.
 */
package com.welnovel.filetransmission.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.welnovel.filetransmission.BR;
import com.welnovel.filetransmission.R;

public class ActivitySelectFile2BindingImpl extends ActivitySelectFile2Binding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each number is the view's slot in the array that mapBindings returns; slot 0 is the
        // root, so the array is sized 6.
        sViewsWithIds.put(R.id.rv, 1);
        sViewsWithIds.put(R.id.tv_empty, 2);
        sViewsWithIds.put(R.id.tv_size, 3);
        sViewsWithIds.put(R.id.select_rv, 4);
        sViewsWithIds.put(R.id.tv_start, 5);
    }

    // dirty flags: 0x1L onClickListener, 0x2L all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySelectFile2BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivitySelectFile2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (RecyclerView) bindings[4],
                (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[5]);
        root.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so invalidateAll leaves only the all bit 0x2 set.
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
        // Reading and clearing under the lock means a setter racing this pass sets its bit again
        // for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers the listener bit and the all bit; either one reapplies the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            tvStart.setOnClickListener(mOnClickListener);
        }
    }
}
