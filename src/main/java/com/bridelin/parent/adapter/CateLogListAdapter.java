/*
 * Shows a catalogue list built from maps with the keys type, title and num in a RecyclerView.
 * onCreateViewHolder inflates each row, and ButterKnife binds its two views. onBindViewHolder
 * reads the map at the position, styles the row by its type, and decides whether to draw the
 * dashed line by looking at the next map in the same list.
 */
package com.bridelin.parent.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.utils.DensityUtil;
import com.bridelin.parent.view.ReclyclerView.MyRecyclerViewAdapter;
import com.bridelin.parent.view.TextView.DashedTextView;

import java.util.List;
import java.util.Map;

/**
 * 目录列表适配器
 */
public class CateLogListAdapter extends MyRecyclerViewAdapter<CateLogListAdapter.ViewHolder> {
    private Context mContext ;
    /**
     * Held by reference, not copied, so the rows follow the caller's list once the adapter is told
     * to refresh; getItemCount returns its size.
     */
    private List<Map<String, Object>> mMapList ;

    public CateLogListAdapter(Context mContext,List<Map<String, Object>> mMapList){
        this.mContext = mContext ;
        this.mMapList = mMapList ;
    }

    @Override
    public int getItemCount() {
        return mMapList.size() ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        /*引入布局*/
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cate_log_list_item, parent ,false) ;
        /*生成viewHolder*/
        return new ViewHolder(view) ;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder , position);

        Map<String, Object> map = mMapList.get(position);
        String type = (String) map.get("type");
        String title = (String) map.get("title");
        // num must be stored as a Double, and the int cast drops the fraction, so 3.7 shows as 3;
        // a missing num fails on unboxing.
        double num = (Double) map.get("num");
        ((ViewHolder) holder).mTvContent.setText(title + "");
        ((ViewHolder) holder).tv_num.setText((int) num + "");
        // Type "1" rows get a left circle, lighter #999999 text and a 4.5dp-based size; any other
        // type gets no circle, #666666 and 4.0dp. A dashed line is drawn only when a next row
        // exists and its type is "1", so the last row never has one.
        if (type.equals("1")){
            ((ViewHolder)holder).mTvContent.drawLeftCircle(true);
            ((ViewHolder) holder).mTvContent.setTextSize(DensityUtil.dip2px(mContext ,4.5f));
            ((ViewHolder)holder).mTvContent.setTextColor(Color.parseColor("#999999"));
        }else{
            ((ViewHolder)holder).mTvContent.drawLeftCircle(false);
            ((ViewHolder)holder).mTvContent.setTextColor(Color.parseColor("#666666"));
            ((ViewHolder) holder).mTvContent.setTextSize(DensityUtil.dip2px(mContext ,4.0f));
        }

        /*添加虚线*/
        if (position + 1 != mMapList.size() && mMapList.get(position + 1).get("type").equals("1")){
            ((ViewHolder)holder).mTvContent.drawDashLine(true);
        }else{
            ((ViewHolder)holder).mTvContent.drawDashLine(false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_content)
        DashedTextView mTvContent;
        @Bind(R.id.tv_num)
        TextView tv_num;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
