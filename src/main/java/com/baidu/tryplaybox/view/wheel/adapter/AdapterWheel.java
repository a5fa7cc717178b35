/*
 * Wraps a list for WheelView, giving the item count, text by index with bounds checks, and the
 * index of an item. The list is stored as passed, not copied, so later changes to it show up in
 * the wheel.
 */
package com.baidu.tryplaybox.view.wheel.adapter;

import android.content.Context;

import java.util.List;

/**
 * Items of a WheelView, shown by their toString().
 */
public class AdapterWheel<T> {

    protected Context context;
    private List<T> items;

    public AdapterWheel(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    /**
     * Returns null outside the items.
     */
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= items.size()) {
            return null;
        }
        // A null element comes back as the text "null", not as null, so WheelView draws it rather
        // than skipping it.
        return String.valueOf(items.get(index));
    }

    /**
     * Returns -1 when the item is absent.
     */
    public int indexOf(T item) {
        return items.indexOf(item);
    }
}
