/*
 * Drives a paged RecyclerView list on top of the base model's setters. init fetches the page in
 * current_page through OkHttpClientManager and stores the result under a token-specific cache key.
 * initView then replaces the adapter's list and decides from its size whether more pages exist.
 * When loading more is enabled, scrolling to the last item calls LoadMoredata, which requests the
 * next page through HttpCommon and appends it in moreView. These paths share is_loading,
 * is_refresh and current_page; setAdapter must come first, and setRefresh must run before the
 * first init reply, because the handler uses swip.
 */
package com.bridelin.parent.http.growRecordHttp;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.LinearLayout;

import com.apkfuns.logutils.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.adapter.RecAdapter;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.utils.SPUtils;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.NoDataLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecModel extends GrowRecordBaseModel {
    public String host = Config.getBaseHost();

    public RecyclerView recyclerView;

    public RecAdapter recAdapter;

    public List<Map<String, Object>> list;

    public RefreshCallBack refreshCallBack;

    public String key;

    public SwipeRefreshLayout swip;

    /**
     * Paging gate: LoadMoredata requests a page only while this is true; it starts true.
     */
    public Boolean is_loading = true;
    /**
     * Set by the refresh paths so the next init reply stops the spinner and resets the adapter.
     */
    public Boolean is_refresh = false;
    public Boolean is_more = false;
    /**
     * Zero-based page index sent as the page param; LoadMoredata advances it and refresh resets it
     * to 0.
     */
    public int current_page = 0;
    public int page = 10;
    public ImageLoader imageLoader = ImageLoader.getInstance();


    public RecModel(Activity activity, ModelCallBack modelCallBack) {
        super(activity, modelCallBack);

    }

    OnScrolledListener mOnScrolledListener;

    public void setOnScrolledListener(OnScrolledListener onScrolledListener) {
        mOnScrolledListener = onScrolledListener;
    }

    public interface RefreshCallBack {
        void done();
    }

    /**
     * Moves recyclerView out of parent into a new SwipeRefreshLayout added at the end of parent; a
     * pull restarts from page 0 and reloads through init.
     */
    public RecModel setRefresh(LinearLayout parent) {

        parent.removeView(recyclerView);
        swip = new SwipeRefreshLayout(activity);
        swip.addView(recyclerView);

        parent.addView(swip);
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                current_page = 0;
                is_refresh = true;
                //重新进入网络访问，
                is_qiangzhi = true;
                init();
            }
        });
        return this;
    }

    /**
     * Same reload as a pull-to-refresh, without the gesture; swip must exist, because initView
     * stops its spinner when is_refresh is set.
     */
    public void reInit() {
        current_page = 0;
        is_refresh = true;
        //重新进入网络访问，
        is_qiangzhi = true;
        init();
    }

    public RecModel setNoDataState(NoDataLayout noDataState) {
        this.mNoDataLayout = noDataState;
        return this;
    }

    private NoDataLayout mNoDataLayout;
    boolean is_qiangzhi = false;

    /**
     * Needs setAdapter first: the footer goes into recAdapter and the listener onto recyclerView.
     */
    public RecModel setLoadingMore(int height) {
        is_more = true;

        //添加底部加载提示
        View loadingView = View.inflate(activity, R.layout.layout_bottom_loading, null);
        recAdapter.addFooterView(loadingView);
        //滑动事件监听
        setScrollListen();

        return this;

    }

    public void setScrollListen() {
        RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading is paused while scrolling down and resumed when scrolling up or
                // when the list settles.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    imageLoader.resume();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mOnScrolledListener != null) {
                    mOnScrolledListener.onScrolled(dy, recyclerView);
                }
                if (dy > 0) {
                    imageLoader.pause();
                } else {
                    imageLoader.resume();
                }

                // Requires a LinearLayoutManager. The footer counts as an item, so with 10 rows
                // plus footer itemCount is 11, and reaching position 10 triggers a load; repeated
                // scroll events are absorbed by the is_loading gate.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager.findLastVisibleItemPosition() == recAdapter.getItemCount() - 1) {
                    int itemCount = linearLayoutManager.findLastVisibleItemPosition();

                    int maxCount = recAdapter.getItemCount() - 1;
                    LoadMoredata();
                }
            }
        };
        recyclerView.setOnScrollListener(listener);

    }

    public void LoadMoredata() {

        // Example: from page 0 the param becomes page=1 and is_loading goes false until a reply
        // arrives; on what 2 or 3 the page drops back to 0, so the same page is retried next time.
        if (is_loading) {
            // The counter advances before the request and is rolled back if the request fails.
            current_page++;
            params.put("page", "" + current_page);
            LogUtils.d("page:--" + current_page);

            is_loading = false;
            //使用Volley
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // Reopens the gate on any reply; moreView may close it again when the page
                    // comes back empty.
                    is_loading = true;
                    switch (msg.what) {
                        case 1:
                            String res = msg.obj.toString();
                            moreView(res);
                            break;
                        case 2:
                            is_loading = true;
                            current_page--;
                            break;
                        case 3:
                            is_loading = true;
                            current_page--;
                            break;
                    }
                }
            };
            LogUtils.i("---loadingmore");
            // Uses this model's host field and the same params map that init reads, so the page
            // value written here stays in params.
            httpCommon.get(activity, host, intrance, params, handler);

        }
    }


    /**
     * Change animations are switched off so item updates redraw without a cross-fade; the item
     * animator must be a SimpleItemAnimator.
     */
    public RecModel setAdapter(RecAdapter recAdapter, RecyclerView recyclerView, String key) {

        this.recyclerView = recyclerView;
        this.key = key;
        this.recAdapter = recAdapter;
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        return this;
    }


    /**
     * With an empty key the data string itself is the JSON array; otherwise it is an object whose
     * field named key holds the array, and only then is the no-data layout toggled by whether that
     * array is empty.
     */
    public void initView(String res) {

        modelCallBack.done(recyclerView, res);

        //接受回到的数据，放到new的一个适配器里面.

        if (key.equals("")) {
            recAdapter.list = JsonToMapList.getList(res);
        } else {
            String listkey = JsonToMapList.getMap(res).get(key).toString();
            recAdapter.list = JsonToMapList.getList(listkey);
            if(mNoDataLayout!=null) {
                if (recAdapter.list.size()==0){
                    mNoDataLayout.setVisibility(View.VISIBLE);
                }else{
                    mNoDataLayout.setVisibility(View.GONE);
                }

            }
        }


        // After a refresh the spinner stops and the adapter is set again before notifying, so the
        // list redraws from the new data.
        if (is_refresh) {
            is_refresh = false;
            swip.setRefreshing(false);
            recyclerView.setAdapter(recAdapter);
            recAdapter.notifyDataSetChanged();
            recAdapter.mFootView.setVisibility(View.VISIBLE);

        } else {
            recyclerView.setAdapter(recAdapter);

        }


        // A page shorter than 10 rows is taken as the last: 7 rows hide the footer and close the
        // gate, while 10 rows show it and allow the next page.
        if (recAdapter.list.size() < 10) {
            //如果加载数据小于10，隐藏查看更多 组件recAdapter.mFootView
            is_loading = false;
            recAdapter.mFootView.setVisibility(View.GONE);
        } else {
            is_loading = true;
            recAdapter.mFootView.setVisibility(View.VISIBLE);

        }
    }

    public void moreView(String res) {

        List<Map<String, Object>> addlist;
        if (key.equals("")) {
            addlist = JsonToMapList.getList(res);
        } else {
            String listkey = JsonToMapList.getMap(res).get(key).toString();
            addlist = JsonToMapList.getList(listkey);
        }

        // An empty page ends paging; otherwise rows are appended and only the new range is
        // announced, so 10 existing plus 10 new notifies positions 10 through 19.
        if (addlist.size() == 0) {
            is_loading = false;
            recAdapter.mFootView.setVisibility(View.GONE);
        } else {
            recAdapter.list.addAll(addlist);
            recAdapter.notifyItemRangeInserted(recAdapter.list.size()-addlist.size(),addlist.size());
        }

    }


    @Override
    public RecModel init() {

        // The page param is written before the cache key is built, so each page has its own cache
        // entry.
        params.put("page", "" + current_page);
        modelCallBack.loading();

        // Closed until this request's reply reaches the handler, so scrolling cannot start a page
        // load in the meantime.
        is_loading = false;
        if (handler == null) {
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // Every reply, success or not, ends the loading state, stops the spinner and
                    // reopens the gate; only what 1 goes on to be cached and rendered.
                    modelCallBack.unloading(msg);
                    swip.setRefreshing(false);
                    is_loading = true;

                    switch (msg.what) {
                        case 1:
                            String res = msg.obj.toString();
                            String cacheresult = SPUtils.get(activity, cachekey, "").toString();

                            if (res.equals(cacheresult) && !is_qiangzhi) {
                            }
                            SPUtils.put(activity, cachekey, res);
                            initView(res);
                            break;
                    }
                }
            };
        }
        // The saved token is part of the key so different logins do not share cached lists.
        cachekey = intrance + SPUtils.get(activity, "token", "");

        for (Map.Entry entry : params.entrySet()) {
            cachekey += entry.getKey() + "-" + entry.getValue() + "-";
        }

        String cacheresult = SPUtils.get(activity, cachekey, "").toString();

        if (!cacheresult.equals("") && isCache && !is_refresh) {
        }

        HashMap<String, Object> par = new HashMap<String, Object>();
        for (String key : params.keySet()) {
            par.put(key, params.get(key));
        }

        OkHttpClientManager.getAsyn(host + intrance, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showShortToast(activity, "网络连接错误");

                // During a refresh an error only stops the spinner and the handler is not
                // notified; otherwise what -1 goes to the handler, which reopens the gate without
                // rendering.
                if (is_refresh) {
                    is_refresh = false;
                    swip.setRefreshing(false);
                } else {
                    Message msg = new Message();
                    msg.what = -1;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onResponse(String response) {
                Map<String, Object> ret = JsonToMapList.getMap(response);
                Message msg = new Message();
                if (ret.containsKey("code")) {
                    if (ret.get("code").toString().equals("success")) {
                        msg.what = 1;
                        msg.obj = ret.get("data").toString();
                        handler.sendMessage(msg);
                    } else {
                        // A failed code without a msg field falls back to a generic busy notice.
                        String s;
                        if (ret.containsKey("msg")) {
                            s = ret.get("msg").toString();
                        } else {
                            s = "服务器忙，请稍候再试";
                        }
                        ToastUtils.showShortToast(activity, s);
                        msg.what = 2;
                        handler.sendMessage(msg);
                    }
                } else {
                    msg.what = 1;
                    msg.obj = response;
                    handler.sendMessage(msg);
                }
            }
        }, par);

        return this;
    }

    public interface OnScrolledListener {
        void onScrolled(int dy, RecyclerView rv);
    }

}
