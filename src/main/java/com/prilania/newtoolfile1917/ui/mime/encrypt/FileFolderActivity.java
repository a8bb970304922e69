/*
 * Shows the album folders of one type in a two-column grid and lets the user create, open, rename
 * and delete them. The type comes from the "type" extra set by start, and initView reads it before
 * onResume calls getFolderList. getFolderList queries folders of that type on an IO thread and
 * hands them to the adapter on the main thread, with an empty placeholder entity first that acts
 * as the "new folder" tile. Creating and renaming write to the database and then reload the whole
 * list. Deleting removes the folder's encrypted-file rows and the folder row, then drops only that
 * adapter item.
 */
package com.prilania.newtoolfile1917.ui.mime.encrypt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.gysh.jldtcs.R;
import com.library.middle.callback.ResultCallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.viterbi.basecore.EventManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.view.GridSpacesItemDecoration;
import com.prilania.newtoolfile1917.dao.DatabaseManager;
import com.prilania.newtoolfile1917.databinding.ActivityFileFolderBinding;
import com.prilania.newtoolfile1917.entitys.FolderEntity;
import com.prilania.newtoolfile1917.ui.adapter.FolderAdapter;
import com.prilania.newtoolfile1917.widget.pop.FolderEditPopup;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class FileFolderActivity extends BaseActivity<ActivityFileFolderBinding, BasePresenter> {


    //1 代表私密相册，2 代表公开相册。
    private int type = 0;
    /**
     * Holds the placeholder tile at index 0 followed by the stored folders, so adapter positions
     * are one higher than positions in the query result.
     */
    private FolderAdapter adapter;

    /**
     * The type passed here becomes the filter for every query and the type of every folder created
     * on this screen.
     */
    public static void start(Context context, int type) {

        Intent intent = new Intent(context, FileFolderActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_file_folder);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the grid after returning from FolderFilesActivity or
        // any other screen.
        getFolderList();
    }

    @Override
    public void initView() {
        // With no extra the type stays 0, which matches neither album constant, so no title is
        // set.
        type = getIntent().getIntExtra("type", 0);
        if (type == FolderEntity.PRIVATE_ALBUM) {
            binding.include.setTitleStr("私密相册");
        } else if (type == FolderEntity.PUBLIC_ALBUM) {
            binding.include.setTitleStr("公开相册");
        }

        adapter = new FolderAdapter(mContext, null, R.layout.item_file_folder);
        binding.rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.rv.addItemDecoration(new GridSpacesItemDecoration(2, SizeUtils.dp2px(10f), false));
        binding.rv.setPadding(SizeUtils.dp2px(23f), SizeUtils.dp2px(10f), SizeUtils.dp2px(23f), SizeUtils.dp2px(10f));
        binding.rv.setAdapter(adapter);
        EventManager.getInstance().attach(this);
    }


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        adapter.setOnItemClickLitener((view, position, item) -> {
            // Position 0 is always the placeholder inserted by getFolderList, so it opens the
            // create dialog instead of a folder.
            if (position == 0) {
                showCreateFolderDialog();
            } else {
                FolderFilesActivity.start(mContext, type, item.getId());
            }
        });
        adapter.setBaseAdapterOnClick(new BaseAdapterOnClick() {
            @Override
            public void baseOnClick(View view, int position, Object item) {
                // Reads the entity from the adapter by position instead of using the callback's
                // item, and opens the edit menu only when an entity exists there.
                FolderEntity bean = adapter.getItem(position);
                if (bean != null) {
                    showMoreDialog(bean, position);
                }
            }
        });
    }

    private void getFolderList() {
        // Only onNext is emitted, so onComplete never runs. An exception from the query reaches
        // onError, which ignores it and leaves the grid unchanged.
        Observable.<List<FolderEntity>>create(emitter -> {
                    List<FolderEntity> list = DatabaseManager.getInstance(mContext).getFolderEntityDao().findByType(type);

                    // Inserts a blank entity at the head so the grid's first cell is the create
                    // tile. For example, three stored folders give a four-item list.
                    list.add(0, new FolderEntity());
                    emitter.onNext(list);
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FolderEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<FolderEntity> folders) {
                        // Replaces the adapter contents with the new list each time, so repeated
                        // reloads do not stack duplicates.
                        adapter.addAllAndClear(folders);
                    }


                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_title_back){
            finish();
        }
    }

    private void showMoreDialog(FolderEntity folder, int position) {
        new XPopup.Builder(mContext)
                .asCustom(new FolderEditPopup(mContext, new ResultCallback<String>() {
                    @Override
                    public void result(String result) {
                        // The popup reports the chosen action as its label text: "删除" means delete
                        // and "重命名" means rename. Any other result does nothing.
                        if ("删除".equals(result)) {
                            delete(folder, position);
                        } else if ("重命名".equals(result)) {
                            rename(folder);
                        }
                    }
                }))
                .show();
    }

    private void rename(FolderEntity folder) {
        new XPopup.Builder(mContext).asInputConfirm("重命名", "", folder.getFolderName(), "请输入名称", new OnInputConfirmListener() {
            @Override
            public void onConfirm(String folderName) {
                // An empty input closes the dialog without changing the folder.
                if (TextUtils.isEmpty(folderName)) {
                    return;
                }
                //修改文件夹名称，存入到本地
                folder.setFolderName(folderName);
                // Writes the entity that was changed in place, and then reloads the list so the
                // grid shows the stored name.
                DatabaseManager.getInstance(getApplicationContext()).getFolderEntityDao().updateFolders(folder);
                ToastUtils.showShort("重命名成功");
                getFolderList();
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        }, R.layout.popup_input).show();
    }

    private void delete(FolderEntity folder, int position) {
        //删除对应的文件夹，以及数据库数据
        new XPopup.Builder(mContext)
                .asConfirm("删除文件夹", "确认删除文件夹及其文件夹的内容（删除后不可找回）", "取消", "确定", () -> {
                    // Deletes the encrypted-file rows linked to this folder's id before the folder
                    // row itself, so no file rows point at the removed folder.
                    DatabaseManager.getInstance(mContext).getEncryptFileDao().delete(
                            DatabaseManager.getInstance(mContext).getEncryptFileDao().findByFolderId(folder.getId()));
                    DatabaseManager.getInstance(mContext).getFolderEntityDao().delete(folder);
                    // Updates the grid by removing this position instead of reloading. It relies
                    // on the position still matching the tapped folder.
                    adapter.remove(position);
                    ToastUtils.showShort("删除成功");
                }, null, false, R.layout.popup_confirm).show();
    }

    private void showCreateFolderDialog() {
        new XPopup.Builder(mContext).asInputConfirm("新建相册", "", "", "请输入名称(最多十个字)", new OnInputConfirmListener() {
            @Override
            public void onConfirm(String folderName) {
                if (TextUtils.isEmpty(folderName)) {
                    return;
                }
                // Empty names are filtered here as well as in createFolder, so the toast inside
                // createFolder is not reached from this dialog.
                createFolder(folderName);
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        }, R.layout.popup_input).show();
    }


    /**
     * Builds the folder with the screen's current type and the current time, stores it, and
     * reloads the list so the new folder appears after the create tile.
     */
    private void createFolder(String folderName) {
        if (TextUtils.isEmpty(folderName)) {
            ToastUtils.showShort("请输入文件夹名称");
            return;
        }
        //存储到本地
        FolderEntity folder = new FolderEntity(type, folderName, "", System.currentTimeMillis());
        folder.setCoverPath("");
        // The insert runs on the calling thread, which here is the dialog's confirm callback,
        // before getFolderList starts its own background query.
        DatabaseManager.getInstance(getApplicationContext()).getFolderEntityDao().insert(folder);
        ToastUtils.showShort("创建成功");
        getFolderList();
    }


}
