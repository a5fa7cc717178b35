/*
 * Holds a one-element array of string keys whose only entry is "message".
 */
package com.baidu.tryplaybox;

public class Constants {
    public static final String[] MESSAGE_KEYS = new String[]{"message"};
}
