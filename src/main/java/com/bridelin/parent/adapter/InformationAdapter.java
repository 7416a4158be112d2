/*
 * Feeds a RecyclerView with an array of InformationActivityMode records and picks one of two row
 * layouts from each record's type string. getItemViewType and onBindViewHolder both test for
 * "notice", so the holder built for a row always matches the binder that casts it. Notice rows get
 * a NoticeViewHolder and every other type gets a WishViewHolder. Binding fills in the text, the
 * read or reply state and the image. It then wires inner views to the inherited
 * onItemInnerViewClickLIstener, which receives the row view, the clicked child and the position.
 * The array is held by reference, and its length is the item count.
 */
package com.bridelin.parent.adapter;

import com.bridelin.parent.config.Config;
import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridelin.parent.R;
import com.bridelin.parent.mode.message.InformationActivityMode;
import com.bridelin.parent.view.ImageView.HttpRoundImageView;
import com.bridelin.parent.view.ReclyclerView.MyRecyclerViewAdapter;

public class InformationAdapter extends MyRecyclerViewAdapter<InformationAdapter.NoticeViewHolder> {
    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder; only
     * TYPE_NOTICE is compared there, so any other value inflates the wish layout.
     */
    public static final int TYPE_NOTICE = 0;
    public static final int TYPE_WISH = 1;
    private InformationActivityMode[] informationActivityModes;
    /**
     * Used only for its resources, to turn dp sizes into pixels for the wish state icon.
     */
    private Activity mActivity;

