/*
 * Lists AppInfo items, each showing its icon, its label, the package name after the "包名:" prefix
 * and a size string. In edit mode every row shows a selector. A tap on a selector replaces
 * resultList with just that app and rebinds all rows, so at most one app stays selected. Turning
 * edit mode off empties the selection.
 */
package com.prilania.newtoolfile1917.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.gysh.jldtcs.R;
import com.welnovel.filetransmission.entitys.AppInfo;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AppManageAdapter extends BaseRecylerAdapter<AppInfo> {
    private boolean isEdit;
    private List<AppInfo> resultList=new ArrayList<>();
    private Context context;
    public AppManageAdapter(Context context, List<AppInfo> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context=context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        AppInfo appInfo=mDatas.get(position);
        Bitmap icon=appInfo.icon;
        if (icon!=null) {
            holder.setImageBitmap(R.id.iv_icon,icon);
        }
        // Null label and package name become empty text, so setText never receives null.
        holder.setText(R.id.tv_name,appInfo.label==null?"":appInfo.label);
        holder.setText(R.id.tv_count,"包名:"+(appInfo.package_name==null?"":appInfo.package_name));
        holder.setText(R.id.tv_size,appInfo.getSize()!=null?appInfo.getSize():"");
        ImageView imageView=(ImageView) holder.getView(R.id.iv_select);
        if (isEdit) {
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }
        // Membership uses AppInfo's equals, so a row shows as selected only if an equal object is
        // in resultList.
        if (resultList.contains(appInfo)) {
            imageView.setImageResource(R.mipmap.lib_ic_selected);
        }else {
            imageView.setImageResource(R.mipmap.lib_ic_unchecked);
        }
        imageView.setOnClickListener(v -> {
            // Clear-then-add keeps a single selection; tapping the already selected app leaves it
            // selected.
            resultList.clear();
            resultList.add(appInfo);
            // The whole list is rebound so the previously checked row also loses its mark.
            notifyDataSetChanged();
        });
    }

    public List<AppInfo> getResultList() {
        return resultList;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        if (!edit) {
            resultList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list itself, so later taps clear and refill that same list.
     */
    public void setResultList(List<AppInfo> resultList) {
        this.resultList = resultList;
        notifyDataSetChanged();
    }
}
