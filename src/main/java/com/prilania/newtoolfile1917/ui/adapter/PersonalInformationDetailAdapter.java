/*
 * Binds PersonalInformationEntity rows like the six-field adapter, but fills only the first four
 * text views, tv_p_01 to tv_p_04, from getText1 to getText4. Fields five and six of each entity
 * are never shown, and the adapter keeps no state of its own.
 */
package com.prilania.newtoolfile1917.ui.adapter;

import android.content.Context;

import com.gysh.jldtcs.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.newtoolfile1917.entitys.PersonalInformationEntity;

import java.util.List;

public class PersonalInformationDetailAdapter extends BaseRecylerAdapter<PersonalInformationEntity> {

    public PersonalInformationDetailAdapter(Context context, List<PersonalInformationEntity> mDatas, int mLayoutId) {
        super(context, mDatas, mLayoutId);
    }
    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_p_01, mDatas.get(position).getText1());
        holder.setText(R.id.tv_p_02, mDatas.get(position).getText2());
        holder.setText(R.id.tv_p_03, mDatas.get(position).getText3());
        holder.setText(R.id.tv_p_04, mDatas.get(position).getText4());
    }
}
