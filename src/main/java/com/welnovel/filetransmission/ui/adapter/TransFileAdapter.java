/*
 * Lists transmission records with an icon chosen by file type, the name, and a line with the
 * formatted time and size. In edit mode each row shows a select box instead of the more button.
 * Both buttons forward the view, position and record to one BaseAdapterOnClick, which can tell
 * them apart by view id. The selected records live in selectedFiles: addSelected toggles one
 * record, setSelectedFiles replaces the list, and setAllChoose fills or empties it. convert reads
 * that list to draw each box.
 */
package com.welnovel.filetransmission.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.library.middle.util.DateFormatter;
import com.welnovel.filetransmission.R;
import com.welnovel.filetransmission.entitys.TransmissionRecordEntity;
import com.welnovel.filetransmission.utils.FileUtil;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

import java.util.ArrayList;
import java.util.List;

public class TransFileAdapter extends BaseRecylerAdapter<TransmissionRecordEntity> {
    boolean mAllChoose;
    boolean mEdit = false;
    private Context context;
    /**
     * contains and remove here use TransmissionRecordEntity's equals.
     */
    List<TransmissionRecordEntity> selectedFiles = new ArrayList<>();

    private BaseAdapterOnClick baseAdapterOnClick;
    public TransFileAdapter(Context context, List<TransmissionRecordEntity> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }



    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        final TransmissionRecordEntity item = mDatas.get(position);
        String type = FileUtil.getFileType(item.getPath());
        Log.e("TAG", "convert: "+type);
        // Images and videos load from the record's own path so Glide draws a thumbnail; apk files
        // and unknown types both get the app icon.
        if ("image".equals(type) || "video".equals(type)) {

            Glide.with(context).load(item.getPath()).into(holder.getImageView(R.id.image));
        } else if ("apk".equals(type)) {
            Glide.with(context).load(R.mipmap.aa_file_app).into(holder.getImageView(R.id.image));
        } else if ("audio".equals(type)) {
            Glide.with(context).load(R.mipmap.aa_file_music).into(holder.getImageView(R.id.image));
        } else {
            Glide.with(context).load(R.mipmap.aa_file_app).into(holder.getImageView(R.id.image));
        }

        holder.setText(R.id.tv_name, item.getName());
        // Shows time then size, e.g. "2021-05-03 14:07:09   1.20MB".
        holder.setText(R.id.tv_time, DateFormatter.formatDate(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss") + "   " + item.getSize());
        // Exactly one of the two buttons is visible, chosen by mEdit.
        holder.getView(R.id.iv_more).setVisibility(mEdit ? View.GONE : View.VISIBLE);
        holder.getView(R.id.iv_select).setVisibility(mEdit ? View.VISIBLE : View.GONE);
        if (selectedFiles.contains(item)) {
            holder.getImageView(R.id.iv_select).setImageResource(com.library.middle.R.mipmap.lib_ic_selected);
        } else {
            holder.getImageView(R.id.iv_select).setImageResource(com.library.middle.R.mipmap.lib_ic_unchecked);
        }
        // Tapping the box does not change selectedFiles itself; the callback must call addSelected
        // or similar to toggle it.
        holder.getView(R.id.iv_select).setOnClickListener(v -> {
            if (baseAdapterOnClick != null) {
                baseAdapterOnClick.baseOnClick(v, position, item);
            }
        });
        holder.getView(R.id.iv_more).setOnClickListener(v -> {
            if (baseAdapterOnClick != null) {
                baseAdapterOnClick.baseOnClick(v, position, item);
            }
        });
    }

    /**
     * Rebinds all rows to swap the buttons; the current selection is kept.
     */
    public void setEdit(boolean edit) {
        mEdit = edit;
        notifyDataSetChanged();
    }

    /**
     * Toggles the record and redraws only the row at index, which should be that record's
     * position.
     */
    public void addSelected(TransmissionRecordEntity item,int index) {
        if (selectedFiles.contains(item)) {
            selectedFiles.remove(item);
        } else {
            selectedFiles.add(item);
        }
        notifyItemChanged(index);
    }

    public List<TransmissionRecordEntity> getSelectedFiles() {
        return selectedFiles;
    }

    /**
     * Keeps the caller's list object itself, so later edits to it show after the next refresh.
     */
    public void setSelectedFiles(List<TransmissionRecordEntity> selectedFiles) {
        this.selectedFiles = selectedFiles;
        notifyDataSetChanged();
    }

    public void setAllChoose(boolean allChoose) {
        mAllChoose = allChoose;
        // Selecting all makes the current list hold every row once. Clearing empties the list in
        // place, so a list from getSelectedFiles becomes empty too.
        selectedFiles.clear();
        // With 5 rows, selecting all leaves 5 entries; rows added to mDatas later are not included
        // until this is called again.
        if (allChoose) {
            selectedFiles.addAll(mDatas);
        }
        notifyDataSetChanged();
    }

    public void setBaseAdapterOnClick(BaseAdapterOnClick baseAdapterOnClick) {
        this.baseAdapterOnClick = baseAdapterOnClick;
    }
}
