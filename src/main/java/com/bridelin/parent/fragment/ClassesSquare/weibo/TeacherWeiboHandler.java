/*
 * Drives a teacher's weibo screen that shows a post's photos in a staggered grid and lets the user
 * pick photos and save the picks. The constructor builds a PickMode from the data map's weibo_id,
 * picks and optional story. The start state comes from type: 1 selects the three-column grid and
 * the reply bar, and any other value selects the two-column grid, with the pick bar only when
 * there are photos. Picks reach PickMode from the adapter and from WeiboPickInfo. On back or
 * publish, saveChangesAndFinish posts PickMode's data through publish_data and closes the activity
 * once the request returns. The two bottom bars are inflated lazily, cached, and swapped into the
 * activity's bottom container.
 */
package com.bridelin.parent.fragment.ClassesSquare.weibo;

import android.graphics.Color;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.event.CommonEvent;
import com.bridelin.parent.fragment.ClassesSquare.TeacherWeiboActivity;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.multi_image_selector.utils.ScreenUtils;
import com.bridelin.parent.utils.DensityUtil;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.AppTitleBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 班级微博
 */

public class TeacherWeiboHandler extends WeiboHandler {


    /**
     * Bottom bars, each inflated on first request and then reused; pickBottomView holds the pick
     * count badge that several callbacks update.
     */
    View pickBottomView;
    View replyBottomView;

    /**
     * False until the adapter is attached; the first layout switch attaches it, and later switches
     * only notify it of the change.
     */
    boolean has_init=false;
    /**
     * Display mode: 1 is the small three-column grid with the reply bar, 2 the big two-column grid
     * with the pick bar.
     */
    int type;

    public  PickMode mPickMode;
    /**
     * Request body for the next publish_data call; set by the publish listener and overwritten
     * from PickMode when changes are pending.
     */
    public  HashMap<String,Object> post_data;

    /**
     * True from when the pick bar is tapped until the WeiboPickInfo panel reports done; a
     * successful publish cancels weiboPickInfo while this is set.
     */
    boolean has_push=false;
    WeiboPickInfo weiboPickInfo;

    public WeiboPhotoAdapter weiboPhotoAdapter;

