/*
 * Shows a vertical list of subject entries under the title "动态消息", loaded through a RecModel that
 * is bound to a RecyclerView. onCreate registers for EventBus events, sets up the title bar, then
 * builds the adapter, layout manager and RecModel and calls init(). Every item uses the single
 * frame from getCommonFrame, which is a row layout plus a ModelAdapter that maps row views to data
 * keys. The loading view stays visible until RecModel's done callback swaps it for the content
 * container. A CommonEvent with message 9 makes the model reinitialise.
 */
package com.bridelin.parent.growbaby;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.adapter.ModelAdapter;
import com.bridelin.parent.adapter.RecAdapter;
import com.bridelin.parent.adapter.Rule;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.event.CommonEvent;
import com.bridelin.parent.http.growRecordHttp.GrowRecordBaseModel;
import com.bridelin.parent.http.growRecordHttp.RecModel;
import com.bridelin.parent.utils.SPUtils;
import com.bridelin.parent.view.AppTitleBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CommentActivity extends BaseCompactActivity {

    Activity mActivity;


    public static final int COMMENT = 1, LIKE = 2, AT = 3, STORY = 4;

    AppTitleBar mAppTitleBar;

    RecyclerView recyclerView;

    ArrayList<View> greyViews = new ArrayList<View>();
    RecAdapter recAdapter;

    public RecModel recModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_subject_detail_acitivity);

        mActivity = this;

            // Registering here is paired with unregister in onDestroy; while registered,
            // onEventMainThread receives CommonEvent posts on the UI thread.
            EventBus.getDefault().register(this);
        initTitle();
        initData();
    }

    /**
     * Only message 9 is acted on, and it re-runs the model's loading through reInit(); any other
     * value falls through the switch and is ignored.
     */
    public void onEventMainThread(CommonEvent event) {
        int msg = event.getMsg();
        switch (msg) {
            case 9:
                recModel.reInit();
                break;
        }
    }


    void initTitle() {
        mAppTitleBar = (AppTitleBar) findViewById(R.id.viewTitleBar);
        mAppTitleBar.setTitleColor(getResources().getColor(R.color.all_title));
        mAppTitleBar.setTitle("动态消息");
        mAppTitleBar.setLeftBtnVisible(true);

        // The back button closes the activity; clicks on views with any other id do nothing.
        mAppTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {
            @Override
            public void callBackFunction(View view) {
                switch (view.getId()) {
                    case R.id.button_backward:
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    void initData() {

        // Frames are keyed by view type, and getType below returns 1 for every item. That is the
        // same key as the only frame put here, so all rows use the layout and adapter from
        // getCommonFrame.
        Map<Integer, Map<String, Object>> mutiViews = new HashMap<>();
        mutiViews.put(1, getCommonFrame());

        HashMap<String, Object> res = new HashMap<>();
        res.put("token", SPUtils.getToken(this));


        recAdapter = new RecAdapter(mActivity, mutiViews, new RecAdapter.ViewType() {
            @Override
            public int getType(Map<String, Object> data) {
                return 1;
            }
        },2);

        recyclerView = (RecyclerView) findViewById(R.id.list);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);

        //取消局部刷新的闪动效果
        ((SimpleItemAnimator) recyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);


        // RecModel is configured through chained setters: the adapter and list, a load-more
        // setting of 20, lt_content as the refresh container, the request path "weibo/listsubject"
        // and an empty parameter map. The cast keeps the chain's result typed as RecModel.
        recModel = (RecModel) new RecModel(mActivity, new GrowRecordBaseModel.ModelCallBack() {
            @Override
            public void loading() {
            }

            @Override
            public void done(View resultView, String res) {

                // Once a load finishes, the loading indicator is removed and the content container
                // is shown; loading() and unloading() leave the views unchanged.
                findViewById(R.id.loading).setVisibility(View.GONE);
                findViewById(R.id.lt_content).setVisibility(View.VISIBLE);
            }

            @Override
            public void unloading(Message msg) {

            }
        }).setAdapter(recAdapter, recyclerView, "")
                .setLoadingMore(20)
                .setRefresh((LinearLayout) findViewById(R.id.lt_content))
                .setIntrance("weibo/listsubject")
                .setParams(new HashMap<String, String>());
        // page and host are assigned after the builder chain and before init() is called. host
        // comes from Config.getJavaBaseHost(), the same base that SubjectDetailAcitivity uses for
        // weibo/listsubject.
        recModel.page = 10;
        recModel.host = Config.getJavaBaseHost();
        recModel.init();
    }


    //=================================不同类型的item View================================

    //item view- 普通记录
    HashMap<String, Object> getCommonFrame() {

        // Builds the frame for type-1 rows. "resource" holds the row layout, and "adapter" holds a
        // ModelAdapter that pairs thumb_name_content with key "s" and tv_subject_title with key
        // "title".
        HashMap<String, Object> frame = new HashMap<>();
        frame.put("resource", R.layout.item_subject_detail);

        ModelAdapter modelAdapter = new ModelAdapter();

        modelAdapter.setFields(
                new int[]{
                        R.id.thumb_name_content,
                        R.id.tv_subject_title,
                },
                new String[]{
                        "s",
                        "title"
                }, new Rule[]{
                new Rule(new Rule.HandlerView() {
                    @Override
                    public void setView(String res, View itemView, Map<String, Object> item_data) {
                        // The handler receives a string res, parses it as a JSON object and writes
                        // its "title" value into tv_subject_title. If the parsed map has no
                        // "title", calling toString() on null throws NullPointerException.
                        HashMap<String, Object> s_data = (HashMap<String, Object>) JsonToMapList.getMap(res);
                        TextView tv_title = (TextView) itemView.findViewById(R.id.tv_subject_title);
                        tv_title.setText(s_data.get("title").toString());
                    }
                })

         }


        );

        frame.put("adapter", modelAdapter);

        return frame;
    }


}
