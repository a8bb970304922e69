/*
 * Resolves this module's four layouts to their binding classes and answers the data binding
 * runtime's lookups from tags and variable ids back to names. getDataBinder maps a resource layout
 * id through INTERNAL_LAYOUT_ID_LOOKUP to a local case from 1 to 4. It then checks the root view's
 * tag before building the matching binding. getLayoutId goes the other way, from tag to resource
 * id, through InnerLayoutIdLookup. The tag strings in both places must stay identical: a mismatch
 * makes getDataBinder throw and getLayoutId return 0. collectDependencies returns the
 * base-adapters mapper for the caller to consult as well.
 */
package com.library.middle;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.library.middle.databinding.LayoutBottomBarBindingImpl;
import com.library.middle.databinding.PopupFileEditBindingImpl;
import com.library.middle.databinding.PopupFileInfoBindingImpl;
import com.library.middle.databinding.PopupFileRenameBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout ids to their binding classes, and tags and variable ids back to names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local case numbers start at 1 because SparseIntArray.get returns 0 for an id that is not in
     * the table, so 0 means the layout is not this module's.
     */
    private static final int LAYOUT_LAYOUTBOTTOMBAR = 1;

    private static final int LAYOUT_POPUPFILEEDIT = 2;

    private static final int LAYOUT_POPUPFILEINFO = 3;

    private static final int LAYOUT_POPUPFILERENAME = 4;

    /**
     * Capacity 4 matches the four puts below; keys are R.layout ids and values are the LAYOUT_
     * constants.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_bar, LAYOUT_LAYOUTBOTTOMBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_file_edit, LAYOUT_POPUPFILEEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_file_info, LAYOUT_POPUPFILEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_file_rename, LAYOUT_POPUPFILERENAME);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for its single entry.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id that was not put above yields 0, and the method returns null without reading the
        // view.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only once the layout is known to belong here; a null tag on a known
            // layout throws instead of returning null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares against that layout's _0 tag; only an exact match builds the
            // binding, and any other tag breaks out to the throw below.
            switch (localizedLayoutId) {
                case LAYOUT_LAYOUTBOTTOMBAR:
                    if ("layout/layout_bottom_bar_0".equals(tag)) {
                        return new LayoutBottomBarBindingImpl(component, view);
                    }
                    break;
                case LAYOUT_POPUPFILEEDIT:
                    if ("layout/popup_file_edit_0".equals(tag)) {
                        return new PopupFileEditBindingImpl(component, view);
                    }
                    break;
                case LAYOUT_POPUPFILEINFO:
                    if ("layout/popup_file_info_0".equals(tag)) {
                        return new PopupFileInfoBindingImpl(component, view);
                    }
                    break;
                case LAYOUT_POPUPFILERENAME:
                    if ("layout/popup_file_rename_0".equals(tag)) {
                        return new PopupFileRenameBindingImpl(component, view);
                    }
                    break;
            }
            // A known layout whose root carries another tag is an error, not a miss.
            throw new IllegalArgumentException("The tag for "
                    + view.getResources().getResourceEntryName(layoutId) + " is invalid. Received: " + tag);
        }
        // null tells the caller this mapper does not own layoutId.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // No layout here has more than one root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gets the same 0 that an unknown tag gets.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // HashMap.get returns null for a missing key, so the unboxing is guarded and a miss
        // becomes 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id other than 0, 1 or 2, since the SparseArray has no entry for it.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        /**
         * A nested holder class is initialized on first use, so this table is filled only when
         * convertBrIdToString first runs.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "OnClickListener");
            sKeys.put(2, "onClickListener");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Inverse of the tags tested in getDataBinder; it is filled the first time getLayoutId
         * reaches it.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

        static {
            sKeys.put("layout/layout_bottom_bar_0", R.layout.layout_bottom_bar);
            sKeys.put("layout/popup_file_edit_0", R.layout.popup_file_edit);
            sKeys.put("layout/popup_file_info_0", R.layout.popup_file_info);
            sKeys.put("layout/popup_file_rename_0", R.layout.popup_file_rename);
        }
    }
}
