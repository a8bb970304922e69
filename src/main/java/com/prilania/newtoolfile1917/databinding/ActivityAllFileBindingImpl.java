/*
 * Concrete binding that inflates two included layouts as child bindings and forwards its
 * onClickListener to both. invalidateAll, hasPendingBindings and executeBindings each cascade to
 * included and clBottom. Because of this, the children rebind within this binding's pass.
 */
package com.prilania.newtoolfile1917.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.gysh.jldtcs.R;
import com.library.middle.databinding.LayoutBottomBarBinding;
import com.prilania.newtoolfile1917.BR;

public class ActivityAllFileBindingImpl extends ActivityAllFileBinding {
    /**
     * Size 5 matches the bindings array, and only slot 0 has includes.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The includes sit at slots 1 and 4, and mapBindings builds their child bindings there
        // from the given layout ids.
        sIncludes.setIncludes(0, new String[] {"layout_title_bar", "layout_bottom_bar"},
                new int[] {1, 4},
                new int[] {R.layout.layout_title_bar, R.layout.layout_bottom_bar});
        // Plain views take slots 2 and 3, between the include slots.
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.tv_empty, 3);
    }

    // dirty flags: 0x1L included, 0x2L clBottom, 0x4L onClickListener, 0x8L all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAllFileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityAllFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the bottom bar binding and slot 1 the title bar binding, matching the
        // setIncludes indices.
        super(bindingComponent, root, 2, (LayoutBottomBarBinding) bindings[4],
                (LayoutTitleBarBinding) bindings[1], (RecyclerView) bindings[2],
                (TextView) bindings[3]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the all bit 0x8 is set; executeBindings tests 0xc, which includes it, so the
            // listener is re-sent to both children.
            mDirtyFlags = 0x8L;
        }
        // The children keep their own flags apart from mDirtyFlags, so they are invalidated here
        // as well.
        included.invalidateAll();
        clBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        // Pending if this binding or either child has unapplied changes.
        return mDirtyFlags != 0 || included.hasPendingBindings() || clBottom.hasPendingBindings();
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
            mDirtyFlags |= 0x4L;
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
        // 0xc is the listener bit 0x4 OR the all bit 0x8. If only the child bits 0x1 or 0x2 are
        // set, the listener is not re-sent.
        if ((dirtyFlags & 0xcL) != 0) {
            included.setOnClickListener(mOnClickListener);
            clBottom.setOnClickListener(mOnClickListener);
        }
        // These run after the setters, so each child applies the listener it was just given in the
        // same pass.
        executeBindingsOn(included);
        executeBindingsOn(clBottom);
    }
}
