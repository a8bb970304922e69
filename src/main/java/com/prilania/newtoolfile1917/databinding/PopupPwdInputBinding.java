/*
 * Base binding for a password popup: one password input and three text views, exposed as public
 * final fields set once in the constructor from views the subclass finds.
 */
package com.prilania.newtoolfile1917.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PopupPwdInputBinding extends ViewDataBinding {
    public final EditText etPwd;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvForget;

    /**
     * Views come in field order; localFieldCount is passed up to ViewDataBinding, and the subclass
     * gives 0.
     */
    protected PopupPwdInputBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, EditText etPwd, TextView tvCancel, TextView tvConfirm,
            TextView tvForget) {
        super(bindingComponent, root, localFieldCount);
        this.etPwd = etPwd;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvForget = tvForget;
    }
}
