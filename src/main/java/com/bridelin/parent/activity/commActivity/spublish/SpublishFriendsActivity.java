/*
 * Lets the user pick people to mention in a post and returns their ids and names to the caller.
 * onCreate fetches weibo/get_publish_at asynchronously, and the response's data map drives
 * initData. That method adds family and teacher rows as list headers and class guardians as
 * indexed entities. Every row's click toggles its id in ids, which is shared with GuardianAdapter.
 * checkFinish enables "完成" while anything is selected, and that button returns ids plus the
 * matching names from allnames.
 */
package com.bridelin.parent.activity.commActivity.spublish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.index_listview.IndexableStickyListView;
import com.bridelin.parent.view.AppTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @标题 提到小朋友
 * @正文 动态发表-提到小朋友
 */
public class SpublishFriendsActivity extends BaseCompactActivity {

    Activity mActivity;
    //AppTitleBar
    AppTitleBar mAppTitleBar;

    ViewGroup hv;
    LinearLayout lt_list;
    /**
     * True only while at least one id is selected.
     */
    boolean finishable = false;

    HashMap<String, Object> data;

    private LayoutInflater mInflater;
    /**
     * Guardian rows given to the indexed list.
     */
    ArrayList<GuardianEntity> entitys;
    /**
     * Selected ids in click order. The same list is passed to GuardianAdapter.
     */
    ArrayList<String> ids;

    /**
     * Maps each id to its display name and is filled by getItem and the guardian loop.
     */
    HashMap<String, String> allnames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(R.layout.activity_spublish_friends);
        entitys = new ArrayList<GuardianEntity>();

        mInflater = getLayoutInflater();
        lt_list = new LinearLayout(mActivity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lt_list.setOrientation(LinearLayout.VERTICAL);
        lt_list.setLayoutParams(lp);
        ids = new ArrayList<String>();

        allnames = new HashMap<>();
        initTitle();
        initView();
    }

    /* 设置标题 */
    void initTitle() {
        mAppTitleBar = (AppTitleBar) findViewById(R.id.viewTitleBar);
        mAppTitleBar.setTitleColor(getResources().getColor(R.color.all_title));
        mAppTitleBar.setTitle("关系列表");
        mAppTitleBar.setLeftBtnVisible(true);
        mAppTitleBar.setRightTitle("完成");
        // Grey until the first selection.
        mAppTitleBar.setRightTitleColor(Color.parseColor("#cccccc"));
        mAppTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {
            @Override
            public void callBackFunction(View view) {
                switch (view.getId()) {
                    case R.id.button_backward:
                        finish();
                        break;
                    case R.id.ll_forward:
                        // While nothing is selected, tapping done is ignored.
                        if (finishable) {
                            /* 返回所选小朋友 */
                            Intent intent = new Intent();
                            intent.putStringArrayListExtra("ids",ids);

                            ArrayList<String> names = new ArrayList<String>();
                            // Builds names in the same order as ids. An id missing from allnames
                            // would add null.
                            for (int i = 0; i < ids.size(); i++) {
                                String id = ids.get(i);
                                names.add(allnames.get(id));
                            }
                            intent.putStringArrayListExtra("names",names);
                            // The caller receives result code 1, not RESULT_OK.
                            setResult(1, intent);
                            finish();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /* 检查状态 写完成 */
    void checkFinish() {
        // Orange marks done as usable and grey marks it as disabled.
        if (ids.size() > 0) {
            finishable = true;
            mAppTitleBar.setRightTitleColor(Color.parseColor("#f9913d"));
        } else {
            mAppTitleBar.setRightTitleColor(Color.parseColor("#cccccc"));
            finishable = false;
        }
    }

    /* 初始化总数据 */
    void initView() {
        // A GET with an empty parameter map. The callbacks check activityDestroyed so the UI is
        // not touched after destroy.
        OkHttpClientManager.getAsyn(Config.getJavaBaseHost() + "weibo/get_publish_at", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (!activityDestroyed) {
                    roateDialog.dimissDialog();
                    Toast.makeText(mActivity, "加载失败，点击重试", Toast.LENGTH_SHORT).show();
                    findViewById(R.id.loading).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener is cleared before retrying, so extra taps cannot start
                            // parallel requests.
                            v.setOnClickListener(null);
                            initView();
                        }
                    });
                }
            }

            @Override
            public void onResponse(String response) {
                // The response must have a "data" key, whose toString is parsed again as JSON.
                HashMap<String, Object> res = (HashMap<String, Object>) JsonToMapList
                        .getMap(response);
                data = (HashMap<String, Object>) JsonToMapList.getMap(res.get(
                        "data").toString());
                initData();
            }
        }, new HashMap());

    }

