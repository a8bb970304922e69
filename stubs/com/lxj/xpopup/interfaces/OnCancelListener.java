// Stand-in for XPopup (com.lxj.xpopup), not served here: the cancel listener.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
