/*
 * Binds a click listener to two of three text views and keeps slot 0 of the mapped view array as a
 * LinearLayout. mapBindings fills four slots, and slots 1 to 3 hold the ids listed in
 * sViewsWithIds. Setters store the value, set a bit in mDirtyFlags and call requestRebind.
 * executeBindings copies and clears the bits under the lock and reapplies the listener when bit
 * 0x1 or 0x2 is set. tvVersion is exposed to callers but is never bound here.
 */
package com.prilania.newtoolfile1917.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gysh.jldtcs.R;
import com.prilania.newtoolfile1917.BR;

public class FraMainMyBindingImpl extends FraMainMyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings gets a null includes table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_info_list, 1);
        sViewsWithIds.put(R.id.tv_share_list, 2);
        sViewsWithIds.put(R.id.tv_version, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FraMainMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FraMainMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Slot 0 is not in sViewsWithIds. It is cast to LinearLayout and its tag is cleared before
        // setRootTag attaches this binding to the root.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            // An unknown variable id leaves everything unchanged and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is read once into a local, so both views get the same value even if the
        // field changes during the pass.
        View.OnClickListener onClickListener = mOnClickListener;
        // 0x3L is the listener bit 0x1 plus bit 0x2, which invalidateAll sets. Right after
        // construction the mask is 0x2, and 0x2 & 0x3 is 2, so the listener, still null, is
        // applied.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvInfoList.setOnClickListener(onClickListener);
            this.tvShareList.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
