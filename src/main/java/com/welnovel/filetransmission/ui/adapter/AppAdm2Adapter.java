/*
 * Shows installed-app entries (icon, label, package name, size) as rows and keeps a separate list
 * of picked entries. convert draws each row's mark by checking whether that entry is in
 * chooseData, and toggleSelect flips membership without refreshing anything.
 */
package com.welnovel.filetransmission.ui.adapter;

import android.content.Context;

import com.welnovel.filetransmission.R;
import com.welnovel.filetransmission.entitys.AppInfo;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AppAdm2Adapter extends BaseRecylerAdapter<AppInfo> {
    private int seIndex = 0;
    /**
     * Membership is tested with contains and remove, so it follows AppInfo's equals; getChooseData
     * hands out this same list.
     */
    List<AppInfo> chooseData = new ArrayList<>();


    public AppAdm2Adapter(Context context, List<AppInfo> data, int layoutId) {
        super(context, data, layoutId);
    }


    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setImageBitmap(R.id.iv_icon, mDatas.get(position).icon);
        holder.setText(R.id.tv_name, mDatas.get(position).label);
        holder.setText(R.id.tv_count, "包名 : " + mDatas.get(position).package_name);
        holder.setText(R.id.tv_size, mDatas.get(position).getSize());
        // The mark is chosen on every bind, so a recycled row never keeps the previous entry's
        // state.
        if (chooseData.contains(mDatas.get(position))) {
            holder.setImageResource(R.id.iv_se, R.mipmap.vbft_aa_xz);
        } else {
            holder.setImageResource(R.id.iv_se, R.mipmap.vbft_aa_wzz);
        }
    }

    public List<AppInfo> getChooseData() {
        return chooseData;
    }

    /**
     * After toggling, the caller must refresh the row, because nothing here notifies the adapter.
     */
    public void toggleSelect(AppInfo info) {
        if (chooseData.contains(info)) {
            chooseData.remove(info);
        } else {
            chooseData.add(info);
        }
    }
}
