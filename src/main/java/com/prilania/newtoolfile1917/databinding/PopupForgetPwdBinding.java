/*
 * Base binding for a popup with one answer input and three text views; the four widgets are public
 * final fields, filled once by this constructor with views the generated subclass finds.
 */
package com.prilania.newtoolfile1917.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PopupForgetPwdBinding extends ViewDataBinding {
    public final EditText etAnswer;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvQuestion;

    /**
     * localFieldCount is passed up to ViewDataBinding unchanged; the subclass gives 0 because
     * nothing here is observed.
     */
    protected PopupForgetPwdBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, EditText etAnswer, TextView tvCancel, TextView tvConfirm,
            TextView tvQuestion) {
        super(bindingComponent, root, localFieldCount);
        this.etAnswer = etAnswer;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvQuestion = tvQuestion;
    }
}
