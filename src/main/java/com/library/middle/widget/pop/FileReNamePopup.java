/*
 * Centered dialog that edits a file's base name while showing its extension as fixed text beside
 * the input. Confirm passes the trimmed new base name joined to the extension to the listener and
 * closes. When the input is rejected, the dialog stays open and shows no message.
 */
package com.library.middle.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.library.middle.listener.ResultListener;
import com.library.middle.R;
import com.library.middle.databinding.PopupFileRenameBinding;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 文件重命名弹框
 */
public class FileReNamePopup extends CenterPopupView {

    PopupFileRenameBinding binding;
    String fileName;
    String fileExtension;
    ResultListener<String> onRenameListener;

    //上下文、文件名、文件后缀、回调
    public FileReNamePopup(@NonNull Context context, String fileName, String fileExtension, ResultListener<String> onRenameListener) {
        super(context);
        this.fileName = fileName;
        this.fileExtension = fileExtension;
        this.onRenameListener = onRenameListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_file_rename;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DataBindingUtil.bind(getPopupImplView());
        binding.ivCancel.setOnClickListener(v -> dismiss());
        binding.tvEnd.setText(fileExtension);
        binding.etInput.setText(fileName);
        binding.tvConfirm.setOnClickListener(v -> {
            // Trimmed before every check, so "  a  " is treated as "a" and an input of only spaces
            // counts as empty.
            String newName = binding.etInput.getText().toString().trim();
            if (newName.isEmpty()) {
                return;
            }
            // An unchanged name closes nothing and calls no listener.
            if (newName.equals(fileName)) {
                return;
            }
            // Any dot rejects the input, so the extension can only come from fileExtension.
            if (newName.contains(".")) {//拦截字符串是否包含“.”
                return;
            }
            // 回调新文件名（含后缀）
            if (onRenameListener != null){
                // Joined with no separator: with fileExtension ".pdf" and input "notes", the
                // listener gets "notes.pdf".
                onRenameListener.result(newName + fileExtension);
            }
            dismiss();
        });
    }
}
