/*
 * Loads one endpoint's data into a ModelAdapter-backed view, showing a locally stored copy first
 * when one exists. Callers chain the setters (intrance, params, adapter, cache flag) and then call
 * init. init reports loading, renders any cached response, and starts a GET through HttpCommon.
 * The Handler it owns receives the reply, reports unloading, and on success stores and renders the
 * new response unless caching is on and it matches the stored copy.
 */
package com.bridelin.parent.http.growRecordHttp;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.adapter.ModelAdapter;
import com.bridelin.parent.utils.SPUtils;

import java.util.Map;

public class GrowRecordBaseModel {

    public Activity activity;

    public String intrance;

    public boolean isCache = true;

    public Map<String, String> params;

    public HttpCommon httpCommon = new HttpCommon();

    public ModelAdapter modelAdapter;

    public String cachekey="";

     public Handler handler;

    public ModelCallBack modelCallBack;

    public GrowRecordBaseModel(Activity activity, ModelCallBack modelCallBack) {
        this.activity = activity;
        this.modelCallBack = modelCallBack;
    }
    /**
     * Leaves modelCallBack unset; it must be assigned before init or getView, both of which call
     * it.
     */
    public GrowRecordBaseModel(BaseCompactActivity activity) {
        this.activity = activity;
    }

    public GrowRecordBaseModel setIntrance(String intrance) {

        this.intrance = intrance;
        return this;
    }
    public GrowRecordBaseModel setAdapter(ModelAdapter modelAdapter) {

        this.modelAdapter = modelAdapter;
        return this;
    }
    public GrowRecordBaseModel setParams(Map<String, String> params) {

        this.params = params;
        return this;
    }
    public GrowRecordBaseModel setCache(boolean iscache) {

        this.isCache = iscache;
        return this;
    }

    /**
     * Passes the adapter's view and the raw response string to the callback; the adapter's data
     * must already be filled from that string.
     */
    public void getView(String res) {
        modelCallBack.done(modelAdapter.getBaseView(), res);
    }

    public interface ModelCallBack {
        void done(View view,String res);

        void loading();

        void unloading(Message msg);
    }


    public GrowRecordBaseModel init() {
        modelCallBack.loading();
        // The Handler is built once and reused by later init calls; it binds to the calling
        // thread's Looper, so init must run on a thread that has one.
        if (handler == null) {
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    modelCallBack.unloading(msg);

                    switch (msg.what) {
                        case 1:
                            String res = msg.obj.toString();
                            //判断返回的数据是不是一样，一样不操作
                            String cacheresult = SPUtils.get(activity, cachekey, "").toString();
                            // With caching on, the cached copy was already rendered by init, so
                            // identical data would redraw nothing new.
                            if (!isCache || !res.equals(cacheresult)) {
                                //缓存数据
                                SPUtils.put(activity, cachekey, res);
                                modelAdapter.data = JsonToMapList.getMap(res);

                                getView(res);
                            }
                            break;
                        case 2:
                            break;

                    }
                }
            };
        }
        // The cache key is the entry path followed by every param as key-value-, in the map's
        // iteration order; for intrance list and params {page=1} it becomes listpage-1-. params
        // must be set before init.
        cachekey=intrance;
        for(Map.Entry entry:params.entrySet()){
            cachekey += entry.getKey()+"-"+entry.getValue()+"-";
        }

        String cacheresult = SPUtils.get(activity, cachekey, "").toString();
        if (!cacheresult.equals("") && isCache) {
            modelAdapter.data = JsonToMapList.getMap(cacheresult);
            getView(cacheresult);
        }


        httpCommon.get(activity, intrance, params, handler);
        return this;
    }


}
