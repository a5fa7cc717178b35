/*
 * Adapter over an in-memory list that delegates row views to an ItemViewHolder from
 * createHolder(). A new row view gets its holder stored as the view's tag. A recycled view reuses
 * that tag and gets setupView(). Every row, new or recycled, is then filled by bindView() with the
 * item at its position.
 */
package com.baidu.tryplaybox.abs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 带数据源的列表适配器
 */
public abstract class BaseListAdapter<T> extends BaseAdapter implements AdapterView.OnItemClickListener {
    protected List<T> items = new ArrayList<T>();
    protected int selectedPosition = 0;
    protected Context context;

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is stored as given, not copied. It must not be null, because getCount() calls
     * size() on it.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * List.remove(Object) drops only the first equal element, and the list is redrawn even when
     * nothing matched.
     */
    public void removeItem(T item) {
        items.remove(item);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder<T> holder = null;
        if (convertView == null) {
            holder = createHolder();
            convertView = holder.createView(context);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder<T>) convertView.getTag();
            holder.setupView(context, convertView);
        }

        holder.bindView(context, (T) getItem(position), convertView);

        return convertView;
    }

    /**
     * 创建ItemViewHolder
     */
    public abstract ItemViewHolder<T> createHolder();

    private ItemClickCallback itemClickListener;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick2(parent, view, position, id);
        }
    }

    public static interface ItemClickCallback {
        void onItemClick2(AdapterView<?> parent, View view, int position, long id);
    }
}
