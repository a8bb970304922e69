/*
 * Records a batch of chosen files as encrypted-file entries in the app database and, in one
 * storage mode, first copies or moves each file to its save path. A start method stores the type,
 * folder and storage mode in fields, shows a loading dialog, then runs the work on an RxJava io
 * thread. That thread reads those fields, so they must be set before encryptFiles runs. The result
 * comes back on the main thread, where the callback hears of success or error and the dialog is
 * closed.
 */
package com.prilania.newtoolfile1917.ui.mime.encrypt.batch;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;

import com.kathline.library.content.ZFileBean;
import com.viterbi.common.widget.dialog.DialogLoading;
import com.prilania.newtoolfile1917.dao.DatabaseManager;
import com.prilania.newtoolfile1917.entitys.EncryptFileEntity;
import com.prilania.newtoolfile1917.utils.FileUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EncryptFilesHelper {
    private final Context context;
    private final EncryptCallback callback;
    private DialogLoading loadingDialog;
    /**
     * -1 means no override, so each entity keeps the file type that FileUtils.createFileEntity
     * gave it.
     */
    private int fileType = -1;
    private int folderId;
    private int storageMode;

    public interface EncryptCallback {
        void onSuccess(List<ZFileBean> files);

        void onError(@NonNull Throwable e);
    }

    public EncryptFilesHelper(Context context, EncryptCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * The three fields are written before showLoading and encryptFiles because the background work
     * reads them; isCopy true copies each source, false moves it.
     */
    public void startEncrypt(List<ZFileBean> files, int type, int folderId, int storage, boolean isCopy) {
        this.fileType = type;
        this.folderId = folderId;
        this.storageMode = storage;
        showLoading();
        encryptFiles(files, isCopy);

    }


    /**
     * Same as startEncrypt with isCopy fixed to false, so in storage mode 1 each source file is
     * moved rather than copied.
     */
    public void startEncryptMove(List<ZFileBean> files, int type, int folderId, int storage) {
        this.fileType = type;
        this.folderId = folderId;
        this.storageMode = storage;
        showLoading();
        encryptFiles(files, false);

    }

    /**
     * Builds one entity per file and saves files in storage mode 1. It then inserts the remaining
     * entities in a single DAO call and emits either the input list or an IOException. Subscribing
     * here starts the work at once, and no Disposable is kept to cancel it.
     */
    private void encryptFiles(List<ZFileBean> files, boolean isCopy) {
        //添加到数据库，复制或移动源文件
        Observable.create((ObservableOnSubscribe<List<ZFileBean>>) emitter -> {
                    List<EncryptFileEntity> list = new ArrayList<>();
                    boolean failed = false;
                    for (int i = 0, size = files.size(); i < size; i++) {
                        ZFileBean fileBean = files.get(i);
                        // Only storageMode 1 copies or moves the file to getSavePath(). Any other value
                        // stores the record alone and leaves the file where it is.
                        boolean isInternal = storageMode == 1;
                        EncryptFileEntity entity = FileUtils.createFileEntity(fileBean, isInternal);
                        entity.setFolderId(folderId);
                        // Example: type 3 sets every entity in this batch to file type 3, while -1
                        // leaves each as created.
                        if (fileType != -1) {
                            entity.setFileType(fileType);
                        }
                        list.add(entity);
                        // 复制或移动源文件
                        if (isInternal) {
                            String savePath = fileBean.getSavePath();
                            boolean saved;
                            if (isCopy) {
                                saved = com.blankj.utilcode.util.FileUtils.copy(fileBean.getFilePath(), savePath);
                            } else {
                                saved = com.blankj.utilcode.util.FileUtils.move(fileBean.getFilePath(), savePath);
                                // The source path is rescanned after the move so the media index
                                // is updated for the place the file left.
                                MediaScannerConnection.scanFile(context, new String[]{fileBean.getFilePath()}, null, null);
                            }
                            // A file that could not be copied or moved gets no record.
                            if (!saved) {
                                // Only the entity just added for this file is taken out; the loop
                                // goes on with the remaining files.
                                list.remove(entity);
                                failed = true;
                            }
                        }
                    }
                    // The whole list goes in with one insert after every file is handled. An
                    // exception before this point skips the insert and goes to onError, and so
                    // does a file that could not be saved, after the others are recorded.
                    DatabaseManager.getInstance(context).getEncryptFileDao().insert(list);
                    if (failed) {
                        emitter.onError(new IOException("not every file could be saved"));
                    } else {
                        emitter.onNext(files);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ZFileBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull List<ZFileBean> savedFiles) {
                        // Runs on the main thread because of observeOn; the dialog is closed after
                        // the callback returns.
                        if (callback != null)
                            callback.onSuccess(files);
                        dismissLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        if (callback != null)
                            callback.onError(e);
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    public void showLoading() {
        // No dialog is shown for a non-Activity context or for an Activity that is finishing or
        // destroyed. The work still runs, and dismissLoading then has nothing to close.
        if (!(context instanceof Activity) || ((Activity) context).isDestroyed() || ((Activity) context).isFinishing()) {
            return;
        }
        // One dialog is made lazily and reused by later batches on this helper.
        if (loadingDialog == null)
            loadingDialog = new DialogLoading(context, "正在加密中");
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null)
            loadingDialog.close();
    }
}
