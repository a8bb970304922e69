/*
 * Lists the transfer records of one kind, sent or received, loaded from the database, and opens a
 * tapped file according to its stored file type. initView reads the "type" extra and creates the
 * adapter that bindEvent later attaches listeners to, and onResume calls getData to refill that
 * adapter. A manage mode shows a bottom bar for selecting and deleting records in bulk. A per-item
 * menu offers info, rename, share and single delete; rename changes the file on disk and then
 * stores the new path and name in its record.
 */
package com.welnovel.filetransmission.ui.mime.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.flyjingfish.openimagelib.OpenImage;
import com.flyjingfish.openimagelib.enums.MediaType;
import com.library.middle.callback.ResultCallback;
import com.library.middle.widget.pop.FileEditPopup;
import com.library.middle.widget.pop.FileInfoPopup;
import com.library.middle.widget.pop.FileReNamePopup;
import com.library.middle.widget.view.VerticalItemDecoration;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.welnovel.filetransmission.R;
import com.welnovel.filetransmission.dao.VbftDatabaseManager;
import com.welnovel.filetransmission.databinding.ActivityReceiverListBinding;
import com.welnovel.filetransmission.entitys.TransmissionRecordEntity;
import com.welnovel.filetransmission.ui.adapter.TransFileAdapter;
import com.welnovel.filetransmission.ui.mime.play.AudioShowActivity;
import com.welnovel.filetransmission.ui.mime.play.VideoShowActivity;
import com.welnovel.filetransmission.utils.FileUtil;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbShareUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReceiverListActivity extends WrapperBaseActivity<ActivityReceiverListBinding, BasePresenter> {
    /**
     * Manage-mode flag; onClickCallback flips it and applies it to the right title text, the
     * bottom bar's visibility and the adapter's edit state together.
     */
    boolean isEdit = false;
    /**
     * Mirrors the select-all button; each tap flips it and passes the new value to setAllChoose.
     */
    boolean isAll = false;
    /**
     * Value of the "type" extra, used as the query key in getData.
     */
    String type;
    /**
     * Values callers pass to start; initView compares only against typeSend, so any other value,
     * null included, gets the receive title.
     */
    public static String typeSend = "send";
    public static String typeReceive = "receive";
    TransFileAdapter transAdapter;

    /**
     * The type extra selects which records getData loads and the screen's title.
     */
    public static void start(Context context, String type) {
        Intent starter = new Intent(context, ReceiverListActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
        // Installs apk records, shows pictures in the image viewer and sends video and audio to
        // their players; any other file type does nothing on tap.
        transAdapter.setOnItemClickLitener((view, position, o) -> {
            TransmissionRecordEntity item = transAdapter.getItem(position);
            if ("type_apk".equals(item.getFileType())) {
                FileUtil.installApk(mContext, item.getPath());
            } else if ("type_picture".equals(item.getFileType())) {
                OpenImage.with(mContext).setNoneClickView().setImageUrl(item.getPath(), MediaType.IMAGE).show();
            } else if ("type_video".equals(item.getFileType())) {
                VideoShowActivity.startActivity(mContext, item.getPath(), "");
            } else if ("type_audio".equals(item.getFileType())) {
                AudioShowActivity.start(mContext, item.getPath());
            }
        });
        transAdapter.setBaseAdapterOnClick(new BaseAdapterOnClick() {
            @Override
            public void baseOnClick(View view, int position, Object bean) {
                // The select icon toggles the record's membership in the adapter's selected list;
                // contains and remove depend on how the entity defines equality, and only that row
                // is redrawn.
                if (view.getId() == R.id.iv_select) {
                    TransmissionRecordEntity item = transAdapter.getItem(position);
                    if (transAdapter.getSelectedFiles().contains(item)) {
                        transAdapter.getSelectedFiles().remove(item);
                    } else {
                        transAdapter.getSelectedFiles().add(item);
                    }
                    transAdapter.notifyItemChanged(position);
                }
                // The more icon opens the per-item action menu for this position.
                if (view.getId() == R.id.iv_more) {
                    showFileEditPopup(position);
                }
            }
        });
    }

    public void getData() {
        // Runs on every resume, so records changed elsewhere show up when the user returns.
        List<TransmissionRecordEntity> recordEntities = VbftDatabaseManager.getInstance(mContext).getTransmissionRecordDao().queryByType(type);
        // A fresh empty selection is set before the rows are replaced, so selections made before a
        // reload are dropped.
        transAdapter.setSelectedFiles(new ArrayList<>());
        transAdapter.addAllAndClear(recordEntities);
        // CollectionUtils.isEmpty is true for both null and empty lists, so the empty hint shows
        // in either case.
        binding.tvEmpty.setVisibility(CollectionUtils.isEmpty(recordEntities) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initView() {
        initToolBar(typeSend.equals(getIntent().getStringExtra("type")) ? "发送记录" : "接收记录");
        getImageViewLeft().setImageResource(R.mipmap.vbft_ic_back);
        showRightTitle("管理");
        setRightTitleOnClickListener();
        this.type = getIntent().getStringExtra("type");
        // Starts empty; rows arrive only when getData runs from onResume.
        transAdapter = new TransFileAdapter(mContext, new ArrayList<>(), R.layout.item_trans_file);

        binding.rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.rv.addItemDecoration(new VerticalItemDecoration(SizeUtils.dp2px(23), SizeUtils.dp2px(10)));
        binding.rv.setAdapter(transAdapter);
        // The bottom bar stays hidden until manage mode is switched on.
        binding.clBottom.getRoot().setVisibility(View.GONE);

    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tv_title_right) {
            isEdit = !isEdit;
            getRightTitle().setText(isEdit ? "退出管理" : "管理");
            binding.clBottom.getRoot().setVisibility(isEdit ? View.VISIBLE : View.GONE);
            transAdapter.setEdit(isEdit);
        } else if (view.getId() == R.id.tv_all) {
            // Select-all toggles rather than only selecting, so a second tap clears the choice.
            isAll = !isAll;
            binding.clBottom.tvAll.setSelected(isAll);
            binding.clBottom.tvAll.setText(isAll ? "取消全选" : "全选");
            transAdapter.setAllChoose(isAll);
        } else if (view.getId() == R.id.tv_start) {
            delFile();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_receiver_list);
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    private void delFile() {
        List<TransmissionRecordEntity> selectedFiles = transAdapter.getSelectedFiles();
        // With nothing selected the user gets a prompt and no dialog appears.
        if (CollectionUtils.isEmpty(selectedFiles)) {
            showToast("请选择要删除的文件");
            return;
        }
        DialogUtil.showConfirmRreceiptDialog(mContext, "确认删除", "", new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void confirm() {
                // All selected records are removed through the DAO in one call, then getData
                // reloads the list and resets the selection.
                VbftDatabaseManager.getInstance(mContext).getTransmissionRecordDao().delete(selectedFiles);
                showToast("删除成功");
                getData();
            }

            @Override
            public void cancel() {

            }
        });
    }


    private void delFile(int position) {
        // Confirmation popup for deleting a single record from the item menu.
        new XPopup.Builder(this.mContext).asConfirm("温馨提示", "确定要删除吗?删除不可以恢复", "取消", "确认", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // The record is read at confirm time, so it is whatever row occupies this position
                // when the user confirms.
                TransmissionRecordEntity item = transAdapter.getItem(position);
                VbftDatabaseManager.getInstance(mContext).getTransmissionRecordDao().delete(item);
                getData();
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {


            }
        }, false, com.library.middle.R.layout.popup_confirm).show();
    }

    // 显示文件编辑弹窗
    private void showFileEditPopup(int position) {
        FileEditPopup fileEditPopup = new FileEditPopup(mContext, new ResultCallback<String>() {
            @Override
            public void result(String result) {
                // The string reported by FileEditPopup selects the action: "info", "rename",
                // "share" or "del"; any other value is ignored.
                if ("info".equals(result)) {
                    // 显示文件信息
                    TransmissionRecordEntity item = transAdapter.getItem(position);
                    showFileInfo(item.getPath());
                } else if ("rename".equals(result)) {
                    // 重命名
                    showRenameDialog(position);
                } else if ("share".equals(result)) {
                    // 分享
                    TransmissionRecordEntity item = transAdapter.getItem(position);
                    shareFile(item.getPath());
                } else if ("del".equals(result)) {
                    // 删除
                    delFile(position);
                }
            }
        });
        new XPopup.Builder(mContext).asCustom(fileEditPopup).show();
    }

    // 显示文件信息
    private void showFileInfo(String filePath) {
        FileInfoPopup fileInfoPopup = new FileInfoPopup(mContext, filePath);
        new XPopup.Builder(mContext).asCustom(fileInfoPopup).show();
    }

    // 显示重命名对话框
    private void showRenameDialog(int position) {
        TransmissionRecordEntity item = transAdapter.getItem(position);
        // Splits the stored path for the popup, for example "/x/photo.jpg" gives "photo" and the
        // suffix ".jpg".
        String fileNameNoExtension = FileUtils.getFileNameNoExtension(item.getPath());
        String extension = FileUtils.getFileExtension(item.getPath());
        
        FileReNamePopup fileReNamePopup = new FileReNamePopup(mContext, fileNameNoExtension, "."+extension, new ResultCallback<String>() {
            @Override
            public void result(String result) {
                // 执行重命名操作
                rename(result, position);
            }
        });
        new XPopup.Builder(mContext).asCustom(fileReNamePopup).show();
    }

    // 执行重命名操作
    private void rename(String newName, int position) {
        // A null or empty name ends the rename without feedback.
        if (TextUtils.isEmpty(newName)) {
            return;
        }
        
        TransmissionRecordEntity item = transAdapter.getItem(position);
        File oldFile = new File(item.getPath());
        
        // 获取文件扩展名
        String extension = FileUtils.getFileExtension(oldFile.getName());
        
        // 确保新文件名包含正确的扩展名
        if (extension.length() > 0 && newName.endsWith("." + extension)) {
            // 新名称已包含扩展名，移除它以避免重复
            newName = newName.substring(0, newName.length() - extension.length() - 1);
        }
        
        // 组合完整的新文件名
        String fullNewName = newName + (extension.isEmpty() ? "" : "." + extension);
        
        // 使用FileUtils.rename方法重命名文件
        // 注意：FileUtils.rename需要完整的文件名（包含扩展名）
        if (FileUtils.rename(oldFile, fullNewName)) {
            // 重命名成功，更新数据库中的路径
            File newFile = new File(oldFile.getParent(), fullNewName);
            // The new absolute path and name are saved so the database row keeps pointing at the
            // renamed file.
            item.setPath(newFile.getAbsolutePath());
            item.setName(fullNewName);
            VbftDatabaseManager.getInstance(mContext).getTransmissionRecordDao().update(item);
            
            // 更新适配器
            transAdapter.notifyItemChanged(position);
        } else {
            ToastUtils.showShort("重命名失败");
        }
    }

    // 分享文件
    private void shareFile(String filePath) {
            // The authority is the package name plus ".fileProvider", and it must match a
            // FileProvider declared by the app for the share to resolve the file.
            VtbShareUtils.shareFile(mContext, mContext.getPackageName() + ".fileProvider", filePath);
    }
}
