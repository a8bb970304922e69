// Stand-in for OpenImage (com.flyjingfish.openimagelib, not served): shows one image full screen
// in ImageViewerActivity.
package com.flyjingfish.openimagelib;

import android.content.Context;
import android.content.Intent;

import com.flyjingfish.openimagelib.iiIIiu4e2811.ILil_2;

public class ILLu4e28Ii {
    private final Context context;
    private String url;

    private ILLu4e28Ii(Context context) {
        this.context = context;
    }

    // with(Context)
    public static ILLu4e28Ii lI丨II(Context context) {
        return new ILLu4e28Ii(context);
    }

    // setNoneClickView(): no view to animate from
    public ILLu4e28Ii 丨丨丨1丨() {
        return this;
    }

    // setImageUrl(url, mediaType)
    public ILLu4e28Ii llliI(String url, ILil_2 mediaType) {
        this.url = url;
        return this;
    }

    // show()
    public void L丨lLLL() {
        context.startActivity(new Intent(context, ImageViewerActivity.class).putExtra(ImageViewerActivity.EXTRA_PATH, url));
    }
}
