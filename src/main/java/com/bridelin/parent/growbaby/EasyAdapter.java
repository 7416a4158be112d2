/*
 * Base adapter for lists with a single row layout. getView inflates a row only when none is
 * recycled, keeps its ViewHolder in the view tag, and calls convert for every row. Subclasses
 * implement only convert.
 */
package com.bridelin.parent.growbaby;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 单一行布局的列表适配器：子类在 convert 中按 ViewHolder.getView(id) 取控件填数据。
 */
public abstract class EasyAdapter<T> extends BaseAdapter {

    private final Context context;
    private final List<T> data;
    private final int layoutId;

    public EasyAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
    }

    /**
     * Called for both new and recycled rows, so it must set every view it uses, or values from an
     * earlier row remain.
     */
    public abstract void convert(ViewHolder holder, T data, int position);

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing parent with false applies its layout params without attaching; the ListView
            // attaches the row itself.
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Recycled rows always come from this method, so the tag is always a ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }
        convert(holder, data.get(position), position);
        return convertView;
    }

    /**
     * 一行的控件，按 id 查找一次后缓存。
     */
    public static class ViewHolder {
        private final View itemView;
        /**
         * Per-row cache keyed by view id, so findViewById runs once per id per row.
         */
        private final SparseArray<View> views = new SparseArray<>();

        ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public View getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }
    }
}
