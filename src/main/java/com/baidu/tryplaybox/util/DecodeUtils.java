/*
 * Wraps android.util.Base64 decoding so that malformed input yields an empty array instead of an
 * exception.
 */
package com.baidu.tryplaybox.util;

import android.util.Base64;

/**
 * Decodes the transport encoding of the API replies, which is Base64.
 */
public class DecodeUtils {

    /**
     * Same arguments as Base64.decode. Input that is not Base64 gives an empty array instead of
     * an exception, so the caller's JSON parse reports the failure.
     */
    public static byte[] decode(byte[] input, int flags) {
        try {
            return Base64.decode(input, flags);
        } catch (IllegalArgumentException e) {
            // Base64.decode reports bad characters or bad padding with IllegalArgumentException.
            return new byte[0];
        }
    }
}
