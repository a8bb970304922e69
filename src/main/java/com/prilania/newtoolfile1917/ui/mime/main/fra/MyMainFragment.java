/*
 * Mine tab: shows the version name in initView and opens one of two list screens depending on
 * which view was clicked. Layout inflation and the initView then bindEvent order come from
 * BaseFragment.
 */
package com.prilania.newtoolfile1917.ui.mime.main.fra;

import android.view.View;

import com.gysh.jldtcs.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.prilania.newtoolfile1917.databinding.FraMainMyBinding;
import com.prilania.newtoolfile1917.ui.mime.infolist.PersonalInformationListActivity;
import com.prilania.newtoolfile1917.ui.mime.infolist.PersonalInformationListShareActivity;
import com.prilania.newtoolfile1917.utils.VTBStringUtils;

/**
 * Mine tab: the app's version and the personal-information lists.
 */
public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {
    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void bindEvent() {
        // Passes onClickCallback as a method reference because BaseFragment does not implement
        // View.OnClickListener itself.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // Prefixes the name with V, e.g. a version name of 1.0 shows as V1.0; mContext is already
        // set because onAttach runs before onViewCreated.
        binding.tvVersion.setText("V" + VTBStringUtils.getVersionName(mContext));
    }

    @Override
    public void onClickCallback(View v) {
        // Any other clicked id is ignored.
        if (v.getId() == R.id.tv_info_list) {
            skipAct(PersonalInformationListActivity.class);
        } else if (v.getId() == R.id.tv_share_list) {
            skipAct(PersonalInformationListShareActivity.class);
        }
    }
}