    public InformationAdapter(InformationActivityMode[] informationActivityModes, Activity mActivity){
        this.informationActivityModes = informationActivityModes;
        this.mActivity = mActivity;
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Typed as NoticeViewHolder because WishViewHolder is its subclass, so either branch can
        // be returned as the adapter's declared holder type.
        NoticeViewHolder holder;
        if(viewType == TYPE_NOTICE){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.information_notice_view, parent, false);
            holder = new NoticeViewHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.information_wish_view, parent, false);
            holder = new WishViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than exactly "notice", including a differently cased one, maps to
        // TYPE_WISH; a null type throws here.
        return informationActivityModes[position].getType().equals("notice") ?  TYPE_NOTICE: TYPE_WISH;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        super.onBindViewHolder(viewHolder, position);
        // Repeats the test from getItemViewType, so the cast inside each init method matches the
        // holder that onCreateViewHolder built for this position.
        if(informationActivityModes[position].getType().equals("notice")){
            initNoticeView(viewHolder, position);
        }else{
            initWishView(viewHolder, position);
        }
    }

    private void initWishView(final RecyclerView.ViewHolder viewHolder, final int position) {

        // The cast holds because only wish-type positions reach here. The fields read below are
        // WishViewHolder's own, which hide the same-named ones set by NoticeViewHolder's
        // constructor.
        final WishViewHolder wishViewHolder = (WishViewHolder) viewHolder;
        InformationActivityMode informationActivityMode = informationActivityModes[position];

        wishViewHolder.tvContent.setText(informationActivityMode.getContent());
        // Wish rows show only the creation time on this line; the name goes to the tips view
        // instead.
        wishViewHolder.tvDateTimeAndName.setText(informationActivityMode.getCreate_time());
        wishViewHolder.tvTips.setText(informationActivityMode.getName());

        // Either flag equal to "0" selects the view state; the row offers writing a message only
        // when both differ from "0".
        if(informationActivityMode.getHas_reply().equals("0") || informationActivityMode.getItem_type().equals("0")){
            ViewGroup.LayoutParams lp = wishViewHolder.vWishState.getLayoutParams();
            // applyDimension scales dp by display density, and the cast truncates: at density 2.0
            // the icon becomes 50 by 40 pixels, at 1.5 it becomes 37 by 30.
            lp.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, mActivity.getResources().getDisplayMetrics());
            lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, mActivity.getResources().getDisplayMetrics());
            wishViewHolder.vWishState.setLayoutParams(lp);
            wishViewHolder.vWishState.setBackgroundResource(R.mipmap.icon_eye);
            wishViewHolder.tvWishState.setText("去查看");
        }else{
            ViewGroup.LayoutParams lp = wishViewHolder.vWishState.getLayoutParams();
            // Holders are recycled, so this restores the size captured from the layout when the
            // holder was built; without it, an icon shrunk for an earlier row would keep the small
            // size.
            lp.width = wishViewHolder.wishStateWidth;
            lp.height = wishViewHolder.wishStateHeight;
            wishViewHolder.vWishState.setLayoutParams(lp);
            wishViewHolder.vWishState.setBackgroundResource(R.mipmap.icon_note_book);
            wishViewHolder.tvWishState.setText("写寄语");
        }

        // A new listener replaces the old one on each bind, so a recycled row reports the position
        // it was last bound to.
        wishViewHolder.llWishState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemInnerViewClickLIstener != null) {
                    onItemInnerViewClickLIstener.onItemInnerViewClicked(viewHolder.itemView, wishViewHolder.llWishState, position);
                }
            }
        });
    }

    private void initNoticeView(final RecyclerView.ViewHolder viewHolder, final int position) {
        final NoticeViewHolder noticeViewHolder = (NoticeViewHolder) viewHolder;
        InformationActivityMode informationActivityMode = informationActivityModes[position];

        noticeViewHolder.tvContent.setText(informationActivityMode.getContent());
        // Unlike wish rows, notice rows put the name and the creation time together on one line,
        // separated by a space.
        noticeViewHolder.tvDateTimeAndName.setText(informationActivityMode.getName() + " " + informationActivityMode.getCreate_time());
        // Concatenating with an empty string turns the count into text, so setText receives a
        // CharSequence whatever type the getter returns.
        noticeViewHolder.tvAdmireCount.setText("" + informationActivityMode.getLike_count());
        noticeViewHolder.tvJudgeCount.setText(informationActivityMode.getComment_count());
        noticeViewHolder.tvTitle.setText(informationActivityMode.getTitle());

        // Only exactly "0" is shown as unread with the orange shape; every other value is shown as
        // read.
        if(informationActivityMode.getHas_read().equals("0")){
            noticeViewHolder.tvReadedState.setBackgroundResource(R.drawable.shape_rec_orange_cnr5);
            noticeViewHolder.tvReadedState.setText("未读");
        }else {
            noticeViewHolder.tvReadedState.setText("已读");
            noticeViewHolder.tvReadedState.setBackgroundResource(R.drawable.read_state_shape);
        }

        // The stored thumb value is appended to Config.img_url to form the full image address.
        noticeViewHolder.ivThumb.setImagUrl(Config.img_url + informationActivityMode.getThumb());

        // The comment and like views each pass themselves as the clicked child, so one callback
        // can tell which of them was tapped.
        noticeViewHolder.vJudge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemInnerViewClickLIstener != null){
                    onItemInnerViewClickLIstener.onItemInnerViewClicked(viewHolder.itemView, noticeViewHolder.vJudge , position);
                }
            }
        });
        noticeViewHolder.vLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemInnerViewClickLIstener != null){
                    onItemInnerViewClickLIstener.onItemInnerViewClicked(viewHolder.itemView, noticeViewHolder.vLike, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return informationActivityModes.length;
    }

    /**
     * Looks up every notice-row view once, at construction. WishViewHolder runs this too on the
     * wish layout, so any id that layout lacks leaves the matching field null.
     */
    public class NoticeViewHolder extends RecyclerView.ViewHolder{
        HttpRoundImageView ivThumb;
        TextView tvTitle;
        TextView tvContent;
        TextView tvReadedState;
        TextView tvDateTimeAndName;
        TextView vLike;
        TextView vJudge;
        TextView tvJudgeCount;
        TextView tvAdmireCount;
        public NoticeViewHolder(View itemView) {
            super(itemView);

            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvReadedState = (TextView) itemView.findViewById(R.id.tv_readed_state);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvDateTimeAndName = (TextView) itemView.findViewById(R.id.tv_date_time_and_name);
            vLike = (TextView) itemView.findViewById(R.id.v_like);
            vJudge = (TextView) itemView.findViewById(R.id.v_judge);
            tvJudgeCount = (TextView) itemView.findViewById(R.id.tv_judge_count);
            tvAdmireCount = (TextView) itemView.findViewById(R.id.tv_admire_count);

            ivThumb = (HttpRoundImageView) itemView.findViewById(R.id.iv_thumb);

        }
    }

    /**
     * Adds the wish-row views on top of the inherited ones and records the state icon's inflated
     * size, which initWishView restores for rows not in the view state.
     */
    private class WishViewHolder extends NoticeViewHolder{
        TextView tvTitle;
        TextView tvContent;
        TextView tvDateTimeAndName;
        TextView tvTips;

        FrameLayout flActivityContent;

        View vWishState;
        int wishStateWidth;
        int wishStateHeight;
        TextView tvWishState;
        LinearLayout llWishState;

        public WishViewHolder(View itemView) {
            super(itemView);

            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvDateTimeAndName = (TextView) itemView.findViewById(R.id.tv_date_time_and_name);
            tvTips = (TextView) itemView.findViewById(R.id.tv_tips);
            flActivityContent = (FrameLayout) itemView.findViewById(R.id.fl_activity_content);
            vWishState = itemView.findViewById(R.id.v_wish_state);
            // Read before any binding changes the params, so these hold the size from the layout
            // file.
            wishStateWidth = vWishState.getLayoutParams().width;
            wishStateHeight = vWishState.getLayoutParams().height;
            tvWishState = (TextView) itemView.findViewById(R.id.tv_wish_state);
            llWishState = (LinearLayout) itemView.findViewById(R.id.ll_wish_state);
        }
    }
}
