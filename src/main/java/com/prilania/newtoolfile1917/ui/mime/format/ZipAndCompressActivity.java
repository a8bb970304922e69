/*
 * Compresses or extracts files depending on the "type" extra given to start. Type 0 lists
 * compressible files with multi-select and zips them; any other value lists archives single-select
 * and extracts the first pick. getData loads the files through ZFileAsyncImpl and resets the
 * selection. The start button sends compression through EventManager.runEvent, which calls
 * handleFileCompress from eventFinish, while extraction runs at once. Both jobs run on a new
 * thread behind the loading dialog, write into the file_name directory and store a
 * RecordTransEntity through insertTransformRecord.
 */
package com.prilania.newtoolfile1917.ui.mime.format;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.gysh.jldtcs.R;
import com.kathline.library.async.ZFileAsync;
import com.kathline.library.async.ZFileAsyncImpl;
import com.kathline.library.content.ZFileBean;
import com.kathline.library.content.ZFileContent;
import com.viterbi.basecore.EventManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.VtbLogUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.newtoolfile1917.dao.DatabaseManager;
import com.prilania.newtoolfile1917.databinding.ActivityZipAndCompressBinding;
import com.prilania.newtoolfile1917.entitys.RecordTransEntity;
import com.prilania.newtoolfile1917.ui.adapter.FileAdapter;
import com.prilania.newtoolfile1917.utils.FileUtils;
import com.prilania.newtoolfile1917.utils.VTBTimeUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 压缩
 */
public class ZipAndCompressActivity extends BaseActivity<ActivityZipAndCompressBinding, BasePresenter> {