    /**
     * Expects the data map to hold weibo_id and picks, since both are read with toString(); story
     * is optional and defaults to an empty string.
     */
    public TeacherWeiboHandler(TeacherWeiboActivity activity, int stype) {
        super(activity);
        type=stype;

        String s="";
        if(data.containsKey("story")){
            s= data.get("story").toString();
        }

        mPickMode=new PickMode(data.get("weibo_id").toString(), JsonToMapList.getList(data.get("picks").toString()),list,s);

        mPickMode.setOnPublishListener(new PickMode.OnPublishListener() {
            @Override
            public void onPublish(HashMap<String, Object> data) {

                // The stored data is replaced by getPostData() in saveChangesAndFinish when
                // has_change_data() is true, and nothing is posted when it is false.
                post_data=data;
                saveChangesAndFinish();
            }
        });


        // Starting in big mode, the right title action shows its label only when there are photos,
        // and tapping it drops to the small grid with the reply bar.
        if(type==2){

            if(mPickMode.pics.size()>0){
                mActivity.mAppTitleBar.setRightTitle("收起照片");
            }
            mActivity.mAppTitleBar.setRightSize(13);
            mActivity.mAppTitleBar.setRightTitleColor(Color.parseColor("#4a90e2"));
            mActivity.mAppTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {
                @Override
                public void callBackFunction(View view) {
                    switch (view.getId()) {
                        case R.id.button_backward:
                            saveChangesAndFinish();
                            break;
                        case R.id.ll_forward:
                            setSmallColoum();
                            setType(1);
                            break;
                    }
                }
            });

        }
    }

    /** Sends the pending pick changes, then closes; closes at once when nothing changed. */
    private void saveChangesAndFinish(){
        // finish() runs from the publish callback, so the activity stays open until the request
        // returns.
        if(mPickMode.has_change_data()){
            post_data=mPickMode.getPostData();
            publish_data(new AfterPublish() {
                @Override
                public void onSave() {
                    mActivity.finish();
                }
            });
        }else{
            mActivity.finish();
        }
    }

    /**
     * Shows the busy dialog, posts post_data asynchronously and dismisses the dialog on every
     * outcome. afterPublish.onSave runs on a network error, on success and on a failed code alike,
     * so a caller that finishes there closes the screen whatever the result.
     */
    public void publish_data(final AfterPublish afterPublish){

        mActivity.roateDialog.setTxt("保存中");
        mActivity.roateDialog.showDialog();

        OkHttpClientManager.postAsyn(Config.getJavaBaseHost()+"weibo/pickphoto",
                new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                        mActivity.roateDialog.dimissDialog();
                        if(afterPublish!=null){
                            afterPublish.onSave();
                        }

                    }

                    @Override
                    public void onResponse(String response) {

                        mActivity.roateDialog.dimissDialog();

                        HashMap<String, Object> res = (HashMap) JsonToMapList.getMap(response);

                        if (res.get("code").equals("success")) {
                            ToastUtils.showShortToast(mActivity,"已保存采集");

                            // Copy the new picks and text into the old baseline so it matches what
                            // was just saved.
                            mPickMode.old_pick.clear();
                            mPickMode.old_pick.addAll(mPickMode.new_pick);


                            mPickMode.old_text=new String(mPickMode.new_text);

                            mPickMode.setPublish();

                            // Notify event bus subscribers that this weibo changed, keyed by the
                            // activity's weibo_id.
                            CommonEvent commonEvent=new CommonEvent(CommonEvent.WEIBO_UPDATE, mActivity.weibo_id);
                            EventBus.getDefault().post(commonEvent);


                            // If the pick info panel is still open, close it because its data is
                            // now saved.
                            if(has_push){
                                weiboPickInfo.cancel();
                            }

                            if(afterPublish!=null){
                                afterPublish.onSave();
                            }


                        } else {

                            //添加数据失败
                            String s="服务器正忙，请稍候";
                            // Prefer the server's msg text over the default message.
                            if(res.containsKey("msg")){
                                s= res.get("msg").toString();
                            }

                            ToastUtils.showShortToast(mActivity,s);

                            if(afterPublish!=null){
                                afterPublish.onSave();
                            }

                        }

                    }
                },
                post_data);


    }

    public interface AfterPublish{
        public void onSave();
    }



    /**
     * Switches only the bottom bar and the title bar; the grid is changed separately by
     * setSmallColoum or setBigColoum. With no photos the reply bar is used whatever t is;
     * otherwise any t other than 1 shows the pick bar and rebinds the title bar so that back saves
     * first.
     */
    void setType(int t){

        type=t;

        if (mPickMode.pics.size()==0) {
            mActivity.mAppTitleBar.setRightTitle("");
            setReplyBottomView();
        }else if (t==1) {
            mActivity.mAppTitleBar.setRightTitle("");
            setReplyBottomView();
        }else{
            setPickBottomView();
            mActivity.mAppTitleBar.setRightTitle("收起照片");
            mActivity.mAppTitleBar.setRightTitleColor(Color.parseColor("#4a90e2"));
            mActivity.mAppTitleBar.setRightSize(13);
            // This handler replaces the one set in the constructor; back here saves pending pick
            // changes before finishing.
            mActivity.mAppTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {
                @Override
                public void callBackFunction(View view) {
                    switch (view.getId()) {
                        case R.id.button_backward:
                            saveChangesAndFinish();
                            break;
                        case R.id.ll_forward:

                            setSmallColoum();
                            setType(1);

                            break;
                    }
                }
            });

        }
    }


    /**
     * Called with the current pick list. A list that differs from new_pick widens the grid and
     * moves small mode to big; the badge is then refreshed, which needs pickBottomView to have
     * been built by getPickBottomView.
     */
    public void updatePicks(ArrayList<String> picks){

        if(!picks.equals(mPickMode.new_pick)){
            setBigColoum();
            if (type == 1) {
                setType(2);
            }
        }

        mPickMode.setNew_pick(picks);


        TextView tv=(TextView)pickBottomView.findViewById(R.id.pick_count);

        int count=picks.size();
        // A zero count hides the badge instead of showing 0.
        if(count==0){
            tv.setVisibility(View.GONE);
        }else{
            tv.setText(""+count);
            tv.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Builds the pick bar once, seeding its badge from new_pick and registering its publish label
     * with PickMode.
     */
    View getPickBottomView(){

        if(pickBottomView==null){

            pickBottomView=mInflater.inflate(R.layout.layout_teacher_weibo_bottom,null);

            TextView tv=(TextView)pickBottomView.findViewById(R.id.pick_count);
            int count=mPickMode.new_pick.size();
            if(count==0){
                tv.setVisibility(View.GONE);
            }else{
                tv.setText(""+count);
                tv.setVisibility(View.VISIBLE);
            }

            TextView pub=(TextView)pickBottomView.findViewById(R.id.tv_publish);
            mPickMode.addPublishView(pub);

            pickBottomView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Each tap opens a new WeiboPickInfo panel over the same PickMode; has_push
                    // marks it open until onDone.
                    has_push=true;

                    weiboPickInfo = new WeiboPickInfo(mActivity, mPickMode);

                    weiboPickInfo.init(new WeiboPickInfo.PickInfoCallback() {
                        @Override
                        public void onDone(PickMode pickMode, boolean has_changed) {

                            if (has_changed) {
                                weiboPhotoAdapter.notifyDataSetChanged();
                                setBigColoum();
                            }

                            has_push = false;

                            //就在原地
                            int big_width = (ScreenUtils.getScreenSize(mActivity).x - DensityUtil.dip2px(mActivity, 14) * 2 - DensityUtil.dip2px(mActivity, 2) * 2) / 2;
                            weiboPhotoAdapter.setType(WeiboPhotoAdapter.BIG_PHOTO, big_width);

                            TextView tv = (TextView) pickBottomView.findViewById(R.id.pick_count);

                            int count = pickMode.new_pick.size();
                            if (count == 0) {
                                tv.setVisibility(View.GONE);
                            } else {
                                tv.setText("" + count);
                            }

                        }
                    });

                }
            });

        }

        return pickBottomView;
    }


    /**
     * Builds the reply bar once; a tap on it opens the comment input through commentsHandler.
     */
    View getReplyBottomView(){

        //在这里对事件重新分配
        if(replyBottomView==null){

            replyBottomView=mInflater.inflate(R.layout.layout_teacher_weibo_reply_bottom,null);

            replyBottomView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    commentsHandler.showNormalInput();

                }
            });

        }

        return replyBottomView;

    }

    public void setReplyBottomView(){
        // Clears the bottom container first so only one bar is shown.
        mActivity.lt_bottom.removeAllViews();
        mActivity.lt_bottom.addView(getReplyBottomView());
    }

    public void setPickBottomView(){

        // Falls back to the reply bar when the post has no photos.
        if(mPickMode.pics.size()==0){
           setReplyBottomView();
        }else{
            mActivity.lt_bottom.removeAllViews();
            mActivity.lt_bottom.addView(getPickBottomView());
        }

    }

    @Override
    public void initBottomView() {

        // Chooses the first bar: the pick bar only for type 2 with photos, otherwise the reply
        // bar.
        if(type==2 && mPickMode.pics.size()>0){//从图片采集进来
            bottomView=getPickBottomView();
        }else{
            bottomView=getReplyBottomView();
        }

    }

    /**
     * Creates the photo adapter over mPickMode, switches to big mode when a photo is opened, and
     * hooks the pick animations, then lays out the grid for the current type.
     */
    @Override
    public void initRecycleView() {

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        weiboPhotoAdapter = new WeiboPhotoAdapter(mActivity,mPickMode,R.layout.item_weibo_photo);

        weiboPhotoAdapter.setOnOpenPicListener(new WeiboPhotoAdapter.OnOpenPicListener() {
            @Override
            public void onOpen() {

                setBigColoum();
                setType(2);

            }
        });

        // Floating icon reused for every pick animation; it is shown on pick and hidden when the
        // animation ends.
        final ImageView animate_icon=(ImageView) mActivity.findViewById(R.id.iv_pick_animate);

        weiboPhotoAdapter.setAnimate(new WeiboPhotoAdapter.Animate() {
            @Override
            public void onPick(int[] location, int count) {

                animate_icon.setVisibility(View.VISIBLE);

                int[] location2=new int[2];

                // The flight ends at the book icon's window position in the pick bar, so this
                // needs pickBottomView to have been built.
                pickBottomView.findViewById(R.id.icon_book).getLocationInWindow(location2);

                moveTo(animate_icon,location,location2,count);

            }

            @Override
            public void onUnPick(int[] location, int count) {

                // Un-picking skips the animation and only updates the badge; a zero count hides
                // it.
                TextView tv=(TextView)pickBottomView.findViewById(R.id.pick_count);
                if(count==0){
                    tv.setVisibility(View.GONE);
                }else{
                    tv.setText(""+count);
                }

            }
        });

        if(type==1){
            setSmallColoum();
        }else{
            setBigColoum();
        }

    }


    /**
     * Three-column grid; with 1080 px and dip2px giving 42 and 9, each cell is (1080 - 84 - 18) /
     * 3 = 326 px wide.
     */
    public void setSmallColoum() {

        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));

        int small_width=(ScreenUtils.getScreenSize(mActivity).x-DensityUtil.dip2px(mActivity,14)*2-DensityUtil.dip2px(mActivity,3)*2)/3;
        weiboPhotoAdapter.setType(WeiboPhotoAdapter.SMALL_PHOTO,small_width);
        // setAdapter is called only the first time; later switches keep the adapter and refresh it
        // after the new layout manager and cell width.
        if(!has_init){
            mRecyclerView.setAdapter(weiboPhotoAdapter);
            has_init=true;
        }else{
            weiboPhotoAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Two-column counterpart of setSmallColoum with 2dp gaps; 1080 px gives 492 px per cell under
     * the same values.
     */
    public void setBigColoum() {

        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        int big_width=(ScreenUtils.getScreenSize(mActivity).x-DensityUtil.dip2px(mActivity,14)*2-DensityUtil.dip2px(mActivity,2)*2)/2;
        weiboPhotoAdapter.setType(WeiboPhotoAdapter.BIG_PHOTO,big_width);
        if(!has_init){
            mRecyclerView.setAdapter(weiboPhotoAdapter);
            has_init=true;
        }else{
            weiboPhotoAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Slides view over 300 ms, using the start and end x and y as the from and to translation
     * deltas, then hides it and shows count on the badge.
     */
    public void moveTo(final View view, int[] start, int[] end, final int count) {

        TranslateAnimation translateAnimation = new TranslateAnimation(start[0], end[0], start[1], end[1]);
        translateAnimation.setDuration(300);
        view.setAnimation(translateAnimation);
        translateAnimation.startNow();

        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Hiding the icon and revealing the badge only at the end keeps the count change
                // in step with the icon's arrival.
                view.setVisibility(View.GONE);

                TextView tv = (TextView) pickBottomView.findViewById(R.id.pick_count);
                tv.setVisibility(View.VISIBLE);
                tv.setText("" + count);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }


}
