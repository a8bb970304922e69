/*
 * Connects the file-folder layout to one click listener. The constructor maps the inflated tree
 * into a slot array, casts each slot to its view, marks everything dirty and requests a rebind.
 * setOnClickListener stores the listener and sets a flag, and executeBindings later hands it to
 * the title bar binding and runs that binding. Flags are read and cleared together under the
 * object lock, so a bit set from another thread cannot fall between the two steps.
 */
package com.prilania.newtoolfile1917.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.gysh.jldtcs.R;
import com.prilania.newtoolfile1917.BR;

public class ActivityFileFolderBindingImpl extends ActivityFileFolderBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The root, slot 0, includes the title bar layout, whose binding fills slot 1; the list is
        // found by id into slot 2, which is why the array size is 3.
        sIncludes.setIncludes(0, new String[] {"layout_title_bar"},
                new int[] {1},
                new int[] {R.layout.layout_title_bar});
        sViewsWithIds.put(R.id.rv, 2);
    }

    // dirty flags: 0x1L include, 0x2L onClickListener, 0x4L all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFileFolderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityFileFolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LayoutTitleBarBinding) bindings[1],
                (RecyclerView) bindings[2]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only the all bit 0x4, and invalidates the title bar
            // too so both refresh in one pass.
            mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return mDirtyFlags != 0 || include.hasPendingBindings();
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
        // 0x6 is the listener bit 0x2 plus the all bit 0x4; after invalidateAll the flags are 0x4,
        // and 0x4 & 0x6 = 4, so the listener is handed over even if it is still null.
        if ((dirtyFlags & 0x6L) != 0) {
            include.setOnClickListener(mOnClickListener);
        }
        executeBindingsOn(include);
    }
}
