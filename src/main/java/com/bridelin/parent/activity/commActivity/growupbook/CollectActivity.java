/*
 * Shows a paged list of posts loaded from the server, with pull-to-refresh, load-more and a retry
 * panel for network errors. onCreate looks up the views, then builds the list and adapter, then
 * starts the first load. Tapping a row stores its index in clickId and opens the post screen. When
 * the activity resumes, that one post is fetched again, and its row is replaced or removed.
 * RefreshTag records which gesture started the last load, so the shared callback knows which
 * indicator to stop and which empty or error view to show.
 */
package com.bridelin.parent.activity.commActivity.growupbook;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.adapter.CollectAdapter;
import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.fragment.ClassesSquare.TeacherWeiboActivity;
import com.bridelin.parent.growbaby.JSONUtils;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.mode.GrowUpBean;
import com.bridelin.parent.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollectActivity extends BaseCompactActivity {

    public static final int TEACHER_WEIBO = 1;
    private ImageView iv_nodata;
    private SmartRefreshLayout refreshlayout;
    private RecyclerView rv_collect;
    private CollectAdapter mAdapter;
    private ImageView iv_back;
    private Button btn_ok;
    /**
     * The adapter is built on this same list. The code only changes the list in place (clear,
     * addAll, set, remove) and then notifies the adapter.
     */
    private List<GrowUpBean.DataBean.ListBean> mData;
    private LinearLayout ll_loading;
    private LinearLayout ll_neterror;
    /**
     * Starts empty, so the first load from onCreate takes the final else branch in the callback,
     * which hides the loading panel. The retry panel does not change this tag, so a retry reuses
     * the branch of the last gesture.
     */
    private String RefreshTag = "";
    /**
     * Zero-based page index. Refresh and retry reset it to 0, and load-more increments it before
     * requesting.
     */
    private int page = 0;

    /**
     * Index of the row last opened, or -1 if none. It is reset to -1 once the next resume
     * re-reads that post.
     */
    private int clickId = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        initView();
        // This must run before mData is used, because initRecycleView is what creates the list.
        initRecycleView();
        mData.clear();
        page = 0;
        loadDataList(page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume after onCreate, clickId is still -1, so nothing is fetched. It is
        // only set when a row is tapped before the post screen opens.
        if(clickId > -1){
            refreshItem();
        }

    }

    private void refreshItem() {
        // The id is read and clickId is cleared before the request, so a later resume does not
        // fetch again. The callback looks the row up by id rather than by index, because a refresh
        // may reorder or clear mData while the request is pending.
        final String weiboId = mData.get(clickId).getWeibo_id() + "";
        clickId = -1;
        HashMap<String, Object> params = new HashMap<>();
        params.put("weibo_id",weiboId);
        OkHttpClientManager.getAsyn(Config.getJavaBaseHost() + "weibo/getcircle", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                HashMap<String, Object> res = (HashMap<String, Object>) JsonToMapList.getMap(response);
                if (res.get("code").equals("success")) {
                    // The response carries the post under data.list as an array. The list is
                    // expected to hold either zero entries or the one matching post.
                    List<GrowUpBean.DataBean.ListBean> list = JSONUtils.JsonToPubs(JsonToMapList.getMap(res.get("data").toString()).get("list").toString(), GrowUpBean.DataBean.ListBean[].class);
                    int positionByWeiboId = getPositionByWeiboId(weiboId);
                    // If the post is no longer in mData, for example because a refresh replaced
                    // the list, the result is dropped.
                    if (positionByWeiboId>-1) {

                        // An empty list removes the row and animates the removal. Otherwise the
                        // first element replaces the row in place.
                        if (list.size() == 0) {
                            mData.remove(positionByWeiboId);
                            mAdapter.notifyItemRemoved(positionByWeiboId);
                        } else {
                            mData.set(positionByWeiboId, list.get(0));
                            mAdapter.notifyItemChanged(positionByWeiboId);
                        }
                    }


                }


            }
        }, params);
    }

    /**
     * A linear scan that compares the string form of each row's id. It returns the first match, or
     * -1 if there is no match or the list and adapter are not built yet.
     */
    protected int getPositionByWeiboId(String weibo_id) {
        if (null == mAdapter || null == mData) {
            return -1;
        } else {

            for (int i = 0; i < mData.size(); i++) {

                if ((mData.get(i).getWeibo_id() + "").equals(weibo_id)) {
                    return i;
                }

            }

        }

        return -1;

    }

    private void initRecycleView() {
        rv_collect.setLayoutManager(new LinearLayoutManager(this));
        rv_collect.setItemAnimator(new DefaultItemAnimator());
        mData = new ArrayList<>();
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setEnableHeaderTranslationContent(false);
        mAdapter = new CollectAdapter(mData);
        mAdapter.setItemClickLisenter(new CollectAdapter.OnItemClick() {
            @Override
            public void setItemClick(View itemView, int positon, long id) {
                // This guards against a tap position that lies beyond the current list, for
                // example after a refresh has cleared it.
                if (positon < mData.size()) {
                    clickId=positon;
                    openWeibo(mData.get(positon).getWeibo_id() + "", TEACHER_WEIBO);

                }

            }
        });


        rv_collect.setAdapter(mAdapter);
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared before the request, so the response is appended to an empty
                // list and page 0 replaces the old rows.
                mData.clear();
                page = 0;
                loadDataList(page);
                RefreshTag = "onRefresh";
            }
        });
        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                page++;
                loadDataList(page);
                RefreshTag = "onLoadmore";
            }
        });
        ll_neterror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mData.clear();
                page = 0;
                loadDataList(page);
            }
        });


    }

    private void loadDataList(int page) {
        String token = (String) SPUtils.get(AppApplication.getInstance(), "token", "");
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        // The token travels in params, while the page number is appended to the URL. The response
        // is parsed straight into GrowUpBean.
        OkHttpClientManager.getAsynWithHeaders(Config.getJavaBaseHost() + "weibo/getteachercircle&is_present=1&un_picked=1&page=" + page, new OkHttpClientManager.ResultCallback<GrowUpBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // Whichever indicator the last gesture started is stopped. Then the network-error
                // panel is shown, and the loading and no-data views are hidden.
                if ("onRefresh".equals(RefreshTag)) {
                    refreshlayout.finishRefresh();
                } else if ("onLoadmore".equals(RefreshTag)) {
                    refreshlayout.finishLoadmore();
                }
                ll_loading.setVisibility(View.GONE);
                ll_neterror.setVisibility(View.VISIBLE);
                iv_nodata.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(GrowUpBean response) {
                String code = response.getCode();

                if ("success".equals(code)) {
                    List<GrowUpBean.DataBean.ListBean> list = response.getData().getList();
                    // A null list leaves mData unchanged, but a success response still hides the
                    // error panel.
                    if (list != null) {
                        mData.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }

                    ll_neterror.setVisibility(View.GONE);

                    // Only refresh and the initial load update the no-data image, based on the
                    // total row count. For example, an initial load that returns 0 items shows the
                    // image. Load-more leaves the image as it is.
                    if ("onRefresh".equals(RefreshTag)) {
                        refreshlayout.finishRefresh();
                        if (mData.size() == 0) {
                            iv_nodata.setVisibility(View.VISIBLE);
                        } else {
                            iv_nodata.setVisibility(View.GONE);
                        }

                    } else if ("onLoadmore".equals(RefreshTag)) {
                        refreshlayout.finishLoadmore();
                    } else {
                        ll_loading.setVisibility(View.GONE);
                        if (mData.size() == 0) {
                            iv_nodata.setVisibility(View.VISIBLE);
                        } else {
                            iv_nodata.setVisibility(View.GONE);
                        }
                    }

                }

            }
        }, params);
    }

    private void initView() {
        iv_nodata = (ImageView) findViewById(R.id.nodata_activity_collect);
        refreshlayout = (SmartRefreshLayout) findViewById(R.id.refreshlayout_activity_collect);
        rv_collect = (RecyclerView) findViewById(R.id.rv_collectlist_activity_collect);
        iv_back = (ImageView) findViewById(R.id.iv_back_activity_collect);
        btn_ok = (Button) findViewById(R.id.btn_ok_activity_collect);
        ll_loading = (LinearLayout) findViewById(R.id.loading_activity_collect);
        ll_neterror = (LinearLayout) findViewById(R.id.lt_no_data);
    }

    /**
     * Dispatches taps by view id. Both buttons simply close the screen.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_collect: // 返回
                finish();
                break;
            case R.id.btn_ok_activity_collect: // 完成
                finish();
                break;
        }
    }


    /**
     * Passes the post id and type in the extras and starts the screen for a result with request
     * code TEACHER_WEIBO. Any change made there is picked up by the onResume refetch, which is
     * driven by clickId.
     */
    public void openWeibo(String weibo_id, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("weibo_id", weibo_id);
        bundle.putInt("type", type);
        Intent intent = new Intent(this, TeacherWeiboActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, TEACHER_WEIBO);
    }
}
