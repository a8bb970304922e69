/*
 * Lets the user pick images or videos from device storage and passes the chosen file paths to the
 * sending flow inherited from SendBaseActivity. The isPic extra set by start decides the toolbar
 * title, which file group is loaded asynchronously, and how a tapped grid item is previewed.
 * Selection state lives in two adapters: LocalMediaAdapter tracks the chosen ZFileBean objects in
 * the grid, and SelectedMediaSeAdapter holds their paths in a horizontal strip. onMediaSelected
 * and baseOnClick keep the two in step and refresh the counter text. The start button copies the
 * strip's paths into sendQueue, resets sendIndex and calls startScan.
 */
package com.welnovel.filetransmission.ui.mime.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.flyjingfish.openimagelib.OpenImage;
import com.flyjingfish.openimagelib.enums.MediaType;
import com.kathline.library.async.ZFileAsync;
import com.kathline.library.async.ZFileAsyncImpl;
import com.kathline.library.content.FileSuffixGroups;
import com.kathline.library.content.ZFileBean;
import com.welnovel.filetransmission.R;
import com.welnovel.filetransmission.databinding.ActivitySelectFile2Binding;
import com.welnovel.filetransmission.ui.adapter.LocalMediaAdapter;
import com.welnovel.filetransmission.ui.adapter.SelectedMediaSeAdapter;
import com.welnovel.filetransmission.ui.mime.play.VideoShowActivity;
import com.viterbi.basecore.EventManager;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

public class SelectFileActivity2 extends SendBaseActivity<ActivitySelectFile2Binding> implements BaseAdapterOnClick, LocalMediaAdapter.OnMediaSelectedListener {

    LocalMediaAdapter adapter;
    SelectedMediaSeAdapter selectedAdapter;
    /**
     * The most files that can be picked: the limit given to LocalMediaAdapter and shown in the
     * counter text.
     */
    int max = 9;
    /**
     * Read from the intent in initView; a missing extra gives false, so the screen then handles
     * videos.
     */
    boolean isPic;

    /**
     * The "isPic" key written here must match the key initView reads back.
     */
    public static void start(Context context, boolean isPic) {
        Intent intent = new Intent(context, SelectFileActivity2.class);
        intent.putExtra("isPic", isPic);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_select_file2);
    }

    @Override
    public void initView() {
        isPic = getIntent().getBooleanExtra("isPic", false);
        String title = isPic ? "传输图片" : "传输视频";
        initToolBar(title);
        getImageViewLeft().setImageResource(R.mipmap.vbft_ic_back);
        setToolBarBg(null);
        adapter = new LocalMediaAdapter(mContext, new ArrayList<>(), R.layout.vbft_item_local_media, max);
        binding.rv.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rv.addItemDecoration(new ItemDecorationPading(6));
        binding.rv.setAdapter(adapter);
        adapter.setOnMediaSelectedListener(this);
        binding.selectRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.selectRv.addItemDecoration(new ItemDecorationPading(5));
        selectedAdapter = new SelectedMediaSeAdapter(mContext, new ArrayList<>(), R.layout.vbft_item_media_se, this);
        binding.selectRv.setAdapter(selectedAdapter);
        // Runs only after both adapters exist, because the loader callback writes straight into
        // the grid adapter.
        getData();
        EventManager.getInstance().attach(this);
    }

    private void getData() {
        showLoadingDialog("加载中...");
        // The callback hides the loading dialog and replaces the grid contents.
        // CollectionUtils.isEmpty treats null as empty, so a null or empty result shows tvEmpty
        // and hides the grid.
        ZFileAsyncImpl fileLoader = new ZFileAsyncImpl(mContext, new ZFileAsync.CallBack() {
            @Override
            public void invoke(List<ZFileBean> zFileBeans) {
                hideLoadingDialog();
                adapter.addAllAndClear(zFileBeans);
                if (CollectionUtils.isEmpty(zFileBeans)) {
                    binding.tvEmpty.setVisibility(View.VISIBLE);
                    binding.rv.setVisibility(View.GONE);
                } else {
                    binding.rv.setVisibility(View.VISIBLE);
                    binding.tvEmpty.setVisibility(View.GONE);
                }
            }
        });
        fileLoader.start(isPic ? FileSuffixGroups.IMAGE : FileSuffixGroups.VIDEO);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
        // Tapping an item only previews it. Images open in the OpenImage viewer and videos open in
        // VideoShowActivity with an empty second argument.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<ZFileBean>() {
            @Override
            public void onItemClick(View view, int position, ZFileBean item) {
                String path = item.getFilePath();
                if (isPic) {
                    OpenImage.with(mContext).setNoneClickView()
                            .setImageUrl(path, MediaType.IMAGE)
                            .show();
                } else {
                    VideoShowActivity.startActivity(mContext, path, "");
                }

            }
        });
    }

    @Override
    public void onMediaSelected(ZFileBean bean, boolean isSelected) {
        String path = bean.getFilePath();
        if (isSelected) {
            // Edits a fresh copy and hands it to addAllAndClear rather than changing the list the
            // adapter returned.
            List<String> list = new ArrayList<>(selectedAdapter.getList());
            list.add(path);
            selectedAdapter.addAllAndClear(list);
        } else {
            List<String> list = new ArrayList<>(selectedAdapter.getList());
            // remove(Object) drops only the first equal path and does nothing if the path is
            // absent.
            list.remove(path);
            selectedAdapter.addAllAndClear(list);
        }
        // The count comes from the grid adapter's selection. For example, three picks with max 9
        // show 3/9.
        binding.tvSize.setText("已选择(" + adapter.getSelectedMediaList().size() + "/" + max + ")个文件");
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tv_start) {
            EventManager.getInstance().runEvent(SelectFileActivity2.this, new EventManager.EventCallback() {
                @Override
                public void eventFinish() {
                    List<String> list = selectedAdapter.getList();
                    // With nothing in the strip the user gets a toast, and sendQueue and sendIndex
                    // are left untouched.
                    if (list.isEmpty()) {
                        ToastUtils.showShort("请选择文件");
                        return;
                    }
                    // 本地列表仅作UI展示/数量，标题用 queue
                    sendQueue.clear();
                    sendQueue.addAll(new ArrayList<>(list));
                    sendIndex = 0;
                    startScan();
                }
            });
        }
    }

    @Override
    public void baseOnClick(View view, int position, Object obj) {
        // Deleting from the strip must also unselect the file in the grid. For example, removing
        // strip item 1 with path "b" drops position 1 from the strip. It then drops the first grid
        // bean whose path equals "b", and the counter text is refreshed.
        if (view.getId() == R.id.iv_delete) {
            String path = (String) obj;
            List<String> list = new ArrayList<>(selectedAdapter.getList());
            // This removes by position, and path is read from obj beforehand for the grid lookup.
            list.remove(position);
            selectedAdapter.addAllAndClear(list);
            List<ZFileBean> selectedMedia = adapter.getSelectedMediaList();
            for (int i = 0; i < selectedMedia.size(); i++) {
                if (selectedMedia.get(i).getFilePath().equals(path)) {
                    // Removes from the list getSelectedMediaList returns, and notifyDataSetChanged
                    // redraws the grid. The break stops the loop so the shifted indices are never
                    // used.
                    selectedMedia.remove(i);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
            binding.tvSize.setText("已选择(" + adapter.getSelectedMediaList().size() + "/" + max + ")个文件");
        }
    }
}
