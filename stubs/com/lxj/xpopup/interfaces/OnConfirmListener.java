// Stand-in for XPopup (com.lxj.xpopup), not served here: the confirm listener.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
