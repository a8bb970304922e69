/*
 * Binds EncryptFileEntity rows for a RecyclerView. Each row shows the file's original name, date
 * and size, plus either a Glide preview for image and video extensions or a static type icon. Edit
 * mode is switched by changeEditStatus and shows a selector on each row. Tapping a selector adds
 * or removes the entity in checkShop, and the selectAll variants fill or empty that list in one
 * step. convert reads checkShop to draw every selector, so each change to it is followed by a
 * notify call that rebinds the affected rows.
 */
package com.prilania.newtoolfile1917.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.gysh.jldtcs.R;
import com.kathline.library.util.ZFileUtil;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.newtoolfile1917.entitys.EncryptFileEntity;

import java.util.ArrayList;
import java.util.List;

public class FolderFilesAdapter extends BaseRecylerAdapter<EncryptFileEntity> {
    private Context context;

    private BaseRecylerAdapter.ButtonClickListener<EncryptFileEntity> buttonClickListener;

    /**
     * Selected entities, matched by equals. convert redraws each selector from this list, and
     * getCheckShop hands out this same list.
     */
    private List<EncryptFileEntity> checkShop = new ArrayList<>();

    private int type;

    public FolderFilesAdapter(Context context, List<EncryptFileEntity> textList, int layoutResId,int type) {
        super(context, textList, layoutResId);
        this.context = context;
        this.type = type;
    }

    private void changeUi(ImageView imageView, EncryptFileEntity bean) {
        if (checkShop.contains(bean)) {
            imageView.setImageResource(R.mipmap.lib_ic_selected);
        } else {
            imageView.setImageResource(R.mipmap.lib_ic_unchecked);
        }
    }

    /**
     * 选择Item
     */
    private void chooseItem(ImageView imageView, EncryptFileEntity bean, int position) {
        // Toggles membership by equals, then rebinds only this row so changeUi redraws its
        // selector.
        if (checkShop.contains(bean)) {
            checkShop.remove(bean);
        } else {
            checkShop.add(bean);
        }
        notifyItemChanged(position);
    }

    /**
     * Matches by suffix, so it accepts either an extension such as ".pdf" or a whole name, but the
     * case must already match; convert passes the lowercased result of extensionOf. A name with no
     * dot gives "" and, like any unlisted type such as ".ppt", falls through to the doc icon.
     * Example: "Plan.XLSX" becomes ".xlsx", which gives aa_file_xlsx.
     */
    public static int getIconRes(String suffix) {
        if (suffix.endsWith("doc")) {
            return R.mipmap.aa_file_doc;
        } else if (suffix.endsWith("txt")) {
            return R.mipmap.aa_file_doc;
        } else if (suffix.endsWith("pdf")) {
            return R.mipmap.aa_file_pdf;
        } else if (suffix.endsWith("xlsx")) {
            return R.mipmap.aa_file_xlsx;
        } else if (suffix.endsWith("docx")) {
            return R.mipmap.aa_file_doc;
        } else if (suffix.endsWith("pptx")) {
            return R.mipmap.aa_file_ppt;
        } else if (suffix.endsWith("apk"))
            return R.mipmap.aa_file_apk;
        else if (suffix.endsWith("rar") || suffix.endsWith("zip"))
            return R.mipmap.aa_file_zip;
        return R.mipmap.aa_file_doc;
    }

    private boolean mEdit = false;


