/*
 * Concrete info popup binding that only locates its five views; executeBindings has no view work
 * and just clears the dirty flag.
 */
package com.library.middle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.library.middle.R;

public class PopupFileInfoBindingImpl extends PopupFileInfoBinding {
    /**
     * tv_name02 takes slot 2, although tvName02 is the last constructor argument.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_cancel, 1);
        sViewsWithIds.put(R.id.tv_name02, 2);
        sViewsWithIds.put(R.id.tv02, 3);
        sViewsWithIds.put(R.id.tv03, 4);
        sViewsWithIds.put(R.id.tv04, 5);
    }

    // dirty flags: 0x1L all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PopupFileInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 covers indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PopupFileInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters as 1 to ivCancel, 3 to tv02, 4 to tv03, 5 to tv04 and 2 to
        // tvName02. A swapped TextView index still compiles.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[2]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the all bit exists, so this just schedules an empty pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole bind pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
