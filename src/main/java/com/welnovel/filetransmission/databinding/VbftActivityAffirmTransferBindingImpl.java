/*
 * Binds the transfer-confirmation layout. mapBindings finds the list and the start button, and the
 * click listener set here is applied to that button. setOnClickListener marks a dirty bit and
 * requests a rebind; executeBindings reads and clears the bits under the lock, then reapplies the
 * listener.
 */
package com.welnovel.filetransmission.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnovel.filetransmission.BR;
import com.welnovel.filetransmission.R;

public class VbftActivityAffirmTransferBindingImpl extends VbftActivityAffirmTransferBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts; rv and tv_start take slots 1 and 2 and the root takes 0,
        // hence the size 3 passed below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 1);
        sViewsWithIds.put(R.id.tv_start, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public VbftActivityAffirmTransferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VbftActivityAffirmTransferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            );
        // The root is a LinearLayout; its tag is cleared once mapping is done, and setRootTag then
        // links the root to this binding.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Instance initializers, including mDirtyFlags declared at the end of the class, run
        // before this body, so invalidateAll's 0x2 is what remains.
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
        // Any other id leaves variableSet false, so the caller knows it was not taken.
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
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
        View.OnClickListener onClickListener = mOnClickListener;

        // Bit 0x1 from setOnClickListener or 0x2 from invalidateAll reapplies the listener; a null
        // listener removes the button's click handling.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvStart.setOnClickListener(onClickListener);
        }
    }
    // dirty flags: 0x1L onClickListener, 0x2L all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
