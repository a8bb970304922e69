/*
 * Declares the folder-files screen's views: an included title bar, a list, a text named
 * tvDataEmpty, two LinearLayouts clAdd and clEdit, and the texts tvAdd, tvAll, tvMove and tvDel,
 * plus one shared click listener.
 */
package com.prilania.newtoolfile1917.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityFolderFilesBinding extends ViewDataBinding {
    public final LinearLayout clAdd;
    public final LinearLayout clEdit;
    public final LayoutTitleBarBinding include;
    public final RecyclerView rv;
    public final TextView tvAdd;
    public final TextView tvAll;
    public final TextView tvDataEmpty;
    public final TextView tvDel;
    public final TextView tvMove;

    /**
     * In the subclass only the title bar and the four texts tvAdd, tvAll, tvMove and tvDel receive
     * this listener; clAdd, clEdit and tvDataEmpty are left for the screen code to use directly.
     */
    protected View.OnClickListener mOnClickListener;

    /**
     * The parameter order differs from the slot order, so the subclass passes each view by its
     * slot number rather than in sequence.
     */
    protected ActivityFolderFilesBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, LinearLayout clAdd, LinearLayout clEdit,
            LayoutTitleBarBinding include, RecyclerView rv, TextView tvAdd, TextView tvAll,
            TextView tvDataEmpty, TextView tvDel, TextView tvMove) {
        super(bindingComponent, root, localFieldCount);
        this.clAdd = clAdd;
        this.clEdit = clEdit;
        this.include = include;
        this.rv = rv;
        this.tvAdd = tvAdd;
        this.tvAll = tvAll;
        this.tvDataEmpty = tvDataEmpty;
        this.tvDel = tvDel;
        this.tvMove = tvMove;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
