// Stand-in for XPopup (com.lxj.xpopup), not served here: the confirm and input-confirm popups,
// binding the caller's layout by id name (tv_title, tv_content, tv_cancel, tv_confirm, et_input).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final int bindLayoutId;
    public CharSequence title, content, cancelText, confirmText, inputContent, hint;
    public OnConfirmListener confirmListener;
    public OnInputConfirmListener inputConfirmListener;
    public OnCancelListener cancelListener;
    public boolean isHideCancel;

    public ConfirmPopupView(@NonNull Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    private <V extends View> V find(String name) {
        return findViewById(getResources().getIdentifier(name, "id", getContext().getPackageName()));
    }

    // An empty title or content hides its view; an empty button text keeps the layout's own.
    private TextView text(String name, CharSequence text, boolean hideWhenEmpty) {
        TextView view = find(name);
        if (view != null && !TextUtils.isEmpty(text)) {
            view.setText(text);
        } else if (view != null && hideWhenEmpty) {
            view.setVisibility(GONE);
        }
        return view;
    }

    // back or a touch outside counts as cancel, so the caller always hears one answer
    @Override
    protected void onCancel() {
        if (cancelListener != null) cancelListener.onCancel();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        text("tv_title", title, true);
        text("tv_content", content, true);
        TextView tvCancel = text("tv_cancel", cancelText, false);
        TextView tvConfirm = text("tv_confirm", confirmText, false);
        if (isHideCancel) {
            tvCancel.setVisibility(GONE);
        }
        EditText etInput = inputConfirmListener == null ? null : find("et_input");
        if (etInput != null) {
            etInput.setText(inputContent);
            etInput.setHint(hint);
        }
        tvCancel.setOnClickListener(v -> {
            onCancel();
            dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            if (etInput != null) {
                inputConfirmListener.onConfirm(etInput.getText().toString().trim());
            } else if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            dismiss();
        });
    }
}
