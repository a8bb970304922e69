// Stand-in for XPopup (com.lxj.xpopup), not served here: the input popup's confirm listener.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
