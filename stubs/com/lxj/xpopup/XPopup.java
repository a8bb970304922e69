// Stand-in for XPopup (com.lxj.xpopup), not served here: the builder of popups.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class XPopup {
    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        // Anchoring is not kept: the stand-in shows every popup in its own dialog.
        public Builder atView(View view) {
            return this;
        }

        /**
         * Returns the popup unchanged, so builder options such as atView never reach it in this
         * stub; XPopup itself attaches the builder's settings to the popup here.
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content,
                CharSequence cancelBtnText, CharSequence confirmBtnText,
                OnConfirmListener confirmListener, OnCancelListener cancelListener,
                boolean isHideCancel, int bindLayoutId) {
            ConfirmPopupView popup = popup(title, content, cancelBtnText, confirmBtnText,
                    cancelListener, bindLayoutId);
            popup.confirmListener = confirmListener;
            popup.isHideCancel = isHideCancel;
            return popup;
        }

        public ConfirmPopupView asInputConfirm(CharSequence title, CharSequence content,
                CharSequence inputContent, CharSequence hint,
                OnInputConfirmListener confirmListener, OnCancelListener cancelListener,
                int bindLayoutId) {
            ConfirmPopupView popup = popup(title, content, null, null, cancelListener, bindLayoutId);
            popup.inputContent = inputContent;
            popup.hint = hint;
            popup.inputConfirmListener = confirmListener;
            return popup;
        }

        private ConfirmPopupView popup(CharSequence title, CharSequence content,
                CharSequence cancelText, CharSequence confirmText,
                OnCancelListener cancelListener, int bindLayoutId) {
            ConfirmPopupView popup = new ConfirmPopupView(context, bindLayoutId);
            popup.title = title;
            popup.content = content;
            popup.cancelText = cancelText;
            popup.confirmText = confirmText;
            popup.cancelListener = cancelListener;
            return popup;
        }
    }
}
