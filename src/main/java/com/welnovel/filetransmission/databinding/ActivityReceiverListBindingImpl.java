/*
 * Binds the receiver-list layout. mapBindings locates the list, the empty text and the included
 * bottom bar, and the click listener set here is forwarded to the bar's own binding when bindings
 * run. Each setter marks a dirty bit and requests a rebind; executeBindings reads and clears the
 * bits under the lock, then applies them.
 */
package com.welnovel.filetransmission.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.library.middle.databinding.LayoutBottomBarBinding;
import com.welnovel.filetransmission.BR;
import com.welnovel.filetransmission.R;

public class ActivityReceiverListBindingImpl extends ActivityReceiverListBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The root, slot 0, includes layout_bottom_bar, whose binding is placed in slot 3 of the
        // mapped array.
        sIncludes.setIncludes(0, new String[] {"layout_bottom_bar"},
                new int[] {3},
                new int[] {R.layout.layout_bottom_bar});
        sViewsWithIds.put(R.id.rv, 1);
        sViewsWithIds.put(R.id.tv_empty, 2);
    }

    // dirty flags: 0x1L clBottom, 0x2L onClickListener, 0x4L all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityReceiverListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the array size: root 0, rv 1, tv_empty 2 and the include 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityReceiverListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LayoutBottomBarBinding) bindings[3],
                (RecyclerView) bindings[1], (TextView) bindings[2]);
        root.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so this leaves only the all bit 0x4 set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Also marks the included bar, so both redraw on the next pass.
        clBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        // Pending work in the included bar counts as well.
        return mDirtyFlags != 0 || clBottom.hasPendingBindings();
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
            mDirtyFlags |= 0x2L;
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
        // 0x6 covers the listener bit 0x2 and the all bit 0x4, so the listener is passed on after
        // setOnClickListener or invalidateAll; bit 0x1 alone does not trigger it.
        if ((dirtyFlags & 0x6L) != 0) {
            clBottom.setOnClickListener(mOnClickListener);
        }
        // Runs the included binding's pending work now, within this same pass.
        executeBindingsOn(clBottom);
    }
}
