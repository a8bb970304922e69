/*
 * Common base for activities. A subclass calls setDataBindingLayout from onCreate, which sets the
 * content view through data binding and then runs initView and bindEvent in that order. Clicks on
 * views that use the activity as listener are forwarded to onClickCallback. One loading dialog is
 * tracked at a time, so showing a new one closes the last.
 */
package com.viterbi.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.DialogLoading;

public abstract class BaseActivity<VB extends ViewDataBinding, P extends BasePresenter> extends AppCompatActivity implements View.OnClickListener {
    protected VB binding;
    protected Context mContext;
    private DialogLoading loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so it is ready before a subclass's setDataBindingLayout call.
        mContext = this;
    }

    protected void setDataBindingLayout(int layoutId) {
        // binding is null until this runs; initView and bindEvent may use it because they are
        // called after.
        binding = DataBindingUtil.setContentView(this, layoutId);
        initView();
        bindEvent();
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);

    @Override
    public void onClick(View v) {
        // Because the class implements View.OnClickListener, subclasses can pass this as a
        // listener and handle every click in onClickCallback.
        onClickCallback(v);
    }

    public void showLoadingDialog() {
        // Uses a fixed default message.
        showLoadingDialog("加载中...");
    }

    public void showLoadingDialog(String msg) {
        // Closing first keeps at most one dialog; without it the earlier dialog's reference would
        // be overwritten and hideLoadingDialog could no longer close it.
        hideLoadingDialog();
        loadingDialog = new DialogLoading(this, msg);
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.close();
            // Cleared so a second hide does nothing.
            loadingDialog = null;
        }
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }
}
