/*
 * A base adapter that attaches a whole-row click handler in onBindViewHolder, forwarding to
 * onItemClickLIstener. Subclasses wire their own inner-view clicks to
 * onItemInnerViewClickLIstener.
 */
package com.bridelin.parent.view.ReclyclerView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表适配器的基类：整行点击交给 OnItemClickLIstener，行内控件的点击由子类交给
 * onItemInnerViewClickLIstener。子类在 onBindViewHolder 中先调用 super。
 */
public abstract class MyRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected OnItemClickLIstener onItemClickLIstener;
    protected OnItemInnerViewClickLIstener onItemInnerViewClickLIstener;

    public interface OnItemClickLIstener {
        void onItemClicked(View itemView, int position);
    }

    public interface OnItemInnerViewClickLIstener {
        void onItemInnerViewClicked(View itemView, View innerView, int position);
    }

    public void setOnItemClickLIstener(OnItemClickLIstener onItemClickLIstener) {
        this.onItemClickLIstener = onItemClickLIstener;
    }

    public void setOnItemInnerViewClickLIstener(OnItemInnerViewClickLIstener listener) {
        this.onItemInnerViewClickLIstener = listener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A new listener is set on every bind, replacing any listener a recycled row had before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding still
                // receives clicks.
                if (onItemClickLIstener != null) {
                    // Uses the holder's current adapter position rather than the bound position,
                    // so the index stays correct after items are inserted or removed without a
                    // rebind.
                    onItemClickLIstener.onItemClicked(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }
}
