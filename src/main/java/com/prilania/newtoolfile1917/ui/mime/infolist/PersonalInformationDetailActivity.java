/*
 * Shows detail rows for one category of collected personal information, chosen by the string
 * "type" extra that PersonalInformationListActivity sends. initView checks the extra, builds the
 * rows for that category and hands them to PersonalInformationDetailAdapter in a vertical list. No
 * clicks are handled.
 */
package com.prilania.newtoolfile1917.ui.mime.infolist;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gysh.jldtcs.R;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.prilania.newtoolfile1917.databinding.ActivityUserPersonalInformationDetailBinding;
import com.prilania.newtoolfile1917.entitys.PersonalInformationEntity;
import com.prilania.newtoolfile1917.ui.adapter.PersonalInformationDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class PersonalInformationDetailActivity extends WrapperBaseActivity<ActivityUserPersonalInformationDetailBinding, BasePresenter> {


    private List<PersonalInformationEntity> listAda;
    private PersonalInformationDetailAdapter adapter;
    /**
     * Holds a PersonalInfoType name; initView replaces the empty default.
     */
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_user_personal_information_detail);
    }

    @Override
    public void initView() {
        initToolBar("已收集个人信息");
        type = getIntent().getStringExtra("type");
        // With no type there is nothing to show, so the activity closes, and the return keeps the
        // list from being set up.
        if (type == null || type.isEmpty()) {
            finish();
            return;
        }
        listAda = new ArrayList<>();
        // The extra is compared with enum names, so senders must pass name() values. USER_ID gets
        // no rows and shows the placeholder instead, and each other value, unknown ones included,
        // gets one row of four empty strings.
        if (type.equals(PersonalInformationListActivity.PersonalInfoType.USER_BASE.name())){
            listAda.add(new PersonalInformationEntity("","","",""));
        }else  if (type.equals(PersonalInformationListActivity.PersonalInfoType.USER_ID.name())){
            binding.tvPlaceholder.setVisibility(View.VISIBLE);
        } else if (type.equals(PersonalInformationListActivity.PersonalInfoType.USER_WORK.name())){
            listAda.add(new PersonalInformationEntity("","","",""));
        } else{
            listAda.add(new PersonalInformationEntity("","","",""));
        }
        // The adapter is set even when the list is empty, so the recycler always has one.
        adapter = new PersonalInformationDetailAdapter(mContext, listAda, R.layout.item_base_personal_information_ex);
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {

    }
}
