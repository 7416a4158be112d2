/*
 * Shows family game tasks from a fixed array, one card per entry with title, content, creator with
 * time, and a finish state. Unfinished tasks get a tap target that reports to the parent adapter's
 * inner-view listener; finished ones show plain text.
 */
package com.bridelin.parent.adapter;

import android.app.Activity;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridelin.parent.R;
import com.bridelin.parent.mode.message.FamilyGameTasksMode;
import com.bridelin.parent.view.ReclyclerView.MyRecyclerViewAdapter;

public class FamilyGamesAdapter extends MyRecyclerViewAdapter<FamilyGamesAdapter.ParentChildActivityView> {


    /**
     * The array length fixes the item count, and positions index it directly since no header or
     * footer is counted.
     */
    private FamilyGameTasksMode[] familyGameModes;

    public FamilyGamesAdapter(FamilyGameTasksMode[] familyGameModes, Activity activity) {
        this.familyGameModes = familyGameModes;
    }

    @Override
    public ParentChildActivityView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.parent_child_activity_view, parent, false);

        return new ParentChildActivityView(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder itemholder, final int position) {
        super.onBindViewHolder(itemholder, position);
        final ParentChildActivityView holder = (ParentChildActivityView) itemholder;

        holder.tvContent.setText(familyGameModes[position].getContent());
        // The creator name and the time are joined with one space into a single label.
        holder.tvDateTimeAndName.setText(familyGameModes[position].getCreate_name() + " " + familyGameModes[position].getCreate_time());


        // Any nonzero has_done means finished: the background becomes transparent and the listener
        // is removed, which matters because a recycled holder may still carry the listener set for
        // an unfinished task.
        if (familyGameModes[position].getHas_done() != 0) {
            holder.tvFinishState.setBackgroundColor(Color.parseColor("#00000000"));
            holder.tvFinishState.setText("已完成");
            holder.tvFinishState.setOnClickListener(null);
        } else {

            holder.tvFinishState.setText("");
            holder.tvFinishState.setBackgroundResource(R.mipmap.icon_to_finish);
            // The listener is checked for null at click time, and it reports the row, the finish
            // view and the position captured at bind time.
            holder.tvFinishState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemInnerViewClickLIstener != null) {
                        onItemInnerViewClickLIstener.onItemInnerViewClicked(itemholder.itemView, holder.tvFinishState, position);
                    }
                }
            });
        }
        holder.tvTitle.setText(familyGameModes[position].getTitle()); // title


    }

    @Override
    public int getItemCount() {
        return familyGameModes.length;
    }

    public class ParentChildActivityView extends RecyclerView.ViewHolder {
        TextView tvTitle, tvContent, tvFinishState, tvDateTimeAndName;

        public ParentChildActivityView(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvFinishState = (TextView) itemView.findViewById(R.id.tv_finish_state);
            tvDateTimeAndName = (TextView) itemView.findViewById(R.id.tv_date_time_and_name);

        }

    }

}
