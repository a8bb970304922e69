/*
 * Lists ZFileBean files with a thumbnail or type icon, a duration badge for videos, the name, and
 * the size and date. Edit mode shows the select box and hides the more button; otherwise the more
 * button is visible and passes its clicks to baseAdapterOnClick. Selected files are kept in
 * resultList. Single mode caps that list at one item, and setAllChoose fills or empties it at
 * once. convert reads resultList through changeUi, so any change shows after the affected rows are
 * rebound.
 */
package com.prilania.newtoolfile1917.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gysh.jldtcs.R;
import com.kathline.library.content.ZFileBean;
import com.kathline.library.content.ZFileContent;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FileAdapter extends BaseRecylerAdapter<ZFileBean> {
    private boolean isEdit;
    boolean mSingle;
    boolean mAllChoose;
    List<ZFileBean> resultList=new ArrayList<>();
    Context context;
    private BaseAdapterOnClick baseAdapterOnClick;
    public FileAdapter(Context context, List<ZFileBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context=context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ZFileBean zFileBean=mDatas.get(position);
        String mimeType=zFileBean.getMimeType();
        // With no MIME type, the icon is picked by the ending of getFilePath(), just as for other
        // non-media types.
        if (!TextUtils.isEmpty(mimeType)) {
            //视频或者图片
            if (mimeType.startsWith("video") || mimeType.startsWith("image")) {
                // Video and image files get a loaded preview from their path instead of a fixed
                // icon.
                Glide
                        .with(context)
                        .load(zFileBean.getFilePath())
                        .into(holder.getImageView(R.id.iv_media));
            }else if(mimeType.startsWith("audio")){
                //音乐文件
                holder.getImageView(R.id.iv_media).setImageResource(R.mipmap.aa_file_music);
            }else {
                // Other MIME types fall back to the icon chosen by the path's ending.
                int resId = getIconRes(zFileBean.getFilePath());
                holder.getImageView(R.id.iv_media).setImageResource(resId);
            }
        }else {
            int resId = getIconRes(zFileBean.getFilePath());
            holder.getImageView(R.id.iv_media).setImageResource(resId);
        }

        // The duration text is set for every row but shown only when ZFileContent treats the file
        // as a video.
        holder.setText(R.id.tv_duration,zFileBean.getDuration());
        if (ZFileContent.isVideo(zFileBean.getFileName(),zFileBean.getMimeType())) {
            holder.getView(R.id.tv_duration).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.tv_duration).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_media_name,zFileBean.getFileName());
        // Size and date share one line, separated by two spaces.
        holder.setText(R.id.tv_media_time,zFileBean.getSize()+"  "+zFileBean.getDate());

        changeUi((ImageView) holder.getView(R.id.iv_select),zFileBean);
        // INVISIBLE keeps the box's layout space outside edit mode, while the more button is
        // removed with GONE while editing.
        holder.getView(R.id.iv_select).setVisibility(isEdit?View.VISIBLE:View.INVISIBLE);
        holder.getImageView(R.id.iv_more).setVisibility(isEdit?View.GONE:View.VISIBLE);

        holder.getView(R.id.iv_select).setOnClickListener(v -> {
            // The position captured at bind time is what chooseItem passes to notifyItemChanged.
            chooseItem((ImageView) holder.getView(R.id.iv_select),zFileBean,position);
        });
        holder.getView(R.id.iv_more).setOnClickListener(v -> {
            if (baseAdapterOnClick!=null) {
                baseAdapterOnClick.baseOnClick(v,position,zFileBean);
            }
        });
    }

    /**
     * The checked or unchecked mark depends only on whether resultList contains the bean, by its
     * equals.
     */
    private void changeUi(ImageView imageView, ZFileBean zFileBean) {
        if (resultList.contains(zFileBean)) {
            imageView.setImageResource(R.mipmap.lib_ic_selected);
        }else {
            imageView.setImageResource(R.mipmap.lib_ic_unchecked);
        }
    }


    /**
     * Toggles one file. For example, with single mode on and A selected, tapping B shows the "at
     * most one" toast and leaves [A]; tapping A then removes it, giving [].
     */
    private void chooseItem(ImageView imageView, ZFileBean zFileBean, int position) {
        if (resultList.contains(zFileBean)) {
            resultList.remove(zFileBean);
        }else {
            if (mSingle) {
                if (resultList.size()==1) {
                    ToastUtils.showShort("最多只能选择一个哦");
                }else {
                    resultList.add(zFileBean);
                }
            }else {
                resultList.add(zFileBean);
            }
        }
        // Only this row is rebound, which runs changeUi again and redraws its mark.
        notifyItemChanged(position);
    }

    /**
     * Checks endings in order and is case-sensitive: "a.docx" misses "doc" and matches at the docx
     * line, "a.DOC" and any unknown ending fall through to the doc icon. The argument must be
     * non-null.
     */
    public static int getIconRes(String fileName) {
        if (fileName.endsWith("doc")) return R.mipmap.aa_file_doc;
        if (fileName.endsWith("txt")) return R.mipmap.aa_file_doc;
        if (fileName.endsWith("pdf")) return R.mipmap.aa_file_pdf;
        if (fileName.endsWith("xlsx")) return R.mipmap.aa_file_xlsx;
        if (fileName.endsWith("docx")) return R.mipmap.aa_file_doc;
        if (fileName.endsWith("pptx")) return R.mipmap.aa_file_ppt;
        if (fileName.endsWith("apk")) return R.mipmap.aa_file_apk;
        if (fileName.endsWith("rar") || fileName.endsWith("zip")) return R.mipmap.aa_file_zip;
        return R.mipmap.aa_file_doc;
    }

    /**
     * Returns the adapter's backing list itself, not a copy.
     */
    public List<ZFileBean> getList() {
        return mDatas;
    }

    public boolean ismSingle() {
        return mSingle;
    }

    /**
     * Affects only later taps; a selection already holding several files is left as is.
     */
    public void setSingle(boolean mSingle) {
        this.mSingle = mSingle;
    }

    public void setAllChoose(boolean mAllChoose) {
        this.mAllChoose = mAllChoose;
        // After this, every current row shows as selected on its next bind.
        if (mAllChoose) {
            // copy so that deselecting an item does not remove it from the data list
            resultList=new ArrayList<>(mDatas);
        }else {
            resultList=new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Unlike AppManageAdapter, leaving edit mode keeps the current selection.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public List<ZFileBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<ZFileBean> resultList) {
        // No refresh is requested; rows show the new selection only when next rebound.
        this.resultList = resultList;
    }


    public void setBaseAdapterOnClick(BaseAdapterOnClick baseAdapterOnClick) {
        this.baseAdapterOnClick = baseAdapterOnClick;
    }
}
