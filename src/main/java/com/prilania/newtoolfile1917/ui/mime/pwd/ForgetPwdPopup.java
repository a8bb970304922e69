/*
 * Bottom sheet that recovers the password saved by SetPwdPopup. It shows the stored security
 * question and compares the typed answer with the stored answer. On a match it shows the stored
 * password in a toast and closes. All three values are read from the preference keys defined in
 * InputPwdPopup.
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
import com.prilania.newtoolfile1917.databinding.PopupForgetPwdBinding;

public class ForgetPwdPopup extends BottomPopupView {

    public ForgetPwdPopup(@NonNull Context context) {
        super(context);
    }

    /**
     * Bound in onCreate from the layout named by getImplLayoutId, so it is null until the popup is
     * first created.
     */
    PopupForgetPwdBinding binding;

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DataBindingUtil.bind(getPopupImplView());
        String question = SharedPreferencesUtil.getString(getContext(), InputPwdPopup.KEY_PWD_QUESTION);
        binding.tvQuestion.setText(question);
        binding.tvCancel.setOnClickListener(view -> dismiss());
        binding.tvConfirm.setOnClickListener(view -> {
            String answer = SharedPreferencesUtil.getString(getContext(), InputPwdPopup.KEY_PWD_ANSWER);
            String pwd = SharedPreferencesUtil.getString(getContext(), InputPwdPopup.KEY_PASSWORD);
            // The typed answer is trimmed before the comparison but the stored answer is not; a
            // wrong answer leaves the popup open for another try.
            if (TextUtils.equals(answer, binding.etAnswer.getText().toString().trim())) {
                ToastUtils.showShort("密保输入正确,密码是 " + pwd);
                dismiss();
            } else {
                ToastUtils.showShort("密保输入错误");
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_forget_pwd;
    }
}
