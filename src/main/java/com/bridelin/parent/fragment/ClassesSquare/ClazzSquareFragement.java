/*
 * Shows a class feed as a list that loads page by page, and keeps single rows in sync with later
 * changes. The first time the fragment becomes visible, init wires a RecAdapter, a RecyclerView
 * and a RecModel, and RecModel fetches the list from getEntrance(). Each row picks one of four
 * frames by its "type". A frame is a layout plus a ModelAdapter whose parallel arrays bind one
 * data field to one view through one Rule. After loading, EventBus events and user actions call
 * updateWeibo or removeWeibo, which look a row up by weibo_id and replace, refresh or drop it. The
 * fields to_update_weiboid, strong_weibo_id and child_name carry state from those calls into the
 * Rules that run when rows are bound later.
 */
package com.bridelin.parent.fragment.ClassesSquare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.activity.commActivity.spublish.SpublishActivity;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.adapter.ModelAdapter;
import com.bridelin.parent.adapter.RecAdapter;
import com.bridelin.parent.adapter.RecNoData;
import com.bridelin.parent.adapter.Rule;
import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.app.AppComment;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.event.CommonEvent;
import com.bridelin.parent.fragment.BaseFragment;
import com.bridelin.parent.fragment.ClassesSquare.weibo.AudioHandler;
import com.bridelin.parent.fragment.ClassesSquare.weibo.CommentsHandler;
import com.bridelin.parent.fragment.ClassesSquare.weibo.LikeHandler;
import com.bridelin.parent.fragment.Message.ShowTaskActivity;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.http.growRecordHttp.GrowRecordBaseModel;
import com.bridelin.parent.http.growRecordHttp.RecModel;
import com.bridelin.parent.imagebrowser.widget.PhotoView;
import com.bridelin.parent.multi_image_selector.utils.ScreenUtils;
import com.bridelin.parent.utils.DensityUtil;
import com.bridelin.parent.utils.ImageBrowserUtil;
import com.bridelin.parent.utils.OssImgUtil;
import com.bridelin.parent.utils.SPUtils;
import com.bridelin.parent.utils.StringUtils;
import com.bridelin.parent.utils.TimeUtil;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.dialog.ConfirmDialog;
import com.bridelin.parent.view.dialog.DialogChoice;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A simple {@link Fragment} subclass.
 */
public class ClazzSquareFragement extends BaseFragment {
    public final static int TEACHER = 1;//老师类型相关
    public final static int GUARDIAN = 2;
    public final static int NOTICE = 5;
    /**
     * Request code that openWeibo passes to startActivityForResult when it opens
     * TeacherWeiboActivity.
     */
    public static final int TEACHER_WEIBO=1;
    /**
     * RecAdapter view-type keys, each mapped in init to the frame map built by the matching
     * get*Frame method. NEW_COUNT_FRAME and GUARDIAN_COLLECT_TEXT are both 13 but are never
     * compared with each other: one is a view type, the other a value of a row's "type" field.
     */
    public final static int NIGHT_PHOTO_FRAME = 10, PHOTO_LIST_FRAME = 12, NEW_COUNT_FRAME = 13, EMPTY_FRAME = 14;
    /**
     * Row "type" value that getType sends to PHOTO_LIST_FRAME, and that also selects the my-pick
     * layout when found in a row's "mine" entry.
     */
    public static final int GUARDIAN_COLLECT_TEXT = 13;
    /**
     * Root view from onCreateView. init and every callback find their children through it, so init
     * must not run before onCreateView.
     */
    protected View view;
    protected RecAdapter recAdapter;
    public String child_name;
    LinearLayout lineBtmAll, lineEdtOther;
    EditText edt;

    /**
     * Screen width in pixels, stored by init. setContent uses it to estimate how many lines a post
     * wraps to.
     */
    public int screet_width;
    /**
     * strong_weibo_id comes from WEIBO_UPDATE_STRONG and makes the picture rule rebuild that row
     * even when the row's tag already matches. to_update_weiboid is set by updateWeibo when
     * show_ui is true; the comments rule reads it once, expands all comments for that row, and
     * clears it.
     */
    String strong_weibo_id, to_update_weiboid;
    /**
     * Becomes true right after the first init. It keeps init from running twice, and updateWeibo
     * returns at once while it is false because recAdapter does not exist yet.
     */
    boolean load_success = false;
    /**
     * Built on first use by getBaseAdapter. Its resources, fields and rules arrays are copied as
     * the first five entries of the night-photo frame's adapter.
     */
    ModelAdapter baseAdapter;
    /**
     * The host activity cast to ActivityAction in init. A host that does not implement the
     * interface makes init throw a ClassCastException.
     */
    ActivityAction activity_action;
    DialogChoice dialogChoice;
    /**
     * timeRule and commentsRule are created on first use and then shared by the night-photo and
     * photo-list frames. baserule is created in init.
     */
    Rule timeRule, baserule, commentsRule;
    Activity mActivity;
    LayoutInflater mInflater;
    /**
     * Map from weibo_id to PhotoView. It is created on the first setSingeView call and stays null
     * until then.
     */
    public HashMap<String, PhotoView> single_views;
    /**
     * Paging loader built in init. It stays null until the fragment first becomes visible, which
     * is why the refresh events check it.
     */
    public RecModel recModel;
    RecyclerView recyclerView;

    /**
     * Loads lazily: init runs only on the first call that reports the fragment visible, and
     * load_success is then set so later visibility changes do not register or load again. init
     * uses view, so this relies on onCreateView having run first.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.d("isVisibleToUser:" + isVisibleToUser);
        if (isVisibleToUser && !load_success) {
            init();
            load_success = true;
        }
    }

    /**
     * Hook that setDoneData calls after every successful load. It does nothing here; subclasses
     * override it to act on the new data.
     */
    public void initExtend() {

    }

    /**
     * Only inflates and stores the layout. No views are wired here, because that waits for init
     * when the fragment first becomes visible. Inflating with a null parent means the root's
     * layout params are not resolved against the container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_clazz_square, null);

        return view;
    }

    /**
     * The isRegistered check keeps a second call from registering the same subscriber twice with
     * EventBus.
     */
    public void register() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Path appended to Config.getJavaBaseHost() for both the paged load and the single-row refresh
     * in updateWeibo. A subclass that overrides it moves both calls to another endpoint.
     */
    public String getEntrance() {
        return "weibo/getcircle";
    }

    /**
     * Name of the JSON field that RecModel.setAdapter is told holds the rows.
     */
    public String getKey() {
        return "list";
    }

    /**
     * Runs on every successful load with the raw response. It stores child_name, which the collect
     * text in the night-photo frame reads later. The parsed list is used only to count rows; this
     * method does not pass it to the adapter. The response must contain "child_name" and "list",
     * or toString on the missing value throws.
     */
    public void setDoneData(String res) {
        HashMap<String, Object> re = (HashMap) JsonToMapList.getMap(res);
        child_name = re.get("child_name").toString();
        List<Map<String, Object>> newlist = JsonToMapList.getList(re.get("list").toString());
        HashMap hashMap = new HashMap();
        // A saved "first_login" map whose Release value reads "true" triggers the version dialog
        // once. Release is then saved as false, so later loads skip it. For example, a first load
        // that returns 4 rows shows the dialog, and a load with 3 rows does not.
        hashMap = (HashMap<String, Object>) SPUtils.readObject(AppApplication.getInstance(), "first_login");
        if (hashMap != null && hashMap.get("Release").toString().equals("true") && newlist.size() > 3) {
            AppComment appComment = new AppComment();
            appComment.appVersionForDialog(getActivity());
            hashMap.put("Release", false);
            SPUtils.saveObject(AppApplication.getInstance(), "first_login", hashMap);
        }
        initExtend();

    }

