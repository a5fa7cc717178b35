/*
 * Signs requests by hashing the concatenated keys with Md5Hasher, so swapping the two keys changes
 * the result.
 */
package com.baidu.tryplaybox.util;

/**
 * Request signature sent in the APPKEY header; the server recomputes it the same way.
 */
public class SignUtils {

    /**
     * Lower-case hex MD5 of sessionKey followed by signKey. A null session key counts as "".
     */
    public static String sign(String sessionKey, String signKey) {
        // A null sign key is also treated as empty.
        return Md5Hasher.md5((sessionKey == null ? "" : sessionKey) + (signKey == null ? "" : signKey));
    }
}
