/*
 * A ListView-style adapter showing each string in the list as one centred text row.
 */
package com.bridelin.parent.view.dialog.adapt;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridelin.parent.R;
import com.bridelin.parent.utils.DensityUtil;

import java.util.List;

/**
 * 选项列表的适配器：每项一行居中的文字。
 */
public class SingleTextAdapt extends BaseAdapter {

    private final Context context;
    private final List<String> list;

    public SingleTextAdapt(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as TextViews, and styling is applied only when a new one is
        // created.
        TextView text = (TextView) convertView;
        if (text == null) {
            text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            // The 14 dp padding is converted to pixels so the rows have the same height on every
            // screen density.
            int padding = DensityUtil.dip2px(context, 14);
            text.setPadding(0, padding, 0, padding);
            text.setTextColor(context.getResources().getColor(R.color.txt_color));
        }
        text.setText(list.get(position));
        return text;
    }
}
