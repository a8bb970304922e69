/*
 * Bottom sheet offering four file actions: each action row reports a fixed key ("info", "rename",
 * "share" or "del") to the listener given at construction and then closes the sheet, while cancel
 * only closes it. The layout comes from getImplLayoutId and is bound in onCreate, so the binding
 * field stays null until the popup has been created.
 */
package com.library.middle.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.library.middle.listener.ResultListener;
import com.library.middle.R;
import com.library.middle.databinding.PopupFileEditBinding;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 文件操作弹框
 */
public class FileEditPopup extends BottomPopupView {

    PopupFileEditBinding binding;
    /**
     * May be null; every click handler checks it before calling, so the sheet still closes when no
     * listener was given.
     */
    ResultListener<String> listen;

    public FileEditPopup(@NonNull Context context, ResultListener<String> listen) {
        super(context);
        this.listen = listen;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_file_edit;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DataBindingUtil.bind(getPopupImplView());
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.llInfo.setOnClickListener(v -> {
            if (listen != null) {
                // The key is sent before dismiss, so the listener runs while the sheet is still
                // showing.
                listen.result("info");
            }
            dismiss();
        });
        binding.llRename.setOnClickListener(v -> {
            if (listen != null) {
                listen.result("rename");
            }
            dismiss();
        });
        binding.llShare.setOnClickListener(v -> {
            if (listen != null) {
                listen.result("share");
            }
            dismiss();
        });
        binding.llDel.setOnClickListener(v -> {
            if (listen != null) {
                listen.result("del");
            }
            dismiss();
        });
    }
}
