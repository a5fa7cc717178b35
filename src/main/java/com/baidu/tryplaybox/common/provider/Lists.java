/*
 * Generic factory for a new empty ArrayList with the element type inferred.
 */
package com.baidu.tryplaybox.common.provider;

import java.util.ArrayList;

public class Lists {

    public static <E> ArrayList<E> newList() {
        return new ArrayList<E>();
    }
}
