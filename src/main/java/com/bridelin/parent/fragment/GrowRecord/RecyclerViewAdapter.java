/*
 * Backs a RecyclerView list whose row count is the size of a list of strings. It picks one of four
 * row layouts by view type and wraps the row in a matching holder. Each holder's constructor calls
 * ButterKnife.bind, so its annotated fields are filled from the freshly inflated row before
 * onCreateViewHolder returns it. A listener with three per-position callbacks can be stored
 * through a setter.
 */
package com.bridelin.parent.fragment.GrowRecord;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bridelin.parent.R;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes tested in onCreateViewHolder. TYPE_ONE_CONTENT is never compared directly,
     * because the final else covers it and every other code.
     */
    private static final int TYPE_ONE_IMG =  0;
    private static final int TYPE_ONE_STAR =  1;
    private static final int TYPE_ONE_RECORD =  2;
    private static final int TYPE_ONE_CONTENT =  3;
    /**
     * Holds the caller's list itself rather than a copy, so adding to or removing from that list
     * changes what getItemCount returns.
     */
    private final List<String> data;
    /**
     * Written only by setOnInnerItemClickListener here, and null until that is called.
     */
    private OnInnerItemClickListener mOnInnerItemClickListener;
    public RecyclerViewAdapter(List<String> datas) {
        data=datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_ONE_IMG) {
            View viewStar = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_fram_one1_img, parent, false);
            holder = new ViewHolderOneImg(viewStar);
        }else if (viewType == TYPE_ONE_STAR) {
            View viewStar = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_fram_one1_star, parent, false);
            holder = new ViewHolderOneStar(viewStar);
        } else if (viewType == TYPE_ONE_RECORD) {
            View viewStar = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_fram_one1_record, parent, false);
            holder = new ViewHolderOneRecord(viewStar);
        } else{
            View viewStar= LayoutInflater.from(parent.getContext()).inflate(R.layout.view_fram_one1_content, parent, false);
            holder = new ViewHolderOneContent(viewStar);
        }

        return holder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnInnerItemClickListener(OnInnerItemClickListener onInnerItemClickListener) {
        this.mOnInnerItemClickListener = onInnerItemClickListener;
    }

    static class ViewHolderOneImg extends RecyclerView.ViewHolder {

        @Bind(R.id.imageOne)
        RoundedImageView mImageOne;
        @Bind(R.id.txt_time)
        TextView mTxtTime;
        @Bind(R.id.imageTwo)
        RoundedImageView mImageTwo;
        @Bind(R.id.imageThree)
        RoundedImageView mImageThree;
        @Bind(R.id.imageFour)
        RoundedImageView mImageFour;
        @Bind(R.id.lineRight)
        LinearLayout mLineRight;
        @Bind(R.id.txt_play)
        TextView mTxtPlay;
        @Bind(R.id.txt_Recordtime)
        TextView mTxtRecordtime;
        @Bind(R.id.lineRecord)
        LinearLayout mLineRecord;
        @Bind(R.id.imgFrame)
        FrameLayout mImgFrame;
        @Bind(R.id.txt_content)
        TextView mTxtContent;
        @Bind(R.id.txt_title)
        TextView mTxtTitle;
        @Bind(R.id.txt_name)
        TextView mTxtName;
        @Bind(R.id.lineAll)
        LinearLayout mLineAll;

        ViewHolderOneImg(View view) {
            // super runs first so itemView is set, and the fields are filled by the time the
            // constructor returns.
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the view_fram_one1_star row, with six bound views.
     */
    static class ViewHolderOneStar extends RecyclerView.ViewHolder {

        @Bind(R.id.lineStar)
        LinearLayout mLineStar;
        @Bind(R.id.comments)
        TextView mComments;
        @Bind(R.id.txt_title)
        TextView mTxtTitle;
        @Bind(R.id.txt_content)
        TextView mTxtContent;
        @Bind(R.id.txt_name)
        TextView mTxtName;
        @Bind(R.id.lineAll)
        LinearLayout mLineAll;

        ViewHolderOneStar(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the view_fram_one1_record row, with eight bound views.
     */
    static class ViewHolderOneRecord extends RecyclerView.ViewHolder {

        @Bind(R.id.txt_play)
        TextView mTxtPlay;
        @Bind(R.id.txt_time)
        TextView mTxtTime;
        @Bind(R.id.media_label)
        RelativeLayout mMediaLabel;
        @Bind(R.id.txt_record_content)
        TextView mTxtRecordContent;
        @Bind(R.id.txt_title)
        TextView mTxtTitle;
        @Bind(R.id.txt_content)
        TextView mTxtContent;
        @Bind(R.id.txt_name)
        TextView mTxtName;
        @Bind(R.id.lineAll)
        LinearLayout mLineAll;

        ViewHolderOneRecord(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for view_fram_one1_content, which onCreateViewHolder also uses for any unmatched view
     * type.
     */
    static class ViewHolderOneContent extends RecyclerView.ViewHolder {

        @Bind(R.id.txt_Allcontent)
        TextView mTxtAllcontent;
        @Bind(R.id.lineStar)
        LinearLayout mLineStar;
        @Bind(R.id.scontent)
        TextView mScontent;
        @Bind(R.id.txt_title)
        TextView mTxtTitle;
        @Bind(R.id.txt_stitle)
        TextView mTxtStitle;
        @Bind(R.id.txt_name)
        TextView mTxtName;
        @Bind(R.id.lineAll)
        LinearLayout mLineAll;

        ViewHolderOneContent(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Three callbacks, each given the adapter position of the row the action applies to.
     */
    public interface OnInnerItemClickListener {

        void onClickDelete(int position);

        void onClickMarkUnRead(int position);

        void onClickSetTop(int position);
    }
}
