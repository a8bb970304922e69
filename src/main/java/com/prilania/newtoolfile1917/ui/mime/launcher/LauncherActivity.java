/*
 * Entry screen that goes straight to the main screen and closes itself; it handles no events.
 */
package com.prilania.newtoolfile1917.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gysh.jldtcs.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.prilania.newtoolfile1917.databinding.ActivityLauncherBinding;
import com.prilania.newtoolfile1917.ui.mime.main.MainActivity;

/**
 * The app's entry: opens the main screen and closes itself.
 */
public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setDataBindingLayout sets the content view and then calls initView, so the redirect
        // below runs during onCreate.
        setDataBindingLayout(R.layout.activity_launcher);
    }

    @Override
    public void initView() {
        startActivity(new Intent(this, MainActivity.class));
        // finish takes this screen off the back stack, so Back from the main screen does not
        // return here.
        finish();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View v) {

    }
}
