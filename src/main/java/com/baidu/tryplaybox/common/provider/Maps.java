/*
 * Generic factory for a new empty HashMap with the key and value types inferred.
 */
package com.baidu.tryplaybox.common.provider;

import java.util.HashMap;

/**
 * Map的辅助方法
 */
public class Maps {

    public static <K, V> HashMap<K, V> newMap() {
        return new HashMap<K, V>();
    }

}
