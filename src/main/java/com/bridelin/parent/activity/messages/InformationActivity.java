/*
 * Shows the user's message and notice list, fetched from the "message/getnoticelist" endpoint and
 * rendered in a vertical RecyclerView, with a no-data layout when the list is empty. onCreate
 * binds the views, wires the title bar and pull-to-refresh, then calls initHttp. The response
 * flows through refreshView into initRecycleView, which parses it and builds a fresh adapter.
 * Pull-to-refresh and any CommentEvent rerun the same fetch. Item clicks open a web page through a
 * lazily created WebviewIneractive, using a URL signed with the stored user id and token.
 */
package com.bridelin.parent.activity.messages;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.adapter.InformationAdapter;
import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.http.HttpCallBackInterface;
import com.bridelin.parent.http.HttpCommon;
import com.bridelin.parent.mode.EventBusMode.CommentEvent;
import com.bridelin.parent.mode.message.InformationActivityMode;
import com.bridelin.parent.other.WebviewIneractive;
import com.bridelin.parent.utils.MD5Util;
import com.bridelin.parent.utils.SPUtils;
import com.bridelin.parent.view.AppTitleBar;
import com.bridelin.parent.view.NoDataLayout;
import com.bridelin.parent.view.ReclyclerView.MyRecyclerViewAdapter;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class InformationActivity extends BaseCompactActivity {

    @Bind(R.id.viewTitleBar)
    AppTitleBar mAppTitleBar;

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    @Bind(R.id.no_data_layout)
    NoDataLayout mNoDataLayout;

    /**
     * Holds the last parsed response; the click listeners index into it by adapter position, so it
     * must match the adapter's data.
     */
    private InformationActivityMode[] informationActivityModes;

    /**
     * Created on first click and reused by both click listeners.
     */
    private WebviewIneractive webviewIneractive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);

        // Binding must come after setContentView so the views exist, and before initView, which
        // uses the bound fields.
        ButterKnife.bind(this);
        // Registration lets onEventMainThread receive CommentEvent; it is undone in onDestroy.
        EventBus.getDefault().register(this);

        initView();
        initHttp();
    }

    @Override
    protected void initHttp() {

        // The spinner starts 50 ms later and is skipped if the activity has already been
        // destroyed.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!activityDestroyed) {
                    srlRefresh.setRefreshing(true);
                }
            }
        }, 50);

        // The request carries no parameters beyond the endpoint path.
        Map<String, Object> map = new HashMap<>();

        HttpCommon.getData(this, "message/getnoticelist", map, new HttpCallBackInterface() {
            @Override
            public void callBackSuccessFunction(Object callBackData) {

                // Both callbacks touch views only while the activity is alive, since unbind in
                // onDestroy nulls them.
                if (!activityDestroyed) {
                    refreshView(callBackData.toString());
                    srlRefresh.setRefreshing(false);
                }
            }

            @Override
            public void callBackFailedFunction(String result) {

                if (!activityDestroyed) {
                    srlRefresh.setRefreshing(false);
                }
            }
        });
    }

    private void refreshView(String json) {
        initRecycleView(json);
    }

    private void initView() {

        // A pull reruns the whole fetch and replaces the list.
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新回调
                initHttp();
            }
        });

        mAppTitleBar.setLeftBtnVisible(true);
        mAppTitleBar.setTitle("消息");
        mAppTitleBar.showBack("", true);
        mAppTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {
            @Override
            public void callBackFunction(View view) {

                // Only the back button finishes the activity; other title bar clicks are ignored.
                switch (view.getId()) {
                    case R.id.button_backward:
                        finish();
                        break;
                    default:
                        break;
                }

            }
        });

    }

    /**
     * Each call creates a new layout manager and adapter, so a refresh replaces the list instead
     * of merging into it.
     */
    private void initRecycleView(String json) {
        Log.i("initRecycleView ", json);

        informationActivityModes = new Gson().fromJson(json, InformationActivityMode[].class);
        // Gson yields null for a JSON null body, and an empty array gives length zero; both cases
        // show the no-data layout.
        if (informationActivityModes == null || informationActivityModes.length == 0) {
            mNoDataLayout.setVisibility(View.VISIBLE);
        } else {
            mNoDataLayout.setVisibility(View.GONE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        final InformationAdapter adapter = new InformationAdapter(informationActivityModes, this);
        adapter.setOnItemInnerViewClickLIstener(new MyRecyclerViewAdapter.OnItemInnerViewClickLIstener() {
            @Override
            public void onItemInnerViewClicked(View itemView, View innerView, int position) {

                if (webviewIneractive == null) {
                    webviewIneractive = new WebviewIneractive(InformationActivity.this);
                }

                // Only the ll_wish_state view inside a row opens the evaluation detail page.
                if (innerView.getId() == R.id.ll_wish_state) {

                    String url = initUrl(position);
                    webviewIneractive.goHttpWebview(url, "{'title':'评估详情'}");
                }
            }
        });
        adapter.setOnItemClickLIstener(new MyRecyclerViewAdapter.OnItemClickLIstener() {
            @Override
            public void onItemClicked(View itemView, int position) {

                // Rows whose type is not "notice" do nothing when tapped.
                if (informationActivityModes[position].getType().equals("notice")) {

                    if (webviewIneractive == null) {
                        webviewIneractive = new WebviewIneractive(InformationActivity.this);
                    }

                    String url = initUrl(position);
                    webviewIneractive.goHttpWebview(url, "{'title':'消息详情'}");

                    // The read flag changes only in local data, and notifyItemChanged redraws just
                    // that row.
                    informationActivityModes[position].setHas_read("1");
                    adapter.notifyItemChanged(position);
                }
            }
        });
        recyclerView.setAdapter(adapter);

    }

    /**
     * Parameters are appended with "&", so the stored url is expected to already hold a query
     * string.
     */
    private String initUrl(int position) {

        String id = informationActivityModes[position].getId();
        String uid = SPUtils.get(getApplicationContext(), "userID", "").toString();
        // Keeps the first ten digits of the millisecond clock, which for a 13-digit value is the
        // time in whole seconds.
        String timestamp = (System.currentTimeMillis() + "").substring(0, 10);

        // The hash is MD5Util.getMd5Value of uid, timestamp and the stored token joined in that
        // order.
        String url = informationActivityModes[position].getUrl() + "&id=" + id + "&uid=" + uid + "&timestamp=" + timestamp + "&hash="
                + MD5Util.getMd5Value(uid + timestamp + SPUtils.get(AppApplication.getInstance(), "token", "").toString());
        Log.i("initUrl  ", url + "");
        return url;
    }

    /**
     * EventBus calls this on the main thread for each posted CommentEvent, and it refetches the
     * list.
     */
    public void onEventMainThread(CommentEvent event) {

        initHttp();
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the view fields, which is why the HTTP callbacks check activityDestroyed
        // first.
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);

    }
}
