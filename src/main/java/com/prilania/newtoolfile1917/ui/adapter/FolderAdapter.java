/*
 * Shows folders in a list. Position 0 always shows the empty tile instead of folder content,
 * whatever entity sits there. Other positions show the folder name, its count followed by 张, and a
 * cover. The more button on every row, position 0 included, passes the view, position and entity
 * to baseAdapterOnClick. remove deletes by index and rebinds the whole list.
 */
package com.prilania.newtoolfile1917.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.gysh.jldtcs.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.prilania.newtoolfile1917.entitys.FolderEntity;

import java.util.List;

public class FolderAdapter extends BaseRecylerAdapter<FolderEntity> {
    Context mContext;
    private BaseAdapterOnClick baseAdapterOnClick;
    public FolderAdapter(Context context, List<FolderEntity> mList, int layoutId) {
        super(context, mList, layoutId);
        this.mContext=context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        FolderEntity folderEntity=mDatas.get(position);
        // The entity at index 0 is never displayed, though its click still passes it to the
        // handler.
        if (position==0) {
            holder.getView(R.id.cl_content).setVisibility(View.GONE);
            holder.getView(R.id.cl_empty).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.cl_content).setVisibility(View.VISIBLE);
            holder.getView(R.id.cl_empty).setVisibility(View.GONE);

            holder.setText(R.id.tv_name,folderEntity.getFolderName());
            holder.setText(R.id.tv_size,folderEntity.getCount()+"张");
            // The cover is the folder's first image; a folder without images shows none, so a
            // rebound tile keeps no old cover.
            if (folderEntity.getImages()!= null && folderEntity.getImages().size()>0) {
                Glide
                        .with(mContext)
                        .load(folderEntity.getImages().get(0))
                        .into(holder.getImageView(R.id.iv_cover));
            } else {
                Glide.with(mContext).clear(holder.getImageView(R.id.iv_cover));
            }
        }
        // Set for every position, including the placeholder tile at 0.
        holder.getView(R.id.iv_more).setOnClickListener(v -> {
            if (baseAdapterOnClick!=null) {
                baseAdapterOnClick.baseOnClick(v,position,folderEntity);
            }
        });
    }

    /**
     * Includes the entry at index 0, so it is one more than the folders shown with content.
     */
    public int getCount(){
        return mDatas.size();
    }

    /**
     * The index must be within mDatas; a full rebind also refreshes the positions captured by the
     * click listeners.
     */
    public void remove(int index) {
        mDatas.remove(index);
        notifyDataSetChanged();
    }

    public void setBaseAdapterOnClick(BaseAdapterOnClick baseAdapterOnClick) {
        this.baseAdapterOnClick = baseAdapterOnClick;
    }
}
