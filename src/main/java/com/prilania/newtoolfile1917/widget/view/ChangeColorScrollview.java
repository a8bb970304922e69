/*
 * ScrollView that forwards each scroll position change to at most one registered listener. The
 * listener gets the current and previous offsets after the base class has handled the change.
 */
package com.prilania.newtoolfile1917.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ChangeColorScrollview extends ScrollView {
    private OnScrollChangedListener scrollListener = null;

    public ChangeColorScrollview(Context context) {
        super(context);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, or after passing null to setScrollViewListener, scrolling goes on
        // but nothing is reported.
        if (scrollListener != null) {
            scrollListener.onScrollChanged2(this, l, t, oldl, oldt);
        }
    }

    /**
     * 设置滚动接口
     */
    public void setScrollViewListener(OnScrollChangedListener listener) {
        // Replaces any earlier listener, since only one is kept.
        scrollListener = listener;
    }

    /**
     * 滚动的回调接口
     */
    public interface OnScrollChangedListener {
        /**
         * 回调方法，返回当前与之前的滚动位置
         */
        void onScrollChanged2(ChangeColorScrollview scrollView, int x, int y, int oldx, int oldy);
    }

    public ChangeColorScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeColorScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
