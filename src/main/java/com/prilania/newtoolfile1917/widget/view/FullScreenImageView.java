/*
 * Image view that stretches each bitmap to exactly the view's current width and height.
 * setImageBitmap only stores the bitmap and requests layout. The next onLayout builds a scaled
 * copy and hands it to the base class, and the cleared flag makes this happen once per bitmap
 * rather than on every later layout.
 */
package com.prilania.newtoolfile1917.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class FullScreenImageView extends AppCompatImageView {
    public static final String TAG = FullScreenImageView.class.getSimpleName();

    private boolean mLock;
    private Bitmap mBitmap;

    public FullScreenImageView(Context context) {
        this(context, null);
    }

    public FullScreenImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullScreenImageView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (null != mBitmap && mLock) {
            mLock = false;

            float scaleX;
            float scaleY;

            //填充控件
            int viewWidth = getWidth();
            int viewHeight = getHeight();

            int bmpWidth = mBitmap.getWidth();
            int bmpHeight = mBitmap.getHeight();
            // Width and height are scaled independently, so the aspect ratio is not kept. A 540 by
            // 540 bitmap in a 1080 by 1920 view gets scaleX 2 and scaleY about 3.56, which makes
            // it 1080 by 1920 and stretched tall.
            scaleX = (float) viewWidth / (float) bmpWidth;
            scaleY = (float) viewHeight / (float) bmpHeight;

            //填充
            Matrix matrix = new Matrix();
            matrix.postScale(scaleX, scaleY);
            super.setImageBitmap(Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(),
                    mBitmap.getHeight(), matrix, true));
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Nothing is shown until the next layout pass, asked for here, scales the bitmap.
        mBitmap = bitmap;
        mLock = true;
        requestLayout();
    }


}
