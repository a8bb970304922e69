/*
 * Base binding for a popup that sets a password: three inputs (answer, password, password again)
 * and three text views, all public final fields filled once by the constructor from views the
 * generated subclass locates.
 */
package com.prilania.newtoolfile1917.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PopupSetPwdBinding extends ViewDataBinding {
    public final EditText etAnswer;
    public final EditText etPwd;
    public final EditText etPwdAgain;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvQuestion;

    /**
     * The six views arrive in field order, which differs from their layout order; localFieldCount
     * goes straight to ViewDataBinding.
     */
    protected PopupSetPwdBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, EditText etAnswer, EditText etPwd, EditText etPwdAgain,
            TextView tvCancel, TextView tvConfirm, TextView tvQuestion) {
        super(bindingComponent, root, localFieldCount);
        this.etAnswer = etAnswer;
        this.etPwd = etPwd;
        this.etPwdAgain = etPwdAgain;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvQuestion = tvQuestion;
    }
}
