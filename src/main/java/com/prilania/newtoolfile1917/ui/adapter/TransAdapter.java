/*
 * Binds RecordTransEntity rows for a RecyclerView, showing name, size and time. Paths that
 * FileUtil classifies as image or video get a Glide preview; other paths get a static icon chosen
 * from the path's suffix. setEdit turns on edit mode, which swaps the more button for a selector.
 * Tapping a selector toggles the record in resultList, capped at one entry while single mode is
 * on. setAllChoose and setResultList replace that list wholesale, and convert reads it on every
 * bind to draw each selector.
 */
package com.prilania.newtoolfile1917.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gysh.jldtcs.R;
import com.welnovel.filetransmission.utils.FileUtil;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.ToastUtils;
import com.prilania.newtoolfile1917.entitys.RecordTransEntity;

import java.util.ArrayList;
import java.util.List;

public class TransAdapter extends BaseRecylerAdapter<RecordTransEntity> {
    BaseAdapterOnClick baseAdapterOnClick ;
    Context mContext;
    boolean mSingle, mAllChoose;
    private boolean isEdit;
    /**
     * Current selection, compared by equals. setAllChoose or setResultList may swap it for a new
     * list, so a reference taken earlier from getResultList can stop tracking it.
     */
    List<RecordTransEntity> resultList = new ArrayList<>();

    public TransAdapter(Context context, List<RecordTransEntity> textList, int layoutResId) {
        super(context, textList, layoutResId);
        this.mContext = context;
    }

    private void changeUi(ImageView imageView, RecordTransEntity bean) {
        if (resultList.contains(bean)) {
            imageView.setImageResource(R.mipmap.lib_ic_selected);
        } else {
            imageView.setImageResource(R.mipmap.lib_ic_unchecked);
        }
    }

    /**
     * 选择Item
     */
    private void chooseItem(ImageView imageView, RecordTransEntity bean, int position) {
        if (resultList.contains(bean)) {
            resultList.remove(bean);
        } else {
            // The one-item cap applies only here; setAllChoose and setResultList can still leave
            // more than one record selected.
            if (mSingle) {
                // With one record already chosen, tapping another row only shows a toast, so the
                // user must first untick the chosen one.
                if (resultList.size() == 1) {
                    ToastUtils.showShort("最多只能选择一个哦");
                } else {
                    resultList.add(bean);
                }
            } else {
                resultList.add(bean);
            }
        }

        notifyItemChanged(position);

    }



    /**
     * Same suffix table as FolderFilesAdapter, but here it receives the whole path without
     * lowercasing. So "/sd/a.pdf" gives the pdf icon while "/sd/a.PDF" falls through to the doc
     * icon.
     */
    public static int getIconRes(String path) {
        if (path.endsWith("doc")) {
            return R.mipmap.aa_file_doc;
        } else if (path.endsWith("txt")) {
            return R.mipmap.aa_file_doc;
        } else if (path.endsWith("pdf")) {
            return R.mipmap.aa_file_pdf;
        } else if (path.endsWith("xlsx")) {
            return R.mipmap.aa_file_xlsx;
        } else if (path.endsWith("docx")) {
            return R.mipmap.aa_file_doc;
        } else if (path.endsWith("pptx")) {
            return R.mipmap.aa_file_ppt;
        } else if (path.endsWith("apk"))
            return R.mipmap.aa_file_apk;
        else if (path.endsWith("rar") || path.endsWith("zip"))
            return R.mipmap.aa_file_zip;
        return R.mipmap.aa_file_doc;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        RecordTransEntity record = mDatas.get(position);
        String path = record.getPath();
        // FileUtil's result decides the preview; any value other than "video" or "image" takes the
        // icon branch.
        String type = FileUtil.getFileType(path);
        if ("video".equals(type) || "image".equals(type)) {
            Glide.with(mContext)
                    .load(path)
                    .into(holder.getImageView(R.id.image));
        } else {
            holder.getImageView(R.id.image).setImageResource(getIconRes(path));
        }
        holder.setText(R.id.tv_name, record.getName());
        //size
        holder.setText(R.id.tv_time, record.getSize() + "  " + record.getTime());
        // In edit mode the selector shows and the more button goes. INVISIBLE keeps the selector's
        // space while it is hidden, whereas GONE drops the more button's space.
        holder.getView(R.id.iv_select).setVisibility(isEdit ? View.VISIBLE : View.INVISIBLE);
        holder.getImageView(R.id.iv_more).setVisibility(isEdit ? View.GONE : View.VISIBLE);
        changeUi((ImageView) holder.getView(R.id.iv_select), record);

        holder.getView(R.id.iv_more).setOnClickListener(v->{
            if (baseAdapterOnClick != null) {
                baseAdapterOnClick.baseOnClick(v,position,record);
            }
        });

        holder.getView(R.id.iv_select).setOnClickListener(v->{
            chooseItem((ImageView) holder.getView(R.id.iv_select), record, position);
        });
    }

    /**
     * 设置选中／取消 所有item
     */
    public void setAllChoose(boolean chooseAll) {
        mAllChoose = chooseAll;
        if (chooseAll) {
            // Copies mDatas rather than sharing it, so later removals from the data list do not
            // alter the selection. A null data list yields an empty selection.
            resultList = mDatas != null ? new ArrayList<>(mDatas) : new ArrayList<>();
        } else {
            resultList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public List<RecordTransEntity> getResultList() {
        return resultList;
    }

    /**
     * Stores the caller's list as is and does not notify, so rows show the new selection only
     * after their next rebind.
     */
    public void setResultList(List<RecordTransEntity> resultList) {
        this.resultList = resultList;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Unlike FolderFilesAdapter.changeEditStatus, this keeps the current selection when edit mode
     * changes.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    /**
     * Returns the live data list backing the adapter.
     */
    public List<RecordTransEntity> getList(){
        return mDatas;
    }

    /**
     * Affects only later taps; a selection already larger than one is kept.
     */
    public void setSingle(boolean single) {
        mSingle = single;
    }

    public boolean ismSingle() {
        return mSingle;
    }

    public void setBaseAdapterOnClick(BaseAdapterOnClick baseAdapterOnClick) {
        this.baseAdapterOnClick = baseAdapterOnClick;
    }
}