    /**
     * Mode, read once in initView: 0 compresses, any other value extracts.
     */
    int type;
    FileAdapter fileAdapter;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // A missing extra defaults to 0, so the screen opens in compress mode.
        type = getIntent().getIntExtra("type", 0);
        binding.included.setTitleStr(type == 0 ? "压缩" : "解压");
        binding.recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recycler.addItemDecoration(new ItemDecorationPading(SizeUtils.dp2px(9)));
        binding.recycler.setPadding(SizeUtils.dp2px(14), SizeUtils.dp2px(9), SizeUtils.dp2px(14), SizeUtils.dp2px(9));
        fileAdapter = new FileAdapter(this, new ArrayList<>(), R.layout.item_file);
        fileAdapter.setEdit(true);
        // Extraction is single-select because only the first selected archive is used.
        fileAdapter.setSingle(type != 0);
        binding.recycler.setAdapter(fileAdapter);
        binding.tvStart.setText(type == 0 ? "开始压缩" : "开始解压");
        getData();
        EventManager.getInstance().attach(this);
    }

    private void getData() {
        ZFileAsyncImpl fileLoader = new ZFileAsyncImpl(mContext, new ZFileAsync.CallBack() {
            @Override
            public void invoke(List<ZFileBean> data) {
                fileAdapter.addAllAndClear(data);
                // The selection is reset on each reload so beans from an earlier list are never
                // used.
                fileAdapter.setResultList(new ArrayList<>());
                if (CollectionUtils.isEmpty(data)) {
                    binding.tvEmpty.setVisibility(View.VISIBLE);
                    binding.recycler.setVisibility(View.GONE);
                } else {
                    binding.recycler.setVisibility(View.VISIBLE);
                    binding.tvEmpty.setVisibility(View.GONE);
                }
            }
        });
        // Filters by compressible file types in mode 0 and by archive types otherwise.
        fileLoader.start(type == 0 ? ZFileContent.COMPRESSIBLE : ZFileContent.ARCHIVE);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_title_back) {
            finish();
        } else if (id == R.id.tv_start) {
            if (type == 0) {
                // Compression does not start here; it runs only when EventManager calls
                // eventFinish.
                EventManager.getInstance().runEvent(this, new EventManager.EventCallback() {
                    @Override
                    public void eventFinish() {
                        handleFileCompress();
                    }
                });
            } else {
                List<ZFileBean> resultList = fileAdapter.getResultList();
                if (CollectionUtils.isEmpty(resultList)) {
                    ToastUtils.showShort("请选择文件");
                    return;
                }
                ZFileBean zFileBean = resultList.get(0);
                // Output directory with a trailing separator; the archive's entries are extracted
                // under it.
                String filePath = FileUtils.getFilePath(getString(R.string.file_name)) + File.separator;
                handleFile(zFileBean.getFilePath(), filePath);
            }
        }
    }

    private void handleFile(String path, String outPath) {
        showLoadingDialog();
        new Thread(() -> {
            try {
                // Runs off the main thread, behind the loading dialog. A null result records
                // nothing and shows no toast; an IOException shows the failure.
                List<File> files = ZipUtils.unzipFile(path, outPath);
                if (files != null) {
                    // The record stores the archive's own path, so its name and size describe the
                    // archive, not the extracted files.
                    insertTransformRecord(path, ZipRecordActivity.FILE_UNZIP);
                    ToastUtils.showShort("解压成功");
                }
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.showShort("解压失败");
            }
            // Reached after success, a null result or an IOException, and hides the dialog on the
            // UI thread.
            runOnUiThread(this::hideLoadingDialog);
        }).start();
    }

    private void handleFileCompress() {
        // The selection is read again here because this runs later, from eventFinish.
        List<ZFileBean> resultList = fileAdapter.getResultList();
        if (CollectionUtils.isEmpty(resultList)) {
            ToastUtils.showShort("请选择文件");
            return;
        }
        List<String> fileList = new ArrayList<>();
        for (ZFileBean bean : resultList) {
            fileList.add(bean.getFilePath());
        }
        String filePath = FileUtils.getFilePath(getString(R.string.file_name)) + File.separator;
        // The millisecond timestamp keeps names apart; at 1234 ms the file is the directory plus
        // "压缩文件1234.zip".
        String outPath = filePath + "压缩文件" + System.currentTimeMillis() + ".zip";
        showLoadingDialog();
        new Thread(() -> {
            // Runs off the main thread, behind the loading dialog.
            try {
                ZipUtils.zipFiles(fileList, outPath);
                ToastUtils.showShort("压缩成功");
                // The scan and the record both run after zipFiles returns, so the record's size is
                // that of the finished file.
                notifyZipFileAdded(mContext, outPath);
                insertTransformRecord(outPath, ZipRecordActivity.FILE_COMPRESS);
            } catch (IOException e) {
                VtbLogUtil.e("TAG", "zipFile: " + e.getMessage());
                ToastUtils.showShort("压缩文件失败");
            }
            runOnUiThread(this::hideLoadingDialog);
        }).start();
    }

    private static void notifyZipFileAdded(Context context, String zipFilePath) {
        // A media scanner broadcast for the new file's URI, so the zip can be indexed.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(zipFilePath)));
        context.sendBroadcast(intent);
    }

    /**
     * Called from the worker threads above, so the database insert runs off the main thread.
     */
    public void insertTransformRecord(String path, String key) {
        RecordTransEntity entity = new RecordTransEntity();
        entity.setPath(path);
        entity.setName(new File(path).getName());
        entity.setKey(key);
        // Human-readable size with two decimals, for example 1536 bytes becomes "1.50KB".
        entity.setSize(ConvertUtils.byte2FitMemorySize(new File(path).length(), 2));
        // createTime is set first so the formatted time string matches it exactly.
        entity.setCreateTime(System.currentTimeMillis());
        entity.setTime(VTBTimeUtils.formatDateTime(entity.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        DatabaseManager.getInstance(mContext).getRecordTransformDao().insert(entity);
    }

    /**
     * Entry point; the type extra decides compress or extract mode when initView reads it.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ZipAndCompressActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_zip_and_compress);
    }
}
