/*
 * Binds a list of posts to RecyclerView rows, where each post is a string-keyed HashMap and its
 * nested fields (create_user, pics, likes) are JSON strings parsed on every bind through
 * JsonToMapList. A bind fills in the author's avatar, name and time, the first picture sized to
 * half the screen width, an audio row driven by the shared AudioInstance player, the text and the
 * like state. Tapping a row opens TeacherWeiboActivity for that weibo_id. Tapping the like area
 * hands the row's views and like data to the OnLikeListener, which is read at click time and may
 * be set at any point.
 */
package com.bridelin.parent.fragment.Message;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridelin.parent.R;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.fragment.ClassesSquare.TeacherWeiboActivity;
import com.bridelin.parent.fragment.ClassesSquare.weibo.AudioInstance;
import com.bridelin.parent.multi_image_selector.utils.ScreenUtils;
import com.bridelin.parent.utils.DensityUtil;
import com.bridelin.parent.utils.OssImgUtil;
import com.bridelin.parent.utils.SPUtils;
import com.bridelin.parent.utils.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemTaskAdapter extends RecyclerView.Adapter<ItemTaskAdapter.ViewHolder> {
    /**
     * The adapter keeps this reference rather than a copy, so getItemCount follows later changes
     * to it. onBindViewHolder casts each element to HashMap, so every element must be one.
     */
    List<Map<String, Object>> list;
    int resource;
    ShowTaskActivity mActivity;
    /**
     * Cached picture width in pixels; 0 means getImg_width has not computed it yet.
     */
    int img_width=0;
    /**
     * Process-wide player whose playing flag and current audio decide which row shows the stop
     * icon.
     */
    AudioInstance instance = AudioInstance.getInstance();
    OnLikeListener mOnLikeListener;

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        this.mOnLikeListener = onLikeListener;
    }

    public ItemTaskAdapter(ShowTaskActivity mActivity, List<Map<String, Object>> list, int resource) {
        this.list = list;
        this.resource = resource;
        this.mActivity = mActivity;
    }



    /**
     * Computed lazily on first use as (screen width minus 40dp) / 2. For example, a 1080px screen
     * where 40dp converts to 120px gives (1080 - 120) / 2 = 480.
     */
    public int getImg_width() {
        if(img_width==0){
            img_width=(ScreenUtils.getScreenSize(mActivity).x-DensityUtil.dip2px(mActivity,40))/2;
        }
        return img_width;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        ViewHolder holder = new ViewHolder(mActivity.getLayoutInflater().inflate(resource, parent, false));
        return holder;
    }

    /**
     * Turns a whole-second string into m:ss, zero-padding only the seconds. "125" gives 2 and 5,
     * so "2:05", and "600" gives "10:00". Null or "" returns "", and a non-numeric string makes
     * parseInt throw NumberFormatException.
     */
    public String getAudioSecond(String second) {
        String second_desc="";
        if(second==null||second.equals("")){
            return second_desc;
        }
        int S=Integer.parseInt(second);
        int s=S/60;
        int ss=S%60;
        return s+":"+(ss>=10?""+ss:"0"+ss);

    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The cast fails unless the element is a HashMap, which OnLikeListener.onLike also
        // expects.
        final HashMap<String, Object> data = (HashMap<String, Object>) list.get(position);
        View view = holder.getView();

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // weibo_id is read at click time and must be present, or toString throws.
                bundle.putString("weibo_id", data.get("weibo_id").toString());
                bundle.putInt("type",2);
                Intent intent = new Intent(mActivity, TeacherWeiboActivity.class);
                intent.putExtras(bundle);
                mActivity.startActivity(intent);
            }
        });
        // create_user holds a JSON object string, and its thumb and child_name entries must exist
        // for the toString calls below.
        HashMap<String, Object> create_user = (HashMap<String, Object>) JsonToMapList.getMap(data.get("create_user").toString());
        ImageView thumb_view = (ImageView) view.findViewById(R.id.thumb);
        OssImgUtil.setImage(thumb_view, create_user.get("thumb").toString(), 90, 90);
        TextView tv_name = (TextView) view.findViewById(R.id.name);
        tv_name.setText(create_user.get("child_name").toString());
        TextView tv_create_time = (TextView) view.findViewById(R.id.create_time);
        tv_create_time.setText(TimeUtil.friendly_time(data.get("create_time").toString()));

        // A post without a pics key is treated as having no pictures.
        List<Map<String, Object>> pics;
        if(data.containsKey("pics")){
            pics = JsonToMapList.getList(data.get("pics").toString());
        }else{
            pics=new ArrayList<>();
        }
        // The audio row's params are changed by the picture and content branches but applied only
        // once at the end of the method, so later branches can override earlier heights.
        LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams) holder.audio.getLayoutParams();
        // With no picture, the text may use 8 lines and the audio row is 76dp tall.
        if(pics.size()==0){
            holder.view.findViewById(R.id.ft_pic).setVisibility(View.GONE);
            holder.content.setMaxLines(8);

            lp.height=DensityUtil.dip2px(mActivity,76);

        }else{
            // With pictures, the frame ends up visible, the text is cut to 3 lines and the audio
            // row is 48dp.
            holder.view.findViewById(R.id.ft_pic).setVisibility(View.GONE);
            lp.height=DensityUtil.dip2px(mActivity,48);
            holder.content.setMaxLines(3);
            view.findViewById(R.id.ft_pic).setVisibility(View.VISIBLE);
            int thumb_count=pics.size();
            // The count badge appears only when there is more than one picture.
            if(thumb_count==1){
                holder.thumb_count.setVisibility(View.GONE);
            }else{
                holder.thumb_count.setVisibility(View.VISIBLE);
                holder.thumb_count.setText(""+thumb_count);
            }
            // Only the first picture is drawn. Its own width field is used when present, otherwise
            // the display width.
            int width,img_width=getImg_width();
            if(pics.get(0).containsKey("width")){
                width=Integer.parseInt(pics.get(0).get("width").toString());
            }else{
                width=img_width;
            }
            // scale is the picture's height/width ratio. For an 800x600 picture and a 480px
            // display width, scale is 0.75 and s_height is 360. Without a height, scale is
            // img_width / width, which is 1 when the width was also missing.
            float scale=1;
            if(pics.get(0).containsKey("height")){
                int t_height=Integer.parseInt(pics.get(0).get("height").toString());
                scale=t_height/(float)width;
            }else{
                scale=img_width/(float)width;
            }
            int s_height=(int)(img_width*scale);


            // The cast assumes the pic view sits inside a FrameLayout.
            FrameLayout.LayoutParams pic_lp=(FrameLayout.LayoutParams)holder.pic.getLayoutParams();
            pic_lp.width=img_width;
            pic_lp.height=s_height;
            holder.pic.setLayoutParams(pic_lp);
            OssImgUtil.setImage(holder.pic,pics.get(0).get("src").toString(),img_width,s_height);
        }

        // The audio row is shown only when the audio key is present and its value is not "".
        if(data.containsKey("audio")&&!data.get("audio").equals("")){
            holder.audio.setVisibility(View.VISIBLE);
            final TextView tv_audio= (TextView) holder.view.findViewById(R.id.tv_audio);
            String audio_second="";
            if(data.containsKey("audio_second")){
                audio_second=data.get("audio_second").toString();
            }
            tv_audio.setText(getAudioSecond(audio_second));
            // When this post's audio is the one currently playing, the row shows the stop icon and
            // registers a listener bound to this holder's views. This lets progress and stop
            // events update a freshly bound row.
            if(instance.getPlayingAudio()!=null&&instance.getPlayingAudio().equals(data.get("audio").toString())&&instance.playing){
                ImageView iv_audio=(ImageView)holder.audio.findViewById(R.id.iv_audio);
                iv_audio.setImageResource(R.drawable.icon_task_stop);
                instance.setListener(new AudioInstance.AudioListener() {
                    @Override
                    public void onPlay() {
                        ImageView iv_audio=(ImageView)holder.audio.findViewById(R.id.iv_audio);
                        iv_audio.setImageResource(R.drawable.icon_task_stop);
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onPlaying(int current_second) {
                        // Shows elapsed playback time, for example 65 gives "1:05".
                        tv_audio.setText(getAudioSecond(""+current_second));
                    }

                    @Override
                    public void onStop() {
                        // On stop, restores the total duration text and the play icon.
                        tv_audio.setText(getAudioSecond(data.containsKey("audio_second")?data.get("audio_second").toString():""));
                        ImageView iv_audio=(ImageView)holder.audio.findViewById(R.id.iv_audio);
                        iv_audio.setImageResource(R.drawable.icon_task_play);
                    }

                    @Override
                    public void onLoading() {

                    }
                });
            }else{
                ImageView iv_audio=(ImageView)holder.audio.findViewById(R.id.iv_audio);
                iv_audio.setImageResource(R.drawable.icon_task_play);
            }
            // While any audio is playing, a tap only stops it, even if it is another post's audio.
            // A second tap is then needed to start this one.
            holder.audio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(instance.playing){
                        instance.stop();
                    }else{
                        instance.play(data.get("audio").toString(), new AudioInstance.AudioListener() {
                            @Override
                            public void onPlay() {
                                ImageView iv_audio=(ImageView)holder.audio.findViewById(R.id.iv_audio);
                                iv_audio.setImageResource(R.drawable.icon_task_stop);
                            }

                            @Override
                            public void onError() {

                            }

                            @Override
                            public void onPlaying(int current_second) {
                                tv_audio.setText(getAudioSecond(""+current_second));
                            }

                            @Override
                            public void onStop() {
                                tv_audio.setText(getAudioSecond(data.containsKey("audio_second")?data.get("audio_second").toString():""));
                                ImageView iv_audio=(ImageView)holder.audio.findViewById(R.id.iv_audio);
                                iv_audio.setImageResource(R.drawable.icon_task_play);
                            }

                            @Override
                            public void onLoading() {

                            }
                        });
                    }
                }
            });
        }else{
            holder.audio.setVisibility(View.GONE);
        }

        // Text being present sets the audio row back to 48dp, overriding the 76dp picked for posts
        // without pictures.
        if(data.containsKey("content")&&!data.get("content").equals("")){
            lp.height=DensityUtil.dip2px(mActivity,48);
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(data.get("content").toString());
        }else{
            holder.content.setVisibility(View.GONE);
        }
        // The likes key is required. The parsed list is captured so the like handler receives the
        // same list the count was taken from.
        final List<Map<String, Object>> likes=JsonToMapList.getList(data.get("likes").toString());
        if(likes.size()==0){
            holder.view.findViewById(R.id.tv_like).setVisibility(View.GONE);
        }else{
            holder.view.findViewById(R.id.tv_like).setVisibility(View.VISIBLE);
            final TextView tv=(TextView) holder.view.findViewById(R.id.tv_like);
            tv.setText(""+likes.size());
        }

        // The user has liked the post when any like's uid equals "g_" plus the stored user id, for
        // example "g_42" for id 42. In that case the unlike icon is shown.
        boolean has_like=false;
        String uid= SPUtils.getUserId(mActivity);
        for (int i=0;i<likes.size();i++){
            if(likes.get(i).get("uid").equals("g_"+uid)){
                has_like=true;
            }
        }
        final  ImageView iv_like=(ImageView) holder.view.findViewById(R.id.iv_like);
        if(has_like){
            iv_like.setImageResource(R.drawable.icon_task_unlike);
        }else{
            iv_like.setImageResource(R.drawable.icon_task_like);
        }
        // Copied into a final variable for the click handler, so it reports the state as of the
        // last bind, not any later change.
        final boolean finalHas_like = has_like;
        final TextView tv_like=(TextView) holder.view.findViewById(R.id.tv_like);
        holder.view.findViewById(R.id.lt_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnLikeListener!=null){
                    // Passes the icon, the count view, the current count and the raw data so the
                    // listener can update the row in place.
                    mOnLikeListener.onLike(finalHas_like, data.get("weibo_id").toString(), iv_like, tv_like, likes.size(), data, likes);
                }
            }
        });

        // Applies the height chosen by the branches above.
        holder.audio.setLayoutParams(lp);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the views used on every bind. The remaining views are looked up with findViewById on
     * each bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView pic;
        TextView thumb_count;
        LinearLayout audio;
        TextView content;
        public ViewHolder(View itemView) {
            super(itemView);
            this.pic=(ImageView)itemView.findViewById(R.id.pic);
            this.thumb_count=(TextView)itemView.findViewById(R.id.thumb_count);
            this.audio=(LinearLayout)itemView.findViewById(R.id.audio);
            this.content=(TextView)itemView.findViewById(R.id.content);

            view = itemView;
        }

        public View getView() {
            return view;
        }
    }


    /**
     * Called when the like area is tapped. isLike says whether the current user had already liked
     * the post at bind time.
     */
    public interface OnLikeListener{
        public void onLike(boolean isLike, String weiboId, ImageView imageView, TextView textView, int likeCount, HashMap<String, Object> weibo, List<Map<String, Object>> likes);
    }
}
