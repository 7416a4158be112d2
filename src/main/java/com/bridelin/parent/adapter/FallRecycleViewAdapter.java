/*
 * Shows task entries as cards, with an optional header and footer view supplied through the parent
 * adapter. getItemCount adds one slot for each of those views, and onCreateViewHolder picks the
 * holder from the view type. onBindViewHolder fills only FallItemView rows, mapping the holder to
 * its list index through getRealPosition.
 */
package com.bridelin.parent.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.bridelin.parent.R;
import com.bridelin.parent.mode.message.FamilyGamesDetailMode;
import com.bridelin.parent.view.ImageView.HttpImageView;
import com.bridelin.parent.view.ImageView.HttpRoundImageView;
import com.bridelin.parent.view.ReclyclerView.MyRecyclerViewAdapter;

import java.util.List;

public class FallRecycleViewAdapter extends MyRecyclerViewAdapter<RecyclerView.ViewHolder> {

    private List<FamilyGamesDetailMode.DoneTaskBean> fallItemModes;

    public FallRecycleViewAdapter(List<FamilyGamesDetailMode.DoneTaskBean> fallItemModes) {
        this.fallItemModes = fallItemModes;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // View type 0 becomes the header and 2 the footer only while that view is set; any other
        // case inflates a normal card.
        if (mHeaderView != null && viewType == 0) {
            holder = new HeaderItemView(mHeaderView);
        } else if (mFooterView != null && viewType == 2) {
            holder = new FooterItemView(mFooterView);
        } else {
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.fall_item_view, parent, false);
            holder = new FallItemView(layout);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LogUtils.d("onBindViewHolder" + position);
        super.onBindViewHolder(viewHolder, position);
        // pos indexes fallItemModes and is used only for card rows, so header and footer holders
        // never reach the list lookup.
        int pos = getRealPosition(viewHolder);

        if (viewHolder instanceof FallItemView) {
            FamilyGamesDetailMode.DoneTaskBean fallItemMode = fallItemModes.get(pos);
            FallItemView fallItemView = ((FallItemView) viewHolder);

            // Like and comment counts are strings compared with "0"; a zero count hides its label
            // instead of showing 0.
            if (!fallItemMode.getLike_count().equals("0")) {
                fallItemView.tvFlowerCount.setText("" + fallItemMode.getLike_count());
                fallItemView.tvFlowerCount.setVisibility(View.VISIBLE);
            } else {
                fallItemView.tvFlowerCount.setVisibility(View.GONE);
            }
            if (!fallItemMode.getComment_count().equals("0")) {
                fallItemView.tvJudgeCount.setText("" + fallItemMode.getComment_count());
                fallItemView.tvJudgeCount.setVisibility(View.VISIBLE);

            } else {
                fallItemView.tvJudgeCount.setVisibility(View.GONE);
            }
            fallItemView.fallItemTitle.setText("" + fallItemMode.getContent());//详细内容

            fallItemView.tvName.setText("" + fallItemMode.getChild_name());
            fallItemView.tv_date_time.setText(fallItemMode.getCreate_time());

            // An audio clip is counted among the pics, so a non-empty audio path removes one from
            // the count: three entries with audio show 2, and one entry with audio hides the
            // label.
            if (fallItemMode.getPics() != null) {
                int picNums = fallItemMode.getPics().size();
                if (!TextUtils.isEmpty(fallItemMode.getAudio())) {
                    picNums--;
                }
                if (picNums > 0) {
                    fallItemView.tv_pic_nums.setText("" + picNums);
                    fallItemView.tv_pic_nums.setVisibility(View.VISIBLE);
                    LogUtils.d("onBindViewHolder" + picNums);

                } else {
                    fallItemView.tv_pic_nums.setVisibility(View.GONE);
                }
            } else {
                fallItemView.tv_pic_nums.setVisibility(View.GONE);
            }

            // The avatar and the cover share one image host prefix; the cover uses the first pics
            // entry and is hidden when the list is null, empty or its first path is empty.
            fallItemView.ivThumb.setImagUrl("http://img.parentapp.example/" + fallItemMode.getThumb());//头像的url

            if (fallItemMode.getPics() != null && !fallItemMode.getPics().isEmpty() && !TextUtils.isEmpty(fallItemMode.getPics().get(0))) {
                fallItemView.fallItemImg.setPath("http://img.parentapp.example/"+fallItemMode.getPics().get(0));
                fallItemView.fallItemImg.setVisibility(View.VISIBLE);
            } else {
                fallItemView.fallItemImg.setVisibility(View.GONE);
            }

            // The default background is restored first because holders are recycled. Then raw
            // adapter positions 1, 2 and 3, not pos, get the first, second and third badges, so
            // any other position keeps the default.
            fallItemView.v_graw.setBackground(fallItemView.defaultGraw);
            if (position == 1) {
                fallItemView.v_graw.setBackgroundResource(R.mipmap.icon_graw_first);
            }
            if (position == 2) {
                fallItemView.v_graw.setBackgroundResource(R.mipmap.icon_graw_second);
            }
            if (position == 3) {
                fallItemView.v_graw.setBackgroundResource(R.mipmap.icon_graw_third);

            }
        }
    }


    @Override
    public int getItemCount() {
        // Data size plus one for a header and one for a footer; for example, 5 tasks with both
        // give 7.
        int count = fallItemModes.size();
        if (mHeaderView != null) {
            count++;
        }

        if (mFooterView != null) {
            count++;
        }
        return count;
    }

    /**
     * Card holder whose views are looked up once when it is built.
     */
    public static class FallItemView extends RecyclerView.ViewHolder {
        TextView tvName, fallItemTitle, tvFlowerCount, tvJudgeCount, tv_pic_nums, tv_date_time;
        HttpRoundImageView ivThumb;
        HttpImageView fallItemImg;
        View v_graw;
        Drawable defaultGraw;

        public FallItemView(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            fallItemTitle = (TextView) itemView.findViewById(R.id.fall_item_title);

            tvFlowerCount = (TextView) itemView.findViewById(R.id.tv_flower_count);
            tvJudgeCount = (TextView) itemView.findViewById(R.id.tv_judge_count);

            ivThumb = (HttpRoundImageView) itemView.findViewById(R.id.iv_thumb);
            fallItemImg = (HttpImageView) itemView.findViewById(R.id.fall_item_img);
            v_graw = itemView.findViewById(R.id.v_graw);
            // Captured from the layout before any bind changes it, so later binds can put this
            // original background back.
            defaultGraw = v_graw.getBackground();
            tv_pic_nums = (TextView) itemView.findViewById(R.id.tv_pic_nums);
            tv_date_time = (TextView) itemView.findViewById(R.id.tv_date_time);

        }
    }

}
