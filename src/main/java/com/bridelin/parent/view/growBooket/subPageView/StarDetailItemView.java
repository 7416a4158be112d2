/*
 * Shows one star-rated row with a name, a title and a three-star rating read from a string map,
 * plus a thin line along its bottom. The map constructor inflates the layout, fills it through a
 * ViewHolder, and then prepares the line paint. onDraw draws the line while showLine is true, and
 * showBottomLine sets that flag for the next draw.
 */
package com.bridelin.parent.view.growBooket.subPageView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.utils.DensityUtil;
import com.bridelin.parent.view.ProgressBarView.PageViewRatingBar;

import java.util.Map;

public class StarDetailItemView extends FrameLayout {
    private boolean showLine=true;
    private Paint linePaint;
    public StarDetailItemView(Context context) {
        super(context);
    }

    public StarDetailItemView(Context context, Map<String, String> jsonObject) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.booket_grow_star_detail_item, this);
        ViewHolder viewHolder = new ViewHolder(this);
        viewHolder.init(jsonObject);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.parseColor("#66ffffff"));
        linePaint.setStrokeWidth(DensityUtil.dip2px(context, 0.5f));
        // A FrameLayout skips onDraw by default; clearing will-not-draw lets the bottom line be
        // painted.
        setWillNotDraw(false);
    }
    public void showBottomLine(boolean showLine){
        this.showLine=showLine;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showLine) {
            int oneDp = DensityUtil.dip2px(getContext(), 1);
            // The line runs 2dp in from each side and 1dp above the bottom edge.
            canvas.drawLine(oneDp*2, getHeight() - oneDp, getWidth() - oneDp*2, getHeight() - oneDp, linePaint);
        }
    }

    static class ViewHolder {
        @Bind(R.id.tv_names)
        TextView mTvNames;
        @Bind(R.id.tv_title)
        TextView tv_title;
        @Bind(R.id.sk_progress)
        PageViewRatingBar mSkProgress;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

        public void init(Map<String, String> jsonObject) {
            String star = jsonObject.get("star");
            String name = jsonObject.get("name");
            String title = jsonObject.get("title");

            // A null name becomes "null" before it is split into two-character lines.
            mTvNames.setText(addNewLineChar(name+""));
            tv_title.setText(title+"");
            mSkProgress.setNumRatings( 3);
            if(!TextUtils.isEmpty(star)){
                // An empty star leaves the rating as it was, and a non-numeric one makes parseInt
                // throw.
                mSkProgress.setRating(Integer.parseInt(star));

            }
        }

        // Breaks the text into lines of two characters each
        private String addNewLineChar(String s){
            StringBuffer stringBuffer = new StringBuffer();
            // The line count rounds up. "abcde" (5 characters) gives 3 chunks, "ab", "cd" and "e",
            // joined as "ab\ncd\ne". The last chunk gets no trailing newline, and an empty string
            // gives "".
            int lines=(int) Math.ceil(s.length()/2.0f);
            for(int i=0;i<lines;i++){
                if(i*2+2>=s.length()){
                    stringBuffer.append(s.substring(i*2,s.length()));
                }else {
                    stringBuffer.append(s.substring(i*2,i*2+2)+"\n");
                }
            }
            return stringBuffer.toString();
        }
    }
}
