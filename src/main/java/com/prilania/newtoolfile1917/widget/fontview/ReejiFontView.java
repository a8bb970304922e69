package com.prilania.newtoolfile1917.widget.fontview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.prilania.newtoolfile1917.utils.FontCache;

public class ReejiFontView extends AppCompatTextView {


    private void init(Context context) {
        setIncludeFontPadding(false);
        // Font padding is turned off first, then the Reeji typeface is loaded from the assets:
        // Typeface.BOLD is 1, which FontCache reads as "from assets"; the face is not made bold.
        setTypeface(FontCache.getTypeface("fonts/v_free_REEJI-ZhenyanGB2.0-Regular.ttf", context, Typeface.BOLD));
    }

    public ReejiFontView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Each constructor calls init itself rather than chaining, so the typeface is applied exactly
     * once however the view is built.
     */
    public ReejiFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReejiFontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

}
