/*
 * Shows media files as Glide thumbnails loaded from each file path, with a duration label for
 * videos and a tap-to-select mark. A tap adds or removes the file in selectedMediaList, never
 * letting it grow past max. It then redraws that row and reports the new state through
 * OnMediaSelectedListener. clearList drops every selection at once, and getSelectedMediaList
 * exposes the live list.
 */
package com.welnovel.filetransmission.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.kathline.library.content.ZFileBean;
import com.welnovel.filetransmission.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LocalMediaAdapter extends BaseRecylerAdapter<ZFileBean> {
    /**
     * The selected files in tap order; contains and remove rely on ZFileBean's equals.
     */
    private List<ZFileBean> selectedMediaList = new ArrayList<>();
    private boolean mEdit = false;
    private Context context;
     /**
      * Upper bound on selections; with max 0 every attempt to select is refused.
      */
     int max;
    boolean mSingle;

    private BaseAdapterOnClick baseAdapterOnClick;

    /**
     * Called only after a selection actually changes, never when a tap is refused for hitting max.
     */
    public interface OnMediaSelectedListener {
        void onMediaSelected(ZFileBean media, boolean isSelected);
    }

    private LocalMediaAdapter.OnMediaSelectedListener onMediaSelectedListener;

    public LocalMediaAdapter(Context context, List<ZFileBean> data, int layoutId, int max) {
        super(context, data, layoutId);
        this.context = context;
        this.max = max;
    }

    /**
     * Redraws every row so all marks reset; the listener is not told about this bulk clear.
     */
    public void clearList() {
        selectedMediaList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        ZFileBean media = mDatas.get(position);

        Glide.with(context)
                .load(media.getFilePath())
                .into(holder.getImageView(R.id.res_icon));

        // The duration label is shown only when getMimeType() is non-null and starts with "video". It is
        // hidden otherwise, so a reused view never keeps another item's duration.
        if (media.getMimeType() != null && media.getMimeType().startsWith("video")) {
            holder.getTextView(R.id.tv_duration).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_duration, media.getDuration());
        } else {
            holder.getTextView(R.id.tv_duration).setVisibility(View.GONE);
        }

        // The mark is set on every bind so a reused view shows this file's own state.
        if (selectedMediaList.contains(media)) {
            holder.getImageView(R.id.iv_choose).setImageResource(com.library.middle.R.mipmap.lib_ic_selected);
        } else {
            holder.getImageView(R.id.iv_choose).setImageResource(com.library.middle.R.mipmap.lib_ic_unchecked);
        }

        // The listener captures this bind's media and position, and the row redraw below uses that
        // captured position.
        holder.getView(R.id.iv_choose).setOnClickListener(v -> {
            boolean isSelected;
            if (!selectedMediaList.contains(media)) {
                // With max 9 and nine chosen, tapping a tenth unselected file shows a short toast
                // and returns with no change and no callback; deselecting is never blocked.
                if (selectedMediaList.size() >= max) {
                    ToastUtils.showShort("最多选择" + max + "个");
                    return ;
                }
                selectedMediaList.add(media);
                isSelected = true;
            } else {
                selectedMediaList.remove(media);
                isSelected = false;
            }
            // Redraws only this row so its mark flips without rebinding the whole list.
            notifyItemChanged(position);

            // 通知外部选中状态已变化
            if (onMediaSelectedListener != null) {
                onMediaSelectedListener.onMediaSelected(media, isSelected);
            }
        });

    }

    public List<ZFileBean> getSelectedMediaList() {
        return selectedMediaList;
    }


    public void setBaseAdapterOnClick(BaseAdapterOnClick baseAdapterOnClick) {
        this.baseAdapterOnClick = baseAdapterOnClick;
    }

    public void setOnMediaSelectedListener(LocalMediaAdapter.OnMediaSelectedListener onMediaSelectedListener) {
        this.onMediaSelectedListener = onMediaSelectedListener;
    }
}
