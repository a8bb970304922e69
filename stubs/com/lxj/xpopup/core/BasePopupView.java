// Stand-in for XPopup (com.lxj.xpopup), not served here: a popup shown in a Dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class BasePopupView extends FrameLayout {
    private Dialog dialog;
    private View popupImplView;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    protected void setupWindow(Window window) {
    }

    /** Back or a touch outside closed the popup. */
    protected void onCancel() {
    }

    public View getPopupImplView() {
        return popupImplView;
    }

    /**
     * This stub shows and hides the popup in a plain Dialog with no animation, unlike XPopup,
     * which animates the popup in and out.
     */
    public BasePopupView show() {
        if (dialog == null) {
            popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            addView(popupImplView);
            onCreate();
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setOnCancelListener(d -> onCancel());
            setupWindow(dialog.getWindow());
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
}
