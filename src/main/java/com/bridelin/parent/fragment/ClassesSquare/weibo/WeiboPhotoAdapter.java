/*
 * Feeds a RecyclerView with photo cells built from a list of maps keyed by "src" and "id", with
 * optional "width" and "height", laid out in one of three modes chosen by setType. In small mode
 * the grid shows at most nine cells, and the last cell is a count mark that calls
 * OnOpenPicListener. Normal mode draws square cells. Big mode sizes each cell by the photo's
 * aspect ratio and adds a toggle that adds or removes the photo's id in the shared PickMode, then
 * reports the change through Animate. Tapping a photo opens ImageBrowserUtil with the cached
 * source list and, outside normal mode, a pick flag per photo. Call setType before binding, since
 * both the cell size and the item count read it.
 */
package com.bridelin.parent.fragment.ClassesSquare.weibo;

import android.graphics.Color;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridelin.parent.R;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.imagebrowser.widget.ImageInfo;
import com.bridelin.parent.imagebrowser.widget.PhotoView;
import com.bridelin.parent.utils.DensityUtil;
import com.bridelin.parent.utils.ImageBrowserUtil;
import com.bridelin.parent.utils.OssImgUtil;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeiboPhotoAdapter extends RecyclerView.Adapter<WeiboPhotoAdapter.ViewHolder> {
        /**
         * Values for type: SMALL_PHOTO is the capped grid with a trailing count cell, BIG_PHOTO
         * uses aspect-ratio heights with pick toggles, and NORMALL_PHOTO uses square cells without
         * toggles.
         */
        public static final int SMALL_PHOTO = 1;
        public static final int BIG_PHOTO = 2;
        public static final int NORMALL_PHOTO = 3;
        int type;
        /**
         * Layout resource id inflated for every cell; it must contain iv_thumb_image, rt_pick_info
         * and lt_mark, which ViewHolder looks up.
         */
        int itemView;
        public List<Map<String,Object>> list;
        LayoutInflater mLayoutInflater;
        List<Integer> mheight;
        AppCompatActivity mActivity;
        /**
         * Cell width passed to setType; it sets the width of every cell, the side of square cells,
         * and the base for big-mode heights.
         */
        int item_width;
        PickMode mPickMode;
        public Animate mAnimate;


        /**
         * Lazily built list of "src" strings, filled once by getImgList and never rebuilt, so
         * later edits to list are not reflected in it.
         */
        ArrayList<String> imgList;
        /**
         * Holders recorded on their first photo bind, each with the position it first showed;
         * getImageInfos reads them to collect PhotoView info per position.
         */
        ArrayList<ViewHolder> mViewHolders;


        public interface OnOpenPicListener{
            void onOpen();
        }

        public OnOpenPicListener mOnOpenPicListener;

        public void setOnOpenPicListener(OnOpenPicListener onOpenPicListener){
            this.mOnOpenPicListener = onOpenPicListener;
        }

        /**
         * Binding in big mode and clicking a photo outside normal mode both read mPickMode, so the
         * first constructor needs this call before either happens.
         */
        public void setPicks(PickMode pickMode){
            this.mPickMode = pickMode;
        }


        public WeiboPhotoAdapter(AppCompatActivity activity, List<Map<String, Object>> list, int itemView) {
            this.mActivity = activity;
            this.mLayoutInflater = this.mActivity.getLayoutInflater();
            this.list = list;
            this.itemView = itemView;
            this.mViewHolders = new ArrayList<>();
        }

        /**
         * Shares the PickMode's pics list object as the data, so both sides see the same entries.
         */
        public WeiboPhotoAdapter(AppCompatActivity activity, PickMode pickMode, int itemView) {
            this.mActivity = activity;
            this.mLayoutInflater = this.mActivity.getLayoutInflater();
            this.mPickMode = pickMode;
            this.list = mPickMode.pics;
            this.itemView = itemView;
            this.mViewHolders = new ArrayList<>();
        }

        public void setType(int type, int item_width) {
            this.type = type;
            this.item_width = item_width;
        }

        public void setAnimate(Animate animate){
            this.mAnimate = animate;
        }

        public void setItemView(int itemView) {
            this.itemView = itemView;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder holder = new ViewHolder(mLayoutInflater.inflate(itemView, parent, false));
            return holder;
        }

        /**
         * Every entry must have a non-null "src", because toString is called on it directly.
         */
        ArrayList<String> getImgList(){
            if(imgList == null) {
                this.imgList = new ArrayList<>();
                for (int i = 0; i < this.list.size(); i++) {
                    imgList.add(this.list.get(i).get("src").toString());
                }
            }
            return imgList;
        }


        /**
         * Maps each recorded holder's first position to its PhotoView info. The loop below then
         * returns one entry per source image, in order.
         */
        ArrayList<ImageInfo> getImageInfos(){
            ArrayList<ImageInfo> imageInfos = new ArrayList<>();
            HashMap<Integer,ImageInfo> showImageInfo = new HashMap<>();
            for(int i = 0; i < mViewHolders.size(); i++){
                showImageInfo.put(mViewHolders.get(i).position,mViewHolders.get(i).iv.getInfo());
            }
            for(Integer i = 0;i < imgList.size(); i++){
                if(showImageInfo.containsKey(i)){
                    imageInfos.add(showImageInfo.get(i));
                }else{
                    // A position with no recorded holder reuses the info of the first recorded
                    // holder, so the result always has the same length as imgList.
                    imageInfos.add(mViewHolders.get(0).iv.getInfo());
                }
            }
            return imageInfos;
        }

        /**
         * Returns one flag per entry, in list order: "1" if its id is in mPickMode.new_pick,
         * otherwise "0". For example, ids a,b,c with only b picked give 0,1,0.
         */
        ArrayList<String> getPickInfo(){
            ArrayList<String> pickInfo = new ArrayList<>();
            for(int i=0; i < this.list.size(); i++){
                String id = this.list.get(i).get("id").toString();
                if(mPickMode.new_pick.contains(id)){
                    pickInfo.add("1");
                }else{
                    pickInfo.add("0");
                }
            }
            return pickInfo;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // 小图模式下最后一项显示图片总数
            if(type == WeiboPhotoAdapter.SMALL_PHOTO && position == getItemCount() - 1) {
                // In small mode the last item is the count mark, not a photo. It gets a square
                // cell of item_width and shows list.size(), even when only eight photos fit.
                ViewGroup.LayoutParams lp = holder.mark.getLayoutParams();
                lp.width = item_width;
                lp.height = item_width;
                holder.rt.setVisibility(View.GONE);
                holder.mark.setVisibility(View.VISIBLE);
                holder.iv.setVisibility(View.GONE);
                TextView textView = (TextView) holder.mark.findViewById(R.id.pic_num);
                textView.setText("(" + list.size() + "张)");
                holder.mark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 跳转到打开多个图片
                        if (mOnOpenPicListener != null) {
                            mOnOpenPicListener.onOpen();
                        }
                    }
                });
            } else{
                final PhotoView iv = holder.iv;
                // The position is stored only on a holder's first photo bind; a recycled holder
                // keeps the position it got first.
                if(holder.position==-1) {
                    holder.position = position;
                    mViewHolders.add(holder);
                }
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Normal mode passes no pick flags to the browser; the other modes pass
                        // the current flags from getPickInfo at the moment of the click.
                        if (type == NORMALL_PHOTO) {
                            ImageBrowserUtil.openPicByPick(mActivity.getSupportFragmentManager(), iv, position, getImgList(), null);
                        } else {
                            ImageBrowserUtil.openPicByPick(mActivity.getSupportFragmentManager(), iv, position, getImgList(), getPickInfo());
                        }
                    }
                });
                ViewGroup.LayoutParams lp = iv.getLayoutParams();
                holder.iv.setVisibility(View.VISIBLE);
                holder.mark.setVisibility(View.GONE);
                lp.width = item_width;
                // Small and normal cells are square and hide the pick toggle; only big mode
                // reaches the else branch.
                if (type == SMALL_PHOTO || type == NORMALL_PHOTO) {
                    lp.height = item_width;
                    holder.rt.setVisibility(View.GONE);

                } else {
                    final String id = list.get(position).get("id").toString();

                    int s_height;
                    // A missing dimension defaults to 1000, so a photo with neither key gets a
                    // square cell.
                    if(list.get(position).containsKey("height")){
                        s_height = Integer.parseInt(list.get(position).get("height").toString());
                    }else{
                        s_height = 1000;
                    }
                    int s_width;
                    if(list.get(position).containsKey("width")){
                        s_width = Integer.parseInt(list.get(position).get("width").toString());
                    }else{
                        s_width = 1000;
                    }


                    // The height keeps the photo's aspect ratio at the given width. For example,
                    // an 800 by 600 photo with item_width 300 gives scale 1.333 and a height of
                    // 225.
                    float scale = ((float) s_width)/s_height;
                    lp.height = (int) (item_width/scale);

                    holder.rt.setVisibility(View.VISIBLE);
                    final ImageView icon = (ImageView) holder.rt.findViewById(R.id.iv_pick_status);
                    final TextView tv = (TextView) holder.rt.findViewById(R.id.icon_weibo_text);
                    // Sets the toggle's initial look from the current pick set, because a recycled
                    // holder may still show another photo's state.
                    if (mPickMode.new_pick.contains(id)) {
                        icon.setImageResource(R.drawable.icon_weibo_pick);
                        tv.setText("已采集");
                        tv.setTextColor(Color.parseColor("#6fd9aa"));
                    } else {
                        icon.setImageResource(R.drawable.icon_weibo_unpick);
                        tv.setText("采集");
                        tv.setTextColor(Color.parseColor("#999999"));
                    }
                    // 点击切换
                    holder.rt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Looks up the views and id again at click time, using the position
                            // captured when this listener was set.
                            final ImageView icon = (ImageView) holder.rt.findViewById(R.id.iv_pick_status);
                            final TextView tv = (TextView) holder.rt.findViewById(R.id.icon_weibo_text);
                            final String id = list.get(position).get("id").toString();
                            if (mPickMode.new_pick.contains(id)) {

                                // Removing the only pick while new_text is non-empty needs
                                // confirmation. On confirm the state is unpicked and new_text is
                                // cleared. Cancel does nothing.
                                if (mPickMode.new_pick.size() == 1 && !mPickMode.new_text.equals("")) {
                                    ConfirmDialog confirmDialog = new ConfirmDialog(mActivity);
                                    confirmDialog.show(new ConfirmDialog.OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            icon.setImageResource(R.drawable.icon_weibo_unpick);
                                            tv.setText("采集");
                                            tv.setTextColor(Color.parseColor("#999999"));
                                            mPickMode.removePick(id);
                                            if (mAnimate != null) {
                                                int location[] = new int[2];
                                                holder.rt.getLocationInWindow(location);
                                                // The second call overwrites the array, so onUnPick
                                                // receives the icon's window position; the count
                                                // passed is the pick-set size read after removePick.
                                                icon.getLocationInWindow(location);
                                                mAnimate.onUnPick(location, mPickMode.new_pick.size());
                                            }
                                            mPickMode.new_text = "";
                                        }

                                        @Override
                                        public void onCancle() {

                                        }
                                    }, new CharSequence[]{"这是最后一张照片，如果放弃采集，所添加的照片故事也会删除", "确定", "取消"});
                                } else {
                                    icon.setImageResource(R.drawable.icon_weibo_unpick);
                                    tv.setText("采集");
                                    tv.setTextColor(Color.parseColor("#999999"));
                                    mPickMode.removePick(id);
                                    if (mAnimate != null) {
                                        int location[] = new int[2];
                                        holder.rt.getLocationInWindow(location);
                                        icon.getLocationInWindow(location);
                                        mAnimate.onUnPick(location, mPickMode.new_pick.size());
                                    }
                                }
                            } else {
                                // An add is refused once nine ids are already picked, which caps
                                // picks at nine.
                                if (mPickMode.new_pick.size() > 8) {
                                    ToastUtils.showShortToast(mActivity, "你最多只能采集9张图片");
                                } else {
                                    // Sets the shared static flag, then marks the cell and calls
                                    // addPick. onPick gets the icon's window position and the
                                    // pick-set size read after the add.
                                    Config.isCollecting = true;
                                    icon.setImageResource(R.drawable.icon_weibo_pick);
                                    tv.setText("已采集");
                                    tv.setTextColor(Color.parseColor("#6fd9aa"));
                                    mPickMode.addPick(id);
                                    if (mAnimate != null) {
                                        int location[] = new int[2];
                                        holder.rt.getLocationInWindow(location);
                                        icon.getLocationInWindow(location);
                                        mAnimate.onPick(location, mPickMode.new_pick.size());
                                    }
                                }
                            }
                        }
                    });

                }
                // Applies the computed size before loading, and passes the same width and height,
                // converted by DensityUtil.dip2px, as the load size.
                iv.setLayoutParams(lp);
                OssImgUtil.setImage(
                        holder.iv,
                        list.get(position).get("src").toString(),
                        DensityUtil.dip2px(mActivity,lp.width),
                        DensityUtil.dip2px(mActivity,lp.height)
                );

            }
        }

        /**
         * Small mode adds one item for the count cell and caps the total at nine. Four photos give
         * five items, the last one the mark. Twelve photos give nine items: eight photos at
         * positions 0 to 7 and the mark at 8.
         */
        @Override public int getItemCount() {
            int count = list.size();
            if(type == SMALL_PHOTO) {
                if(count < 9) {
                    count += 1;
                } else{
                    count = 9;
                }
            }
            return count;
        }

        /**
         * Holds the four views of one cell. The root must be a LinearLayout, since the constructor
         * casts it.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            /**
             * Stays -1 until the first photo bind, which sets it and adds the holder to
             * mViewHolders; count-cell binds never set it.
             */
            public int position = -1;
            PhotoView iv;
            RelativeLayout rt;
            LinearLayout mark;
            LinearLayout lt;

            public ViewHolder(View itemView) {
                super(itemView);
                lt = (LinearLayout) itemView;
                iv = (PhotoView) itemView.findViewById(R.id.iv_thumb_image);
                rt = (RelativeLayout) itemView.findViewById(R.id.rt_pick_info);
                mark = (LinearLayout) itemView.findViewById(R.id.lt_mark);
            }
        }

        // 采集状态变化时的回调
        public interface Animate{
            /**
             * The location is the toggle icon's window position, and no is the number of picked
             * ids after the change.
             */
            void onPick(int[] location, int no);
            void onUnPick(int[] location, int no);
        }

    }
