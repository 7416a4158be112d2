/*
 * A RecyclerView that adds nothing beyond the two standard view constructors.
 */
package com.bridelin.parent.view.ReclyclerView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 订单列表用的 RecyclerView。
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
