/*
 * Menu of collected personal-information categories: tapping one of four layout rows opens
 * PersonalInformationDetailActivity with the matching PersonalInfoType name as the "type" extra.
 * The layout binding receives the click listener, and onClickCallback maps each view id to a
 * category.
 */
package com.prilania.newtoolfile1917.ui.mime.infolist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gysh.jldtcs.R;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.prilania.newtoolfile1917.databinding.ActivityUserPersonalInformationListBinding;
import com.prilania.newtoolfile1917.entitys.PersonalInformationEntity;
import com.prilania.newtoolfile1917.ui.adapter.PersonalInformationAdapter;

import java.util.List;

public class PersonalInformationListActivity extends WrapperBaseActivity<ActivityUserPersonalInformationListBinding, BasePresenter> {


    private List<PersonalInformationEntity> listAda;
    private PersonalInformationAdapter adapter;

    /**
     * Categories pass between screens as name() strings, and the detail screen compares against
     * those names, so renaming a constant changes the extra value on both sides.
     */
    public enum PersonalInfoType {
        USER_BASE,
        USER_ID,
        USER_WORK,
        USER_DEVICE
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_user_personal_information_list);
    }

    @Override
    public void initView() {
        initToolBar("已收集个人信息");
        // The binding routes clicks from its views to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {
        // A new intent is built on every click; an id with no matching case leaves it unstarted.
        Intent intent = new Intent(this, PersonalInformationDetailActivity.class);

        switch (view.getId()) {
            case R.id.ll_user_base:
                intent.putExtra("type", PersonalInfoType.USER_BASE.name());
                startActivity(intent);
                break;
            case R.id.ll_user_id:
                intent.putExtra("type", PersonalInfoType.USER_ID.name());
                startActivity(intent);
                break;
            case R.id.ll_user_work:
                intent.putExtra("type", PersonalInfoType.USER_WORK.name());
                startActivity(intent);
                break;
            case R.id.ll_user_device:
                intent.putExtra("type", PersonalInfoType.USER_DEVICE.name());
                startActivity(intent);
                break;

        }
    }
}
