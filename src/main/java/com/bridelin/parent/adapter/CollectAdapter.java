/*
 * Lists records as cards with author, date, title, content, up to four thumbnail pictures and a
 * collect status. The context is captured in onCreateViewHolder and then used by onBindViewHolder
 * and setImg for Picasso loads and resources, so binding relies on a holder having been created
 * first. Both the collect button and the whole card forward clicks to the one OnItemClick listener
 * set through setItemClickLisenter.
 */
package com.bridelin.parent.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bridelin.parent.R;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.mode.GrowUpBean;
import com.bridelin.parent.view.ImageView.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.CollectViewHolder> {
    /**
     * Held by reference, so the item count and the bound data follow the caller's list.
     */
    private List<GrowUpBean.DataBean.ListBean> mData;
    private Context mContext;
    /**
     * Receives clicks from both the button and the card; it is called without a null check, so it
     * must be set before the user can click.
     */
    private OnItemClick lisenter;

    public CollectAdapter(List<GrowUpBean.DataBean.ListBean> mData) {
        this.mData = mData;
    }

    @Override
    public CollectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved here because setImg and the resource lookups in onBindViewHolder use this field,
        // not a parameter.
        mContext = parent.getContext();
        return new CollectViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rv_activity_collect, parent, false));
    }
    public void setItemClickLisenter(OnItemClick lisenter){
        this.lisenter = lisenter;
    }

    @Override
    public void onBindViewHolder(CollectViewHolder holder, int position) {
        GrowUpBean.DataBean.ListBean listBean = mData.get(position);
        // Appending "" turns a null content into the text "null"; only an exact empty string hides
        // the view.
        holder.tv_content.setText(listBean.getContent() + "");//内容
        if ("".equals(listBean.getContent())){
            holder.tv_content.setVisibility(View.GONE);//内容
        }else{
            holder.tv_content.setVisibility(View.VISIBLE);//内容
        }
        holder.tv_title.setText(listBean.getTitle() + "");//标题
        if ("".equals(listBean.getTitle())){
            holder.tv_title.setVisibility(View.GONE);//标题
        }else {
            holder.tv_title.setVisibility(View.VISIBLE);//标题
        }
        // Both this line and the avatar load below read getAuthor() without a check, so every
        // record needs an author.
        holder.tv_teacher.setText(listBean.getAuthor().getFull_name());//发表者
        long time = listBean.getCreate_time();
        // create_time is in seconds; multiplying by 1000 gives the milliseconds the formatter
        // expects, and the pattern yields year/month/day joined with slashes.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        holder.tv_time.setText(format.format(time * 1000));//发表时间

        // A null mine or a thumb_count that is not positive means not collected: the "去采集"
        // button is shown and the status row is hidden.
        GrowUpBean.DataBean.ListBean.MineBean mine = listBean.getMine();
        // A collected record switches the button to the "已采集" look with the no_collect background
        // and shows the status row; for example, a thumb_count of 5 reads "已采集5张照片 >".
        if(mine != null && mine.getThumb_count() > 0){
            int thumb = mine.getThumb_count();
            if(thumb > 0 ){
                holder.btn_collect.setText("已采集");
                holder.btn_collect.setTextColor(mContext.getResources().getColor(R.color.color_time));
                holder.btn_collect.setBackground(mContext.getResources().getDrawable(R.drawable.no_collect_btn_bg));
                holder.ll_collect.setVisibility(View.VISIBLE);
                holder.tv_collect.setText("已采集" + thumb + "张照片"+" >");
            }
        }else{
            holder.btn_collect.setText("去采集");
            holder.btn_collect.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.btn_collect.setBackground(mContext.getResources().getDrawable(R.drawable.ok_btn_bg));
            holder.ll_collect.setVisibility(View.GONE);
        }

        // The avatar and each thumbnail are loaded by appending the stored path to Config.img_url;
        // fit() scales the image to the view's measured size.
        Picasso.with(mContext).load(Config.img_url + listBean.getAuthor().getThumb()).fit().into(holder.iv_head);//老师头像
        List<GrowUpBean.DataBean.ListBean.PicsBeanX> pics = listBean.getPics();
        // A null list hides the picture row; a non-null list shows it, even if it is empty.
        if (pics != null) {
            holder.ll_pictures.setVisibility(View.VISIBLE);
            int size = pics.size();
            // Each slot without a picture is given the payresult_tv_bg drawable, so a recycled
            // holder does not keep an earlier card's image. The count badge shows only when there
            // are four or more pictures; for example, six pictures fill all four slots and read
            // "6+", which is the total, not the hidden remainder.
            switch (size){
                case 0:
                    break;
                case 1:
                    setImg(pics.get(0).getSrc(), holder.iv_1);
                    holder.iv_2.setImageDrawable(mContext.getResources().getDrawable(R.drawable.payresult_tv_bg));
                    holder.iv_3.setImageDrawable(mContext.getResources().getDrawable(R.drawable.payresult_tv_bg));
                    holder.iv_4.setImageDrawable(mContext.getResources().getDrawable(R.drawable.payresult_tv_bg));
                    holder.tv_num.setVisibility(View.GONE);
                    break;
                case 2:
                    setImg(pics.get(0).getSrc(), holder.iv_1);
                    setImg(pics.get(1).getSrc(), holder.iv_2);
                    holder.iv_3.setImageDrawable(mContext.getResources().getDrawable(R.drawable.payresult_tv_bg));
                    holder.iv_4.setImageDrawable(mContext.getResources().getDrawable(R.drawable.payresult_tv_bg));
                    holder.tv_num.setVisibility(View.GONE);
                    break;
                case 3:
                    setImg(pics.get(0).getSrc(), holder.iv_1);
                    setImg(pics.get(1).getSrc(), holder.iv_2);
                    setImg(pics.get(2).getSrc(), holder.iv_3);
                    holder.iv_4.setImageDrawable(mContext.getResources().getDrawable(R.drawable.payresult_tv_bg));
                    holder.tv_num.setVisibility(View.GONE);
                    break;
                default:
                    setImg(pics.get(0).getSrc(), holder.iv_1);
                    setImg(pics.get(1).getSrc(), holder.iv_2);
                    setImg(pics.get(2).getSrc(), holder.iv_3);
                    setImg(pics.get(3).getSrc(), holder.iv_4);
                    holder.tv_num.setVisibility(View.VISIBLE);
                    holder.tv_num.setText(size +"+");
                    break;

            }
        } else {
            holder.ll_pictures.setVisibility(View.GONE);
        }
    }

    /**
     * Loads one thumbnail from Config.img_url plus src, scaled to the view and center-cropped; it
     * depends on mContext being set in onCreateViewHolder.
     */
    public void setImg(String src, ImageView img) {
        Picasso.with(mContext).load(Config.img_url + src).fit().centerCrop().into(img);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up every view once per holder and makes the author and title text bold through their
     * paint.
     */
    class CollectViewHolder extends RecyclerView.ViewHolder {
        RoundImageView iv_head;
        TextView tv_teacher;
        TextView tv_time;
        TextView tv_title;
        TextView tv_content;
        Button btn_collect;
        ImageView iv_1;
        ImageView iv_2;
        ImageView iv_3;
        ImageView iv_4;
        TextView tv_num;
        LinearLayout ll_pictures;
        LinearLayout ll_collect;
        TextView tv_collect;

        public CollectViewHolder(final View itemView) {
            super(itemView);
            iv_head = (RoundImageView) itemView.findViewById(R.id.item_iv_head_activity_collect);
            tv_teacher = (TextView) itemView.findViewById(R.id.item_tv_author_activity_collect);
            //设置字体加粗
            TextPaint paint_teacher = tv_teacher.getPaint();
            paint_teacher.setFakeBoldText(true);

            tv_time = (TextView) itemView.findViewById(R.id.item_tv_time_activity_collect);

            tv_title = (TextView) itemView.findViewById(R.id.item_tv_title_activity_collect);
            //设置字体加粗
            TextPaint paint_title = tv_title.getPaint();
            paint_title.setFakeBoldText(true);

            tv_content = (TextView) itemView.findViewById(R.id.item_tv_content_activity_collect);

            btn_collect = (Button) itemView.findViewById(R.id.item_btn_collect_activity_collect);
            btn_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the card's view, its current adapter position and the item id; the
                    // position is read at click time, not bind time, so it follows moves in the
                    // list.
                    lisenter.setItemClick(itemView,getAdapterPosition(),getItemId());
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lisenter.setItemClick(itemView,getAdapterPosition(),getItemId());
                }
            });
            iv_1 = (ImageView) itemView.findViewById(R.id.item_img_1_activity_collect);
            iv_2 = (ImageView) itemView.findViewById(R.id.item_img_2_activity_collect);
            iv_3 = (ImageView) itemView.findViewById(R.id.item_img_3_activity_collect);
            iv_4 = (ImageView) itemView.findViewById(R.id.item_img_4_activity_collect);
            tv_num = (TextView) itemView.findViewById(R.id.item_num_activity_collect);
            ll_pictures = (LinearLayout) itemView.findViewById(R.id.item_ll_imm_activity_collect);
            ll_collect = (LinearLayout) itemView.findViewById(R.id.item_ll_collect_status_activity_collect);
            tv_collect = (TextView) itemView.findViewById(R.id.item_tv_collect_status_activity_collect);
        }
    }

    /**
     * Callback for both card and button clicks; the receiver cannot tell which one was tapped,
     * since both pass itemView.
     */
    public interface OnItemClick{
        void setItemClick(View v,int position,long id);
    }

}
