/*
 * Holds a row view together with the ModelAdapter and optional Listener that RecAdapter attaches
 * to multi-layout rows at creation.
 */
package com.bridelin.parent.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class RecViewHolder extends RecyclerView.ViewHolder{


    public RecAdapter.Listener listener;
    public ModelAdapter modelAdapter;


    public RecViewHolder(View itemView) {
        super(itemView);
    }
}
