/*
 * Creates an empty, mutable ArrayList with its element type inferred.
 */
package com.baidu.tryplaybox.database;

import java.util.ArrayList;

public class Lists {

    public static <E> ArrayList<E> newList() {
        return new ArrayList<E>();
    }
}
