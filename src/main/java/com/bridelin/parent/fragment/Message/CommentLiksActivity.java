/*
 * Shows the user's comment, like, mention and story notifications in a paged RecyclerView and
 * opens the related post when a row is tapped. onCreate registers with EventBus and then builds
 * the title bar and the list. initData wires a RecAdapter, whose single row layout comes from
 * getCommonFrame, to a RecModel that loads the "message/getcomemntslikes" endpoint and supports
 * refresh and load-more. Within getCommonFrame, two Rule callbacks bind each row: the first builds
 * the sender line, icon, time, unread shading and click handling, the second the post preview. A
 * MESSAGE_REFRESH event reloads the model, and onDestroy unregisters from EventBus.
 */
package com.bridelin.parent.fragment.Message;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.adapter.ModelAdapter;
import com.bridelin.parent.adapter.RecAdapter;
import com.bridelin.parent.adapter.RecNoData;
import com.bridelin.parent.adapter.Rule;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.event.CommonEvent;
import com.bridelin.parent.fragment.ClassesSquare.TeacherWeiboActivity;
import com.bridelin.parent.http.growRecordHttp.GrowRecordBaseModel;
import com.bridelin.parent.http.growRecordHttp.RecModel;
import com.bridelin.parent.utils.OssImgUtil;
import com.bridelin.parent.utils.TimeUtil;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.AppTitleBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CommentLiksActivity extends BaseCompactActivity {
    Activity mActivity;
    AppTitleBar mAppTitleBar;
    RecAdapter recAdapter;
    RecyclerView recyclerView;
    public RecModel recModel;
    /**
     * Rows bound as unread are collected here so that one tap on any unread row can whiten them
     * all at once.
     */
    ArrayList<View> greyViews=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_likes);
        mActivity = this;
        EventBus.getDefault().register(this);
        initTitle();
        initData();
    }

    /**
     * EventBus delivers this on the main thread because of the onEventMainThread method name; only
     * MESSAGE_REFRESH is handled, and it reloads the list through the model.
     */
    public void onEventMainThread(CommonEvent event) {
        switch (event.getMsg()){
            case CommonEvent.MESSAGE_REFRESH:{
                recModel.reInit();
                break;
            }
        }
    }

    void initTitle(){
        mAppTitleBar = (AppTitleBar) findViewById(R.id.viewTitleBar);
        mAppTitleBar.setTitleColor(getResources().getColor(R.color.all_title));
        mAppTitleBar.setTitle("动态消息");
        mAppTitleBar.setLeftBtnVisible(true);
        mAppTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {
            @Override
            public void callBackFunction(View view) {
                switch (view.getId()){
                    case R.id.button_backward:{
                        finish();
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the finished activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    void initData(){
        Map<Integer,Map<String,Object>> mutiViews = new HashMap<Integer,Map<String,Object>>();
        mutiViews.put(1,getCommonFrame());
        recAdapter = new RecAdapter(mActivity, mutiViews, new RecAdapter.ViewType() {
            @Override
            public int getType(Map<String, Object> data) {
                // Every item maps to type 1, the only key put into mutiViews, so all rows use the
                // frame from getCommonFrame.
                return 1;
            }
        },RecNoData.COMMENTS);
        recyclerView = (RecyclerView) findViewById(R.id.list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // With change animations disabled, an item change redraws the row in place without a
        // cross-fade.
        itemAnimator.setSupportsChangeAnimations(false);
        recModel = (RecModel) new RecModel(mActivity,new GrowRecordBaseModel.ModelCallBack() {
            @Override
            public void loading() {

            }
            @Override
            public void done(View resultView, String res) {
               // Once a load finishes, the loading indicator is hidden and the content layout
               // shown.
               findViewById(R.id.loading).setVisibility(View.GONE);
               findViewById(R.id.lt_content).setVisibility(View.VISIBLE);
            }

            @Override
            public void unloading(Message mess) {
            }
        }).setAdapter(recAdapter,recyclerView,"")
                .setLoadingMore(20)
                .setRefresh((LinearLayout)findViewById(R.id.lt_content))
                .setIntrance("message/getcomemntslikes")
                .setParams(new HashMap<String,String>());
        // page and host are set on the model before init() is called at the end of this method.
        recModel.page = 10;
        recModel.host = Config.getJavaBaseHost();
        recModel.init();
    }


    /**
     * 获得展示数据对象
     * @return HashMap<String,Object> 返回对象集合
     */
    HashMap<String,Object> getCommonFrame(){
        HashMap<String,Object> frame = new HashMap<>();
        frame.put("resource", R.layout.item_comment_likes);
        ModelAdapter modelAdapter = new ModelAdapter();
        // The two view ids, the two item keys and the two Rules are given in matching order: the
        // first Rule handles "create_user" and the second handles "weibo".
        modelAdapter.setFields( new int[]{R.id.thumb_name_content,R.id.ft_weibo},
                new String[]{"create_user","weibo"},
                new Rule[]{
                    new Rule(new Rule.HandlerView() {
                        @Override
                        public void setView(final String res, View itemView, final Map<String, Object> item_data) {
                            // The post is parsed at bind time, and the click listener checks it
                            // for null to decide between a toast and opening the post.
                            final HashMap<String,Object> weibo = (HashMap<String, Object>) JsonToMapList.getMap(item_data.get("weibo").toString());
                              itemView.setOnClickListener(new View.OnClickListener() {
                                  @Override
                                  public void onClick(View v) {
                                      if(weibo==null){
                                          ToastUtils.showShortToast(mActivity,"该动态不存在或已删除");
                                      }else {
                                          String weibo_id =item_data.get("weibo_id").toString();
                                          // Only a row tagged "1" (unread when bound) triggers the
                                          // reset, which whitens every collected unread row, not
                                          // just the tapped one.
                                          if (v.getTag().equals("1")) {
                                              for (int i = 0; i < greyViews.size(); i++) {
                                                  greyViews.get(i).setBackgroundColor(Color.parseColor("#ffffff"));
                                              }
                                          }
                                          // A post whose weibo_type is 1 opens with type 3; any
                                          // other value opens with type 2.
                                          int type = Integer.parseInt(weibo.get("weibo_type").toString()) == 1 ? 3 : 2;
                                          openWeibo(weibo_id,type);
                                      }
                                  }
                              });
                            // has_read 0 marks the row unread: tag "1", grey background and an
                            // entry in greyViews. Any other value sets white and tag "0", which
                            // matters because rows are recycled and may carry an earlier state.
                            int has_read = Integer.parseInt(item_data.get("has_read").toString());
                            if(has_read==0){
                                itemView.setTag("1");
                                greyViews.add(itemView);
                                itemView. setBackgroundColor(Color.parseColor("#eeeeee"));
                            }else{
                                itemView.setBackgroundColor(Color.parseColor("#ffffff"));
                                itemView.setTag("0");
                            }
                             // The res given to this Rule is parsed as the sender's map, which
                             // supplies "thumb" for the 105x105 avatar and "full_name" for the
                             // text line.
                             HashMap<String, Object> create_user = (HashMap<String, Object>) JsonToMapList.getMap(res);
                              ImageView iv = (ImageView) itemView.findViewById(R.id.thumb);
                             OssImgUtil.setImage(iv,create_user.get("thumb").toString(),105,105);
                             int type = Integer.parseInt(item_data.get("type").toString());
                             TextView tv = (TextView) itemView.findViewById(R.id.name_content);
                              ImageView iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
                              // Only the name sits inside the dark font tag; the text appended
                              // after it uses the TextView's own colour once Html.fromHtml renders
                              // it.
                              String name="<font color=\"#333333\">"+create_user.get("full_name")+ "</font>";
                            int resource;
                             // The item "type" picks the suffix and icon. For example, a type 1
                             // item with reply_id 0 reads "name：content", and with a non-zero
                             // reply_id it reads "name 回复你：content".
                             if(type==COMMENT){
                                 int reply_id = Integer.parseInt(item_data.get("reply_id").toString());
                                 if(reply_id==0){
                                     name+="："+item_data.get("content").toString();
                                 }else{
                                     name+= " 回复你："+item_data.get("content").toString();
                                 }
                                 resource=R.drawable.icon_clazz_square_comment;
                             }else if(type==AT){
                                 resource=R.drawable.icon_comment_like_at;
                                 name+= " 提到了我";
                             }else if(type==STORY){
                                 resource=R.drawable.icon_comment_like_story;
                                 name+= " 添加宝贝故事："+item_data.get("content").toString();
                             }else{
                                 // Types other than COMMENT, AT and STORY, LIKE included, show
                                 // just the name with the like icon.
                                 resource=R.drawable.icon_clazz_square_like;
                             }
                            tv.setText(Html.fromHtml(name));
                            iv_icon.setImageResource(resource);
                            TextView tv_create_time = (TextView) itemView.findViewById(R.id.tv_create_time);
                            // create_time is passed as a string to TimeUtil.friendly_time for
                            // display.
                            tv_create_time.setText(TimeUtil.friendly_time(item_data.get("create_time").toString()));
                        }
                    }),
                    new Rule(new Rule.HandlerView() {
                        @Override
                        public void setView(String res, View itemView, Map<String, Object> item_data) {
                            // Visibility is reset first because a recycled row may have been
                            // hidden for an earlier item with no post.
                            itemView.setVisibility(View.VISIBLE);
                            HashMap<String, Object> weibo = (HashMap<String, Object>) JsonToMapList.getMap(res);
                            if(weibo==null){
                                itemView.setVisibility(View.GONE);
                            }else {
                                // The post "type" picks one of three preview views and hides the
                                // other two: 1 shows an image, 2 shows text, and anything else
                                // shows type_3.
                                int type = Integer.parseInt(weibo.get("type").toString());
                                ImageView type_1 = (ImageView) itemView.findViewById(R.id.type_1);
                                TextView type_2 = (TextView) itemView.findViewById(R.id.type_2);
                                ImageView type_3 = (ImageView) itemView.findViewById(R.id.type_3);
                                if (type == 1) {
                                    // An image post keeps its picture in a nested JSON string
                                    // under "src", which is parsed again to get the 180x180 image
                                    // path.
                                    HashMap<String, Object> src = (HashMap<String, Object>) JsonToMapList.getMap(weibo.get("src").toString());
                                    type_1.setVisibility(View.VISIBLE);
                                    OssImgUtil.setImage(type_1, src.get("src").toString(), 180, 180);
                                    type_2.setVisibility(View.GONE);
                                    type_3.setVisibility(View.GONE);
                                } else if (type == 2) {
                                    type_1.setVisibility(View.GONE);
                                    type_2.setVisibility(View.VISIBLE);
                                    type_2.setText(weibo.get("text").toString());
                                    type_3.setVisibility(View.GONE);
                                } else {
                                    type_1.setVisibility(View.GONE);
                                    type_2.setVisibility(View.GONE);
                                    type_3.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }),
        });
                frame.put("adapter",modelAdapter);
        return frame;
    }
    /**
     * Passes the post id and display type as Bundle extras to TeacherWeiboActivity.
     */
    public void openWeibo(String weibo_id,int type){
        Bundle bundle = new Bundle();
        bundle.putString("weibo_id",weibo_id);
        bundle.putInt("type",type);
        Intent intent = new Intent(mActivity, TeacherWeiboActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Codes compared with each item's "type" field. LIKE is never tested directly and falls into
     * the default branch.
     */
    public static final int COMMENT = 1 ;
    public static final int LIKE = 2 ;
     public static final int AT = 3 ;
     public static final int STORY = 4 ;

}
