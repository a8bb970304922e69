/*
 * Base binding for the video player screen, exposing its title text and VideoView so that the
 * activity can set the title and drive playback directly.
 */
package com.welnovel.filetransmission.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VbvActivityVideoShowBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final VideoView videoView;

    protected VbvActivityVideoShowBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView tvTitle, VideoView videoView) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.videoView = videoView;
    }
}
