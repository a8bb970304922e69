/*
 * Composite item that inflates the view_home data-binding layout into itself. Callers set its
 * background image and title through setContent.
 */
package com.prilania.newtoolfile1917.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.gysh.jldtcs.R;
import com.prilania.newtoolfile1917.databinding.ViewHomeBinding;

public class HomeItemView extends ConstraintLayout {
    private Context context;
    private ViewHomeBinding binding;

    public HomeItemView(@NonNull Context context) {
        this(context, null);
    }

    public HomeItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeItemView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {

        // attachToRoot is true, so the inflated views become children of this ConstraintLayout.
        // The binding is ready from the constructor on, before any setContent call.
        binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_home, this,
                        true);
    }

    public void setContent(int img, String title) {
        // img is a drawable resource id that Glide loads into ivBg without blocking, while the
        // title text is set at once.
        Glide.with(context).load(img).into(binding.ivBg);
        binding.tvName.setText(title);
    }
}