    /**
     * Clears the selection on every switch in either direction, so entering edit mode always
     * starts with nothing checked. The full rebind then shows or hides every selector.
     */
    public void changeEditStatus(boolean mEdit) {
        checkShop.clear();
        this.mEdit = mEdit;
        notifyDataSetChanged();
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        EncryptFileEntity mediaEntity = mDatas.get(position);
        mediaEntity.getFileType();

        holder.setText(R.id.tv_media_name, mediaEntity.getOriginalFileName());
        holder.setText(R.id.tv_media_time, TimeUtils.millis2String(mediaEntity.getDate()));
        holder.setText(R.id.tv_media_size, ZFileUtil.getFileSize(mediaEntity.getOriginalSize()));

        // Guarded because the layout given to the constructor may lack this tag view.
        View videoView = holder.getView(R.id.iv_video_tag);
        if (videoView != null) {
            holder.getView(R.id.iv_video_tag).setVisibility(mediaEntity.getFileType() == EncryptFileEntity.VIDEO ? View.VISIBLE : View.INVISIBLE);
        }

        holder.getView(R.id.tv_duration).setVisibility(View.INVISIBLE);

        // GONE outside edit mode, so the selector takes no room in the row.
        holder.getView(R.id.iv_select).setVisibility(mEdit ? View.VISIBLE : View.GONE);

        // extensionOf lowercases the suffix, so ".JPG" and ".MP4" also match here. Images and videos
        // bind the file path into iv_media, and every other type gets a static icon on res_icon.
        // The other view is emptied, so a recycled row keeps nothing of its last file.
        if (extensionOf(mediaEntity).equalsIgnoreCase(".png")||extensionOf(mediaEntity).equalsIgnoreCase(".jpg")||extensionOf(mediaEntity).equalsIgnoreCase(".jpeg")||extensionOf(mediaEntity).equalsIgnoreCase(".gif")
        ||extensionOf(mediaEntity).equalsIgnoreCase(".mp4")||extensionOf(mediaEntity).equalsIgnoreCase(".3gp")||extensionOf(mediaEntity).equalsIgnoreCase(".mkv")){
            holder.getImageView(R.id.res_icon).setImageDrawable(null);
            holder.setImageByUrl(context, R.id.iv_media , mediaEntity.getFilePath());
        }else {
            Glide.with(context).clear(holder.getImageView(R.id.iv_media));
            holder.getImageView(R.id.res_icon).setImageResource(getIconRes(extensionOf(mediaEntity)));
        }

        changeUi((ImageView) holder.getView(R.id.iv_select), mediaEntity);

        // Both listeners capture the bound position. remove and the select-all methods call
        // notifyDataSetChanged, which rebinds the rows and so refreshes that captured value.
        holder.getView(R.id.iv_more).setOnClickListener(v->{
            if (buttonClickListener != null) {
                buttonClickListener.onButtonClick(v,position,mediaEntity);
            }
        });
        holder.getView(R.id.iv_select).setOnClickListener(v->{
            chooseItem((ImageView) holder.getView(R.id.iv_select), mediaEntity,position);
        });
    }

    /**
     * Returns everything from the last dot, lowercased. "clip.final.MP4" gives ".mp4", a name
     * without a dot gives "", and a null entity gives null.
     */
    private String extensionOf(EncryptFileEntity fileEntity) {
        if (fileEntity == null) {
            return null;
        }
        String name = fileEntity.getOriginalFileName();
        int i = name.lastIndexOf(".");
        if (i == -1) return "";
        return name.substring(name.lastIndexOf(".")).toLowerCase();
    }

    /**
     * Returns the live list, not a copy, so a caller's edits change what convert draws on the next
     * bind.
     */
    public List<EncryptFileEntity> getCheckShop() {
        return checkShop;
    }

    public Boolean isEdit() {
        return mEdit;
    }

    /**
     * Removes by equals and leaves checkShop unchanged.
     */
    public void remove(EncryptFileEntity mediaEntity) {
        mDatas.remove(mediaEntity);
        notifyDataSetChanged();
    }

    /**
     * Toggles by count only. With 3 of 5 rows checked it selects all 5, and with 5 of 5 it clears
     * them.
     */
    public void selectAll() {
        if (checkShop.size() == mDatas.size()) {
            checkShop.clear();
        } else {
            checkShop.clear();
            checkShop.addAll(mDatas);
        }
        notifyDataSetChanged();
    }

    public void setButtonClickListener(BaseRecylerAdapter.ButtonClickListener<EncryptFileEntity> buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    /**
     * Sets the selection outright rather than toggling: true copies every row in, and false leaves
     * it empty.
     */
    public void selectAll(boolean selectAll) {
        checkShop.clear();
        if (selectAll) {
            checkShop.addAll(mDatas);
        }
        notifyDataSetChanged();
    }

}
