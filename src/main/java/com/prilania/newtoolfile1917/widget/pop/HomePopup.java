/*
 * Bottom sheet that reports which of three rows was tapped as an integer through one callback and
 * then closes; cancel closes without reporting. Click handlers are wired in onCreate once the
 * layout from getImplLayoutId has been bound.
 */
package com.prilania.newtoolfile1917.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.gysh.jldtcs.R;
import com.library.middle.callback.ResultCallback;
import com.lxj.xpopup.core.BottomPopupView;
import com.prilania.newtoolfile1917.databinding.PopupHomeBinding;

public class HomePopup extends BottomPopupView {
    PopupHomeBinding binding;
    ResultCallback<Integer> returnResultListen;

    public HomePopup(@NonNull Context context, ResultCallback<Integer> returnResultListen) {
        super(context);
        this.returnResultListen = returnResultListen;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DataBindingUtil.bind(getPopupImplView());
        // The codes are fixed by row: pic sends 1, video sends 2 and phone sends 3. Whatever code
        // handles the callback branches on these numbers, so changing one means changing that code
        // as well.
        binding.tvPic.setOnClickListener(view -> {
            if (returnResultListen != null) {
                returnResultListen.result(1);
            }
            dismiss();
        });
        binding.tvVideo.setOnClickListener(view -> {
            if (returnResultListen != null) {
                returnResultListen.result(2);
            }
            dismiss();
        });
        binding.tvPhone.setOnClickListener(view -> {
            if (returnResultListen != null) {
                returnResultListen.result(3);
            }
            dismiss();
        });
        binding.tvCancel.setOnClickListener(view -> {

            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_home;
    }

}
