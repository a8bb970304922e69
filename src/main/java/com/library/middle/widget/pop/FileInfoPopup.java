/*
 * Bottom sheet that shows a file's name, full path, readable size and last-modified time, read
 * from disk once in onCreate for the path passed to the constructor. If the file does not exist,
 * the texts are left as the layout defines them and only the close button is wired.
 */
package com.library.middle.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.library.middle.util.MediaFileUtils;
import com.library.middle.R;
import com.library.middle.databinding.PopupFileInfoBinding;
import com.lxj.xpopup.core.BottomPopupView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 文件信息弹框
 */
public class FileInfoPopup extends BottomPopupView {

    PopupFileInfoBinding binding;
    String filePath;

    public FileInfoPopup(@NonNull Context context, String filePath) {
        super(context);
        this.filePath = filePath;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_file_info;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DataBindingUtil.bind(getPopupImplView());
        binding.ivCancel.setOnClickListener(v -> dismiss());
        String size, time;
        // 创建一个File对象
        File file = new File(filePath);

        if (file.exists()) {
            // 文件大小
            long fileSize = file.length();
            // The byte count from File.length is turned into readable text by MediaFileUtils.
            size = MediaFileUtils.formatFileSize(fileSize);
            // 获取文件的最后修改时间（时间戳）
            long lastModified = file.lastModified();

            // 将时间戳转换为日期格式
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date lastModifiedDate = new Date(lastModified);
            time = format.format(lastModifiedDate);
        } else {
            System.out.println("文件不存在");
            // Returning here skips all four setText calls below, so no field of the sheet is
            // filled in.
            return;
        }
        // The name is only the last path segment, while getPath shows the path as it was passed
        // in.
        binding.tvName02.setText(file.getName());
        binding.tv02.setText(file.getPath());
        binding.tv03.setText(size);
        binding.tv04.setText(time);
    }
}
