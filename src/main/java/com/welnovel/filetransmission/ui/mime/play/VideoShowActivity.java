/*
 * Screen that plays one video from the "path" extra in a VideoView with standard media controls.
 * It shows the "title" extra, or else the file name, and has no click handling of its own.
 */
package com.welnovel.filetransmission.ui.mime.play;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;

import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.welnovel.filetransmission.R;
import com.welnovel.filetransmission.databinding.VbvActivityVideoShowBinding;

import java.io.File;

/**
 * Plays one video file with the system media controls; the title defaults to the file name.
 */
public class VideoShowActivity extends BaseActivity<VbvActivityVideoShowBinding, BasePresenter> {

    public static void startActivity(Context context, String path, String title) {
        context.startActivity(new Intent(context, VideoShowActivity.class).putExtra("path", path).putExtra("title", title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_video_show);
    }

    @Override
    public void initView() {
        String path = getIntent().getStringExtra("path");
        String title = getIntent().getStringExtra("title");
        // A null or empty title falls back to the last segment of the path, so
        // "/sdcard/a/clip.mp4" shows "clip.mp4".
        binding.tvTitle.setText(TextUtils.isEmpty(title) ? new File(path).getName() : title);
        binding.videoView.setMediaController(new MediaController(this));
        binding.videoView.setVideoPath(path);
        // VideoView defers starting until the file is prepared, so calling start right after
        // setVideoPath is allowed.
        binding.videoView.start();
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {
    }
}
