/*
 * Wraps an activity's data-bound page in a shared toolbar screen. The base layout is set first,
 * its back icon, title and right-title views are looked up, and the page layout is inflated into
 * its content container. Subclasses then change the toolbar through initToolBar, showRightTitle,
 * setRightTitleOnClickListener and setToolBarBg.
 */
package com.viterbi.common.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.viterbi.common.R;

/** BaseActivity whose layout sits under a toolbar (back, title, right title). */
public abstract class WrapperBaseActivity<VB extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<VB, P> {
    private View toolBar;
    private ImageView ivLeft;
    private TextView tvTitle;
    private TextView tvTitleRight;

    @Override
    protected void setDataBindingLayout(int layoutId) {
        // The wrapper becomes the content view, so the page layout is not set directly but goes
        // into base_content below.
        setContentView(R.layout.base_wrapper_layout);
        toolBar = findViewById(R.id.base_toolbar);
        ivLeft = findViewById(R.id.base_iv_left);
        tvTitle = findViewById(R.id.base_tv_title);
        tvTitleRight = findViewById(R.id.tv_title_right);
        ivLeft.setOnClickListener(v -> finish());
        ViewGroup content = findViewById(R.id.base_content);
        // Attaches the page under base_content and stores its binding before initView and
        // bindEvent run, so both can use binding and the toolbar fields.
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, content, true);
        initView();
        bindEvent();
    }

    public void initToolBar(String title) {
        tvTitle.setText(title);
    }

    public ImageView getImageViewLeft() {
        return ivLeft;
    }

    public TextView getRightTitle() {
        return tvTitleRight;
    }

    public void showRightTitle(String text) {
        tvTitleRight.setText(text);
        // Shows the right title whatever visibility the layout gave it.
        tvTitleRight.setVisibility(View.VISIBLE);
    }

    public void setRightTitleOnClickListener() {
        // Passes the activity itself, so right-title clicks arrive at its onClick.
        tvTitleRight.setOnClickListener(this);
    }

    public void setToolBarBg(Drawable background) {
        toolBar.setBackground(background);
    }
}
