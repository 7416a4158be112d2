/*
 * Shows photos in a RecyclerView grid where each PostPhotoBean's mDisplayType picks one of three
 * cells: a normal photo with a booklet tag, an add-photo cell, or a cell offering to view all
 * photos with totleCount. Thumbnails load from the bean's local_url when it is present and are
 * cleared otherwise. In normal cells, taps on the tag go to the base class's
 * onItemInnerViewClickLIstener with the row view, the tag view and the position.
 */
package com.bridelin.parent.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bridelin.parent.R;
import com.bridelin.parent.mode.PostPhotoBean;
import com.bridelin.parent.view.ImageView.HttpImageView;
import com.bridelin.parent.view.ReclyclerView.MyRecyclerViewAdapter;

import java.util.ArrayList;

public class PublishPhotoAdapter extends MyRecyclerViewAdapter {
    private final ArrayList<PostPhotoBean> mPostPhotoBeans;
    private final Context contex;
    /**
     * Total photo count shown in the view-all cell's label. It is fixed at construction.
     */
    private final int totleCount;

    public PublishPhotoAdapter(Context context, ArrayList<PostPhotoBean> postPhotoBeens, int totleCount) {
        mPostPhotoBeans = postPhotoBeens;
        contex = context;
        this.totleCount = totleCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with a null parent, so the root's XML layout params are dropped and
        // RecyclerView supplies its defaults.
        View view = LayoutInflater.from(contex).inflate(
                R.layout.publish_grid_view, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final ViewHolder viewHolder = (ViewHolder) holder;


        final PostPhotoBean postPhotoBean = mPostPhotoBeans.get(position);
        // The check box is hidden for every cell type.
        viewHolder.selected_state.setVisibility(View.GONE);

        // Clearing the bitmap on an empty path keeps a recycled cell from showing the previous
        // photo.
        if (!TextUtils.isEmpty(postPhotoBean.getLocal_url())) {
            viewHolder.mIvThumb.setPath(postPhotoBean.getLocal_url());
        }else{
            viewHolder.mIvThumb.setImageBitmap(null);
        }

        // Any mDisplayType other than 0 or 1 falls to the view-all branch.
        if (postPhotoBean.mDisplayType == 0) {//显示类型  默认显示
            bindNomalTypeData(position, viewHolder, postPhotoBean);
        } else if (postPhotoBean.mDisplayType == 1) { //显示添加类型

            viewHolder.mTvTips.setVisibility(View.GONE);
            viewHolder.mFlToScanAllPhoto.setVisibility(View.GONE);
            // The add cell shows the add-photo image as its background, with no tag and no
            // view-all overlay.
            viewHolder.mIvThumb.setBackgroundResource(R.mipmap.bg_add_photo);
        } else {//查看其他全部相册类型
            viewHolder.mTvTips.setVisibility(View.GONE);
            viewHolder.mFlToScanAllPhoto.setVisibility(View.VISIBLE);
            // For example, a totleCount of 25 puts 照片(25) on the label's second line.
            viewHolder.mTvToScanAllPhoto.setText("查看所有\n照片(" + totleCount + ")");
        }
    }

    private void bindNomalTypeData(final int position, final ViewHolder viewHolder, final PostPhotoBean postPhotoBean) {
        viewHolder.mTvTips.setVisibility(View.VISIBLE);
        viewHolder.mFlToScanAllPhoto.setVisibility(View.GONE);
        // A missing or "0" student count shows the plain label on green #55E8A7. Otherwise the
        // count is added in full-width parentheses on #030410; for example, "3" gives 成长册（3）.
        if (TextUtils.isEmpty(postPhotoBean.getStu_count()) || postPhotoBean.getStu_count().equals("0")) {
            viewHolder.mTvTips.setText("成长册");
            viewHolder.mTvTips.setBackgroundColor(Color.parseColor("#55E8A7"));
        } else {
            viewHolder.mTvTips.setText("成长册（" + postPhotoBean.getStu_count() + "）");
            viewHolder.mTvTips.setBackgroundColor(Color.parseColor("#030410"));
        }


        // Reports the position captured at bind time, together with the row view and the tag view.
        viewHolder.mTvTips.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onItemInnerViewClickLIstener != null) {
                    onItemInnerViewClickLIstener.onItemInnerViewClicked(viewHolder.itemView, viewHolder.mTvTips, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mPostPhotoBeans.size();
    }

    /**
     * Looks up its five views once, when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        HttpImageView mIvThumb;
        TextView mTvTips;
        CheckBox selected_state;
        FrameLayout mFlToScanAllPhoto;
        TextView mTvToScanAllPhoto;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvThumb = (HttpImageView) itemView.findViewById(R.id.iv_thumb);
            mTvTips = (TextView) itemView.findViewById(R.id.tv_tips);
            mTvToScanAllPhoto = (TextView) itemView.findViewById(R.id.tv_to_scan_all_photo);
            mFlToScanAllPhoto = (FrameLayout) itemView.findViewById(R.id.fl_to_scan_all_photo);

            selected_state = (CheckBox) itemView.findViewById(R.id.selected_state);

        }
    }
}
