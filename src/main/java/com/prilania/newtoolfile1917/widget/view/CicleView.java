/*
 * Draws a filled, anti-aliased circle of one colour, centred in the view, over whatever the base
 * View draws. Colour and radius come from the Cicle_View attributes and default to white and 10
 * pixels; setColor changes the colour later and redraws.
 */
package com.prilania.newtoolfile1917.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.prilania.newtoolfile1917.R;

/**
 *  颜色圆点
 */
public class CicleView extends View {
    private int color=Color.WHITE;
    private int radius=10;
    private Paint paint;


    public CicleView(Context context) {
        this(context,null);
        initAttrs(context, null);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) { // 当SDK版本小于18时关闭硬件加速
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Cicle_View);
        // Indices 0 and 1 are positions in the Cicle_View styleable array, so its first entry is
        // the colour and its second the radius. getDimensionPixelOffset truncates to whole pixels,
        // so 4.3dp at density 1.5 gives 6.
        color = typedArray.getColor(0, color);
        radius =  typedArray.getDimensionPixelOffset(1, radius);
        typedArray.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(8);


        // The centre uses integer division, so a view 25 pixels wide centres at x 12. The radius
        // is not checked against the view size.
        canvas.drawCircle(getWidth()/2, getHeight()/2,  radius, paint);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }


    public CicleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
        initAttrs(context, attrs);
    }

    public CicleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }
}