    /**
     * Order matters. The fragment registers for events, captures the activity and screen width,
     * hides the keyboard, builds the frame map, builds the adapter that takes that map, sets up
     * the RecyclerView, and only then creates RecModel and calls init to start the first request.
     */
    public void init() {
        register();
        mActivity = getActivity();
        activity_action = (ActivityAction) mActivity;
        screet_width = ScreenUtils.getScreenSize(mActivity).x;
        mInflater = LayoutInflater.from(mActivity);
        baserule = new Rule("");
        lineBtmAll = (LinearLayout) view.findViewById(R.id.lineBtmAll);

        lineEdtOther = (LinearLayout) view.findViewById(R.id.lineEdtOther);
        edt = (EditText) view.findViewById(R.id.edt);
        // 显示或者隐藏输入法
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // et_content is looked up on the activity, not the fragment, so the host layout must
        // contain it or getWindowToken is called on null.
        imm.hideSoftInputFromWindow(mActivity.findViewById(R.id.et_content).getWindowToken(), 0);

        // Each entry maps a view type to a frame map holding a "resource" layout id and an
        // "adapter" ModelAdapter.
        Map<Integer, Map<String, Object>> mutiViews = new HashMap<>();
        mutiViews.put(NIGHT_PHOTO_FRAME, getNightPhotoFrame());
        mutiViews.put(PHOTO_LIST_FRAME, getPhotoListFrame());
        mutiViews.put(NEW_COUNT_FRAME, getNewCountFrame());
        mutiViews.put(EMPTY_FRAME, getEmptyFrame());
        recAdapter = new RecAdapter(mActivity, mutiViews, new RecAdapter.ViewType() {
            @Override
            public int getType(Map<String, Object> data) {
                // The checks run in order and the first match wins. A draft whose create_id is not
                // "g_" plus the current user id becomes EMPTY_FRAME, whatever its type. For
                // example, a type-13 draft with create_id "g_42" goes to PHOTO_LIST_FRAME for user
                // 42 but to EMPTY_FRAME for user 7. A non-draft type 13 goes to PHOTO_LIST_FRAME,
                // -1 goes to NEW_COUNT_FRAME, and anything else goes to NIGHT_PHOTO_FRAME.
                int type = Integer.parseInt(data.get("type").toString());
                if (data.containsKey("is_draft") && data.get("is_draft").toString().equals("1") && !data.get("create_id").equals("g_" + SPUtils.getUserId(mActivity))) {
                    return EMPTY_FRAME;
                }
                if (type == GUARDIAN_COLLECT_TEXT) {
                    return PHOTO_LIST_FRAME;
                }
                if (type == -1) {
                    return NEW_COUNT_FRAME;
                }
                return NIGHT_PHOTO_FRAME;
            }
        }, getEmptyType());
        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The builder chain tells the model which adapter and list to fill, which response key
        // holds the rows, the load-more setting, the pull-to-refresh container, the endpoint path
        // and an empty parameter map.
        recModel = (RecModel) new RecModel(mActivity, new GrowRecordBaseModel.ModelCallBack() {
            @Override
            public void loading() {

            }

            @Override
            public void done(View resultView, String res) {
                // setDoneData runs before the views switch, so child_name is set when rows are
                // bound.
                setDoneData(res);
                view.findViewById(R.id.loading).setVisibility(View.GONE);
                view.findViewById(R.id.content).setVisibility(View.VISIBLE);
                view.findViewById(R.id.lt_no_data).setVisibility(View.GONE);
            }

            @Override
            public void unloading(Message msg) {
                // Only msg.what -1 is handled: the empty state is shown and tapping it runs
                // recModel.init again. Any other code leaves the loading view as it is.
                switch (msg.what) {
                    case -1:
                        view.findViewById(R.id.loading).setVisibility(View.GONE);
                        view.findViewById(R.id.lt_no_data).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.lt_no_data).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                recModel.init();
                            }
                        });
                        recyclerView.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }).setAdapter(recAdapter, recyclerView, getKey()).setLoadingMore(20).setRefresh((LinearLayout) view.findViewById(R.id.content)).setIntrance(getEntrance()).setParams(new HashMap());
        // page and host are assigned after the builder and before init, because init starts the
        // request that uses them. The refresh events set page to 0 before calling init again.
        recModel.page = 10;
        recModel.host = Config.getJavaBaseHost();
        recModel.init();

    }

    /**
     * Empty-state style passed to RecAdapter; subclasses can return another RecNoData value.
     */
    public int getEmptyType() {
        return RecNoData.NORMAL;
    }

    /**
     * Refreshes one row by requesting getEntrance() with a weibo_id parameter and using the first
     * entry of the returned list. If the server returns an empty list, the row is removed;
     * otherwise the row's map is replaced. When show_ui is true, the row is rebound and its
     * comments open fully. A row that is no longer in the list when the reply arrives is left
     * alone, and a non-success code shows the server's "msg" as a toast.
     */
    protected void updateWeibo(final String weibo_id, final boolean show_ui) {
        if (!load_success) {
            return;
        }
        if (show_ui) {
            // Set before the request so that the comments rule, run by the notifyItemChanged
            // below, finds the id, expands that row and clears it.
            this.to_update_weiboid = weibo_id;

        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("weibo_id", weibo_id);
        OkHttpClientManager.getAsyn(Config.getJavaBaseHost() + getEntrance(), new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showShortToast(mActivity, "网络错误");
            }

            @Override
            public void onResponse(String response) {
                HashMap<String, Object> res = (HashMap<String, Object>) JsonToMapList.getMap(response);
                if (res.get("code").equals("success")) {
                    // "data" is itself a JSON string, so it is parsed again before "list" is read
                    // from it.
                    List<Map<String, Object>> newlist = JsonToMapList.getList(JsonToMapList.getMap(res.get("data").toString()).get("list").toString());
                    // The position is looked up when the reply arrives, not when the request is
                    // sent, because rows may have been added or removed in between.
                    int pos = getPositionByWeiboId(weibo_id);
                    if (pos > -1) {
                        if (newlist.size() == 0) {
                            recAdapter.list.remove(pos);
                            // The adapter is told of the removal whatever show_ui is, so the
                            // rows stay in step with the list.
                            recAdapter.notifyItemRemoved(pos);

                        } else {
                            // With show_ui false the map is swapped but the adapter is not told,
                            // so the new data only appears the next time that row is bound.
                            recAdapter.list.set(pos, newlist.get(0));
                            if (show_ui) {
                                recAdapter.notifyItemChanged(pos);
                            }
                        }
                    }


                } else {
                    ToastUtils.showShortToast(mActivity, res.get("msg").toString());
                }
            }
        }, params);

    }

    /**
     * Linear scan that returns the first row whose weibo_id matches, or -1. Rows without a
     * weibo_id key are skipped, and -1 is also returned before init has built the adapter.
     */
    protected int getPositionByWeiboId(String weibo_id) {
        if (recAdapter == null || recAdapter.list == null) {
            return -1;
        }
        for (int i = 0; i < recAdapter.list.size(); i++) {
            if (recAdapter.list.get(i).containsKey("weibo_id") && recAdapter.list.get(i).get("weibo_id").toString().equals(weibo_id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Drops a row from the local list only; no request is sent. It does nothing when the id is not
     * in the list.
     */
    protected void removeWeibo(String weibo_id) {
        int pos = getPositionByWeiboId(weibo_id);
        if (pos > -1) {
            recAdapter.notifyItemRemoved(pos);
            recAdapter.list.remove(pos);
        }
    }

    /**
     * EventBus calls this method on the main thread because of its name, so the adapter calls
     * below run on the UI thread.
     */
    public void onEventMainThread(CommonEvent event) {
        switch (event.getMsg()) {
            // WEIBO_REFRESH and ONLY_ALL both reset the page and reload the whole list. Before
            // init, recModel is null and the event is ignored.
            case CommonEvent.WEIBO_REFRESH://刷新页面
                if (recModel != null) {
                    recModel.page = 0;
                    recModel.init();
                }
                break;
            case CommonEvent.WEIBO_UPDATE:

                // The event data must be the weibo_id String, or the cast throws.
                final String msg=(String)event.getData();
                updateWeibo(msg, true);
                break;
            case CommonEvent.WEIBO_UPDATE_CAREFULLY:
                final String weibo_id = (String) event.getData();
                updateWeibo(weibo_id, true);
                break;
            case CommonEvent.WEIBO_TEACHER_READ:
                // Only the row at index 0 is checked, where the new-count row (type -1) sits. This
                // is skipped for an empty list.
                if (this.recAdapter.list != null && !this.recAdapter.list.isEmpty() && Integer.parseInt(recAdapter.list.get(0).get("type").toString()) == -1) {
                    this.recAdapter.list.remove(0);
                    this.recAdapter.notifyItemRemoved(0);
                }
                break;
            // The id is stored before the refresh so that the picture rule rebuilds this row's
            // photos even though its tag already equals its weibo_id.
            case CommonEvent.WEIBO_UPDATE_STRONG:
                strong_weibo_id = (String) event.getData();
                updateWeibo(strong_weibo_id, true);
                break;
            case CommonEvent.WEIBO_DRAFT:
                // refresh every draft still in the list
                if (this.recAdapter != null && this.recAdapter.list != null) {
                    List<Map<String, Object>> list = this.recAdapter.list;
                    // Each draft gets its own asynchronous request. Any removal happens later in
                    // those callbacks, so the loop index stays valid while the loop walks the
                    // list.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).containsKey("is_draft") && list.get(i).get("is_draft").toString().equals("1")) {
                            this.updateWeibo(list.get(i).get("weibo_id").toString(), true);
                        }
                    }
                }
                break;
            case CommonEvent.WEIBO_REMOVE:
                // Removal here is local only; the event sender is expected to have handled the
                // server side.
                String remove_id=(String)event.getData();
                removeWeibo(remove_id);
                break;
            case CommonEvent.ONLY_ALL:
                if (recModel != null) {
                    recModel.page = 0;
                    recModel.init();
                }
                break;
        }

    }

    /**
     * Contract the host activity must fulfil. setCurrentItem(3) is called when the new-count row
     * is tapped, and setClazzReadCount receives the count each time that row is bound.
     */
    public interface ActivityAction {
        public void setCurrentItem(int i);

        public int getReadCount();

        public void setClazzReadCount(int i);
    }

    /**
     * Creates the map on first use. A second view for the same weibo_id replaces the first.
     */
    void setSingeView(String weibo_id, PhotoView photoView) {
        if (single_views == null) {
            single_views = new HashMap<>();
        }
        single_views.put(weibo_id, photoView);
    }

    /**
     * Returns null both before the map exists and when the id has no entry.
     */
    PhotoView getSingleView(String weibo_id) {
        return single_views != null && single_views.containsKey(weibo_id) ? single_views.get(weibo_id) : null;
    }

    /**
     * Unlike getPositionByWeiboId, this calls toString on each row's weibo_id without checking, so
     * the adapter must exist and every row must carry that key.
     */
    int getPostionByWeiboId(String weibo_id) {
        for (int i = 0; i < recAdapter.list.size(); i++) {
            String wid = recAdapter.list.get(i).get("weibo_id").toString();
            if (weibo_id.equals(wid)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * One shared instance. It turns the create_time string into friendly text with
     * TimeUtil.friendly_time, and the bound view must be a TextView.
     */
    Rule getTimeRule() {
        if (timeRule == null) {
            timeRule = new Rule(new Rule.HandlerView() {
                @Override
                public void setView(String res, View itemView, Map<String, Object> item_data) {
                    TextView tv = (TextView) itemView;

                    tv.setText(TimeUtil.friendly_time(res));
                }
            });
        }
        return timeRule;
    }

    /**
     * One shared instance for the "comments" field. For a draft it hides the likes and comments
     * areas. For a published row it builds a new LikeHandler and CommentsHandler on every bind and
     * wires their callbacks back to updateWeibo and to the comment endpoints.
     */
    Rule getCommentsRule() {
        if (commentsRule == null) {
            commentsRule = new Rule(new Rule.HandlerView() {
                @Override
                public void setView(String res, View itemView, final Map<String, Object> item_data) {
                    if (item_data.containsKey("is_draft") && item_data.get("is_draft").equals("1")) {
                        itemView.findViewById(R.id.lt_comment_likes).setVisibility(View.GONE);
                        itemView.findViewById(R.id.like_list).setVisibility(View.GONE);
                        itemView.findViewById(R.id.comment_list).setVisibility(View.GONE);
                    } else {
                        itemView.findViewById(R.id.lt_comment_likes).setVisibility(View.VISIBLE);
                        itemView.findViewById(R.id.like_list).setVisibility(View.VISIBLE);
                        itemView.findViewById(R.id.comment_list).setVisibility(View.VISIBLE);
                        final LinearLayout pv = (LinearLayout) itemView;
                        // res holds the comments JSON, while likes come from the row map, so both
                        // must be present on a published row.
                        List<Map<String, Object>> comments = JsonToMapList.getList(res);
                        List<Map<String, Object>> likes = JsonToMapList.getList(item_data.get("likes").toString());
                        LinearLayout lt_like = (LinearLayout) pv.findViewById(R.id.do_like);
                        LinearLayout like_list = (LinearLayout) pv.findViewById(R.id.like_list);
                        LikeHandler likeHandler = new LikeHandler(item_data.get("weibo_id").toString(), (BaseCompactActivity) mActivity, likes, lt_like, like_list);
                        likeHandler.setOnLikeListener(new LikeHandler.OnLikeListener() {
                            @Override
                            public void onLike() {
                                // A like refreshes the item silently (show_ui false): the adapter
                                // is not told of a change and comments are not expanded.
                                updateWeibo(item_data.get("weibo_id").toString(), false);
                            }
                        });
                        likeHandler.init();
                        LinearLayout lt_comment = (LinearLayout) pv.findViewById(R.id.do_comment);
                        LinearLayout clist = (LinearLayout) pv.findViewById(R.id.comment_content_list);
                        // Builds one comment line. The author's name fills the author view and
                        // also starts the HTML text. A comment with a "touid" key adds a reply
                        // marker with the target's name in blue, taken from "to_user".
                        CommentsHandler.ItemView itv = new CommentsHandler.ItemView() {
                            @Override
                            public View getItemView(final Map<String, Object> comment) {
                                FrameLayout commentView = (FrameLayout) mInflater.inflate(R.layout.item_single_comment, null);

                                String createu = JsonToMapList.getMap(comment.get("create_user").toString()).get("full_name").toString();
                                TextView author = (TextView) commentView.findViewById(R.id.author);
                                author.setText(createu);
                                String content = "";
                                if (comment.containsKey("touid")) {
                                    HashMap<String, Object> to_user = (HashMap) JsonToMapList.getMap(comment.get("to_user").toString());
                                    content += " 回复 " + "<font color=\"#4a90e2\">" + to_user.get("full_name").toString() + "</font>";
                                }
                                content += " : " + comment.get("content").toString();
                                TextView comment_conent = (TextView) commentView.findViewById(R.id.comment_content);
                                // Html.fromHtml is what turns the font tag into the blue colour of
                                // the reply target.
                                comment_conent.setText(Html.fromHtml(createu + content));

                                return commentView;
                            }
                        };
                        // The reply bar lt_reply and the root lt_root are looked up on the
                        // activity, so the host layout must contain both.
                        final CommentsHandler commentsHandler = new CommentsHandler(mActivity, comments, itv, lt_comment, mActivity.findViewById(R.id.lt_reply), clist);
                        commentsHandler.setRootView(mActivity.findViewById(R.id.lt_root));
                        // This visibility depends on the comment count and overrides the VISIBLE
                        // set just above.
                        if (comments.size() > 0) {
                            pv.findViewById(R.id.comment_list).setVisibility(View.VISIBLE);
                        } else {
                            pv.findViewById(R.id.comment_list).setVisibility(View.GONE);
                        }
                        // Expansion applies to the row named by to_update_weiboid. The field is
                        // cleared at once, so only this one bind expands, not later rebinds of the
                        // same row.
                        commentsHandler.setMax(3);
                        if (to_update_weiboid != null && to_update_weiboid.equals(item_data.get("weibo_id").toString())) {
                            commentsHandler.showAllComments = true;
                            to_update_weiboid = null;
                        }
                        commentsHandler.setOnReplyListener(new CommentsHandler.OnReplyListener() {
                            @Override
                            public void OnBeforeReply() {
                                View lineBtm = mActivity.findViewById(R.id.lineBtm);
                                if (lineBtm != null) {
                                    lineBtm.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void OnReply(View clickView, int mHeight) {
                                int[] location = new int[2];
                                clickView.getLocationOnScreen(location);
                                int y = location[1];
                                int offset = y - mHeight;
                                view.findViewById(R.id.list).scrollBy(0, offset + DensityUtil.dip2px(mActivity, 50));

                            }

                            @Override
                            public void OnCancel() {

                                View lineBtm = mActivity.findViewById(R.id.lineBtm);
                                if (lineBtm != null) {
                                    lineBtm.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void OnDone(final String reply_id, String str) {
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("id", item_data.get("weibo_id").toString());
                                params.put("content", str);
                                params.put("reply_id", reply_id);
                                commentsHandler.hideInput();
                                OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "weibo/comment", new OkHttpClientManager.ResultCallback<String>() {
                                    @Override
                                    public void onError(Request request, Exception e) {
                                        ToastUtils.showShortToast(mActivity, "网络错误");
                                    }

                                    @Override
                                    public void onResponse(String response) {
                                        HashMap<String, Object> res = (HashMap<String, Object>) JsonToMapList.getMap(response);
                                        if (res.get("code").equals("success")) {
                                            commentsHandler.clearInput();
                                            updateWeibo(item_data.get("weibo_id").toString(), true);
                                        } else {
                                            ToastUtils.showShortToast(mActivity, res.get("msg").toString());
                                        }
                                    }
                                }, params);

                            }

                            @Override
                            public void OnRemove(final String comment_id) {
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("id", comment_id);
                                OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "weibo/removecomment", new OkHttpClientManager.ResultCallback<String>() {
                                    @Override
                                    public void onError(Request request, Exception e) {
                                        ToastUtils.showShortToast(mActivity, "网络错误");
                                    }

                                    @Override
                                    public void onResponse(String response) {
                                        HashMap<String, Object> res = (HashMap<String, Object>) JsonToMapList.getMap(response);
                                        if (res.get("code").equals("success")) {
                                            updateWeibo(item_data.get("weibo_id").toString(), true);
                                        } else {
                                            ToastUtils.showShortToast(mActivity, res.get("msg").toString());
                                        }
                                    }
                                }, params);
                            }
                        });
                        // Called after all listeners and settings are in place, so the handler
                        // starts with them.
                        commentsHandler.init();
                    }

                }
            });
        }
        return commentsRule;

    }

    void setContent(final TextView all_content, final TextView tv, final TextView tv_switch, String res) {


        String regex = "@[^\\s]+\\s?";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(res);
        ArrayList<String> toreplace = new ArrayList<>();
        while (m.find()) {
            String o = res.substring(m.start(), m.end());
            toreplace.add(o);
        }
        String newres = res;
        for (int i = 0; i < toreplace.size(); i++) {
            newres = newres.replace(toreplace.get(i), "<font color=\"#4a90e2\">" + StringUtils.toHtml(toreplace.get(i)) + "</font>");
        }
        tv.setText(Html.fromHtml(newres));
        tv.setVisibility(View.VISIBLE);
        // Estimates wrapped lines at 14sp text across the screen width minus 14dp on each side. On
        // a 1080 px screen at density 3, that width is 1080 - 84 = 996 px. Above three lines, the
        // full text goes into all_content and the short view stays visible with the toggle.
        if (StringUtils.getLines(res, DensityUtil.sp2px(mActivity, 14), screet_width - DensityUtil.dip2px(mActivity, 14) * 2) > 3) {

            all_content.setText(Html.fromHtml(newres));
            tv.setVisibility(View.VISIBLE);
            tv_switch.setVisibility(View.VISIBLE);
            tv_switch.setText("展开>");
            // The toggle keeps its state in its own tag, "0" for collapsed and "1" for expanded.
            // It is reset to "0" on every bind, so a recycled row always starts collapsed.
            tv_switch.setTag("0");
            tv_switch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView stv = (TextView) v;
                    if (stv.getTag().equals("0")) {
                        stv.setTag("1");
                        all_content.setVisibility(View.VISIBLE);
                        tv.setVisibility(View.GONE);
                        stv.setText("<收起");
                    } else {
                        stv.setTag("0");
                        all_content.setVisibility(View.GONE);
                        tv.setVisibility(View.VISIBLE);
                        stv.setText("展开>");
                    }
                }
            });
        } else {
            // Three lines or fewer need no toggle; all_content keeps the visibility the caller
            // set, which both callers set to GONE.
            tv_switch.setVisibility(View.GONE);
        }

    }

    /**
     * Returns a new Rule on each call. It binds the author JSON: a 50dp avatar, then either role
     * plus child name (create_type "2") or full name. It also shows the optional title and the
     * edit menu, which appears only on the current user's own posts.
     */
    Rule getThumbNameContentRule() {
        return new Rule(new Rule.HandlerView() {
            @Override
            public void setView(String res, final View itemView, final Map<String, Object> item_data) {
                HashMap<String, Object> author = (HashMap) JsonToMapList.getMap(res);
                final ImageView iv = (ImageView) itemView.findViewById(R.id.thumb);
                final TextView tv = (TextView) itemView.findViewById(R.id.name);

                OssImgUtil.setImage(iv, author.get("thumb").toString(), DensityUtil.dip2px(mActivity, 50), DensityUtil.dip2px(mActivity, 50));
                if (author.get("create_type").toString().equals("2")) {
                    TextView tv2 = (TextView) itemView.findViewById(R.id.role);
                    tv2.setVisibility(View.VISIBLE);
                    tv2.setText(author.get("role").toString());
                    tv.setText(author.get("child_name").toString());
                } else {
                    tv.setText(author.get("full_name").toString());
                    itemView.findViewById(R.id.role).setVisibility(View.GONE);
                }
                // The title block shows only when "title" exists and is not empty. When
                // "done_task" is present, the title is wrapped in # marks, coloured blue, and
                // opens ShowTaskActivity with the done_task value passed as the "weibo_id" extra.
                if (item_data.containsKey("title") && !item_data.get("title").equals("")) {

                    itemView.findViewById(R.id.lt_title).setVisibility(View.VISIBLE);
                    final TextView tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                    if (item_data.containsKey("done_task")) {
                        tv_title.setText("#" + item_data.get("title").toString() + "#");
                        itemView.findViewById(R.id.iv_title).setVisibility(View.VISIBLE);
                        itemView.findViewById(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mActivity, ShowTaskActivity.class);
                                intent.putExtra("weibo_id", item_data.get("done_task").toString());
                                startActivity(intent);
                            }
                        });

                        tv_title.setTextColor(Color.parseColor("#4a90e2"));
                    } else {
                        tv_title.setText(item_data.get("title").toString());
                        itemView.findViewById(R.id.iv_title).setVisibility(View.GONE);
                        tv_title.setTextColor(Color.parseColor("#333333"));
                    }

                } else {
                    itemView.findViewById(R.id.lt_title).setVisibility(View.GONE);
                }
                // A post counts as the user's own when create_id equals "g_" plus the stored user
                // id, the same test getType uses for drafts.
                String uid = "g_" + SPUtils.getUserId(mActivity);
                LinearLayout lt_edit = (LinearLayout) itemView.findViewById(R.id.lt_edit_weibo);
                if (uid.equals(item_data.get("create_id"))) {
                    lt_edit.setVisibility(View.VISIBLE);
                    // For a draft, a progress spinner replaces the more icon and the menu offers
                    // only deletion, with a confirmation dialog. Published posts get edit and
                    // delete further below.
                    if (item_data.containsKey("is_draft") && item_data.get("is_draft").toString().equals("1")) {
                        lt_edit.findViewById(R.id.pb_loading).setVisibility(View.VISIBLE);
                        lt_edit.findViewById(R.id.iv_more).setVisibility(View.GONE);
                        lt_edit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ArrayList<String> stringList = new ArrayList<String>();
                                stringList.add("删除");
                                dialogChoice = new DialogChoice(mActivity, R.style.dialog_style, "动态设置", stringList, new DialogChoice.ClickBackInterface() {

                                    @Override
                                    public void callBackFunction(View view, int getId) {
                                        // The clicked view's id tells the cancel button apart from
                                        // the list, and getId is the index of the chosen entry;
                                        // this draft menu has only one entry.
                                        switch (view.getId()) {
                                            case R.id.txtcCancel:
                                                dialogChoice.dismiss();
                                                break;
                                            case R.id.list:
                                                dialogChoice.dismiss();
                                                String[] dialog_message = {"图片正在上传，是否确定删除？", "确定", "取消"};

                                                ConfirmDialog confirmDialog = new ConfirmDialog(mActivity);
                                                confirmDialog.show(new ConfirmDialog.OnConfirmListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        HashMap<String, Object> params = new HashMap<String, Object>();
                                                        params.put("weibo_id", item_data.get("weibo_id").toString());
                                                        OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "weibo/removeweibo", new OkHttpClientManager.ResultCallback<String>() {
                                                            @Override
                                                            public void onError(Request request, Exception e) {
                                                                ToastUtils.showShortToast(mActivity, "网络连接失败");
                                                            }

                                                            @Override
                                                            public void onResponse(String response) {
                                                                HashMap<String, Object> re = (HashMap<String, Object>) JsonToMapList.getMap(response);
                                                                if (re.get("code").equals("success")) {
                                                                    // After the server confirms, the row is looked up
                                                                    // again by id, because its position may have changed
                                                                    // while the dialog and request were open.
                                                                    int pos = getPositionByWeiboId(item_data.get("weibo_id").toString());
                                                                    if (pos > -1) {
                                                                        recAdapter.notifyItemRemoved(pos);
                                                                        recAdapter.list.remove(pos);
                                                                    }
                                                                } else {
                                                                    ToastUtils.showShortToast(mActivity, re.get("msg").toString());
                                                                }
                                                            }
                                                        }, params);
                                                    }

                                                    @Override
                                                    public void onCancle() {

                                                    }
                                                }, dialog_message);
                                                break;
                                        }
                                    }
                                });
                                dialogChoice.show();
                            }
                        });
                    } else {
                        lt_edit.findViewById(R.id.iv_more).setVisibility(View.VISIBLE);
                        lt_edit.findViewById(R.id.pb_loading).setVisibility(View.GONE);
                        lt_edit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ArrayList<String> stringList = new ArrayList<String>();
                                stringList.add("编辑");
                                stringList.add("删除");
                                dialogChoice = new DialogChoice(mActivity, R.style.dialog_style, "动态设置", stringList, new DialogChoice.ClickBackInterface() {

                                    @Override
                                    public void callBackFunction(View view, int getId) {
                                        switch (view.getId()) {
                                            case R.id.txtcCancel:
                                                dialogChoice.dismiss();
                                                break;
                                            case R.id.list:
                                                dialogChoice.dismiss();
                                                // Index 0 is the first list entry, edit, which opens
                                                // SpublishActivity with the weibo_id; index 1,
                                                // delete, goes through the confirmation dialog.
                                                if (getId == 0)//编辑
                                                {
                                                    Intent intent = new Intent(mActivity, SpublishActivity.class);
                                                    intent.putExtra("weibo_id", item_data.get("weibo_id").toString());
                                                    startActivity(intent);
                                                } else {//删除
                                                    String[] dialog_message = {"是否删除此条动态？", "确定", "取消"};

                                                    ConfirmDialog confirmDialog = new ConfirmDialog(mActivity);
                                                    confirmDialog.show(new ConfirmDialog.OnConfirmListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                            HashMap<String, Object> params = new HashMap<String, Object>();
                                                            params.put("weibo_id", item_data.get("weibo_id").toString());
                                                            OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "weibo/removeweibo", new OkHttpClientManager.ResultCallback<String>() {
                                                                @Override
                                                                public void onError(Request request, Exception e) {
                                                                    ToastUtils.showShortToast(mActivity, "网络连接失败");
                                                                }

                                                                @Override
                                                                public void onResponse(String response) {
                                                                    HashMap<String, Object> re = (HashMap<String, Object>) JsonToMapList.getMap(response);
                                                                    if (re.get("code").equals("success")) {
                                                                        int pos = getPositionByWeiboId(item_data.get("weibo_id").toString());
                                                                        if (pos > -1) {
                                                                            recAdapter.notifyItemRemoved(pos);
                                                                            recAdapter.list.remove(pos);
                                                                        }
                                                                    } else {
                                                                        ToastUtils.showShortToast(mActivity, re.get("msg").toString());
                                                                    }
                                                                }
                                                            }, params);
                                                        }

                                                        @Override
                                                        public void onCancle() {

                                                        }
                                                    }, dialog_message);
                                                }
                                                break;
                                        }
                                    }
                                });
                                dialogChoice.show();
                            }
                        });
                    }
                } else {
                    lt_edit.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Built once. It holds three parallel arrays of equal length: view id at index i is filled
     * from data field i by rule i. The five pairs are author header, content text, time, comments
     * and audio, and the night-photo frame copies them as its first five entries.
     */
    ModelAdapter getBaseAdapter() {
        if (baseAdapter == null) {
            baseAdapter = new ModelAdapter();
            baseAdapter.setFields(
                    new int[]{R.id.lt_thumb_name_content, R.id.txt_content, R.id.create_time, R.id.comment_likes, R.id.lt_audio},
                    new String[]{"author", "content", "create_time", "comments", "audio"},
                    new Rule[]{getThumbNameContentRule(), new Rule(new Rule.HandlerView() {
                        @Override
                        public void setView(String res, View itemView, Map<String, Object> item_data) {
                            // Appends every story as "|role:content ". For example, content
                            // "Hello" with one story by role "Mom" saying "hi" becomes
                            // "Hello|Mom:hi ". An empty result hides the whole text block.
                            String contentstr = res;
                            if (item_data.containsKey("storys") && !(item_data.get("storys").toString().equals(""))) {
                                List<Map<String, Object>> storys = JsonToMapList.getList(item_data.get("storys").toString());
                                if (storys.size() > 0) {
                                    for (int i = 0; i < storys.size(); i++) {
                                        HashMap<String, Object> cu = (HashMap<String, Object>) JsonToMapList.getMap(storys.get(i).get("create_user").toString());
                                        contentstr += "|" + cu.get("role") + ":" + storys.get(i).get("content").toString() + " ";
                                    }
                                }
                            }
                            TextView all_content = (TextView) itemView.findViewById(R.id.content_all);
                            all_content.setVisibility(View.GONE);
                            if (contentstr == null || contentstr.equals("")) {
                                itemView.setVisibility(View.GONE);
                                all_content.setVisibility(View.GONE);
                            } else {
                                itemView.setVisibility(View.VISIBLE);
                                TextView tv = (TextView) itemView.findViewById(R.id.content);
                                TextView tv_switch = (TextView) itemView.findViewById(R.id.txt_switch);
                                setContent(all_content, tv, tv_switch, contentstr);
                            }
                        }
                    }), getTimeRule(), getCommentsRule(), new Rule(new Rule.HandlerView() {
                        @Override
                        public void setView(String res, View itemView, Map<String, Object> item_data) {
                            // With no audio, the block is hidden. Otherwise the duration passed on
                            // is "2" when audio_second is missing or "0", and the stored value in
                            // all other cases.
                            if (res == null || res.equals("")) {
                                itemView.setVisibility(View.GONE);
                            } else {
                                itemView.setVisibility(View.VISIBLE);
                                String s = "2";
                                if (item_data.containsKey("audio_second")) {
                                    s = item_data.get("audio_second").equals("0") ? "2" : item_data.get("audio_second").toString();
                                }
                                final AudioHandler audioHandler = new AudioHandler(mActivity, res, s);
                                audioHandler.setOnPlayListener(new AudioHandler.OnPlayListener() {
                                    @Override
                                    public void onPlay() {
                                        // The playing bar lives in the fragment root, not in the
                                        // row, so one bar serves every row; its close button stops
                                        // the player that last started.
                                        view.findViewById(R.id.rv_playing_status).setVisibility(View.VISIBLE);
                                        view.findViewById(R.id.iv_playing_close).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                audioHandler.stop();
                                                view.findViewById(R.id.rv_playing_status).setVisibility(View.GONE);

                                            }
                                        });
                                    }

                                    @Override
                                    public void onStop() {
                                        view.findViewById(R.id.rv_playing_status).setVisibility(View.GONE);
                                    }
                                });
                                LinearLayout lt = (LinearLayout) itemView;
                                // Old children are removed first, so rebinding a recycled row does
                                // not stack a second player.
                                lt.removeAllViews();
                                lt.addView(audioHandler.getView());
                            }
                        }
                    })});
        }
        return baseAdapter;
    }

    /**
     * Joins two arrays in order; for example, [a, b] and [c] give [a, b, c]. Either array may be
     * empty.
     */
    int[] extendResources(int[] baseResources, int[] resources) {
        int length = baseResources.length + resources.length;
        int[] res = new int[length];
        for (int i = 0; i < baseResources.length; i++) {
            res[i] = baseResources[i];
        }
        for (int i = baseResources.length; i < res.length; i++) {
            res[i] = resources[i - baseResources.length];
        }
        return res;
    }

    /**
     * Opens the detail screen with the weibo id and a mode: the night-photo frame passes 1 and the
     * photo-list frame passes 2.
     */
    public void openWeibo(String weibo_id, int type) {
        Bundle bundle = new Bundle();//封装你要传输的数据，然后放入bundle
        bundle.putString("weibo_id", weibo_id);
        bundle.putInt("type", type);
        Intent intent = new Intent(mActivity, TeacherWeiboActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, TEACHER_WEIBO);
    }

    /**
     * Frame for ordinary rows. Its adapter holds the five base bindings, then "pics" in
     * nightphotos and "type" in lt_collect_info, at indexes 5 and 6.
     */
    HashMap<String, Object> getNightPhotoFrame() {
        HashMap<String, Object> frame = new HashMap<>();
        frame.put("resource", R.layout.view_frame_night_photo);
        ModelAdapter badapter = getBaseAdapter();
        ModelAdapter night_photo_adapter = new ModelAdapter();
        night_photo_adapter.setFields(extendResources(badapter.resources, new int[]{
                        R.id.nightphotos, R.id.lt_collect_info
                }),
                StringUtils.concat(badapter.fields, new String[]{"pics", "type"}),
                StringUtils.concat(badapter.rules, new Rule[]{new Rule(new Rule.HandlerView() {
                    @Override
                    public void setView(String res, View itemView, final Map<String, Object> item_data) {
                        itemView.setVisibility(View.VISIBLE);
                        final String weibo_id = item_data.get("weibo_id").toString();
                        final List<Map<String, Object>> pics = JsonToMapList.getList(res);
                        LinearLayout lt = (LinearLayout) itemView;
                        // The layout's tag remembers which weibo it last drew. A rebind of the
                        // same row skips rebuilding images unless the row is strong_weibo_id. For
                        // example, a row recycled from weibo "a" to "b" is redrawn, while a second
                        // bind of "b" is not.
                        if (lt.getTag() == null || !lt.getTag().toString().equals(weibo_id) || weibo_id.equals(strong_weibo_id)) {
                            // Exactly one picture is shown as a single PhotoView in a 160sp box.
                            // Any other count, including zero, goes to the NighPhotoView grid.
                            if (pics.size() == 1) {
                                final Map<String, Object> pic = pics.get(0);
                                itemView.findViewById(R.id.single_photo).setVisibility(View.VISIBLE);
                                itemView.findViewById(R.id.nightphotoView).setVisibility(View.GONE);
                                final LinearLayout il = (LinearLayout) itemView.findViewById(R.id.single_photo);
                                final PhotoView iv = new PhotoView(mActivity);
                                iv.setBackgroundColor(Color.parseColor("#eeeeee"));
                                // The single-photo holder is cleared before the new PhotoView is
                                // added, so only one image sits in it.
                                il.removeAllViews();
                                il.addView(iv);
                                OssImgUtil.setSingleImgByWidth(pic.get("src").toString(), iv, DensityUtil.sp2px(mActivity, 160), DensityUtil.sp2px(mActivity, 160), pic);
                                final ArrayList<String> imgList = new ArrayList<String>();
                                imgList.add(pic.get("src").toString());
                                final ArrayList<PhotoView> photoViews = new ArrayList<>();
                                photoViews.add(iv);
                                iv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ImageBrowserUtil.openPic(getFragmentManager(), iv, 0, imgList, photoViews);
                                    }
                                });

                            } else {
                                String[] str_pics = new String[pics.size()];
                                for (int i = 0; i < pics.size(); i++) {
                                    str_pics[i] = pics.get(i).get("src").toString();
                                }
                                itemView.findViewById(R.id.single_photo).setVisibility(View.GONE);
                                itemView.findViewById(R.id.nightphotoView).setVisibility(View.VISIBLE);
                                NighPhotoView nighPhotoView = ((NighPhotoView) itemView.findViewById(R.id.nightphotoView));
                                nighPhotoView.setImglist(str_pics);
                                nighPhotoView.setOnItemClick(new NighPhotoView.OnItemClick() {
                                    @Override
                                    public void click(int position, PhotoView photoView, ArrayList<String> imgList, ArrayList<PhotoView> photoviews) {
                                        ImageBrowserUtil.openPic(getFragmentManager(), photoView, position, imgList, photoviews);
                                    }

                                    @Override
                                    public void lastClick() {
                                        // A tap on the grid's last cell opens the detail screen
                                        // instead of the image browser.
                                        openWeibo(item_data.get("weibo_id").toString(), 1);
                                    }
                                });
                            }
                            lt.setTag(weibo_id);
                        }
                    }
                })
                        , new Rule(new Rule.HandlerView() {
                    @Override
                    public void setView(String res, View itemView, final Map<String, Object> item_data) {
                        // res here is the row's "type" value; only 1 shows the pick area.
                        final int create_type = Integer.parseInt(res.toString());
                        if (create_type == 1) {
                            itemView.findViewById(R.id.lt_pick_info).setVisibility(View.VISIBLE);

                            // When the row has its own "mine" entry of type 13, the my-pick block
                            // shows the story with the smallest create_time. The scan starts from
                            // 2000000000 and keeps any lower value, so it needs at least one story
                            // below that value, and "pics" needs at least one photo.
                            if (item_data.containsKey("mine")) {
                                HashMap<String, Object> mine = (HashMap<String, Object>) JsonToMapList.getMap(item_data.get("mine").toString());
                                final List<Map<String, Object>> photos = JsonToMapList.getList(mine.get("pics").toString());
                                if (Integer.parseInt(mine.get("type").toString()) == GUARDIAN_COLLECT_TEXT) {
                                    itemView.findViewById(R.id.lt_mypick).setVisibility(View.VISIBLE);
                                    itemView.findViewById(R.id.lt_collect).setVisibility(View.GONE);
                                    List<Map<String, Object>> storys = JsonToMapList.getList(mine.get("storys").toString());
                                    HashMap<String, Object> story = new HashMap<>();
                                    int create_time = 2000000000;
                                    for (int i = 0; i < storys.size(); i++) {
                                        Map<String, Object> temp = storys.get(i);
                                        if (create_time > Integer.parseInt(temp.get("create_time").toString())) {
                                            create_time = Integer.parseInt(temp.get("create_time").toString());
                                            story = (HashMap<String, Object>) temp;
                                        }
                                    }

                                    TextView tv_guardian = (TextView) itemView.findViewById(R.id.tv_guardian);
                                    HashMap<String, Object> create_user = (HashMap<String, Object>) JsonToMapList.getMap(story.get("create_user").toString());
                                    HashMap<String, Object> author = (HashMap<String, Object>) JsonToMapList.getMap(item_data.get("author").toString());
                                    String guardian = create_user.get("full_name").toString();
                                    tv_guardian.setText(guardian);
                                    final TextView tv_from = (TextView) itemView.findViewById(R.id.tv_from);
                                    tv_from.setText("采自" + author.get("full_name") + "的记录 >");
                                    ImageView iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
                                    OssImgUtil.setImage(iv_pic, photos.get(0).get("src").toString(), 150, 150);
                                    TextView tv_story = (TextView) itemView.findViewById(R.id.tv_story);
                                    tv_story.setText(story.get("content").toString());
                                    TextView tv_pic_count = (TextView) itemView.findViewById(R.id.pic_count);
                                    // Shows the total photo count of the user's own collection as
                                    // "+ n".
                                    tv_pic_count.setText("+ " + photos.size());
                                } else {
                                    itemView.findViewById(R.id.lt_collect).setVisibility(View.VISIBLE);

                                    LinearLayout collectview = (LinearLayout) itemView.findViewById(R.id.lt_collect);
                                    TextView tv_collect = (TextView) collectview.findViewById(R.id.tv_collect);
                                    tv_collect.setText("已采集" + photos.size() + "张照片 >");
                                    tv_collect.setTextColor(Color.parseColor("#31ccaa"));
                                    itemView.findViewById(R.id.lt_mypick).setVisibility(View.GONE);
                                }
                            } else {
                                // With no "mine" entry, thumb_count defaults to 0. At 15 or more,
                                // the green collect text with child_name and its icon are shown;
                                // below 15, the grey detail text is shown without the icon.
                                itemView.findViewById(R.id.lt_collect).setVisibility(View.VISIBLE);
                                LinearLayout collectview = (LinearLayout) itemView.findViewById(R.id.lt_collect);
                                TextView tv_collect = (TextView) collectview.findViewById(R.id.tv_collect);
                                ImageView iv_collect = (ImageView) collectview.findViewById(R.id.iv_collect);
                                int thumb_count;
                                if (item_data.containsKey("thumb_count")) {
                                    thumb_count = Integer.parseInt(item_data.get("thumb_count").toString());
                                } else {
                                    thumb_count = 0;
                                }
                                if (thumb_count >= 15) {
                                    tv_collect.setText("采集" + child_name + "的照片 >");
                                    tv_collect.setTextColor(Color.parseColor("#31ccaa"));
                                    iv_collect.setVisibility(View.VISIBLE);
                                } else {
                                    tv_collect.setTextColor(Color.parseColor("#999999"));
                                    iv_collect.setVisibility(View.GONE);
                                    tv_collect.setText("详情 >");
                                }
                                itemView.findViewById(R.id.lt_mypick).setVisibility(View.GONE);
                            }

                            // The whole pick area opens the detail screen in mode 1, in every
                            // branch above.
                            itemView.findViewById(R.id.lt_pick_info).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openWeibo(item_data.get("weibo_id").toString(), 1);
                                }
                            });
                        } else {
                            itemView.findViewById(R.id.lt_pick_info).setVisibility(View.GONE);
                        }
                    }
                })
                }));
        frame.put("adapter", night_photo_adapter);
        return frame;
    }

    /**
     * Frame for type-13 rows. It binds storys to the header, then time, comments, up to five
     * thumbnails and the source link, and shares the time and comments rules with the night-photo
     * frame. There is no "content" field; the text is built from storys.
     */
    HashMap<String, Object> getPhotoListFrame() {
        HashMap<String, Object> frame = new HashMap<>();
        frame.put("resource", R.layout.view_frame_list_photo);
        final ModelAdapter photoAdapter = new ModelAdapter();
        photoAdapter.setFields(new int[]{R.id.lt_thumb_name_content, R.id.create_time, R.id.comment_likes, R.id.photo_list, R.id.lt_from}, new String[]{"storys", "create_time", "comments", "pics", "author"},
                new Rule[]{new Rule(new Rule.HandlerView() {
                    @Override
                    public void setView(String res, View itemView, final Map<String, Object> item_data) {
                        // The last story supplies the header's avatar, role and child name and
                        // opens the text. Earlier stories follow from newest index to oldest, each
                        // with a black "|role:" prefix. For example, storys [A, B, C] give C, then
                        // "|roleB:B", then "|roleA:A". The list must hold at least one story.
                        List<Map<String, Object>> ls_storys = JsonToMapList.getList(res);
                        // The shared header layout has an edit area and an audio area; this frame
                        // always hides them.
                        itemView.findViewById(R.id.lt_edit_weibo).setVisibility(View.GONE);
                        itemView.findViewById(R.id.lt_audio).setVisibility(View.GONE);
                        //图文动态,显示全部数据
                        HashMap<String, Object> create_user = (HashMap<String, Object>) JsonToMapList.getMap(ls_storys.get(ls_storys.size() - 1).get("create_user").toString());
                        String thumb = create_user.get("thumb").toString();
                        String role = create_user.get("role").toString();
                        String child_name = create_user.get("child_name").toString();
                        String content = ls_storys.get(ls_storys.size() - 1).get("content").toString();
                        if (ls_storys.size() >= 2) {
                            for (int i = ls_storys.size() - 2; i >= 0; i--) {
                                Map<String, Object> st = ls_storys.get(i);

                                HashMap<String, Object> cu = (HashMap<String, Object>) JsonToMapList.getMap(st.get("create_user").toString());
                                content += " <font color=\"#000000\">|" + cu.get("role") + ":</font>" + StringUtils.toHtml(st.get("content").toString());
                            }
                        }
                        ImageView iv = (ImageView) itemView.findViewById(R.id.thumb);
                        TextView tv = (TextView) itemView.findViewById(R.id.name);

                        OssImgUtil.setImage(iv, thumb, DensityUtil.dip2px(mActivity, 50), DensityUtil.dip2px(mActivity, 50));
                        TextView tv2 = (TextView) itemView.findViewById(R.id.role);
                        tv2.setVisibility(View.VISIBLE);
                        tv2.setText(role);
                        tv.setText(child_name);
                        TextView all_content = (TextView) itemView.findViewById(R.id.content_all);
                        TextView tv_content = (TextView) itemView.findViewById(R.id.content);
                        TextView tv_switch = (TextView) itemView.findViewById(R.id.txt_switch);
                        all_content.setVisibility(View.GONE);
                        setContent(all_content, tv_content, tv_switch, content);
                    }
                }), getTimeRule(), getCommentsRule(), new Rule(new Rule.HandlerView() {
                    @Override
                    public void setView(String res, View itemView, final Map<String, Object> item_data) {
                        // Tapping the photo area opens the detail screen in mode 2.
                        itemView.findViewById(R.id.fm_photo_list).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openWeibo(item_data.get("weibo_id").toString(), 2);
                            }
                        });
                        List<Map<String, Object>> pics = JsonToMapList.getList(res);
                        // The badge shows only above five pictures and gives the total count. For
                        // example, 7 pictures fill all five slots and show "+ 7", while exactly 5
                        // fill the slots with no badge.
                        if (pics.size() > 5) {
                            itemView.findViewById(R.id.iv_photo_mark).setVisibility(View.VISIBLE);
                            TextView tv_photo_mark = (TextView) itemView.findViewById(R.id.tv_photo_mark);
                            tv_photo_mark.setText("+ " + pics.size());
                        } else {
                            itemView.findViewById(R.id.iv_photo_mark).setVisibility(View.GONE);
                        }
                        int max;
                        if (pics.size() >= 5) {
                            max = 5;
                        } else {
                            max = pics.size();
                        }
                        ArrayList<ImageView> ivs = new ArrayList<>();
                        ivs.add((ImageView) itemView.findViewById(R.id.iv_photo_1));
                        ivs.add((ImageView) itemView.findViewById(R.id.iv_photo_2));
                        ivs.add((ImageView) itemView.findViewById(R.id.iv_photo_3));
                        ivs.add((ImageView) itemView.findViewById(R.id.iv_photo_4));
                        ivs.add((ImageView) itemView.findViewById(R.id.iv_photo_5));
                        for (int i = 0; i < max; i++) {
                            ivs.get(i).setVisibility(View.VISIBLE);
                            OssImgUtil.setImage(ivs.get(i), pics.get(i).get("src").toString(), 150, 150);
                        }
                        // Slots beyond the picture count are hidden, so a recycled row does not
                        // keep images from its previous data.
                        for (int i = max; i < 5; i++) {
                            ivs.get(i).setVisibility(View.GONE);
                        }

                    }
                }), new Rule(new Rule.HandlerView() {
                    @Override
                    public void setView(String res, View itemView, final Map<String, Object> item_data) {
                        // res is the author JSON. The tap opens "parent_id", the record this row
                        // was collected from, not this row itself.
                        HashMap<String, Object> create_user = (HashMap<String, Object>) JsonToMapList.getMap(res);
                        TextView textView = (TextView) itemView.findViewById(R.id.tv_from);
                        textView.setText("采自" + create_user.get("full_name").toString() + "的记录");
                        final String weibo_id = item_data.get("parent_id").toString();
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openWeibo(weibo_id, 1);

                            }
                        });

                    }
                }
                )});
        frame.put("adapter", photoAdapter);
        return frame;
    }

    /**
     * Frame for the type -1 row. Each bind reports the "new_count" value to the host with
     * setClazzReadCount, and a tap switches the host to page 3. The value must parse as an int.
     */
    HashMap<String, Object> getNewCountFrame() {
        HashMap<String, Object> frame = new HashMap<>();
        frame.put("resource", R.layout.view_frame_newcount);
        ModelAdapter countAdapter = new ModelAdapter();
        countAdapter.setFields(new int[]{R.id.tv_count}, new String[]{"new_count"}, new Rule[]{new Rule(new Rule.HandlerView() {
            @Override
            public void setView(String res, View itemView, Map<String, Object> item_data) {
                TextView tv = (TextView) itemView;
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity_action.setCurrentItem(3);
                    }
                });
                tv.setText("老师发来" + res + "条新消息");
                activity_action.setClazzReadCount(Integer.parseInt(res));
            }
        })});
        frame.put("adapter", countAdapter);
        return frame;
    }

    /**
     * Frame with empty binding arrays, so nothing is bound and only the empty layout shows;
     * getType uses it to hide drafts by other users.
     */
    HashMap<String, Object> getEmptyFrame() {
        HashMap<String, Object> frame = new HashMap<>();
        frame.put("resource", R.layout.view_frame_emtpy);
        ModelAdapter emtpyAdapter = new ModelAdapter();
        emtpyAdapter.setFields(new int[0], new String[0], new Rule[0]);
        frame.put("adapter", emtpyAdapter);
        return frame;
    }

}
