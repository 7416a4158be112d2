/*
 * Supplies rows for an indexed guardian list: a title row for each index group and a name row for
 * each GuardianEntity. Each name row is tagged with the entity's id and given the entity's own
 * click listener. Its check icon shows as checked when ids contains that id. The ids list is held
 * by reference, so code that adds or removes ids changes the icons on the next bind.
 */
package com.bridelin.parent.activity.commActivity.spublish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridelin.parent.R;
import com.bridelin.parent.index_listview.IndexableAdapter;

import java.util.ArrayList;

public class GuardianAdapter extends IndexableAdapter<GuardianEntity> {
    private Context mContext;
    private ArrayList<String> ids;

    public GuardianAdapter(Context context, ArrayList<String> ids) {
        mContext = context;
        this.ids = ids;
    }

    @Override
    protected TextView onCreateTitleViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_guardian_index, parent, false);

        // Only the tv_title TextView is handed to the base adapter as the title holder.
        return (TextView) view.findViewById(R.id.tv_title);

    }

    @Override
    protected IndexableAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_spublish_friends_name, parent, false);
        return new GuardianAdapter.GuardianViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(IndexableAdapter.ViewHolder holder, GuardianEntity entity) {
        GuardianAdapter.GuardianViewHolder viewHolder = (GuardianAdapter.GuardianViewHolder) holder;

        viewHolder.tv_name.setText(entity.name);
        // The id in the tag lets the click listener read from the clicked view which guardian the
        // row stands for.
        viewHolder.view.setTag(entity.id);
        viewHolder.view.setOnClickListener(entity.mOnClickListener);
        // contains compares with equals, so any id string with the same value counts as selected.
        if (ids.contains(entity.id)) {
            viewHolder.iv_check.setImageResource(R.drawable.icon_publish_friends_checked);
        } else {
            viewHolder.iv_check.setImageResource(R.drawable.icon_publish_friends_uncheck);
        }
    }

    class GuardianViewHolder extends IndexableAdapter.ViewHolder {
        View view;
        TextView tv_name;
        ImageView iv_check;

        public GuardianViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            iv_check = (ImageView) itemView.findViewById(R.id.iv_check);
        }

    }

}
