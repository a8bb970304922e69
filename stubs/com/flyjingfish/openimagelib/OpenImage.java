// Stand-in for OpenImage (com.flyjingfish.openimagelib, not served): shows one image full screen
// in ImageViewerActivity.
package com.flyjingfish.openimagelib;

import android.content.Context;
import android.content.Intent;

import com.flyjingfish.openimagelib.enums.MediaType;

public class OpenImage {
    private final Context context;
    private String url;

    private OpenImage(Context context) {
        this.context = context;
    }

    public static OpenImage with(Context context) {
        return new OpenImage(context);
    }

    // no view to animate from
    public OpenImage setNoneClickView() {
        return this;
    }

    public OpenImage setImageUrl(String url, MediaType mediaType) {
        this.url = url;
        return this;
    }

    public void show() {
        context.startActivity(new Intent(context, ImageViewerActivity.class).putExtra(ImageViewerActivity.EXTRA_PATH, url));
    }
}
