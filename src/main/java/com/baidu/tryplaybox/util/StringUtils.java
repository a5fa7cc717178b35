/*
 * Collects null-tolerant string helpers: emptiness checks, a phone-number pattern, int parsing
 * with a fallback, and Base64 and URL encoding that turn null into an empty string.
 */
package com.baidu.tryplaybox.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Pattern;

/**
 * String helpers shared by the screens and the request layer.
 */
public class StringUtils {

    /** 11 digits starting with 1 and a second digit from 3 to 9 (mainland mobile numbers). */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    /** True for null or "" (blanks are not trimmed). */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** null becomes "", any other string is returned as it is. */
    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    public static boolean isPhoneNumber(String phone) {
        // matches() requires the whole string to fit the pattern: "13800000000" passes,
        // "12800000000" fails on its second digit, and a 12-digit number fails on its length.
        return phone != null && PHONE_PATTERN.matcher(phone).matches();
    }

    /** Parses a decimal int, or returns defaultValue for null or non-numeric text. */
    public static int parseInt(String str, int defaultValue) {
        if (isEmpty(str)) {
            return defaultValue;
        }
        try {
            // Whitespace is trimmed before parsing, so " 42 " gives 42, while "4.2", an all-blank
            // string or a value above Integer.MAX_VALUE throws and returns defaultValue.
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Encodes the login token before it is sent: Base64 (no line breaks) of its UTF-8 bytes. The
     * server decodes it. null gives "".
     */
    public static String base64Encode(String str) {
        if (str == null) {
            return "";
        }
        try {
            return Base64.encodeToString(str.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch only satisfies
            // the checked exception.
            throw new IllegalStateException(e);
        }
    }

    /** URL-encodes a value as UTF-8. null gives "". */
    public static String urlEncode(String str) {
        if (str == null) {
            return "";
        }
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
