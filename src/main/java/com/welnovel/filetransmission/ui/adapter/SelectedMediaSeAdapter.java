/*
 * Shows picked items, given as path or URL strings, as center-cropped thumbnails with an error
 * image for both loading and failure. A delete icon on each row passes the view, position and
 * string to the click callback supplied at construction, which decides what to remove.
 */
package com.welnovel.filetransmission.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.welnovel.filetransmission.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

import java.util.List;

/**
 * 已选中文件适配器
 */
public class SelectedMediaSeAdapter extends BaseRecylerAdapter<String> {
    private Context context;
    private BaseAdapterOnClick onClick;

    public SelectedMediaSeAdapter(Context context, List<String> data, int layoutId, BaseAdapterOnClick onClick) {
        super(context, data, layoutId);
        this.context = context;
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {

        // High priority and caching of both source and transformed images make thumbnails for the
        // same string load quickly on rebinds.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .priority(Priority.HIGH)

                .diskCacheStrategy(DiskCacheStrategy.ALL);

        holder.setImageByUrlHasTag(context, R.id.iv_image, mDatas.get(position), options);

        // The position is captured at bind time, so the callback gets the row index from the last
        // bind.
        holder.getImageView(R.id.iv_delete).setOnClickListener(v -> {
            if (onClick != null) {
                onClick.baseOnClick(v, position, mDatas.get(position));
            }
        });
    }

    /**
     * Returns the adapter's own backing list, so changes made through it show after a notify call.
     */
    public List<String> getList() {
        return mDatas;
    }
}
