/*
 * Shows a row of star radio buttons for display only: the constructor keeps the first child of
 * rating_bar_layout as the star container, setNumRatings hides buttons past a count, and setRating
 * checks the leading stars. Call setNumRatings first, since setRating clears only that many.
 */
package com.bridelin.parent.view.ProgressBarView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.bridelin.parent.R;

public class PageViewRatingBar  extends LinearLayout {
    private int numrRatings;//显示星星数量
    private ViewGroup view;
    public PageViewRatingBar(Context context) {
        this(context,null);
    }

    public PageViewRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup mVFG = (ViewGroup) inflater.inflate(R.layout.rating_bar_layout,this);
        view = (ViewGroup) mVFG.getChildAt(0);
    }

    /**
     * A count above the container's child count is stored but hides nothing; with 5 children, a
     * count of 3 hides positions 3 and 4.
     */
    public void setNumRatings(int ratings){
        this.numrRatings = ratings;
        int nums = view.getChildCount();//该控件最大星星数目
        if (ratings<=nums){
            for (int i = 0; i < nums; i++) {
                if (i> ratings -1){
                    view.getChildAt(i).setVisibility(GONE);//隐藏其余默认radioButton
                }
            }
        }

    }

    /**
     * With 5 stars set, setRating(2) unchecks all five, then checks positions 0 and 1.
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
}
