/*
 * Bottom sheet that creates the password and its recovery data. The user types the password twice,
 * picks a question from a string array and types an answer. On valid input the password, the shown
 * question text and the answer are saved under InputPwdPopup's keys, which InputPwdPopup and
 * ForgetPwdPopup later read.
 */
package com.prilania.newtoolfile1917.ui.mime.pwd;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.gysh.jldtcs.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.utils.ToastUtils;
import com.prilania.newtoolfile1917.databinding.PopupSetPwdBinding;

import java.util.Random;

public class SetPwdPopup extends BottomPopupView {

    public SetPwdPopup(@NonNull Context context) {
        super(context);
    }

    PopupSetPwdBinding binding;

    /**
     * Loaded from the pwd_question string array in onCreate; the first entry is shown until the
     * question is tapped.
     */
    private String[] questions;

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DataBindingUtil.bind(getPopupImplView());
        questions = getResources().getStringArray(R.array.pwd_question);
        binding.tvQuestion.setText(questions[0]);
        binding.tvCancel.setOnClickListener(view -> dismiss());
        binding.tvConfirm.setOnClickListener(view -> setPwd());
        binding.tvQuestion.setOnClickListener(view -> refreshQuestion());
    }

    private void refreshQuestion(){
        // A fresh index is drawn on each tap, so the same question can come up again.
        int index = new Random().nextInt(questions.length);
        binding.tvQuestion.setText(questions[index]);
    }

    private void setPwd() {
        String pwd = binding.etPwd.getText().toString().trim();
        String pwdAgain = binding.etPwdAgain.getText().toString().trim();
        // Checks run in this order and stop at the first failure, each with its own toast: empty
        // password, fewer than 6 characters (so 8 passes), empty repeat, mismatch, then empty
        // answer.
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort("请输入密码");
        } else if (pwd.length() < 6) {
            ToastUtils.showShort("请输入6位数密码");
        } else if (TextUtils.isEmpty(pwdAgain)) {
            ToastUtils.showShort("请再次输入密码");
        } else if (!TextUtils.equals(pwd, pwdAgain)) {
            ToastUtils.showShort("两次密码输入不一致");
        } else {
            String answer = binding.etAnswer.getText().toString().trim();
            if (TextUtils.isEmpty(answer)) {
                ToastUtils.showShort("请输入密保答案");
            } else {
                SharedPreferencesUtil.putString(getContext(), InputPwdPopup.KEY_PASSWORD, pwd);
                // Saves whatever text the question view shows, so ForgetPwdPopup later displays
                // exactly that wording.
                SharedPreferencesUtil.putString(getContext(), InputPwdPopup.KEY_PWD_QUESTION, binding.tvQuestion.getText().toString().trim());
                SharedPreferencesUtil.putString(getContext(), InputPwdPopup.KEY_PWD_ANSWER, answer);
                ToastUtils.showShort("密码设置成功");
                dismiss();
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_set_pwd;
    }
}
