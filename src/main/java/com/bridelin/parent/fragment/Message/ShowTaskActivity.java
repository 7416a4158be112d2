/*
 * Shows one parent-child task (the weibo_id passed in the Intent) as a header of title, author,
 * time, finish method, likes/comments, finish count and up to three thumbnails, above a two-column
 * staggered grid of the finished submissions. The single request in initRecycleView fills both the
 * header and the grid, and also decides whether the bottom button opens SpublishActivity to
 * complete the task. Liking a submission and commenting on the task post to the server and patch
 * the views in place. Any change that needs a full reload (a FINISH_OK result or a restart) goes
 * through refresh, which replaces the screen with a new copy.
 */
package com.bridelin.parent.fragment.Message;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.activity.commActivity.spublish.SpublishActivity;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.adapter.ModelAdapter;
import com.bridelin.parent.adapter.Rule;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.fragment.ClassesSquare.weibo.CommentsHandler;
import com.bridelin.parent.fragment.ClassesSquare.weibo.LikeHandler;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.imagebrowser.widget.PhotoView;
import com.bridelin.parent.multi_image_selector.utils.ScreenUtils;
import com.bridelin.parent.utils.DensityUtil;
import com.bridelin.parent.utils.ImageBrowserUtil;
import com.bridelin.parent.utils.OssImgUtil;
import com.bridelin.parent.utils.SPUtils;
import com.bridelin.parent.utils.TaskUtil;
import com.bridelin.parent.utils.TimeUtil;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.AppTitleBar;
import com.bridelin.parent.view.ReclyclerView.BaseRecycleView;
import com.bridelin.parent.view.dialog.DialogChoice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息->亲子任务
 */

public class ShowTaskActivity extends BaseCompactActivity {

    /**
     * Title bar whose back button finishes with FINISH_OK.
     */
    private AppTitleBar mAppTitleBar;
    /**
     * Grid of finished submissions; it also carries the task header added through addHeaderView.
     */
    private BaseRecycleView mRecyclerView;
    /**
     * Created only after a successful detail response, so it stays null until then and the sort
     * dialog must not run earlier.
     */
    private ItemTaskAdapter itemTaskAdpater;
    /**
     * Held so that anonymous listeners and callbacks can reach the activity as a Context and call
     * findViewById on it.
     */
    private ShowTaskActivity mActivity;

    /**
     * Kept in a field so the dialog's own click callback can dismiss it.
     */
    DialogChoice dialogChoice;

    /**
     * The "finish" list from the server; the same object is given to the adapter and re-sorted in
     * place by the sort dialog.
     */
    List<Map<String, Object>> list;

    /**
     * Task id read from the launching Intent; it is sent as the detail request parameter and
     * forwarded by refresh to the new copy.
     */
    String weibo_id;
    /**
     * Current sort: 1 is earliest first (the server order is taken as this), 2 is most liked
     * first. Choosing the sort already in effect does nothing.
     */
    public int filter_type=1;
    boolean Isfresh = false;

    /**
     * Request code used when starting SpublishActivity to complete the task.
     */
    public final static int TO_FINISH =19;
    /**
     * Result code this screen returns from its back button, and also the only result code for
     * which onActivityResult reloads.
     */
    public final static int FINISH_OK = 29;
    List<Map<String, Object>> list_hot;
    List<Map<String, Object>> list_time;

    /**
     * Shows the loading dialog before the request starts; both the error and the response
     * callbacks of initRecycleView dismiss it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_task);
        mActivity = this;
        mRecyclerView = (BaseRecycleView) findViewById(R.id.photo_list);
        initTitle();
        // The dialog comes from the base activity and is not created in this class.
        roateDialog.setTxt("加载中");
        roateDialog.showDialog();
        initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Isfresh = true;
        // Any return to this stopped screen, whether from SpublishActivity or from the background,
        // reloads the whole screen through refresh.
        refresh();
    }

    void initTitle(){
        mAppTitleBar = (AppTitleBar) findViewById(R.id.viewTitleBar);
        mAppTitleBar.setTitleColor(getResources().getColor(R.color.all_title));
        mAppTitleBar.setTitle("亲子任务");
        mAppTitleBar.setLeftBtnVisible(true);
        // Only the title-bar back button sets a result here; leaving any other way finishes
        // without FINISH_OK.
        mAppTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {
            @Override
            public void callBackFunction(View view) {
                switch (view.getId()){
                    case R.id.button_backward:
                        // The second setResult call replaces the first and leaves FINISH_OK with
                        // no data Intent.
                        Intent intent =new Intent();
                        setResult(FINISH_OK,intent);
                        setResult(FINISH_OK);
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * weibo_id must be set before initRecycleView, because the request parameters are built from
     * it.
     */
    void initData() {
        weibo_id = getIntent().getStringExtra("weibo_id");
        initRecycleView();
    }

