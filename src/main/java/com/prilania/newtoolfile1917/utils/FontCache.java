/*
 * Memoizes Typefaces by name, loading from the app assets when type is 1 and from a file path
 * otherwise.
 */
package com.prilania.newtoolfile1917.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.io.File;
import java.util.Hashtable;

public class FontCache {

    /**
     * Keyed by name only, so asking for the same name with a different type returns the font
     * cached first.
     */
    private static Hashtable<String, Typeface> fontCache = new Hashtable<>();

    public static Typeface getTypeface(String name, Context context, int type) {
        Typeface typeface = fontCache.get(name);
        if (typeface == null) {
            try {
                if (type == 1) {//asset
                    AssetManager assetManager = context.getAssets();
                    typeface = Typeface.createFromAsset(assetManager, name);
                } else {//file path
                    typeface = Typeface.createFromFile(new File(name));
                }
            } catch (Exception e) {
                // A failed load returns null and is not cached, so the next call tries again.
                return null;
            }
            fontCache.put(name, typeface);
        }
        return typeface;
    }
}
