/*
 * Shows a list of publishing activities fetched from the server and returns the one tapped to the
 * caller. onCreate sets up the title bar and starts an asynchronous GET. Both the response and the
 * error path end in initData, which hides the loading view, shows a placeholder when the list is
 * empty, and adds one row per entry that has a title. Tapping a row finishes with result code 1
 * and the entry's id, title and type as extras.
 */
package com.bridelin.parent.activity.commActivity.spublish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.adapter.RecNoData;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.utils.StringUtils;
import com.bridelin.parent.view.AppTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpublishTaskActivity extends BaseCompactActivity{
    Activity mActivity;
    AppTitleBar mAppTitleBar;
    List<Map<String, Object>> data;
    LinearLayout lt_list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity=this;
        // Starts empty so that an error path reaching initData shows the no-data view.
        data=new ArrayList<>();
        setContentView(R.layout.activity_spublish_task);
        lt_list=(LinearLayout)findViewById(R.id.lt_list);
        initTitle();
        initView();
    }

    void initTitle(){
        mAppTitleBar = (AppTitleBar) findViewById(R.id.viewTitleBar);
        mAppTitleBar.setTitleColor(getResources().getColor(R.color.all_title));
        mAppTitleBar.setTitle("活动列表");
        mAppTitleBar.setLeftBtnVisible(true);
        mAppTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {
            @Override
            public void callBackFunction(View view) {
                switch (view.getId()){
                    case R.id.button_backward:
                        finish();
                        break;
                }
            }
        });
    }
    void initView(){
        OkHttpClientManager.ResultCallback callback=new OkHttpClientManager.ResultCallback<String>(){
            @Override
            public void onError(Request request, Exception e) {
                // Only the error path checks whether the activity is already destroyed before
                // touching views.
                if (!activityDestroyed) {
                    roateDialog.dimissDialog();
                    initData();
                }
            }
            @Override
            public void onResponse(String s) {
                HashMap<String,Object> res=(HashMap<String,Object>) JsonToMapList.getMap(s);
                // Expects a JSON object whose "data" array holds maps with title, weibo_id and
                // task_type.
                data= JsonToMapList.getList(res.get("data").toString());
                initData();
            }
        };
        HashMap<String,Object> params=new HashMap<String, Object>();
        OkHttpClientManager.getAsyn(Config.getJavaBaseHost()+"weibo/get_publish_activity",callback,params);

    }
    void initData(){
        View loading=findViewById(R.id.loading);
        loading.setVisibility(View.GONE);
        if(data.size()==0){
            LinearLayout lt=(LinearLayout)findViewById(R.id.no_data);
            lt.setVisibility(View.VISIBLE);
            ImageView iv=(ImageView)lt.findViewById(R.id.iv_no_data);
            iv.setImageResource(RecNoData.getSource(RecNoData.TASKS));
        }

        for(int i=0;i<data.size();i++){
            // Entries with an empty title are skipped, but the click handler still uses the
            // original index i, so it reads the matching entry.
            if(StringUtils.isEmpty(data.get(i).get("title").toString()))continue;

            LinearLayout v=(LinearLayout) getLayoutInflater().inflate(R.layout.item_spublish_activity,null);
            TextView tv=(TextView)v.findViewById(R.id.tv_name);
            tv.setText("#"+data.get(i).get("title").toString()+"#");

            v.setTag(data.get(i).get("weibo_id").toString());
            final int finalI = i;
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    intent.putExtra("id",data.get(finalI).get("weibo_id").toString());
                    intent.putExtra("task_title",data.get(finalI).get("title").toString());
                    intent.putExtra("task_type",data.get(finalI).get("task_type").toString());
                    // Uses result code 1 rather than RESULT_OK (-1), so the caller must check for
                    // 1.
                    setResult(1,intent);
                    finish();
                }
            });
            lt_list.addView(v);
        }
    }
}
