/*
 * Bottom sheet that puts an action behind the stored password. Confirm compares the trimmed input
 * with the value under KEY_PASSWORD and, on a match, calls the registered listener and closes. The
 * forget link opens a ForgetPwdPopup on top. The three keys here are the ones SetPwdPopup writes
 * and ForgetPwdPopup reads.
 */
package com.prilania.newtoolfile1917.ui.mime.pwd;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.gysh.jldtcs.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.utils.ToastUtils;
import com.prilania.newtoolfile1917.databinding.PopupPwdInputBinding;

public class InputPwdPopup extends BottomPopupView {

    public InputPwdPopup(@NonNull Context context) {
        super(context);
    }

    PopupPwdInputBinding binding;

    /**
     * These preference keys are shared by all three password popups, so renaming one leaves values
     * already saved under the old name unread.
     */
    public static final String KEY_PASSWORD = "key_pwd";
    public static final String KEY_PWD_QUESTION = "key_pwd_question";
    public static final String KEY_PWD_ANSWER = "key_pwd_answer";

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DataBindingUtil.bind(getPopupImplView());
        binding.tvCancel.setOnClickListener(view -> dismiss());
        binding.tvConfirm.setOnClickListener(view -> {
            String pwd = SharedPreferencesUtil.getString(getContext(), KEY_PASSWORD);
            if (TextUtils.equals(pwd, binding.etPwd.getText().toString().trim())) {
                // The listener is optional; when set it runs before dismiss is called.
                if (onPwdClickListener != null)
                    onPwdClickListener.onPasswordVerified();
                dismiss();
            } else {
                ToastUtils.showShort("密码错误");
            }
        });
        binding.tvForget.setOnClickListener(view -> new XPopup.Builder(getContext()).asCustom(new ForgetPwdPopup(getContext())).show());
    }

    public void setOnPwdClickListener(PasswordVerifiedListener onPwdClickListener) {
        this.onPwdClickListener = onPwdClickListener;
    }

    private PasswordVerifiedListener onPwdClickListener;

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_pwd_input;
    }

    /**
     * Callback for a successful password check; a mismatch only shows a toast and never calls it.
     */
    public interface PasswordVerifiedListener {
        void onPasswordVerified();
    }
}
