/*
 * Lists files matching a set of suffixes and lets the user open, rename, share or delete them, or
 * pick some and return their paths. The Intent extras decide the mode. With toEdit true, the title
 * button toggles a manage mode with a select-all and delete bar. With toEdit false, the list
 * starts in selection mode and the title button returns the chosen paths as the "paths" extra.
 * getData scans files on load and again after each delete. Deletes run on a single background
 * thread, with a final task that reloads the list on the main thread.
 */
package com.prilania.newtoolfile1917.ui.mime.file;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.flyjingfish.openimagelib.OpenImage;
import com.flyjingfish.openimagelib.enums.MediaType;
import com.gysh.jldtcs.R;
import com.kathline.library.async.ZFileAsync;
import com.kathline.library.async.ZFileAsyncImpl;
import com.kathline.library.content.FileSuffixGroups;
import com.kathline.library.content.ZFileBean;
import com.kathline.library.content.ZFileContent;
import com.library.middle.callback.ResultCallback;
import com.library.middle.util.MediaFileUtils;
import com.library.middle.widget.pop.FileEditPopup;
import com.library.middle.widget.pop.FileInfoPopup;
import com.library.middle.widget.pop.FileReNamePopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.welnovel.filetransmission.ui.mime.play.AudioShowActivity;
import com.welnovel.filetransmission.ui.mime.play.VideoShowActivity;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbShareUtils;
import com.viterbi.common.widget.view.GridSpacesItemDecoration;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.newtoolfile1917.databinding.ActivityAllFileBinding;
import com.prilania.newtoolfile1917.ui.adapter.FileAdapter;
import com.prilania.newtoolfile1917.utils.VTBStringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AllFileActivity extends BaseActivity<ActivityAllFileBinding, BasePresenter> {
    FileAdapter fileAdapter;
    /**
     * Select-all state toggled by tv_all; it drives the bottom-bar label and
     * fileAdapter.setAllChoose.
     */
    boolean isAllChoose;
    /**
     * True while manage mode is on; item taps are ignored then.
     */
    boolean isEdit;
    /**
     * Suffix filter from the Intent, passed to ZFileAsyncImpl.start on every reload and compared
     * with the image and video groups to pick the layout.
     */
    String[] filterArray;
    /**
     * False means picker mode, where the title button returns paths instead of toggling manage
     * mode.
     */
    boolean toEdit;
    boolean isSingle;

    /**
     * Opens in browse-and-manage mode, since initView defaults toEdit to true when the extra is
     * absent; no result is returned.
     */
    public static void start(Context context, String[] filterArray, String title) {
        Intent intent = new Intent(context, AllFileActivity.class);
        intent.putExtra("filterArray", filterArray);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Launched through an ActivityResultLauncher. With toEdit false, the caller receives RESULT_OK
     * and a "paths" string list, and isSingle is handed to fileAdapter.setSingle.
     */
    public static void start(Context context, String[] filterArray, String title, boolean toEdit, boolean isSingle, ActivityResultLauncher<Intent> resultLauncher) {
        Intent intent = new Intent(context, AllFileActivity.class);
        intent.putExtra("filterArray", filterArray);
        intent.putExtra("title", title);
        intent.putExtra("toEdit", toEdit);
        intent.putExtra("isSingle", isSingle);
        resultLauncher.launch(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_all_file);
    }

    @Override
    public void initView() {
        // Defaults are toEdit true and isSingle false when the extras are missing.
        toEdit = getIntent().getBooleanExtra("toEdit", true);
        isSingle = getIntent().getBooleanExtra("isSingle", false);
        String title = getIntent().getStringExtra("title");
        filterArray = getIntent().getStringArrayExtra("filterArray");
        binding.included.setTitleStr(title);


        if (toEdit) binding.included.setTitleRight("管理");
        else binding.included.setTitleRight("确定");
        // Arrays.equals compares element by element, so the three-column grid is used only when
        // the filter equals the image or video group exactly; any other array, or none, gets the
        // vertical list.
        if (Arrays.equals(filterArray, FileSuffixGroups.IMAGE) || Arrays.equals(filterArray, FileSuffixGroups.VIDEO)) {
            binding.recycler.setLayoutManager(new GridLayoutManager(this, 3));
            fileAdapter = new FileAdapter(this, new ArrayList<>(), R.layout.item_image);
            binding.recycler.addItemDecoration(new GridSpacesItemDecoration(3, SizeUtils.dp2px(11), false));
            binding.recycler.setPadding(SizeUtils.dp2px(14), SizeUtils.dp2px(9), SizeUtils.dp2px(14), SizeUtils.dp2px(9));
        } else {
            binding.recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            fileAdapter = new FileAdapter(this, new ArrayList<>(), R.layout.item_file);
            binding.recycler.addItemDecoration(new ItemDecorationPading(SizeUtils.dp2px(9)));
            binding.recycler.setPadding(SizeUtils.dp2px(14), SizeUtils.dp2px(9), SizeUtils.dp2px(14), SizeUtils.dp2px(9));
        }
        binding.recycler.setAdapter(fileAdapter);
        fileAdapter.setSingle(isSingle);
        // In picker mode the adapter is in edit state from the start, while in the other mode it
        // waits for the title button.
        fileAdapter.setEdit(!toEdit);
        // The delete bar stays hidden until manage mode is switched on.
        binding.clBottom.getRoot().setVisibility(View.GONE);
        getData();
    }


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
        fileAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<ZFileBean>() {
            @Override
            public void onItemClick(View view, int position, ZFileBean fileModel) {
                // In manage mode a tap does not open the file.
                if (isEdit) {
                    return;
                }
                String filePath = fileModel.getFilePath();
                String mimeType = fileModel.getMimeType();
                // The whole lowercased file name goes to the ZFileContent checks as the suffix
                // argument. The checks are tried in order: audio, video, image. Any other file is
                // handed to VTBStringUtils.openFile.
                String suffix = fileModel.getFileName().toLowerCase();
                if (ZFileContent.isAudio(suffix, mimeType)) {
                    //音频
                    AudioShowActivity.start(mContext, filePath);
                } else if (ZFileContent.isVideo(suffix, mimeType)) {
                    VideoShowActivity.startActivity(mContext, filePath, "");

                } else if (ZFileContent.isImage(suffix, mimeType)) {
                    OpenImage.with(mContext).setNoneClickView().setImageUrl(filePath, MediaType.IMAGE).show();

                } else {
                    VTBStringUtils.openFile(mContext, new File(filePath));
                }
            }
        });
        fileAdapter.setBaseAdapterOnClick(new BaseAdapterOnClick() {
            @Override
            public void baseOnClick(View view, int position, Object obj) {
                // Only the more icon has an action; other clicked views fall through.
                switch (view.getId()) {
                    case R.id.iv_more:
                        showFileEditPopup(position);
                        break;
                }
            }
        });
    }

    /**
     * Maps the popup results "info", "rename", "share" and "del" to actions, and any other value
     * does nothing. The adapter item is read when the choice is made, using the position captured
     * when the popup opened.
     */
    private void showFileEditPopup(int position) {
        new XPopup.Builder(mContext)
                .asCustom(new FileEditPopup(mContext, new ResultCallback<String>() {
                    @Override
                    public void result(String result) {
                        if ("info".equals(result)) {
                            ZFileBean zFileBean = fileAdapter.getItem(position);
                            showFileInfo(zFileBean.getFilePath());
                        } else if ("rename".equals(result)) {
                            //重命名
                            showRenameDialog(position);
                        } else if ("share".equals(result)) {
                            ZFileBean zFileBean = fileAdapter.getItem(position);
                            shareFile(zFileBean.getFilePath());
                        } else if ("del".equals(result)) {
                            ZFileBean zFileBean = fileAdapter.getItem(position);
                            delFile(Collections.singletonList(zFileBean));
                        }
                    }
                })).show();
    }

    /**
     * 文件属性
     */
    private void showFileInfo(String path) {
        new XPopup.Builder(mContext).asCustom(new FileInfoPopup(mContext, path)).show();
    }

    /**
     * 重命名
     */
    private void showRenameDialog(int position) {
        // The name is split so the popup edits only the base name, with the dot and extension
        // passed separately.
        ZFileBean zFileBean = fileAdapter.getItem(position);
        String name = FileUtils.getFileNameNoExtension(zFileBean.getFilePath());
        String suffix = FileUtils.getFileExtension(zFileBean.getFilePath());
        new XPopup.Builder(mContext).asCustom(new FileReNamePopup(mContext, name, "." + suffix, new ResultCallback<String>() {
            @Override
            public void result(String newName) {
                rename(newName, position);
            }
        })).show();
    }

    private void rename(String newName, int position) {
        // An empty or null name leaves the file as it is.
        if (TextUtils.isEmpty(newName)) {
            return;
        }
        ZFileBean zFileBean = fileAdapter.getItem(position);
        File file = new File(zFileBean.getFilePath());
        String suffix = FileUtils.getFileExtension(file.getName());
        // 检查 newName 是否包含文件扩展名，如果有，则删除
        if (suffix.length() > 0 && newName.endsWith("." + suffix)) {
            newName = newName.substring(0, newName.length() - suffix.length() - 1); // 剔除扩展名部分
        }
        newName += suffix.isEmpty() ? "" : "." + suffix;
        // On success the bean gets the new path and name so later actions on this row use the
        // renamed file, and only that row is redrawn.
        if (!FileUtils.rename(file, newName)) {
            ToastUtils.showShort("重命名失败");
        } else {
            zFileBean.setFilePath(new File(file.getParent(), newName).getAbsolutePath());
            zFileBean.setFileName(newName);
            fileAdapter.notifyItemChanged(position);
        }
    }

    /**
     * 分享文件
     */
    private void shareFile(String filePath) {
        VtbShareUtils.shareFile(mContext, "com.gysh.jldtcs.fileProvider", filePath);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                // Picker mode: an empty selection shows a toast and leaves the screen open.
                if (!toEdit) {
                    List<ZFileBean> resultList = fileAdapter.getResultList();
                    if (CollectionUtils.isEmpty(resultList)) {
                        com.blankj.utilcode.util.ToastUtils.showShort("当前没有选中文件");
                        return;
                    }
                    // Collects getFilePath() of each selected bean, in selection-list order.
                    ArrayList<String> paths = new ArrayList<>();
                    for (ZFileBean fileBean : resultList) {
                        paths.add(fileBean.getFilePath());
                    }
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("paths", paths);
                    // RESULT_OK with the paths goes back to the launcher that opened this screen.
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                } else {
                    // Manage mode switches the title text, the bottom bar and the adapter edit
                    // state together.
                    isEdit = !isEdit;
                    binding.included.setTitleRight(isEdit ? "退出管理" : "管理");
                    binding.clBottom.getRoot().setVisibility(isEdit ? View.VISIBLE : View.GONE);
                    fileAdapter.setEdit(isEdit);
                }
                break;
            case R.id.tv_all:
                // Select-all flips on each tap; the bar label and its selected state follow the
                // flag.
                isAllChoose = !isAllChoose;
                binding.clBottom.tvAll.setText(isAllChoose ? "取消全选" : "全选");
                binding.clBottom.tvAll.setSelected(isAllChoose);
                fileAdapter.setAllChoose(isAllChoose);
                break;
            case R.id.tv_start:
                // Deletes the current selection, but only after the confirm dialog.
                List<ZFileBean> resultList = fileAdapter.getResultList();
                if (CollectionUtils.isEmpty(resultList)) {
                    ToastUtils.showShort("请选择文件");
                    return;
                }
                delFile(resultList);
                break;
            case R.id.iv_title_back:
                finish();
        }
    }

    /**
     * Nothing is deleted until the user confirms; cancel just closes the dialog.
     */
    private void delFile(List<ZFileBean> resultList) {
        new XPopup.Builder(mContext)
                .asConfirm("温馨提示",
                        "确定要删除吗?删除不可以恢复",
                        "取消", "确认", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                handleFileDel(resultList);

                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        }, false, R.layout.popup_confirm)
                .show();
    }

    /**
     * Each file gets its own task on a fresh single-thread executor, so the deletions run one at a
     * time, in list order, off the main thread.
     */
    private void handleFileDel(List<ZFileBean> resultList) {
        if (CollectionUtils.isEmpty(resultList)) return;
        showLoadingDialog();
        ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
        for (ZFileBean item : resultList) {
            singleThreadExecutor.execute(() -> {
                String filePath = item.getFilePath();
                item.getMimeType();
                // 在后台线程执行扫描和删除操作
                MediaFileUtils.scanAndDelete(AllFileActivity.this, new File(filePath));
            });

        }
        // The dialog is hidden and the list reloaded on the main thread after the last deletion;
        // the thread ends once its queue is done.
        singleThreadExecutor.execute(() -> runOnUiThread(() -> {
            hideLoadingDialog();
            getData();
        }));
        singleThreadExecutor.shutdown();

    }

    /**
     * Shows a loading dialog, then ZFileAsyncImpl scans for files matching filterArray and calls
     * back with the list.
     */
    private void getData() {
        showLoadingDialog("加载中...");
        new ZFileAsyncImpl(mContext, new ZFileAsync.CallBack() {
            @Override
            public void invoke(List<ZFileBean> fileModels) {
                hideLoadingDialog();
                // The list is replaced rather than appended, and the selection is reset to an
                // empty list since its beans may no longer be shown.
                fileAdapter.addAllAndClear(fileModels);
                fileAdapter.setResultList(new ArrayList<>());
                // An empty or null result swaps the list for the empty-state view.
                if (CollectionUtils.isEmpty(fileModels)) {
                    binding.tvEmpty.setVisibility(View.VISIBLE);
                    binding.recycler.setVisibility(View.GONE);
                } else {
                    binding.recycler.setVisibility(View.VISIBLE);
                    binding.tvEmpty.setVisibility(View.GONE);
                }
            }
        }).start(filterArray);
    }

}