    /**
     * Only the result code is checked; the request code and the returned data are ignored, so any
     * child that returns FINISH_OK causes a reload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode){
            case FINISH_OK:
                refresh();
                break;
            default:
                break;
        }
    }

    /**
     * Reloads by starting a fresh copy of this screen with the same weibo_id and finishing this
     * one, so every list, header and adapter is rebuilt from a new request rather than patched in
     * place. A screen already finishing has started its copy, so a second call (a result and a
     * restart on the same return) starts none.
     */
    void refresh(){
        if (isFinishing()) {
            return;
        }
        Intent intent=new Intent(mActivity, ShowTaskActivity.class);
        intent.putExtra("weibo_id",weibo_id);
        startActivity(intent);
        finish();
    }

    /**
     * Fetches the task detail, then builds the adapter, the like handling, the header and the
     * bottom button from that one response. A failed request shows a toast and keeps the screen; a
     * non-success code shows a toast and finishes the screen.
     */
    public void initRecycleView() {
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        HashMap<String, Object> params = new HashMap<>();
        params.put("weibo_id", weibo_id);
        // The request is asynchronous, so no view that depends on the data exists until onResponse
        // runs.
        OkHttpClientManager.getAsyn(Config.getJavaBaseHost() + "message/gettasksdetail",
                new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        roateDialog.dimissDialog();
                        ToastUtils.showShortToast(mActivity, "网络错误");
                    }
                    @Override
                    public void onResponse(String response) {
                        roateDialog.dimissDialog();
                        // The response and its "data" field are parsed as JSON maps. "code" must
                        // be present, because it is compared without a null check.
                        HashMap<String, Object> res = (HashMap<String, Object>) JsonToMapList.getMap(response);
                         if (res.get("code").equals("success")) {
                            // The bottom bar stays hidden until a successful load, so the complete
                            // button cannot appear without data.
                            findViewById(R.id.lineBtm).setVisibility(View.VISIBLE);
                            HashMap<String, Object> data = (HashMap<String, Object>) JsonToMapList.getMap(res.get("data").toString());

                            list = JsonToMapList.getList(data.get("finish").toString());
                            // list_time refers to the same object as list, so sorting one reorders
                            // the other.
                            list_time=list;
                            itemTaskAdpater = new ItemTaskAdapter(mActivity, list, R.layout.item_showtask);
                            // One listener serves every card in the grid, so its is_liking flag
                            // allows only a single like request at a time across all submissions.
                            itemTaskAdpater.setOnLikeListener(new ItemTaskAdapter.OnLikeListener() {
                                // Set before the request and cleared in every callback path that
                                // reaches the server's reply, so repeated taps are ignored while a
                                // request is in flight.
                                boolean is_liking = false;
                                @Override
                                public void onLike(boolean has_like, String weibo_id, final ImageView view, final TextView tv,
                                                   final int count, final HashMap<String, Object> item, final List<Map<String, Object>> likes) {
                                    if (!is_liking) {
                                        is_liking = true;
                                        // When the item is not yet liked, the icon changes and the
                                        // animation plays at once, before the server answers; the
                                        // error path puts the icon back.
                                        if (!has_like) {
                                            view.setImageResource(R.drawable.icon_task_unlike);
                                            Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.zoom_in_like);
                                            view.startAnimation(animation);
                                        }
                                        HashMap<String, Object> data = new HashMap<String, Object>();
                                        data.put("id", weibo_id);
                                        // The server toggles the like; is_success tells which way
                                        // it went rather than whether the request worked.
                                        OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "weibo/like", new OkHttpClientManager.ResultCallback<String>() {
                                                    @Override
                                                    public void onError(Request request, Exception e) {
                                                        is_liking = false;
                                                        if (!has_like) {
                                                            view.setImageResource(R.drawable.icon_task_like);
                                                        }
                                                        ToastUtils.showShortToast(mActivity,"网络连接失败");
                                                    }
                                                    @Override
                                                    public void onResponse(String response) {
                                                        HashMap<String, Object> res = (HashMap<String, Object>) JsonToMapList.getMap(response);
                                                        if (res.get("code").equals("success")) {
                                                            is_liking = false;
                                                            HashMap<String, Object> data = (HashMap<String, Object>) JsonToMapList.getMap(res.get("data").toString());
                                                            // "1" means the like was added: the count goes from
                                                            // count to count+1 (for example 4 becomes 5), and
                                                            // the user's entry is appended to likes.
                                                            if (data.get("is_success").equals("1")) {
                                                                view.setImageResource(R.drawable.icon_clazz_square_like_do);
                                                                int i = count + 1;
                                                                tv.setText(i + "");
                                                                tv.setVisibility(View.VISIBLE);
                                                                // Like entries are identified by uid "g_" plus the
                                                                // current user id. The list is serialised back into
                                                                // item's "likes" so that a later bind or sort sees
                                                                // the new count.
                                                                HashMap<String, Object> to_add = new HashMap<String, Object>();
                                                                to_add.put("uid", "g_" + SPUtils.getUserId(mActivity));
                                                                likes.add(to_add);
                                                                item.put("likes", new Gson().toJson(likes));
                                                            } else {
                                                                // Any other value means the like was removed: the
                                                                // count drops by one, and the number is hidden when
                                                                // it reaches zero (for example 1 becomes 0 and the
                                                                // text is hidden).
                                                                view.setImageResource(R.drawable.icon_clazz_square_like);
                                                                int i = count - 1;
                                                                if (i == 0) {
                                                                    tv.setVisibility(View.GONE);
                                                                }
                                                                HashMap<String, Object> to_add = new HashMap<String, Object>();
                                                                to_add.put("uid", "g_" + SPUtils.getUserId(mActivity));
                                                                // HashMap equality compares all entries, so only a
                                                                // like map holding exactly this uid and no other key
                                                                // is removed.
                                                                likes.remove(to_add);
                                                                item.put("likes", new Gson().toJson(likes));
                                                                tv.setText(i + "");
                                                            }
                                                        } else {
                                                            is_liking = false;
                                                            ToastUtils.showShortToast(mActivity, "服务器正忙，请稍候");
                                                        }
                                                    }
                                                }, data);
                                    }
                                }
                            });

                            // Two spanned columns, laid out vertically; the header goes above
                            // them.
                            mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                            mRecyclerView.setAdapter(itemTaskAdpater);
                            // The header is built from the same data map, so its fields describe
                            // the task itself, not a submission.
                            mRecyclerView.addHeaderView(getHeaderView(data));

                            // has_finished must be an integer string; 0 means the current user has
                            // not completed the task yet.
                            int has_finish= Integer.parseInt(data.get("has_finished").toString());
                            TextView tv= (TextView) findViewById(R.id.to_finish);
                            if(has_finish==0) {
                                tv.setBackgroundColor(Color.parseColor("#6fd9aa"));
                                tv.setText("去完成");
                                tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundle bundle=new Bundle();
                                        // The task's weibo_id, task_type and title are passed to
                                        // SpublishActivity; task_type must parse as an int, or the
                                        // click throws.
                                        bundle.putString("task_id",data.get("weibo_id").toString());
                                        bundle.putInt("task_type",Integer.parseInt(data.get("task_type").toString()));
                                        bundle.putString("task_title",data.get("title").toString());
                                        Intent intent = new Intent(mActivity, SpublishActivity.class);
                                        intent.putExtras(bundle);
                                        // Its return arrives in onActivityResult, and only
                                        // FINISH_OK reloads this screen; onRestart reloads on any
                                        // return anyway.
                                        startActivityForResult(intent,TO_FINISH);
                                    }
                                });
                            }else{
                                // When the task is done the button is grey and gets no click
                                // listener, so it does nothing.
                                tv.setBackgroundColor(Color.parseColor("#cccccc"));
                                tv.setText("已完成");
                            }
                        } else {
                            // The server's msg is used when present, with a fixed fallback text
                            // otherwise. The screen then closes, because there is nothing to show.
                            String s = res.containsKey("msg") ? res.get("msg").toString() : "服务器正忙，请稍后再试";
                            ToastUtils.showShortToast(mActivity, s);
                             finish();
                        }
                    }
                }, params);
    }

    /**
     * Inflates the task header and binds it through ModelAdapter. The view ids, data keys and
     * rules are matched by position, so the three arrays must stay the same length and order. It
     * also wires the sort chooser.
     */
    View getHeaderView(final HashMap<String, Object> data) {
        View headView = mActivity.getLayoutInflater().inflate(R.layout.layout_task_header, null);

        ModelAdapter modelAdapter = new ModelAdapter(data, headView);
        modelAdapter.setFields(
                new int[]{R.id.title,R.id.author,R.id.content,R.id.create_time,R.id.task_type,
                        R.id.comment_likes,R.id.finish_status,R.id.lt_thumbs},
                new String[]{"title","create_user","content","create_time","task_type",
                        "comments","finish_count","thumbs"},
                new Rule[]{
                        new Rule(""),
                        new Rule(new Rule.HandlerView() {
                            @Override
                            public void setView(String res, View itemView, Map<String, Object> item_data) {
                                // create_user holds a JSON object, and only its full_name is
                                // shown.
                                HashMap<String,Object> author= (HashMap<String, Object>) JsonToMapList.getMap(res);
                                TextView tv= (TextView) itemView;
                                tv.setText(author.get("full_name").toString());
                            }
                        }),
                        new Rule(""),
                        new Rule(new Rule.HandlerView() {
                            @Override
                            public void setView(String res, View itemView, Map<String, Object> item_data) {
                                TextView tv= (TextView) itemView;
                                // create_time is passed unchanged to TimeUtil.friendly_time for a
                                // relative display.
                                tv.setText(TimeUtil.friendly_time(res));
                            }
                        }),
                        new Rule(new Rule.HandlerView() {
                            @Override
                            public void setView(String res, View itemView, Map<String, Object> item_data) {
                                // task_type must be an integer string; TaskUtil maps it to the
                                // label shown after "完成方式：".
                                int type= Integer.parseInt(res);
                                TextView tv= (TextView) itemView;
                                tv.setText("完成方式："+ TaskUtil.getType(type));
                            }
                        }),
                        getCommentsRule(),
                        new Rule(new Rule.HandlerView() {
                            @Override
                            public void setView(String res, View itemView, Map<String, Object> item_data) {
                                // A finish_count of 0 shows the empty placeholder. Otherwise the
                                // count and "/all_count)" are shown, for example 4 and 20 give "4"
                                // and "/20)", which pair with the layout's surrounding text.
                                int count = Integer.parseInt(res);
                                if (count == 0) {
                                    itemView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                                    itemView.findViewById(R.id.finish_info).setVisibility(View.GONE);
                                } else {
                                    itemView.findViewById(R.id.no_data).setVisibility(View.GONE);
                                    itemView.findViewById(R.id.finish_info).setVisibility(View.VISIBLE);
                                    TextView tv = (TextView) itemView.findViewById(R.id.finish_count);
                                    tv.setText(count + "");
                                    TextView tv_allcount = (TextView) itemView.findViewById(R.id.all_count);
                                    tv_allcount.setText("/" + Integer.parseInt(item_data.get("all_count").toString()) + ")");
                                }
                            }
                        }),
                        new Rule(new Rule.HandlerView() {
                            @Override
                            public void setView(String res, View itemView, Map<String, Object> item_data) {
                                // An empty thumbs string or an empty parsed list hides the whole
                                // thumbnail row.
                                if(res.equals("")){itemView.setVisibility(View.GONE);return;}
                                final List<Map<String, Object>> list = JsonToMapList.getList(res);
                                if (list.size() == 0) {
                                    itemView.setVisibility(View.GONE);
                                    return;
                                }
                                itemView.setVisibility(View.VISIBLE);
                                // The layout has exactly three thumbnail slots. Slots beyond the
                                // image count are not made visible here, so their state comes from
                                // the layout.
                                final ArrayList<PhotoView> views = new ArrayList<>();
                                views.add((PhotoView) itemView.findViewById(R.id.iv1));
                                views.add((PhotoView) itemView.findViewById(R.id.iv2));
                                views.add((PhotoView) itemView.findViewById(R.id.iv3));
                                int max;
                                // The count is capped at three, so extra images in thumbs are
                                // never shown or browsable.
                                if (list.size() >= 3) {
                                    max = 3;
                                } else {
                                    max = list.size();
                                }
                                // Each square is a third of the screen width after 56dp of
                                // margins. For example, on a 1080px screen at density 3, 56dp is
                                // 168px, giving (1080-168)/3 = 304px.
                                int item_width = (ScreenUtils.getScreenSize(mActivity).x - DensityUtil.dip2px(mActivity, 56)) / 3;
                                final ArrayList<String> imglist = new ArrayList<>();
                                // imglist holds only the shown sources, so the browser pages
                                // through those same images.
                                for (int i = 0; i < max; i++) {
                                    imglist.add(list.get(i).get("src").toString());
                                }
                                for (int i = 0; i < max; i++) {
                                    views.get(i).setVisibility(View.VISIBLE);
                                    PhotoView pv = views.get(i);
                                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) pv.getLayoutParams();
                                    lp.width = item_width;
                                    lp.height = item_width;
                                    pv.setLayoutParams(lp);

                                    // Copied into a final local so each click opens the browser at
                                    // its own index.
                                    final int finalI = i;
                                    pv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ImageBrowserUtil.openPic(getSupportFragmentManager(), (PhotoView) v, finalI, imglist, views);
                                        }
                                    });
                                    // Loads the image at the same square size used for the layout
                                    // params.
                                    OssImgUtil.setImage(views.get(i), list.get(i).get("src").toString(), item_width, item_width);
                                }
                            }
                        }),
                }
        );

        // The header's sort control opens a two-option dialog: index 0 is earliest, index 1 is
        // hottest.
        final View lt_filter = headView.findViewById(R.id.lt_filter);
        lt_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> stringList = new ArrayList<String>();
                stringList.add("最早");
                stringList.add("最热");

                dialogChoice = new DialogChoice(mActivity, R.style.dialog_style,
                        "排序设置", stringList, new DialogChoice.ClickBackInterface() {
                    @Override
                    public void callBackFunction(View view, int i) {
                        switch (view.getId()) {
                            case R.id.list:
                                dialogChoice.dismiss();
                                if(i==0){
                                    // Sorting is skipped when the order is already the chosen one,
                                    // so the first pick of "earliest" on a fresh load does
                                    // nothing.
                                    if(filter_type!=1) {
                                        // Ascending create_time, compared by int subtraction;
                                        // every item's create_time must parse as an int, or the
                                        // sort throws.
                                        Collections.sort(list, new Comparator<Map<String, Object>>() {
                                            @Override
                                            public int compare(Map<String, Object> lhs, Map<String, Object> rhs) {
                                                int create_time1 = Integer.parseInt(lhs.get("create_time").toString());
                                                int create_time2 = Integer.parseInt(rhs.get("create_time").toString());
                                                return create_time1-create_time2;
                                            }
                                        });
                                        // The sort reorders the list object the adapter was given,
                                        // so a data-set change notification is enough to redraw
                                        // it.
                                        itemTaskAdpater.notifyDataSetChanged();
                                        // A new staggered layout manager is set so item positions
                                        // are laid out again from the top in the new order.
                                        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                                        filter_type=1;
                                        ((TextView)headView.findViewById(R.id.tv_filter)).setText("最早");
                                    }
                                }else {
                                    if(filter_type!=2) {
                                        Collections.sort(list, new Comparator<Map<String, Object>>() {
                                            @Override
                                            public int compare(Map<String, Object> lhs, Map<String, Object> rhs) {
                                                // Each comparison parses both items' likes JSON
                                                // again; the like handler keeps this field current
                                                // after a toggle.
                                                List<Map<String,Object>> likes1 = JsonToMapList.getList(lhs.get("likes").toString());
                                                List<Map<String,Object>> likes2 = JsonToMapList.getList(rhs.get("likes").toString());
                                                // likes2 minus likes1 sorts descending. For example,
                                                // items with 5 and 2 likes compare to -3, so the one
                                                // with 5 comes first.
                                                return likes2.size()-likes1.size();
                                            }
                                        });
                                        itemTaskAdpater.notifyDataSetChanged();
                                        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                                        filter_type=2;
                                        ((TextView)headView.findViewById(R.id.tv_filter)).setText("最热");
                                    }
                                }
                                break;
                            case R.id.txtcCancel:
                                dialogChoice.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                });
                dialogChoice.show();
            }
        });

        return modelAdapter.getBaseView();
    }

    /**
     * Builds the rule for the header's likes and comments block. Drafts hide the whole block;
     * otherwise LikeHandler drives the like row and CommentsHandler drives the comment list and
     * reply input, with posting and deleting done by the callbacks here.
     */
    Rule getCommentsRule() {
        return new Rule(new Rule.HandlerView() {
            @Override
            public void setView(String res, final View itemView, final Map<String, Object> item_data) {
                // A draft (is_draft "1") has no likes or comments, so all three areas are hidden
                // and no handler is created.
                if (item_data.containsKey("is_draft") && item_data.get("is_draft").equals("1")) {
                    itemView.findViewById(R.id.lt_comment_likes).setVisibility(View.GONE);
                    itemView.findViewById(R.id.like_list).setVisibility(View.GONE);
                    itemView.findViewById(R.id.comment_list).setVisibility(View.GONE);
                } else {
                    // The bound view must be a LinearLayout, because it is cast directly.
                    final LinearLayout pv = (LinearLayout) itemView;
                    final List<Map<String, Object>> comments = JsonToMapList.getList(res);
                    // Likes come from the item data rather than from res, because res carries the
                    // comments field.
                    final List<Map<String, Object>> likes = JsonToMapList.getList(item_data.get("likes").toString());

                    LinearLayout lt_like = (LinearLayout) pv.findViewById(R.id.do_like);
                    LinearLayout like_list = (LinearLayout) pv.findViewById(R.id.like_list);
                    // The task's weibo_id, not a submission's, is the target of likes made from
                    // the header.
                    LikeHandler likeHandler = new LikeHandler(item_data.get("weibo_id").toString(), mActivity, likes, lt_like, like_list);
                    likeHandler.setOnLikeListener(new LikeHandler.OnLikeListener() {
                        @Override
                        public void onLike() {

                        }
                    });
                    // init runs after the listener is set, so the handler starts with its callback
                    // in place.
                    likeHandler.init();

                    LinearLayout lt_comment = (LinearLayout) pv.findViewById(R.id.do_comment);
                    LinearLayout clist = (LinearLayout) pv.findViewById(R.id.comment_content_list);
                    // Builds one comment row: the author's full name, plus a coloured reply target
                    // when touid exists, then the content.
                    CommentsHandler.ItemView itv = new CommentsHandler.ItemView() {
                        @Override
                        public View getItemView(Map<String, Object> comment) {
                            FrameLayout commentView = (FrameLayout) mActivity.getLayoutInflater().inflate(R.layout.item_single_comment, null);
                            // create_user is a JSON object string, so it is parsed just to read
                            // full_name.
                            String createu = JsonToMapList.getMap(comment.get("create_user").toString()).get("full_name").toString();
                            TextView author = (TextView) commentView.findViewById(R.id.author);
                            author.setText(createu);
                            String content = "";
                            HashMap<String, Object> to_user;

                            // Only the presence of touid is checked; to_user must then hold a JSON
                            // object with full_name.
                            if (comment.containsKey("touid")) {
                                to_user = (HashMap<String, Object>) JsonToMapList.getMap(comment.get("to_user").toString());
                                content += " 回复 <font color=\"#4a90e2\">" + to_user.get("full_name").toString() + "</font>";
                            }
                            content += " : " + comment.get("content").toString();
                            TextView comment_conent = (TextView) commentView.findViewById(R.id.comment_content);
                            // The text is rendered as HTML so the reply target appears in colour.
                            // For example, author A replying to B with "hi" reads "A 回复 B : hi".
                            comment_conent.setText(Html.fromHtml(createu + content));
                            return commentView;
                        }
                    };
                    // The reply bar (lt_reply) and the root (lt_root) are looked up on the
                    // activity, not in the header, so they must exist in activity_show_task.
                    final CommentsHandler commentsHandler = new CommentsHandler(mActivity, comments, itv, lt_comment, mActivity.findViewById(R.id.lt_reply), clist);
                    commentsHandler.setRootView(mActivity.findViewById(R.id.lt_root));
                    // The comment list is shown only when the task already has comments.
                    if (comments.size() > 0) {
                        pv.findViewById(R.id.comment_list).setVisibility(View.VISIBLE);
                    } else {
                        pv.findViewById(R.id.comment_list).setVisibility(View.GONE);
                    }
                    // The handler is told to show at most three comments; the success branch of
                    // OnDone sets showAllComments before redrawing.
                    commentsHandler.setMax(3);
                    commentsHandler.setOnReplyListener(new CommentsHandler.OnReplyListener() {
                        @Override
                        public void OnBeforeReply() {
                            // lineBtm and lt_reply take turns at the bottom: starting a reply
                            // hides the action bar and shows the input.
                            View lineBtm = mActivity.findViewById(R.id.lineBtm);
                            if(lineBtm!=null){
                                lineBtm.setVisibility(View.GONE);
                            }
                            mActivity.findViewById(R.id.lt_reply).setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void OnReply(View clickView, int mHeight) {
                        }

                        @Override
                        public void OnCancel() {
                            // Cancelling reverses OnBeforeReply. The null check covers a layout
                            // without lineBtm.
                            View lineBtm = mActivity.findViewById(R.id.lineBtm);
                            if(lineBtm!=null){
                                lineBtm.setVisibility(View.VISIBLE);
                            }
                            mActivity.findViewById(R.id.lt_reply).setVisibility(View.GONE);
                        }

                        @Override
                        public void OnDone(String reply_id, String str) {
                            // The post sends the task id, the typed text and the reply_id given by
                            // the handler.
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("id", item_data.get("weibo_id").toString());
                            params.put("content", str);
                            params.put("reply_id", reply_id);

                            // The input is hidden before the request, so the user gets feedback
                            // even while the post is still in flight.
                            commentsHandler.hideInput();

                            // A failed request only shows a toast; the input is not cleared, so
                            // the text is not discarded.
                            OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "weibo/comment",
                                    new OkHttpClientManager.ResultCallback<String>() {
                                        @Override
                                        public void onError(Request request, Exception e) {
                                            ToastUtils.showShortToast(mActivity, "网络错误");
                                        }

                                        @Override
                                        public void onResponse(String response) {
                                            HashMap<String, Object> res = (HashMap<String, Object>) JsonToMapList.getMap(response);
                                            // On success the server returns the full comment list
                                            // under data.list. It replaces the local list instead
                                            // of adding one comment, so ordering and ids follow
                                            // the server.
                                            if (res.get("code").equals("success")) {
                                                commentsHandler.clearInput();
                                                itemView.findViewById(R.id.comment_list).setVisibility(View.VISIBLE);
                                                List<Map<String, Object>> list = JsonToMapList.getList(((HashMap<String, Object>) JsonToMapList.getMap(res.get("data").toString())).get("list").toString());
                                                commentsHandler.comments = list;
                                                // After the user's own comment, the full list is
                                                // shown rather than the capped preview.
                                                commentsHandler.showAllComments = true;
                                                commentsHandler.setCommentList();
                                            } else {
                                                ToastUtils.showShortToast(mActivity, res.get("msg").toString());
                                            }
                                        }
                                    }, params);
                        }

                        @Override
                        public void OnRemove(String comment_id) {
                            // Only the comment id is sent; this callback only reports failures and
                            // does not change the comment list itself.
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("id", comment_id);

                            OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "weibo/removecomment",
                                    new OkHttpClientManager.ResultCallback<String>() {
                                        @Override
                                        public void onError(Request request, Exception e) {
                                            ToastUtils.showShortToast(mActivity, "网络错误");
                                        }

                                        @Override
                                        public void onResponse(String response) {
                                            HashMap<String, Object> res = (HashMap<String, Object>) JsonToMapList.getMap(response);
                                            if (!res.get("code").equals("success")) {
                                                ToastUtils.showShortToast(mActivity, res.get("msg").toString());
                                            }
                                        }
                                    }, params);
                        }
                    });
                    // init runs last, after the list, the maximum and the reply listener are
                    // configured.
                    commentsHandler.init();
                }
            }
        });
    }
}
