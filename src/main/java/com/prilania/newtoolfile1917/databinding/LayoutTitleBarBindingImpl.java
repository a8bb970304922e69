/*
 * Keeps a title bar in step with three variables, each with its own dirty bit: 0x1 for the click
 * listener, 0x2 for the right text and 0x4 for the title, with 0x8 meaning all. Setters store the
 * value, set their bit and call requestRebind. executeBindings takes and clears the mask under the
 * lock, then updates only the views whose own bit, or the all bit, is set. The back icon and the
 * right text share the listener, while ivTitleRight is exposed but not bound here.
 */
package com.prilania.newtoolfile1917.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.gysh.jldtcs.R;
import com.prilania.newtoolfile1917.BR;

public class LayoutTitleBarBindingImpl extends LayoutTitleBarBinding {
    /**
     * Slot numbers must match the casts in the private constructor; for example,
     * R.id.iv_title_right at 4 becomes ivTitleRight.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_title_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_title_right, 3);
        sViewsWithIds.put(R.id.iv_title_right, 4);
    }

    // dirty flags: 0x1L onClickListener, 0x2L titleRight, 0x4L titleStr, 0x8L all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutTitleBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LayoutTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: slot 4 becomes ivTitleRight and slot 2
        // becomes tvTitle.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[4],
                (TextView) bindings[2], (TextView) bindings[3]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The all bit alone runs every branch of executeBindings, because each mask there
            // includes 0x8.
            mDirtyFlags = 0x8L;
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
        if (BR.titleRight == variableId) {
            setTitleRight((String) variable);
            return true;
        }
        if (BR.titleStr == variableId) {
            setTitleStr((String) variable);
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
    public void setTitleRight(String titleRight) {
        mTitleRight = titleRight;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setTitleStr(String titleStr) {
        mTitleStr = titleStr;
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
        // 0x9 is the listener bit plus the all bit. After only setTitleStr the mask is 0x4, and
        // 0x4 & 0x9 is 0, so the listeners are left alone.
        if ((dirtyFlags & 0x9L) != 0) {
            ivTitleBack.setOnClickListener(mOnClickListener);
            tvTitleRight.setOnClickListener(mOnClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            tvTitleRight.setText(mTitleRight);
            // TextUtils.isEmpty treats null and empty alike, so the right text stays GONE, taking
            // no space, until a non-empty value is set.
            tvTitleRight.setVisibility(TextUtils.isEmpty(mTitleRight) ? View.GONE : View.VISIBLE);
        }
        // 0xc is the title bit plus the all bit, so only setTitleStr or invalidateAll updates
        // tvTitle.
        if ((dirtyFlags & 0xcL) != 0) {
            tvTitle.setText(mTitleStr);
        }
    }
}
