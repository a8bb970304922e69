/*
 * Shows the stored compress or unzip records, picked by the int "type" extra, in a list, and lets
 * the user view info on, rename, share or delete entries. initView reads the type and builds the
 * adapter, then getTransFormData loads records from the database on an IO thread and shows them on
 * the main thread. bindEvent sends item taps to a popup menu whose choices lead to info, rename,
 * share or delete. A title-bar toggle puts the adapter into edit mode, where a select-all toggle
 * and a delete button act on the adapter's selected items. Each delete or rename writes the
 * database first, then refreshes the list either by a full reload or by redrawing one row.
 */
package com.prilania.newtoolfile1917.ui.mime.format;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.gysh.jldtcs.R;
import com.library.middle.callback.ResultCallback;
import com.library.middle.widget.pop.FileEditPopup;
import com.library.middle.widget.pop.FileInfoPopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.viterbi.basecore.BaseCoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbShareUtils;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.newtoolfile1917.dao.DatabaseManager;
import com.prilania.newtoolfile1917.databinding.ActivityZipRecordBinding;
import com.prilania.newtoolfile1917.entitys.RecordTransEntity;
import com.prilania.newtoolfile1917.ui.adapter.TransAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ZipRecordActivity extends BaseActivity<ActivityZipRecordBinding, BasePresenter> {
    /**
     * Record-kind keys passed to queryByType: type 0 maps to FILE_COMPRESS and any other value
     * maps to FILE_UNZIP.
     */
    public static String FILE_COMPRESS = "FILE_COMPRESS";
    public static String FILE_UNZIP = "FILE_UNZIP";
    TransAdapter adapter;
    /**
     * 0 means compress records and any other value means unzip records; it is read once in
     * initView and used again on every reload.
     */
    int type;
    /**
     * Edit-mode flag flipped by the title-right button; each flip also shows or hides the bottom
     * bar and is passed on to the adapter.
     */
    boolean isEdit;
    /**
     * Select-all flag, flipped only by tapping tv_all, so leaving and re-entering edit mode does
     * not reset it.
     */
    boolean isAllChoose;

    /**
     * Callers pass 0 to list compress records and any other int to list unzip records; the value
     * travels as the "type" extra.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ZipRecordActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_zip_record);
    }

    @Override
    public void initView() {
        // A missing extra defaults to 0, so the screen then shows compress records.
        type = getIntent().getIntExtra("type", 0);
        binding.included.setTitleStr(type == 0 ? "压缩" : "解压");
        binding.included.setTitleRight("管理");
        binding.recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new TransAdapter(this, new ArrayList<>(), R.layout.item_transform);
        binding.recycler.setAdapter(adapter);
        binding.recycler.addItemDecoration(new ItemDecorationPading(SizeUtils.dp2px(9)));
        binding.recycler.setPadding(SizeUtils.dp2px(14), SizeUtils.dp2px(9), SizeUtils.dp2px(14), SizeUtils.dp2px(9));
        // The bottom bar stays hidden until edit mode is switched on.
        binding.clBottom.getRoot().setVisibility(View.GONE);

        // The adapter must already exist here, because the async result is written straight into
        // it.
        getTransFormData();

        BaseCoreManager.getInstance().bindContainer(this, binding.container);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
        // Item taps supply the tapped view and the row position; the view anchors the popup menu
        // and the position is used later to find the row to rename.
        adapter.setBaseAdapterOnClick(new BaseAdapterOnClick() {
            @Override
            public void baseOnClick(View view, int position, Object obj) {
                showMoreDialog(view, position, (RecordTransEntity) obj);
            }
        });
    }

    /**
     * Asks for confirmation first; on confirm, it deletes the given records through the DAO on the
     * main thread and then reloads the list. Both the single-item menu and batch deletion use this
     * path.
     */
    private void delFile(List<RecordTransEntity> records) {

        new XPopup.Builder(mContext)
                .asConfirm("删除文件", "确定删除记录吗？", "取消", "确认", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        DatabaseManager.getInstance(mContext).getRecordTransformDao().delete(records);
                        showToast("删除成功");
                        // A full reload recomputes the row positions and the empty-state view
                        // after the removal.
                        getTransFormData();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                }, false, R.layout.popup_confirm)
                .show();


    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_title_right:
                isEdit = !isEdit;
                binding.included.setTitleRight(isEdit ? "退出管理" : "管理");
                binding.clBottom.getRoot().setVisibility(isEdit ? View.VISIBLE : View.GONE);
                adapter.setEdit(isEdit);
                break;
            case R.id.tv_all:
                isAllChoose = !isAllChoose;
                binding.clBottom.tvAll.setText(isAllChoose ? "取消全选" : "全选");
                binding.clBottom.tvAll.setSelected(isAllChoose);
                adapter.setAllChoose(isAllChoose);
                break;
            case R.id.tv_start:
                // getResultList supplies the rows picked in edit mode; an empty or null result
                // stops here with a toast, and no confirm dialog is shown.
                List<RecordTransEntity> data = adapter.getResultList();
                if (CollectionUtils.isEmpty(data)) {
                    ToastUtils.showShort("请选择文件");
                    return;
                }

                delFile(data);
                break;

        }
    }

    /**
     * 从数据库获取数据
     */
    private void getTransFormData() {
        // The query runs on an IO thread via subscribeOn, and observeOn moves the result to the
        // main thread, because the adapter and views may only be touched there.
        Observable.create(new ObservableOnSubscribe<List<RecordTransEntity>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<RecordTransEntity>> emitter) throws Throwable {
                        // type is read when the query runs, so each reload uses the current value.
                        List<RecordTransEntity> all = DatabaseManager.getInstance(mContext).getRecordTransformDao().queryByType(type == 0 ? FILE_COMPRESS : FILE_UNZIP);
                        emitter.onNext(all);
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<RecordTransEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<RecordTransEntity> recordTransformEntities) {
                        adapter.addAllAndClear(recordTransformEntities);

                        // An empty or null result shows the empty-state text and hides the
                        // recycler; a non-empty one does the reverse.
                        boolean isEmpty = CollectionUtils.isEmpty(recordTransformEntities);
                        binding.tvEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                        binding.recycler.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Renames the file on disk and keeps its original extension, then stores the new path and name
     * and redraws only that row. Example: for /x/a.zip and newName "b", suffix is "zip" and the
     * file becomes /x/b.zip; "b.zip" is trimmed to "b" first, so it also ends as b.zip rather than
     * b.zip.zip.
     */
    private void rename(String newName, int position) {

        // An empty or null name returns without any message.
        if (TextUtils.isEmpty(newName)) {
            return;
        }
        RecordTransEntity item = adapter.getItem(position);

        File file = new File(item.getPath());
        String suffix = FileUtils.getFileExtension(file.getName());
        if (suffix.length() > 0 && newName.endsWith("." + suffix)) {
            newName = newName.substring(0, newName.length() - suffix.length() - 1);
        }
        // A file with no extension keeps the bare new name.
        newName = newName + (suffix.isEmpty() ? "" : "." + suffix);
        // If the rename fails, the database and the list are left as they were.
        if (!FileUtils.rename(file, newName)) {
            ToastUtils.showShort("重命名失败");
            return;
        }

        // The path is rebuilt from the old parent directory, so the stored path points to the
        // renamed file.
        file = new File(file.getParent(), newName);
        item.setPath(file.getAbsolutePath());
        item.setName(newName);
        DatabaseManager.getInstance(mContext).getRecordTransformDao().update(item);
        adapter.notifyItemChanged(position);
    }

    private void showFileInfo(String path) {
        new XPopup.Builder(mContext)
                .asCustom(new FileInfoPopup(mContext, path))
                .show();
    }

    /**
     * 重命名弹窗
     */
    private void showRenameDialog(final int position) {
        // The input is prefilled with the current name minus its extension, for example "a" for
        // /x/a.zip.
        String fileName = FileUtils.getFileNameNoExtension(adapter.getItem(position).getPath());
        new XPopup.Builder(mContext)
                .asInputConfirm("文件命名", "", fileName, "", new OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        if (text.isEmpty()) {
                            showToast("请输入文件名");
                            return;
                        }
                        // Entering the prefilled name again counts as no change and is rejected
                        // before any file work.
                        if (text.equals(fileName)) {
                            showToast("文件名未改变");
                            return;
                        }
                        // Dots are rejected, so the text reaching rename never carries its own
                        // extension, and rename adds the original one back.
                        if (text.contains(".")) {
                            showToast("文件名不能包含点号");
                            return;
                        }
                        rename(text, position);

                    }
                }, () -> {
                }, R.layout.popup_input)
                .show();
    }

    /**
     * 更多弹窗
     *
     * @param view     点击的View
     * @param position 点击的item位置
     */
    private void showMoreDialog(View view, int position, RecordTransEntity item) {
        // The popup is anchored to the tapped row's view and reports the chosen action as a string
        // key; a key that matches no branch does nothing.
        new XPopup.Builder(mContext)
                .atView(view)
                .asCustom(new FileEditPopup(mContext, new ResultCallback<String>() {
                    @Override
                    public void result(String s) {
                        if ("info".equals(s)) {
                            showFileInfo(item.getPath());
                        } else if ("rename".equals(s)) {
                            showRenameDialog(position);
                        } else if ("del".equals(s)) {

                            // The single item is wrapped in a one-element list so it goes through
                            // the same confirm-and-delete path as batch deletion.
                            delFile(Collections.singletonList(item));
                        } else if ("share".equals(s)) {
                            // Sharing goes through a FileProvider with this authority, so the path
                            // must lie in a location that provider exposes.
                            VtbShareUtils.shareFile(mContext, "com.gysh.jldtcs.fileProvider", item.getPath());
                        }
                    }
                }))
                .show();
    }
}
