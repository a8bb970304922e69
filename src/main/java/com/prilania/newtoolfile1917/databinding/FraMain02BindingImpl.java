/*
 * Attaches one click listener to two text views and five HomeItemView rows, and exposes ten
 * looked-up views to callers. Construction maps views by id into an eleven-slot array, hands the
 * needed slots to the base class and then marks everything dirty. setOnClickListener and
 * invalidateAll only set bits in mDirtyFlags and call requestRebind. executeBindings takes and
 * clears those bits under the lock, then sets the listener on all seven views. The storage views
 * and the container are exposed as fields only and are not touched here.
 */
package com.prilania.newtoolfile1917.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.gysh.jldtcs.R;
import com.prilania.newtoolfile1917.BR;
import com.prilania.newtoolfile1917.widget.view.HomeItemView;

public class FraMain02BindingImpl extends FraMain02Binding {
    /**
     * Maps each view id to an array slot. The slot numbers must match the indexes the private
     * constructor casts; for example, R.id.ll_app_manager at 9 becomes llAppManager.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_storage_value2, 1);
        sViewsWithIds.put(R.id.pb_storage2, 2);
        sViewsWithIds.put(R.id.cl_public_album, 3);
        sViewsWithIds.put(R.id.cl_private_album, 4);
        sViewsWithIds.put(R.id.ll_image_manager, 5);
        sViewsWithIds.put(R.id.ll_video_manager, 6);
        sViewsWithIds.put(R.id.ll_music_manager, 7);
        sViewsWithIds.put(R.id.ll_doc_manager, 8);
        sViewsWithIds.put(R.id.ll_app_manager, 9);
        sViewsWithIds.put(R.id.container5, 10);
    }

    // dirty flags: 0x1L onClickListener, 0x2L all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FraMain02BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FraMain02BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 4 goes first, to
        // clPrivateAlbum, and slot 3 second, to clPublicAlbum.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[3],
                (FrameLayout) bindings[10], (HomeItemView) bindings[9], (HomeItemView) bindings[8],
                (HomeItemView) bindings[5], (HomeItemView) bindings[7], (HomeItemView) bindings[6],
                (ProgressBar) bindings[2], (TextView) bindings[1]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask rather than ORing into it. The all bit alone is enough, because
            // the 0x3L test in executeBindings includes it.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and cleared under the lock, so a setter that runs during the
            // update leaves a new bit and requests another pass.
            mDirtyFlags = 0;
        }
        // Either bit leads to the same work, so one setOnClickListener call updates all seven
        // views together.
        if ((dirtyFlags & 0x3L) != 0) {
            clPublicAlbum.setOnClickListener(mOnClickListener);
            clPrivateAlbum.setOnClickListener(mOnClickListener);
            llImageManager.setOnClickListener(mOnClickListener);
            llVideoManager.setOnClickListener(mOnClickListener);
            llMusicManager.setOnClickListener(mOnClickListener);
            llDocManager.setOnClickListener(mOnClickListener);
            llAppManager.setOnClickListener(mOnClickListener);
        }
    }
}
