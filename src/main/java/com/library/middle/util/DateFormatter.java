/*
 * Turns epoch milliseconds into text using a caller's pattern, the default locale and the default
 * time zone.
 */
package com.library.middle.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
