/*
 * Builds the assessment list inside the given wrapper view. It also makes the GrowFragement header
 * scroll away as the list scrolls. A RecModel loads the "weibo/assess" list from the Java host 20
 * items at a time and feeds a RecAdapter. The RecAdapter has two row templates: rows whose data
 * contain "start_time" use the subject layout, and all other rows use the common assessment
 * layout. Each response sets last_login and child_name, which the health-report title later uses.
 * Tapping a common row marks it as read, updates the fragment's count and opens its web_url in a
 * web view. Tapping a health row marks all unread health rows as read.
 */
package com.bridelin.parent.fragment.GrowRecord;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridelin.parent.R;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.adapter.ModelAdapter;
import com.bridelin.parent.adapter.RecAdapter;
import com.bridelin.parent.adapter.RecNoData;
import com.bridelin.parent.adapter.Rule;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.growbaby.SubjectDetailAcitivity;
import com.bridelin.parent.http.growRecordHttp.GrowRecordBaseModel;
import com.bridelin.parent.http.growRecordHttp.RecModel;
import com.bridelin.parent.multi_image_selector.utils.ScreenUtils;
import com.bridelin.parent.other.WebviewIneractive;
import com.bridelin.parent.utils.DensityUtil;
import com.bridelin.parent.utils.OssImgUtil;
import com.bridelin.parent.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PinguHandler {

    Activity mActivity;
    private RecyclerView recyclerView;
    private RecAdapter recAdapter;
    private RecModel recModel;
    View view;
    /**
     * Values of an item's "type" field. Each has an icon in getCommonFrame, and the common row's
     * title is chosen from them. COMMENT is also reused as the adapter's view-type key for subject
     * rows.
     */
    public static final int HEALTH = 6;
    public static final int STAR = 7;
    public static final int COMMENT = 8;

    /**
     * Filled in by the RecModel done callback on every successful load.
     */
    int last_login = 0;
    GrowFragement fragement;
    /**
     * Height of the first visible item on the first scroll event. It is treated as the height of
     * row 0, so a first row of a different height is counted only once in the scroll distance.
     */
    int firstHeight = 0;
    String child_name;

    public PinguHandler(Activity activity, View wrapView, GrowFragement growFragement) {
        mActivity = activity;
        view = wrapView;
        fragement = growFragement;
        init();
    }

    /**
     * Resets the page counter to 0 and reloads the list.
     */
    public void refresh() {
        recModel.page = 0;
        recModel.init();
    }


    void init() {

        recyclerView = (RecyclerView) view.findViewById(R.id.list2);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // Sets the list to the screen height minus 100dp, the same distance the header can be
        // scrolled up.
        lp.height = ScreenUtils.getScreenSize(mActivity).y - DensityUtil.dip2px(mActivity, 100);
        recyclerView.setLayoutParams(lp);


        // Maps each view type to its template: 9 is the common assessment row and COMMENT (8) is
        // the subject row.
        Map<Integer, Map<String, Object>> mutiViews = new HashMap<>();
        mutiViews.put(9, getCommonFrame());
        mutiViews.put(COMMENT, getSubjectFrame());

        //创建recAdapter,相当于创建ViewAdapter
        recAdapter = new RecAdapter(mActivity, mutiViews, new RecAdapter.ViewType() {
            @Override
            public int getType(Map<String, Object> data) {
                // Only subject rows carry "start_time", so its presence alone selects the
                // template.
                if (data.containsKey("start_time")) {
                    return COMMENT;
                } else {
                    return 9;
                }
            }
        }, RecNoData.PINGGU);

        //recyclerview自带的对视图布局管理，描述list视图
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        //设置视图的滚动方向
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置布局管理器
        recyclerView.setLayoutManager(mLayoutManager);

        ((SimpleItemAnimator) recyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);
        // RecModel performs the requests; these callbacks react to a successful load (done) and to
        // a failure signal (unloading).
        recModel = (RecModel) new RecModel(mActivity, new GrowRecordBaseModel.ModelCallBack() {
            @Override
            public void loading() {

            }

            @Override
            public void done(View resultView, String res) {
                HashMap<String, Object> ret = (HashMap<String, Object>) JsonToMapList.getMap(res);
                // The response must contain "last_login_time" as an integer string and
                // "child_name"; otherwise parsing throws here.
                last_login = Integer.parseInt(ret.get("last_login_time").toString());
                child_name = ret.get("child_name").toString();

                view.findViewById(R.id.lt_no_data).setVisibility(View.GONE);

            }

            @Override
            public void unloading(Message msg) {
                // A message with what == -1 shows the no-data view and makes it a tap-to-retry
                // button that calls init() again.
                switch (msg.what) {
                    case -1: {
                        view.findViewById(R.id.lt_no_data).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.lt_no_data).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                recModel.init();
                            }
                        });
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    default:
                        break;
                }

            }
        }).setAdapter(recAdapter, recyclerView, "list")
                //每页数目
                .setLoadingMore(20)
                .setRefresh((LinearLayout) view)
                //初始化网址
                .setIntrance("weibo/assess")
                //设置请求数据时传到后端的参数
                .setParams(new HashMap<>());

        recModel.setOnScrolledListener(new RecModel.OnScrolledListener() {
            @Override
            public void onScrolled(int dy, RecyclerView recyclerView) {

                // Estimates how far the list has scrolled from the first visible row's position,
                // its height and its top offset.
                int position = mLayoutManager.findFirstVisibleItemPosition();

                View firstVisiableChildView = mLayoutManager.findViewByPosition(position);

                int itemHeight = firstVisiableChildView.getHeight();
                if (firstHeight == 0) {
                    firstHeight = itemHeight;
                }

                //目前线的高度
                int line_height = 0;

                // At position 0 the line height stays 0; later rows add firstHeight once plus
                // itemHeight for each row between.
                if (position == 0) {
                    line_height = position * itemHeight;
                } else {
                    line_height = (position - 1) * itemHeight + firstHeight;
                }

                //滚动的具体距离
                int sy = (line_height - firstVisiableChildView.getTop()) * 2 / 3;
                // Only two thirds of the scroll distance is applied to the header, capped at
                // 100dp. Example: firstHeight 300, itemHeight 200, position 2 and top -50 give
                // line_height 500 and sy = (500 + 50) * 2 / 3 = 366 pixels, before the cap.
                if (sy > DensityUtil.dip2px(mActivity, 100)) {
                    sy = DensityUtil.dip2px(mActivity, 100);
                }
                //修改滚动头部的距离
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) fragement.view.findViewById(R.id.rl_header).getLayoutParams();
                // Shifts the fragment's header up by sy through a negative top margin.
                if (sy != DensityUtil.dip2px(mActivity, 100) || lp.topMargin != DensityUtil.dip2px(mActivity, 100)) {
                    lp.setMargins(0, 0 - sy, 0, 0);
                    fragement.view.findViewById(R.id.rl_header).setLayoutParams(lp);
                }
            }
        });

        // The first load starts with page set to 10, while refresh() uses 0. The host must be set
        // before init() issues the request.
        recModel.page = 10;	//recmodel的页码
        //获取网址的前缀
        recModel.host = Config.getJavaBaseHost();
        //初始化时进行访问
        recModel.init();
    }

    /**
     * Template for subject rows. The three views are bound to "web_url", "title" and "start_time"
     * through one Rule each, in the same order.
     */
    HashMap<String, Object> getSubjectFrame() {
        HashMap<String, Object> frame = new HashMap<>();
        frame.put("resource", R.layout.layout_pinggu_subject);
        ModelAdapter modelAdapter = new ModelAdapter();
        //转化模板json数据
        modelAdapter.setFields(new int[]{R.id.lt_wrapper, R.id.title, R.id.start_time},
                new String[]{"web_url", "title", "start_time"},
                new Rule[]{
                        new Rule(new Rule.HandlerView() {
                            @Override
                            public void setView(String res, final View itemView, final Map<String, Object> item_data) {
                                itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Opens the subject detail screen; the item's data is not
                                        // passed to it.
                                        mActivity.startActivity(new Intent(mActivity, SubjectDetailAcitivity.class));
                                    }
                                });
                            }
                        }),
                        new Rule(""),
                        new Rule(new Rule.HandlerView() {
                            @Override
                            public void setView(String res, View itemView, Map<String, Object> item_data) {
                                // "start_time" and "end_time" are seconds and are multiplied by
                                // 1000 to get milliseconds. The view shows both dates joined by
                                // "-" in a year-month-day pattern.
                                long time1 = Long.parseLong(item_data.get("start_time").toString()) * 1000;
                                long time2 = Long.parseLong(item_data.get("end_time").toString()) * 1000;
                                ((TextView) itemView).setText(new SimpleDateFormat("yyyy年MM月dd日").format(new Date(time1)) + "-" + new SimpleDateFormat("yyyy年MM月dd日").format(new Date(time2)));
                            }
                        })
                }
        );
        frame.put("adapter", modelAdapter);
        return frame;
    }

    /**
     * Template for health, star and comment assessment rows. The first rule fills the whole row
     * from its data, and the second toggles the unread dot from "has_read".
     */
    HashMap<String, Object> getCommonFrame() {

        // Icon per item type; a type other than 6, 7 or 8 gives null here, and unboxing it in
        // setImageResource throws.
        final HashMap<Integer, Integer> resources = new HashMap<>();
        resources.put(HEALTH, R.drawable.icon_pingu_health);
        resources.put(STAR, R.drawable.icon_pingu_star);
        resources.put(COMMENT, R.drawable.icon_pingu_pg);


        HashMap<String, Object> frame = new HashMap<>();
        frame.put("resource", R.layout.item_pingu);
        ModelAdapter modelAdapter = new ModelAdapter();

        modelAdapter.setFields(new int[]{R.id.lt_wrapper, R.id.tv_red_point},
                new String[]{"author", "has_read"}, new Rule[]{
                        new Rule(new Rule.HandlerView() {
                            @Override
                            public void setView(String res, View itemView, final Map<String, Object> item_data) {
                                // The "author" field is a JSON object. Its "thumb" is loaded at
                                // 150×150 and its "full_name" is shown as the name.
                                HashMap<String, Object> author = (HashMap<String, Object>) JsonToMapList.getMap(res);
                                ImageView iv = (ImageView) itemView.findViewById(R.id.thumb);
                                OssImgUtil.setImage(iv, author.get("thumb").toString(), 150, 150);

                                TextView tv_name = (TextView) itemView.findViewById(R.id.name);
                                tv_name.setText(author.get("full_name").toString());

                                TextView tv_create_time = (TextView) itemView.findViewById(R.id.create_time);
                                tv_create_time.setText(TimeUtil.friendlydata_time(item_data.get("create_time").toString()));

                                final Integer type = Integer.parseInt(item_data.get("type").toString());
                                ImageView icon = (ImageView) itemView.findViewById(R.id.icon);
                                icon.setImageResource(resources.get(type));

                                int has_read = Integer.parseInt(item_data.get("has_read").toString());
                                if (has_read == 1) {
                                    itemView.findViewById(R.id.tv_red_point).setVisibility(View.GONE);
                                } else {
                                    itemView.findViewById(R.id.tv_red_point).setVisibility(View.VISIBLE);
                                }

                                TextView tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                                String title;
                                // Health rows use the child_name from the last response; any type
                                // other than HEALTH and STAR gets the home message title.
                                if (type == HEALTH) {
                                    title = child_name + "的体检报告";
                                } else if (type == STAR) {
                                    title = "阶段评星";
                                } else {
                                    title = "家园寄语";
                                }
                                tv_title.setText(title);

                                TextView tv_content = (TextView) itemView.findViewById(R.id.tv_content);
                                // A missing "assess_content" shows an empty string rather than
                                // failing.
                                tv_content.setText(item_data.containsKey("assess_content") ? item_data.get("assess_content").toString() : "");

                                itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Asks the fragment to update its count before the read
                                        // state is changed.
                                        fragement.updateCount();

                                        // Opening one health report clears the dot on every unread
                                        // health row in the loaded list. Subject rows are skipped
                                        // by their "start_time", and each changed row is redrawn
                                        // through notifyItemChanged.
                                        if (type.equals(HEALTH)) {
                                            for (int i = 0; i < recAdapter.list.size(); ++i) {
                                                HashMap<String, Object> d = (HashMap<String, Object>) recAdapter.list.get(i);
                                                if (!d.containsKey("start_time")
                                                        && d.get("has_read").toString().equals("0")
                                                        && Integer.parseInt(d.get("type").toString()) == HEALTH) {
                                                    recAdapter.list.get(i).put("has_read", "1");
                                                    recAdapter.notifyItemChanged(i);
                                                }
                                            }
                                        } else {
                                            // Other types update only this item's data and hide
                                            // its dot directly, without rebinding the row.
                                            if (item_data.get("has_read").toString().equals("0")) {
                                                item_data.put("has_read", "1");
                                                itemView.findViewById(R.id.tv_red_point).setVisibility(View.GONE);
                                            }
                                        }

                                        WebviewIneractive webviewIneractive = new WebviewIneractive(mActivity);
                                        // Opens the item's web_url, passing a JSON object that
                                        // sets the page title.
                                        webviewIneractive.goHttpWebview(item_data.get("web_url").toString(), "{\"title\":\"详情\"}");

                                    }
                                });

                            }
                        }), new Rule(new Rule.HandlerView() {
                    @Override
                    public void setView(String res, View itemView, Map<String, Object> item_data) {
                        // "has_read" is "1" or "0" as stored in the item data; the value 1 hides
                        // the red dot and any other value shows it.
                        int type = Integer.parseInt(res);
                        if (type == 1) {
                            itemView.setVisibility(View.GONE);
                        } else {
                            itemView.setVisibility(View.VISIBLE);
                        }
                    }
                })
                }

        );
        frame.put("adapter", modelAdapter);

        return frame;

    }
}
