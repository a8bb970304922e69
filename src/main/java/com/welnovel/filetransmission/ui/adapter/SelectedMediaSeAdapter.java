package com.welnovel.filetransmission.ui.adapter;

import android.content.Context;

import com.bumptech.glide.llu4e28L1ii.Iu4e28iL;
import com.bumptech.glide.load.LlLI1.ILL;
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

    /**
     * The request options are built again on each bind; failed or missing images show
     * ic_base_error.
     */
    @Override
    public void convert(MyRecylerViewHolder holder, int position) {

        Iu4e28iL mRequestOptions = new Iu4e28iL()
                .I1I()
                .ILL丨Ii(R.drawable.ic_base_error)
                .I丨iL(R.drawable.ic_base_error)
                .l丨丨i11(com.bumptech.glide.Iu4e28iL.HIGH)

                .l丨Li1LL(ILL.IL1Iii);

        holder.setImageByUrlHasTag(context, R.id.iv_image, mDatas.get(position), mRequestOptions);

        // The delete click reports the position and path from this bind; removing the item is left
        // to onClick.
        holder.getImageView(R.id.iv_delete).setOnClickListener(v -> {
            if (onClick != null) {
                onClick.baseOnClick(v, position, mDatas.get(position));
            }
        });
    }

    public List<String> getList() {
        return mDatas;
    }
}
