/*
 * Finds the popup's answer input and three text views and tracks one dirty bit, as the layout
 * declares no variables. Construction maps the view tree, passes the views to the base, then calls
 * invalidateAll. That queues a rebind whose executeBindings does nothing but clear the bit.
 */
package com.prilania.newtoolfile1917.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.gysh.jldtcs.R;

public class PopupForgetPwdBindingImpl extends PopupForgetPwdBinding {
    /**
     * View ids go to slots 1 to 4 of the array mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_question, 1);
        sViewsWithIds.put(R.id.et_answer, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.tv_confirm, 4);
    }

    // dirty flags: 0x1L all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PopupForgetPwdBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the array length: highest slot 4 plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PopupForgetPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is et_answer, 3 tv_cancel, 4 tv_confirm and 1 tv_question, reordered to match the
        // base constructor; an index mix-up would fail the cast or swap views.
        super(bindingComponent, root, 0, (EditText) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[1]);
        // Drops the tag that mapBindings used, then marks the root with this binding so the
        // binding can be found from the view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
