/*
 * Formats epoch milliseconds with the given pattern and default locale, creating a new
 * SimpleDateFormat on each call.
 */
package com.prilania.newtoolfile1917.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VTBTimeUtils {
    public static String formatDateTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
