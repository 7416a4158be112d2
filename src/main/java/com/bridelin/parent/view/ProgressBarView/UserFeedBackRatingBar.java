/*
 * Lets the user pick a star rating from radio buttons inflated from
 * user_feedback_rating_bar_layout, whose first child holds the stars. setNumRatings hides the
 * unused buttons and gives each visible one a click handler; a tap runs initCheckState, which
 * checks stars up to the tapped one and reports its zero-based position to the listener. setRating
 * checks stars from code without notifying. setNumRatings must run first, since numrRatings starts
 * at 0.
 */
package com.bridelin.parent.view.ProgressBarView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.bridelin.parent.R;

public class UserFeedBackRatingBar extends LinearLayout{
    private int numrRatings;//显示星星数量
    private ViewGroup view;
    /**
     * Optional; when null, taps still update the stars but report nothing.
     */
    private OnCheckStateChangedListener mOnCheckStateChangedListener;

    public UserFeedBackRatingBar(Context context) {
        this(context,null);
    }

    public UserFeedBackRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup mVFG = (ViewGroup)inflater.inflate(R.layout.user_feedback_rating_bar_layout,this);
        view = (ViewGroup) mVFG.getChildAt(0);
    }

    public void setNumRatings(int ratings) {
        this.numrRatings = ratings;
        int nums = view.getChildCount();//该控件最大星星数目
        // A count above the layout's child count throws; an equal count hides nothing.
        if (ratings <= nums) {
            for (int i = 0; i < nums; i++) {
                if (i > ratings - 1) {
                    view.getChildAt(i).setVisibility(GONE);//隐藏其余默认radioButton
                }else{
                    // The loop index is copied to a final local so the anonymous listener can
                    // capture it.
                    final int finalI = i;
                    view.getChildAt(i).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initCheckState(finalI);
                        }
                    });
                }
            }
        } else {
            throw new RuntimeException("超过该控件最大星星数目");
        }
    }
    /**
     * Checks the stars up to position, then tells the listener the position once per tap.
     */
    private void initCheckState(int position){
        // Tapping position 2 with 5 stars checks 0 to 2, unchecks 3 and 4, and reports 2.
        for (int i = 0; i < numrRatings; i++) {// 选中position及之前的星星，其余取消选中
            RadioButton radioButton = ((RadioButton) view.getChildAt(i));
            radioButton.setChecked(true);

            if (position >= i){
                radioButton.setChecked(true);
            }else{
                radioButton.setChecked(false);
            }
        }
        if (mOnCheckStateChangedListener != null){
            mOnCheckStateChangedListener.onChange(position);
        }
    }

    /**
     * Only the first numrRatings stars are cleared, then the first ratings are checked; no
     * listener call is made.
     */
    public void setRating(int ratings){
        for (int i = 0; i< numrRatings; i++){//初始化状态全设为false
            ((RadioButton)view.getChildAt(i)).setChecked(false);
        }
        for (int i = 0; i < ratings; i++) {
            Log.i("setRating",""+ratings);
            ((RadioButton)view.getChildAt(i)).setChecked(true);
        }
    }

    public interface OnCheckStateChangedListener{
        void onChange(int position);
    }

    public void setOnCheckStateChangedListener(OnCheckStateChangedListener onCheckStateChangedListener){
        this.mOnCheckStateChangedListener = onCheckStateChangedListener;
    }


}
