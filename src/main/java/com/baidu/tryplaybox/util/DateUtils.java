/*
 * Formats millisecond times with a new US-locale SimpleDateFormat on every call. It compares a
 * stored day text with today, at day granularity, by parsing both through the same pattern.
 */
package com.baidu.tryplaybox.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts. Times are in milliseconds.
 */
public class DateUtils {
    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";

    /** Today as yyyy-MM-dd. */
    public static String now() {
        return formatDate(System.currentTimeMillis());
    }

    /**
     * For a once-a-day mark stored as yyyy-MM-dd: true when the marked day is today (or later),
     * i.e. today's turn is used up; false for an earlier day or text that is no such date.
     */
    public static boolean isExpired(String day) {
        try {
            Date marked = new SimpleDateFormat(DATE_PATTERN, Locale.US).parse(day);
            Date today = new SimpleDateFormat(DATE_PATTERN, Locale.US).parse(now());
            // Both dates are midnight of their day in the default time zone, so a mark for the
            // same day gives true.
            return !marked.before(today);
        } catch (ParseException e) {
            return false;
        } catch (NullPointerException e) {
            // A null day fails inside parse and is reported as false, the same as unreadable text.
            return false;
        }
    }

    /** yyyy-MM-dd */
    public static String formatDate(long millis) {
        // A new formatter is made on each call because SimpleDateFormat instances are not
        // thread-safe.
        return new SimpleDateFormat(DATE_PATTERN, Locale.US).format(new Date(millis));
    }

    /** yyyy-MM-dd HH:mm */
    public static String formatDateTime(long millis) {
        return new SimpleDateFormat(DATE_TIME_PATTERN, Locale.US).format(new Date(millis));
    }
}
