/*
 * Shows the files recorded for one folder in a three-column grid, reading them from the database
 * on an IO thread and showing them on the main thread. Outside edit mode a tap opens a file by its
 * type; the title's right button toggles edit mode, which swaps the add bar for an edit bar whose
 * buttons select all, move out or delete the checked items. Moving out and deleting both end in
 * deleteRecord, which removes the records, rewrites the folder's count and up to three preview
 * paths, and then reloads the list. Adding runs through a storage-permission prompt, a file picker
 * whose result comes back through launcher, and EncryptFilesHelper, whose callbacks reload the
 * list. folderId, folderEntity, mEdit and adapter are shared by all of these paths.
 */
package com.prilania.newtoolfile1917.ui.mime.encrypt;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.flyjingfish.openimagelib.OpenImage;
import com.flyjingfish.openimagelib.enums.MediaType;
import com.gysh.jldtcs.R;
import com.kathline.library.content.FileSuffixGroups;
import com.kathline.library.content.ZFileBean;
import com.kathline.library.util.ZFileUtil;
import com.library.middle.util.MediaFileUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.welnovel.filetransmission.ui.mime.play.AudioShowActivity;
import com.welnovel.filetransmission.ui.mime.play.VideoShowActivity;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.view.GridSpacesItemDecoration;
import com.prilania.newtoolfile1917.common.BaseObserver;
import com.prilania.newtoolfile1917.dao.DatabaseManager;
import com.prilania.newtoolfile1917.dao.EncryptFileDao;
import com.prilania.newtoolfile1917.dao.FolderDao;
import com.prilania.newtoolfile1917.databinding.ActivityFolderFilesBinding;
import com.prilania.newtoolfile1917.entitys.EncryptFileEntity;
import com.prilania.newtoolfile1917.entitys.FolderEntity;
import com.prilania.newtoolfile1917.ui.adapter.FolderFilesAdapter;
import com.prilania.newtoolfile1917.ui.mime.encrypt.batch.EncryptFilesHelper;
import com.prilania.newtoolfile1917.ui.mime.file.AllFileActivity;
import com.prilania.newtoolfile1917.utils.FileUtils;
import com.prilania.newtoolfile1917.utils.VTBStringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FolderFilesActivity extends BaseActivity<ActivityFolderFilesBinding, BasePresenter> {

    /**
     * Intent key for the album type. The folder id uses the literal key "folderId", so start and
     * initView must use the same key.
     */
    private static final String EXTRA_ALBUM_TYPE = "fileType";
    /**
     * Read from the intent with a default of 0 and passed to the adapter when it is built.
     */
    private int albumType;
    /**
     * Set to -1 when the extra is missing. Only values above 0 load a folder, and every query in
     * this class filters by this id.
     */
    private long folderId;
    private String TAG = "EncryptFileFragment";

    private FolderFilesAdapter adapter;
    /**
     * Edit mode flag. It drives the title's right button text, the adapter's edit state and which
     * bottom bar is visible, and it keeps the right button visible in loadFiles.
     */
    boolean mEdit = false;
    boolean mAllChoose = false;

    /**
     * Built in initView and used by the picker result callback to import the chosen files into
     * this folder.
     */
    private EncryptFilesHelper encryptFilesHelper;

    /**
     * Loaded once in initView. It stays null when the id is not above 0 or no row matches, and in
     * that case no list is loaded. Its type decides whether files on disk are moved or deleted
     * along with their records.
     */
    private FolderEntity folderEntity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the data-binding layout that every later step reads through binding.
        setDataBindingLayout(R.layout.activity_folder_files);
    }

    @Override
    public void bindEvent() {
        // Sends every click from the bound layout to onClickCallback, which chooses the action by
        // view id.
        binding.setOnClickListener(this::onClickCallback);
        // The item listener is attached only if the adapter already exists when this runs.
        if (adapter != null)
            adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<EncryptFileEntity>() {
                @Override
                public void onItemClick(View view, int position, EncryptFileEntity item) {
                    // A tap opens a file only outside edit mode. Inside edit mode this listener
                    // does nothing.
                    if (!adapter.isEdit()) {
                        // Chooses a viewer by fileType: the image viewer, the video screen, the
                        // audio screen, or the document opener with the extension in lower case.
                        // Any other type is ignored.
                        if (item.fileType == EncryptFileEntity.IMAGE) {
                            OpenImage.with(mContext).setNoneClickView()
                                    .setImageUrl(item.getFilePath(), MediaType.IMAGE)
                                    .show();
                        } else if (item.fileType == EncryptFileEntity.VIDEO) {
                            VideoShowActivity.startActivity(mContext, item.getFilePath(), "");
                        } else if (item.fileType == EncryptFileEntity.AUDIO) {
                            AudioShowActivity.start(mContext, item.getFilePath());
                        } else if (item.fileType == EncryptFileEntity.DOCUMENT) {
                            ZFileUtil.openFile(item.getFilePath(), item.getFileExtension().toLowerCase(), view);
                        }
                    }
                }
            });
    }

    /**
     * Entry point for callers. It puts both extras that initView reads and starts this activity.
     */
    public static void start(Context context, int albumType, long folderId) {
        Intent intent = new Intent(context, FolderFilesActivity.class);
        intent.putExtra(EXTRA_ALBUM_TYPE, albumType);
        intent.putExtra("folderId", folderId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        albumType = getIntent().getIntExtra(EXTRA_ALBUM_TYPE, 0);
        folderId = getIntent().getLongExtra("folderId", -1);
        // The adapter starts with no data. loadFiles fills it later with addAllAndClear.
        adapter = new FolderFilesAdapter(mContext, null, R.layout.vbal_item_media_video, albumType);
        // Three columns here, matching the three-column spacing decoration added below with 12dp
        // gaps.
        binding.rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        int space = SizeUtils.dp2px(12);
        binding.rv.addItemDecoration(new GridSpacesItemDecoration(3, space, false));
        binding.rv.setAdapter(adapter);

        // Only a positive id that resolves to a stored folder sets the title, shows the edit
        // button and loads the list. This first load does not rewrite the folder summary.
        if (folderId > 0) {
            FolderDao folderDao = DatabaseManager.getInstance(getApplicationContext()).getFolderEntityDao();
            folderEntity = folderDao.findById(folderId);
            if (folderEntity != null) {
                binding.include.setTitleStr(folderEntity.getFolderName());
                binding.include.setTitleRight("编辑");
                loadFiles();
            }
        }

        // Both callbacks reload with refreshFolder true, so the folder's count and preview paths
        // are rewritten after an import.
        encryptFilesHelper = new EncryptFilesHelper(this, new EncryptFilesHelper.EncryptCallback() {
            @Override
            public void onSuccess(List<ZFileBean> outputFiles) {
                com.blankj.utilcode.util.ToastUtils.showShort("添加成功");
                loadFiles(true);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Files that were saved have their records, so the list and summary still reload.
                com.blankj.utilcode.util.ToastUtils.showShort("添加失败");
                loadFiles(true);
            }
        });

        // Sets the initial bars. mEdit is false here, so the add bar shows and the edit bar is
        // hidden.
        binding.clAdd.setVisibility(mEdit ? View.GONE : View.VISIBLE);
        binding.clEdit.setVisibility(mEdit ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        // Only calls the base class. The list is not reloaded on resume, so it refreshes only
        // through the callbacks in this class.
        super.onResume();
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_title_back) {
            finish();
        } else if (view.getId() == R.id.tv_title_right) {
            // Flips edit mode and pushes the new state to the title text, the adapter and both
            // bars, so they always agree.
            mEdit = !mEdit;
            binding.include.setTitleRight(mEdit ? "取消" : "编辑");
            adapter.changeEditStatus(mEdit);

            binding.clAdd.setVisibility(mEdit ? View.GONE : View.VISIBLE);
            binding.clEdit.setVisibility(mEdit ? View.VISIBLE : View.GONE);

        } else if (view.getId() == R.id.tv_add) {
            request();
        } else if (view.getId() == R.id.tv_all) {
            // Toggles select-all. The button's label and selected state follow mAllChoose.
            mAllChoose = !mAllChoose;
            adapter.selectAll(mAllChoose);
            binding.tvAll.setText(mAllChoose ? "取消" : "全选");
            binding.tvAll.setSelected(mAllChoose);
        } else if (view.getId() == R.id.tv_move) {
            // Moves the adapter's checked items out. The next branch deletes them.
            decode(adapter.getCheckShop());
        } else if (view.getId() == R.id.tv_del) {
            delete(adapter.getCheckShop());
        }
    }

    private void request() {
        // Asks for all-files access after a confirm prompt. If access is granted the picker opens;
        // if it is refused only a toast is shown.
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(FolderFilesActivity.this, true, true,
                "是否打开所有文件访问权限", "\n" +
                        "所有文件访问权限--\n" +
                        "查询手机文件需要跳转设置页面打开所有文件访问权限,开启权限才能查询手机的文本文件,点击确定跳转设置页面",
                true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean result) {
                        if (result) {
                            open();
                        } else {
                            com.blankj.utilcode.util.ToastUtils.showShort("请授予存储权限");
                        }
                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    private void open() {
        // Opens the file picker filtered to image suffixes. Its result arrives in launcher.
        AllFileActivity.start(mContext, FileSuffixGroups.IMAGE, "选取图片", false, false, launcher);
    }

    public void decode(List<EncryptFileEntity> list) {
        // An empty selection shows a toast and stops before any file or record is touched.
        if (list.size() == 0) {
            com.blankj.utilcode.util.ToastUtils.showShort("请选择图片");
            return;
        }
        // Type 1 folders hold the files themselves, so moving out relocates each file to the
        // decode folder, under a free name there. The media scanner is then told about the new
        // path so the file shows up in other apps. A file that could not be moved keeps its
        // record. For other types, only the records are removed.
        List<EncryptFileEntity> moved = list;
        if (folderEntity.getType() == FolderEntity.PRIVATE_ALBUM) {
            String decodeFolder = FileUtils.getDecodeBaseFolder();
            moved = new ArrayList<>();
            for (EncryptFileEntity f : list) {
                // The destination is built from the entity's original file name inside the decode
                // base folder.
                String newPath = MediaFileUtils.freeFile(new File(decodeFolder), f.getOriginalFileName()).getPath();
                if (com.blankj.utilcode.util.FileUtils.move(f.getFilePath(), newPath)) {
                    moved.add(f);
                    MediaScannerConnection.scanFile(mContext, new String[]{newPath}, null, null);
                }
            }
        }
        // Passes move true so deleteRecord does not delete the files again. For a private album
        // only the entities that were actually moved are passed; for other types the whole
        // selection is passed.
        deleteRecord(moved, true);
    }

    public void delete(List<EncryptFileEntity> list) {
        // An empty selection shows a toast and returns before anything changes.
        if (list.size() == 0) {
            com.blankj.utilcode.util.ToastUtils.showShort("请选择图片");
            return;
        }
        for (EncryptFileEntity f : list) {
            // Sets the recycle flag on each entity object before it is passed on for record
            // removal.
            f.setRecycle(true);
        }
        deleteRecord(list, false);
        // This toast appears right away, before the background removal finishes. Failures are
        // reported later by deleteRecord's observer.
        com.blankj.utilcode.util.ToastUtils.showShort("删除成功");
    }

    /**
     * Runs the removal on an IO thread and reports on the main thread. The move flag chooses the
     * success and failure toasts and whether files are deleted from disk.
     */
    public void deleteRecord(List<EncryptFileEntity> list, boolean move) {
        //子线程操作
        Observable.create(new ObservableOnSubscribe<List<EncryptFileEntity>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<EncryptFileEntity>> emitter) throws Throwable {
                        EncryptFileDao encryptFileDao = DatabaseManager.getInstance(mContext).getEncryptFileDao();
                        FolderDao folderDao = DatabaseManager.getInstance(getApplicationContext()).getFolderEntityDao();
                        // Files are deleted from disk only for a private album and only when this
                        // is a delete. On a move they have already been relocated.
                        if (folderEntity.getType() == FolderEntity.PRIVATE_ALBUM && !move) {
                            for (EncryptFileEntity item : list) {
                                com.blankj.utilcode.util.FileUtils.delete(item.getFilePath());
                            }
                        }
                        //批量删除加密文件记录
                        encryptFileDao.delete(list);
                        // Reads back the records that remain so the folder summary matches the
                        // table after the removal.
                        List<EncryptFileEntity> originalFiles = encryptFileDao.findByFolderId(folderId);
                        // This local variable hides the folderEntity field. The field is not
                        // updated.
                        FolderEntity folderEntity = folderDao.findById(folderId);
                        List<String> originalFilesPath = new ArrayList<>();
                        // Keeps at most the first three paths as previews. For example, 5
                        // remaining files give paths 0 to 2 and a count of 5; 2 files give both
                        // paths; 0 files give an empty list and a count of 0.
                        List<EncryptFileEntity> currentItems = originalFiles.size() > 3 ?
                                originalFiles.subList(0, 3) : originalFiles.subList(0, originalFiles.size());
                        for (EncryptFileEntity item : currentItems) {
                            originalFilesPath.add(item.getFilePath());
                        }
                        folderEntity.setCount(originalFiles.size());
                        folderEntity.setImages(originalFilesPath);
                        folderDao.updateFolders(folderEntity);
                        // The emitted items are not read by the observer, which reloads the full
                        // list with loadFiles(true) instead.
                        emitter.onNext(currentItems);
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<EncryptFileEntity>>() {
                    @Override
                    protected void onSuccess(List<EncryptFileEntity> files) {
                        hideLoadingDialog();
                        // Only a move shows the destination folder path to the user.
                        if (move) {
                            com.blankj.utilcode.util.ToastUtils.showLong("移出成功，请前往该路径下查找" + FileUtils.getDecodeBaseFolder());
                        }
                        loadFiles(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The list is reloaded even after a failure, so the grid shows whatever
                        // the database now holds.
                        com.blankj.utilcode.util.ToastUtils.showShort(move ? "移出失败" : "删除失败");
                        loadFiles(true);
                    }
                });
    }

    /**
     * Returns the adapter's checked entities, the same list the move and delete buttons use.
     */
    public List<EncryptFileEntity> getSelectedData() {
        return adapter.getCheckShop();
    }

    /**
     * Delegates to the adapter's select-all method that takes no argument; mAllChoose and the
     * button label are not changed here.
     */
    public void selectAll() {
        adapter.selectAll();
    }

    /**
     * Registered in a field initializer, before the activity is started, which is when the
     * Activity Result API requires the registration.
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult activityResult) {
                    // Acts only on RESULT_OK with a data intent. A missing "paths" list is
                    // ignored.
                    if (activityResult.getResultCode() == RESULT_OK && activityResult.getData() != null) {
                        List<String> files = activityResult.getData().getStringArrayListExtra("paths");
                        if (files != null) {
                            List<ZFileBean> zFileBeans = new ArrayList<>();
                            for (String file : files) {
                                zFileBeans.add(toZFile(file));
                            }
                            // Imports the picked files as images into this folder, passing
                            // folderId cast to int and the folder's type.
                            encryptFilesHelper.startEncryptMove(zFileBeans, EncryptFileEntity.IMAGE, (int) folderId, folderEntity.getType());
                        }
                    }
                }
            });

    private ZFileBean toZFile(String path) {
        // Wraps a plain path in the bean type that EncryptFilesHelper takes.
        return new ZFileBean(new File(path));
    }

    /**
     * 导入成功后询问是否删除原文件
     */
    private void addSuccess(List<ZFileBean> importedFiles) {
        // Confirm shows the prompt. Cancel does nothing, and an empty or null list makes confirm a
        // no-op.
        new XPopup.Builder(mContext).asConfirm("导入成功", "是否删除原文件？(删除后不可恢\n复，请谨慎操作）", "取消", "确定", new OnConfirmListener() {
            private void deleteSourceFile(ZFileBean bean) {
                String path = bean.getFilePath();
                MediaFileUtils.deleteFile(mContext, new File(path));
            }

            @Override
            public void onConfirm() {
                if (CollectionUtils.isEmpty(importedFiles)) {
                    return;
                }
                // A single-thread executor deletes the source files one at a time. shutdown lets
                // the queued deletions finish, and the toast shows before they are done.
                ExecutorService service = Executors.newSingleThreadExecutor();
                for (ZFileBean bean : importedFiles) {
                    service.execute(() -> deleteSourceFile(bean));
                }
                service.shutdown();
                ToastUtils.showShort("删除成功");
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        }, false, R.layout.popup_confirm).show();
    }

    /**
     * 刷新
     */
    private void loadFiles() {
        // Reloads the list without rewriting the folder's count or preview paths.
        loadFiles(false);
    }

    /**
     * 刷新
     *
     * @param refreshFolder 刷新文件夹详细数据（主要是照片缩略图数据）
     */
    private void loadFiles(boolean refreshFolder) {
        // With no adapter there is nothing to fill, so no query runs.
        if (adapter == null) return;
        Observable.create(new ObservableOnSubscribe<List<EncryptFileEntity>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<EncryptFileEntity>> emitter) throws Throwable {
                        EncryptFileDao encryptFileDao = DatabaseManager.getInstance(getApplicationContext()).getEncryptFileDao();
                        FolderDao folderDao = DatabaseManager.getInstance(getApplicationContext()).getFolderEntityDao();
                        // Reads every record for this folder. The same list both feeds the grid
                        // and, when asked, drives the summary.
                        List<EncryptFileEntity> originalFiles = encryptFileDao.findByFolderId(folderId);
                        // When refreshFolder is true, the count and the first three preview paths
                        // are recomputed the same way as in deleteRecord.
                        if (refreshFolder) {
                            FolderEntity folderEntity = folderDao.findById(folderId);
                            List<String> originalFilesPath = new ArrayList<>();
                            List<EncryptFileEntity> currentItems = originalFiles.size() > 3 ?
                                    originalFiles.subList(0, 3) : originalFiles.subList(0, originalFiles.size());
                            for (EncryptFileEntity item : currentItems) {
                                originalFilesPath.add(item.getFilePath());
                            }
                            folderEntity.setCount(originalFiles.size());
                            folderEntity.setImages(originalFilesPath);
                            folderDao.updateFolders(folderEntity);

                        }
                        // Only one value is emitted. The main-thread observer uses it to update
                        // the views.
                        emitter.onNext(originalFiles);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<EncryptFileEntity>>() {
                    @Override
                    protected void onSuccess(List<EncryptFileEntity> files) {
                        // Outside edit mode the empty hint and the title's right button are
                        // exclusive. Edit mode can be entered only while the folder has files, and
                        // left at any time.
                        binding.tvDataEmpty.setVisibility(files != null && files.size() > 0 ? View.GONE : View.VISIBLE);
                        binding.include.tvTitleRight.setVisibility(files != null && files.size() > 0 || mEdit ? View.VISIBLE : View.GONE);
                        if (adapter != null) {
                            // Replaces the adapter's contents with the fresh list rather than
                            // appending to it.
                            adapter.addAllAndClear(files);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Wraps a single item and asks for confirmation. Only confirming passes it to the list delete.
     */
    private void delete(EncryptFileEntity item) {
        List<EncryptFileEntity> list = new ArrayList<>();
        list.add(item);
        new XPopup.Builder(mContext).asConfirm("温馨提示", "是否删除私密图片？(删除后不可恢\n复，请谨慎操作）", "取消", "确定", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                delete(list);
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        }, false, R.layout.popup_confirm).show();
    }

    /**
     * Wraps a single item and moves it out through the list version, without a confirmation
     * prompt.
     */
    private void decode(EncryptFileEntity encryptFileEntity) {
        List<EncryptFileEntity> list = new ArrayList<>();
        list.add(encryptFileEntity);
        decode(list);
    }

}