    void initData() {

        IndexableStickyListView ilistview = (IndexableStickyListView) findViewById(R.id.fmt_baby_indexListView);
        ilistview.setVisibility(View.VISIBLE);
        findViewById(R.id.loading).setVisibility(View.GONE);
        HashMap<String, String> roles = new HashMap<String, String>();
        roles.put("family", "我的家人");
        roles.put("teacher", "班级老师");
        roles.put("friends", "我的好友");
        roles.put("class_guardian", "班级家长");

        /* 我的家人 */
        if (data.containsKey("family")) {
            // A section appears only if its key is present. An empty list gets a grey placeholder
            // row instead of names.
            ilistview.addHeaderView(getCat(roles.get("family")));
            List<Map<String, Object>> family = JsonToMapList
                    .getList(data.get("family").toString());
            if (family.size() == 0) {
                ilistview.addHeaderView(getEmptyCat("未邀请家人"));
            } else {
                for (int i = 0; i < family.size(); i++) {
                    // Family members are labelled by role, and their id becomes the row tag.
                    ilistview.addHeaderView(getItem(family.get(i).get("role")
                                    .toString(),
                            family.get(i).get("id").toString()));
                }
            }
        }

        /* 班级老师 */
        if (data.containsKey("teacher")) {
            ilistview.addHeaderView(getCat(roles.get("teacher")));
            List<Map<String, Object>> teacher = JsonToMapList
                    .getList(data.get("teacher").toString());
            if (teacher.size() == 0) {
                ilistview.addHeaderView(getEmptyCat("暂无带班老师"));
            } else {
                for (int i = 0; i < teacher.size(); i++) {
                    // Teachers show full_name followed by "老师".
                    ilistview.addHeaderView(getItem((teacher.get(i)
                                    .get("full_name").toString())+"老师",
                            teacher.get(i).get("id").toString()));
                }
            }
        }


        /* 家长 */
        if (data.containsKey("class_guardian")) {
            ilistview.addHeaderView(getCat(roles.get("class_guardian")));
            List<Map<String, Object>> guardians = JsonToMapList.getList(data
                    .get("class_guardian").toString());
            if (guardians.size() == 0) {
                ilistview.addHeaderView(getEmptyCat("暂无班级家长"));
            } else {
                ilistview.showCenterOverlayView(false);
                for (int i = 0; i < guardians.size(); i++) {
                    // Guardians don't go through getItem, so their names are registered here for
                    // the result.
                    allnames.put(guardians.get(i).get("id").toString(), guardians.get(i).get("name").toString());
                    GuardianEntity entity = new GuardianEntity(guardians.get(i)
                            .get("child_py").toString(), guardians.get(i).get("name")
                            .toString(), guardians.get(i).get("id").toString(), getClickListener());
                    entitys.add(entity);
                }
            }
        }
        // Binds even when entitys is empty, for example when class_guardian is absent.
        ilistview.bindDatas(entitys);
        ilistview.setAdapter(new GuardianAdapter(mActivity,ids));

    }

    /* 关系大类 */
    LinearLayout getCat(String s) {
        // Inflated with no parent, because addHeaderView attaches it.
        LinearLayout cat = (LinearLayout) mInflater.inflate(R.layout.item_spublish_friends_cat, null);
        TextView tv = (TextView) cat.findViewById(R.id.tv_catname);
        tv.setText(s);
        return cat;
    }

    /* 空 */
    LinearLayout getEmptyCat(String s) {
        LinearLayout cat = (LinearLayout) mInflater.inflate(R.layout.item_spublish_friends_cat, null);
        TextView tv = (TextView) cat.findViewById(R.id.tv_catname);
        // Greyed placeholder used when a section has no entries.
        cat.setBackgroundColor(Color.parseColor("#eeeeee"));
        tv.setText(s);
        tv.setTextColor(Color.parseColor("#999999"));
        return cat;
    }

    /* item */
    LinearLayout getItem(String s,String id) {
        // Records the name as a side effect so that finishing can return it.
        allnames.put(id,s);
        LinearLayout item = (LinearLayout) mInflater
                .inflate(R.layout.item_spublish_friends_name, null);
        item.setOnClickListener(getClickListener());
        TextView tv = (TextView) item.findViewById(R.id.tv_name);
        tv.setText(s);
        // The tag carries the id that the click listener toggles.
        item.setTag(id);
        item.setOnClickListener(getClickListener());
        return item;
    }

    /**
     * item 监听器
     */
    View.OnClickListener getClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag must be the String id. A second click removes it, because contains and
                // remove compare by equals.
                String tag = (String) v.getTag();
                ImageView iv = (ImageView) v.findViewById(R.id.iv_check);
                if (ids.contains(tag)) {
                    iv.setImageResource(R.drawable.icon_publish_friends_uncheck);
                    ids.remove(tag);
                } else {
                    iv.setImageResource(R.drawable.icon_publish_friends_checked);
                    ids.add(tag);
                }
                // Refreshes finishable and the done color after every toggle.
                checkFinish();
            }
        };
    }
}
