/*
 * Screen that plays one audio file given as the "path" extra. initView prepares and starts the
 * player synchronously, the play button toggles pause and resume, and the button icon is refreshed
 * after each change and on completion. The player lives as long as the activity and is released in
 * onDestroy.
 */
package com.welnovel.filetransmission.ui.mime.play;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.welnovel.filetransmission.R;
import com.welnovel.filetransmission.databinding.VbftActivityAudioShowBinding;

import java.io.File;

/**
 * Plays one audio file; the button pauses and resumes it.
 */
public class AudioShowActivity extends BaseActivity<VbftActivityAudioShowBinding, BasePresenter> {
    private final MediaPlayer player = new MediaPlayer();

    /**
     * Callers should open the screen through this method so that the "path" extra that initView
     * reads is present.
     */
    public static void start(Context context, String path) {
        context.startActivity(new Intent(context, AudioShowActivity.class).putExtra("path", path));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbft_activity_audio_show);
    }

    @Override
    public void initView() {
        String path = getIntent().getStringExtra("path");
        binding.tvName.setText(new File(path).getName());
        // Completion stops playback, so the icon is refreshed to show play again.
        player.setOnCompletionListener(mp -> showState());
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (Exception e) {
            ToastUtils.showShort("无法播放该文件");
            finish();
        }
        showState();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_play) {
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
            showState();
        }
    }

    private void showState() {
        // The icon follows the player's actual state, so it stays correct no matter which path
        // changed it.
        binding.ivPlay.setImageResource(player.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after the base teardown; the player cannot be used again afterwards.
        player.release();
    }
}
