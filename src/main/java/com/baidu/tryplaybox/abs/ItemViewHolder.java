package com.baidu.tryplaybox.abs;

import android.content.Context;
import android.view.View;

/**
 * 列表Item视图创建和绑定的帮助类
 */
public interface ItemViewHolder<T> {
    /**
     * 创建视图对象
     * @param context
     */
    View createView(Context context);

    /**
     * 复用视图时，设置视图细节
     * @param context
     * @param view
     */
    void setupView(Context context, View view);

    /**
     * 绑定视图和数据
     * @param context
     * @param t 数据源
     * @param view 需要被绑定的视图
     */
    void bindView(Context context, T t, View view);
}
