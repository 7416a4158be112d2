/*
 * Factory used by IndexableStickyListView: it supplies a TextView for each letter title row and a
 * ViewHolder for data rows. It then binds each data entity to a new or recycled holder.
 */
package com.bridelin.parent.index_listview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 按首字母分组的列表的适配器：子类提供分组标题行、数据行的创建与数据行的绑定。
 */
public abstract class IndexableAdapter<T extends IndexEntity> {

    protected abstract TextView onCreateTitleViewHolder(ViewGroup parent);

    protected abstract ViewHolder onCreateViewHolder(ViewGroup parent);

    protected abstract void onBindViewHolder(ViewHolder holder, T entity);

    public static class ViewHolder {
        /**
         * Besides being the row shown, this view is the key the list uses to find the holder again
         * when the row is recycled.
         */
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
