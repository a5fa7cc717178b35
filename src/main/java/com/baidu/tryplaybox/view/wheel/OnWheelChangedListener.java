/*
 * Callback with the wheel and the previous and new index of its current item.
 */
package com.baidu.tryplaybox.view.wheel;

/**
 * The current item of a wheel changed, by scrolling or by setCurrentItem.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
