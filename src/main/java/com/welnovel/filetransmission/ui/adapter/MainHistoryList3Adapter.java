/*
 * Lists entries with a name and phone number, each with a one-letter avatar, an optional section
 * header and a three-state check icon driven by the entry's own select value. Selection state
 * lives in the data objects, not in the adapter. setSelect changes that value and redraws the row,
 * and getSelectCount reads it back. getPositionForSection maps a header letter to the first row
 * carrying it.
 */
package com.welnovel.filetransmission.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnovel.filetransmission.R;
import com.welnovel.filetransmission.entitys.PhoneNameInfo;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class MainHistoryList3Adapter extends BaseRecylerAdapter<PhoneNameInfo> {

    public MainHistoryList3Adapter(Context context, List<PhoneNameInfo> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {

        PhoneNameInfo entity = mDatas.get(position);
        holder.setText(R.id.tv_compress_time, entity.getName());
        holder.setText(R.id.tv_compress_size, entity.getPhoneNumber());

        TextView avatar = (TextView) holder.getView(R.id.tv_avatar);
        String name = entity.getName();
        // A null or empty name gives an empty avatar; otherwise the first character is used, e.g.
        // "Anna" shows "A".
        if (name != null && name.length() > 0) {
            avatar.setText(name.substring(0, 1));
        } else {
            avatar.setText("");
        }
        TextView titleLabel = (TextView) holder.getView(R.id.tv_compress_name);
        // The header is hidden for rows without a non-empty nameHead, so a recycled row never
        // keeps another row's header.
        if (entity.getNameHead() != null && !entity.getNameHead().isEmpty()) {
            titleLabel.setVisibility(View.VISIBLE);
            titleLabel.setText(entity.getNameHead());
        } else {
            titleLabel.setVisibility(View.GONE);
        }
        ImageView checkIcon = (ImageView) holder.getView(R.id.iv_compress_head);

        // select 为 0 时隐藏，大于 0 为选中，小于 0 为未选中
        if (entity.getSelect() == 0) {
            // INVISIBLE rather than GONE keeps the icon's space, so rows stay aligned whether or
            // not the icon shows.
            checkIcon.setVisibility(View.INVISIBLE);
        } else {
            checkIcon.setVisibility(View.VISIBLE);
            if (entity.getSelect() > 0) {
                checkIcon.setImageResource(R.mipmap.lib_ic_selected);
            } else {
                checkIcon.setImageResource(R.mipmap.lib_ic_unchecked);
            }
        }
    }

    /**
     * Linear scan ignoring case, e.g. section "b" matches a row whose nameHead is "B"; returns -1
     * when no row matches.
     */
    public int getPositionForSection(String section) {
        for (int i = 0; i < this.getItemCount(); i++) {
            String nameHead = mDatas.get(i).getNameHead();
            if (nameHead != null && nameHead.equalsIgnoreCase(section)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Only positive values count, so hidden (0) and unchecked (negative) rows are excluded.
     */
    public int getSelectCount() {
        int count = 0;
        for (PhoneNameInfo item : mDatas) {
            if (item.getSelect() > 0) {
                count++;
            }
        }
        return count;
    }

    //选择
    public void setSelect(int position) {
        // A hidden icon (0) becomes selected (1); after that the sign flips, so 1 becomes -1 and
        // -1 becomes 1.
        PhoneNameInfo item = mDatas.get(position);
        if (item.getSelect() == 0) {
            item.setSelect(1);
        } else {
            item.setSelect(-item.getSelect());
        }
        notifyItemChanged(position);
    }
}
