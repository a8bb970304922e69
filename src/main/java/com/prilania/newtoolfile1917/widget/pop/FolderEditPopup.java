/*
 * Bottom sheet offering delete, rename and cancel. Delete and rename send their label string to
 * one callback and then close the sheet, while cancel only closes it. The layout from
 * getImplLayoutId is bound in onCreate, so the binding exists only after the popup framework
 * creates the view.
 */
package com.prilania.newtoolfile1917.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.gysh.jldtcs.R;
import com.library.middle.callback.ResultCallback;
import com.lxj.xpopup.core.BottomPopupView;
import com.prilania.newtoolfile1917.databinding.PopupFolderEditBinding;

public class FolderEditPopup extends BottomPopupView {
    PopupFolderEditBinding binding;
    /**
     * May be null; each handler checks it, so the sheet still closes without reporting.
     */
    ResultCallback<String> listen;

    public FolderEditPopup(@NonNull Context context, ResultCallback<String> listen) {
        super(context);
        this.listen = listen;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DataBindingUtil.bind(getPopupImplView());
        binding.tvDelete.setOnClickListener(view -> {
            if (listen != null) {
                listen.result("删除");
            }
            dismiss();
        });
        binding.tvRename.setOnClickListener(view -> {
            if (listen != null) {
                listen.result("重命名");
            }
            dismiss();
        });
        binding.tvCancel.setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_folder_edit;
    }

}
