/*
 * A LinearLayout that inflates R.layout.view_star and shows a title, some content and a row of
 * three star icons. The constructors inflate the layout into this view and look up its text views.
 * Any exception in that lookup is printed, not thrown. setTitle and setContent fill in text and
 * make their view visible. setStar maps a rating string in half steps from "0" to "3" to a level
 * from 0 to 6 and gives each star a background drawable for that level.
 */
package com.bridelin.parent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridelin.parent.R;

public class ViewStars extends LinearLayout {

    private TextView txt_title;
    private TextView txt_content;
    private TextView txt_starOne;
    private TextView txt_starTwo;
    private TextView txt_starThree;

    public ViewStars(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated children to this layout, so the following
        // findViewById calls can find them.
        inflater.inflate(R.layout.view_star, this);
        // A failing cast is caught and printed; any field not yet assigned stays null, and setters
        // using it will then throw.
        try {
            txt_title = (TextView) findViewById(R.id.txt_title);
            txt_content = (TextView) findViewById(R.id.txt_content);
            txt_starOne = (TextView) findViewById(R.id.txt_starOne);
            txt_starTwo = (TextView) findViewById(R.id.txt_starTwo);
            txt_starThree = (TextView) findViewById(R.id.txt_starThree);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Constructor used for XML inflation; it inflates the same layout and looks up the views
     * again.
     */
    public ViewStars(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_star, this);
        try {
            txt_title = (TextView) findViewById(R.id.txt_title);
            txt_content = (TextView) findViewById(R.id.txt_center);
            txt_starOne = (TextView) findViewById(R.id.txt_starOne);
            txt_starTwo = (TextView) findViewById(R.id.txt_starTwo);
            txt_starThree = (TextView) findViewById(R.id.txt_starThree);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the title visible, so it can stay hidden in the layout until a title is given.
     */
    public void setTitle(String title) {
        txt_title.setText(title);
        txt_title.setVisibility(View.VISIBLE);
    }

    public void setContent(String title) {
        txt_content.setText(title);
        txt_content.setVisibility(View.VISIBLE);
    }

    /**
     * item must be one of "0", "0.5", "1", "1.5", "2", "2.5" or "3", optionally written with ".0".
     * The level is twice the rating. A null item throws inside the try and is only printed.
     */
    public void setStar(String item) {
        int mFlag = -1;
        String mNum = item;
        try {
            // Cuts at the first ".0": "2.0" becomes "2", "0.5" has no ".0" and stays, and "2.05"
            // also becomes "2".
            if (mNum.contains(".0")) {
                //如果是1.0 2.0 得到1 2
                mNum = mNum.substring(0, mNum.indexOf(".0"));
            }
            // Any string with no matching case, such as "4" or "3.5", leaves mFlag at -1. The
            // second switch then changes nothing, so the stars keep their earlier backgrounds.
            switch (mNum) {
                case "0":
                    mFlag = 0;
                    break;
                case "1":
                    mFlag = 2;
                    break;
                case "2":
                    mFlag = 4;
                    break;
                case "3":
                    mFlag = 6;
                    break;
                case "0.5":
                    mFlag = 1;
                    break;
                case "1.5":
                    mFlag = 3;
                    break;
                case "2.5":
                    mFlag = 5;
                    break;
            }
            // Trace for "1.5": mFlag 3 gives the first star iconfont_startrans, the second
            // iconfont_star and the third iconfont_starhalftrans. Each level sets all three stars,
            // so a new rating fully replaces the old one.
            switch (mFlag) {
                case 6:
                    txt_starOne.setBackgroundResource(R.drawable.iconfont_starhalftrans);
                    txt_starTwo.setBackgroundResource(R.drawable.iconfont_starhalftrans);
                    txt_starThree.setBackgroundResource(R.drawable.iconfont_starhalftrans);
                    break;
                case 5:
                    txt_starOne.setBackgroundResource(R.drawable.iconfont_star);
                    txt_starTwo.setBackgroundResource(R.drawable.iconfont_starhalftrans);
                    txt_starThree.setBackgroundResource(R.drawable.iconfont_starhalftrans);
                    break;
                case 4:
                    txt_starOne.setBackgroundResource(R.drawable.iconfont_startrans);
                    txt_starTwo.setBackgroundResource(R.drawable.iconfont_starhalftrans);
                    txt_starThree.setBackgroundResource(R.drawable.iconfont_starhalftrans);
                    break;
                case 3:
                    txt_starOne.setBackgroundResource(R.drawable.iconfont_startrans);
                    txt_starTwo.setBackgroundResource(R.drawable.iconfont_star);
                    txt_starThree.setBackgroundResource(R.drawable.iconfont_starhalftrans);
                    break;
                case 2:
                    txt_starOne.setBackgroundResource(R.drawable.iconfont_startrans);
                    txt_starTwo.setBackgroundResource(R.drawable.iconfont_startrans);
                    txt_starThree.setBackgroundResource(R.drawable.iconfont_starhalftrans);
                    break;
                case 1:
                    txt_starOne.setBackgroundResource(R.drawable.iconfont_startrans);
                    txt_starTwo.setBackgroundResource(R.drawable.iconfont_startrans);
                    txt_starThree.setBackgroundResource(R.drawable.iconfont_star);
                    break;
                case 0:
                    txt_starOne.setBackgroundResource(R.drawable.iconfont_startrans);
                    txt_starTwo.setBackgroundResource(R.drawable.iconfont_startrans);
                    txt_starThree.setBackgroundResource(R.drawable.iconfont_startrans);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface CallBackInterface {
        void callBackFunction(View view);
    }
}
