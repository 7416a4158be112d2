/*
 * A ClazzSquareFragement whose list comes from the "message/getnoticelist" endpoint. It supplies
 * the NOTICE empty-state type and an empty key, and leaves register, onEventMainThread and
 * setDoneData empty. updateWeibo fetches from the same endpoint with a weibo_id parameter. On a
 * "success" code it puts the first returned item in place of the adapter row that holds that id.
 * onCreateView inflates the shared square layout into the inherited view field and then runs the
 * inherited init.
 */
package com.bridelin.parent.fragment.Message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.adapter.RecNoData;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.event.CommonEvent;
import com.bridelin.parent.fragment.ClassesSquare.ClazzSquareFragement;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 信件
 */
public class NoticeFragement extends ClazzSquareFragement {
    @Override
    protected void updateWeibo(final String weibo_id, final boolean show_ui) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("weibo_id", weibo_id);

        // The URL is the base host plus getEntrance(), so a refresh uses the same endpoint as the
        // list.
        OkHttpClientManager.getAsyn(Config.getJavaBaseHost() +getEntrance(), new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showShortToast(getActivity(), "网络错误");
            }

            @Override
            public void onResponse(String response) {
                HashMap<String, Object> res = (HashMap<String, Object>) JsonToMapList.getMap(response);
                // Any code other than "success" shows the server's msg text instead of changing
                // the list.
                if (res.get("code").equals("success")) {
                    List<Map<String, Object>> newlist = JsonToMapList.getList(res.get("data").toString());
                    // Only the first returned item is used. For example, if the data array holds
                    // one item and weibo_id is in row 3, row 3 is replaced with it.
                    int pos = getPositionByWeiboId(weibo_id);
                    recAdapter.list.set(pos, newlist.get(0));
                    // When show_ui is false the data changes but the row is not redrawn, so the
                    // screen shows the old item until the adapter rebinds it.
                    if (show_ui) {
                        recAdapter.notifyItemChanged(pos);
                    }
                } else {
                    ToastUtils.showShortToast(getActivity(), res.get("msg").toString());
                }
            }
        }, params);
    }

    @Override
    public int getEmptyType() {
        // Picks the notice variant of the empty-list placeholder.
        return RecNoData.NOTICE;
    }

    @Override
    public void register() {

    }

    @Override
    public void onEventMainThread(CommonEvent event) {

    }

    @Override
    public void setDoneData(String s) {

    }

    @Override
    public String getEntrance() {
        return "message/getnoticelist";
    }

    @Override
    public String getKey() {
        // An empty key, unlike subclasses that return a value.
        return "";
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_clazz_square, container, false);
        // view is set before init() runs, so any use of the inherited view field inside init finds
        // this inflated layout.
        init();
        return view;
    }
}
