/*
 * Shows one growth-star summary row from a string map: a name, a progress bar set to the finished
 * share of all items, and the two counts as text. The map constructor inflates
 * booket_grow_star_item into this frame and passes the map to a ViewHolder whose init fills the
 * bound views.
 */
package com.bridelin.parent.view.growBooket.subPageView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bridelin.parent.R;

import java.util.Map;

public class GrowStarItemView extends FrameLayout {
    /**
     * Leaves the frame empty, because nothing is inflated or bound.
     */
    public GrowStarItemView(Context context) {
        super(context);
    }

    public GrowStarItemView(Context context, Map<String, String> jsonObject) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.booket_grow_star_item, this);
        ViewHolder viewHolder = new ViewHolder(this);
        viewHolder.init(jsonObject);
    }

    static class ViewHolder {
        @Bind(R.id.tv_names)
        TextView mTvNames;
        @Bind(R.id.sk_progress)
        GrowBooketProgressBar mSkProgress;
        @Bind(R.id.tv_finish_nums)
        TextView mTvFinishNums;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

        public void init(Map<String, String> jsonObject) {
            // Progress and counts are set only when both counts are present; non-numeric values
            // make parseInt throw.
            if(!TextUtils.isEmpty(jsonObject.get("all_count")) && !TextUtils.isEmpty(jsonObject.get("finish_count"))){
                int finish_count = Integer.parseInt(jsonObject.get("finish_count"));
                int all_count = Integer.parseInt(jsonObject.get("all_count"));
                // Multiplies by 100 before the integer division, so 3 of 8 gives 37. An all_count
                // of 0 gives 0 instead of dividing by zero.
                mSkProgress.setProgress(all_count == 0 ? 0 : finish_count * 100 / all_count);
                // Two lines of text: the evaluated count, then the achieved count.
                mTvFinishNums.setText("评估" + all_count + "条\n达成" + finish_count + "条");
            }
            // A missing name shows as "null".
            mTvNames.setText(jsonObject.get("name") + "");
        }
    }
}
