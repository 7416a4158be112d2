/*
 * Detail screen for one weibo. onCreate reads weibo_id and type from the launching intent, then
 * initData fetches the post from the teacher or normal endpoint. A successful response fills data
 * and the pics list, and initView picks a handler by type to build the rest of the screen. Update
 * events restart the screen for non-teacher handlers, and picks from the image browser go to the
 * teacher handler. Back navigation stops audio and, for a teacher handler with changed picks,
 * publishes before closing.
 */
package com.bridelin.parent.fragment.ClassesSquare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.event.CommonEvent;
import com.bridelin.parent.fragment.ClassesSquare.weibo.NormalWeiboHandler;
import com.bridelin.parent.fragment.ClassesSquare.weibo.PickMode;
import com.bridelin.parent.fragment.ClassesSquare.weibo.TeacherWeiboHandler;
import com.bridelin.parent.fragment.ClassesSquare.weibo.WeiboHandler;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.imagebrowser.ImageBrowseFragment;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.AppTitleBar;
import com.bridelin.parent.view.ReclyclerView.BaseRecycleView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherWeiboActivity extends BaseCompactActivity implements ImageBrowseFragment.OnPhotoPickListener{

    FragmentManager mFragmentManager;

    public LinearLayout lt_bottom;

    public BaseRecycleView mRecyclerView;

    Activity mActivity;

    /**
     * Picture entries parsed from the response; onFinish reads it by the same index as the pick
     * flags.
     */
    public List<Map<String,Object>> list;

    public String weibo_id;

    public LayoutInflater mInflater;

    public AppTitleBar mAppTitleBar;

    public HashMap<String,Object> data;

    /**
     * TEACHER, NORMAL or TEACHER_COMMENT from the intent; it chooses both the endpoint in initData
     * and the handler in initView.
     */
    int type;

    public static final int TEACHER = 1;

    public static final int NORMAL = 2;

    public static final int TEACHER_COMMENT =3;

    WeiboHandler weiboHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers only if not already registered; onDestroy pairs this with unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mActivity = this;
        Intent intent = getIntent();
        // The intent must carry extras, since getString is called on them without a null check.
        Bundle bundle = intent.getExtras();
        weibo_id = bundle.getString("weibo_id");
        type = bundle.getInt("type");

        mInflater = getLayoutInflater();
        setContentView(R.layout.layout_teacher_weibo);
        mAppTitleBar = (AppTitleBar) findViewById(R.id.viewTitleBar);
        lt_bottom = (LinearLayout) findViewById(R.id.lt_bottom);
        initTitle();
        mFragmentManager = getSupportFragmentManager();
        mRecyclerView = (BaseRecycleView) findViewById(R.id.photo_list);

        initData();
    }

    public void onEventMainThread(CommonEvent eventBusModel) {
        switch (eventBusModel.getMsg()) {
            case CommonEvent.WEIBO_UPDATE:
                // A null handler, before the response arrives, also fails this test, so the screen
                // restarts then as well.
                if(!(weiboHandler instanceof TeacherWeiboHandler)) {
                    refresh();
                }
                break;
            case CommonEvent.WEIBO_UPDATE_STRONG:
                if(!(weiboHandler instanceof TeacherWeiboHandler)) {
                    refresh();
                }
                break;
        }
    }

    public void refresh(){
        // Restarts this screen with the same id and type and closes the current one, so the post
        // is fetched again from scratch.
        Bundle bundle = new Bundle();
        bundle.putString("weibo_id", weibo_id);
        bundle.putInt("type", type);
        Intent intent = new Intent(mActivity, TeacherWeiboActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        if(weiboHandler != null && weiboHandler instanceof TeacherWeiboHandler) {
            TeacherWeiboHandler weiboHandler = (TeacherWeiboHandler) this.weiboHandler;
            PickMode pickmode = weiboHandler.mPickMode;
            // Changed picks are published first, and the screen finishes only from the onSave
            // callback; without changes, audio is stopped and normal back handling runs.
            if (pickmode.has_change_data()) {
                weiboHandler.post_data = pickmode.getPostData();
                weiboHandler.publish_data(new TeacherWeiboHandler.AfterPublish() {
                    @Override
                    public void onSave() {
                        if (TeacherWeiboActivity.this.weiboHandler.audioHandler != null) {
                            TeacherWeiboActivity.this.weiboHandler.audioHandler.stop();
                        }
                        finish();
                    }
                });
            } else {
                if (this.weiboHandler.audioHandler != null) {
                    this.weiboHandler.audioHandler.stop();
                }
                super.onBackPressed();
            }
        } else {
            // weiboHandler stays null until the response arrives, hence the null check before
            // stopping audio.
            if(weiboHandler != null && this.weiboHandler.audioHandler != null){
                this.weiboHandler.audioHandler.stop();
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so the closed screen receives no more events.
        EventBus.getDefault().unregister(this);
    }

    void initTitle(){
        mAppTitleBar.setTitleColor(getResources().getColor(R.color.all_title));
        mAppTitleBar.setTitle("详情");
        mAppTitleBar.setLeftBtnVisible(true);
        mAppTitleBar.mBackwardbButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(weiboHandler != null && weiboHandler.audioHandler != null) {
                    weiboHandler.audioHandler.stop();
                }
                finish();
            }
        });
    }

    void initData(){
        HashMap<String,Object> map = new HashMap<>();
        map.put("weibo_id",weibo_id);
        String entrance = "weibo/getteacherweibo";
        // Only NORMAL uses the general endpoint; every other type, including TEACHER_COMMENT,
        // fetches from the teacher endpoint.
        if(type == TeacherWeiboActivity.NORMAL){
            entrance = "weibo/getweibo";
        }

        OkHttpClientManager.getAsyn(Config.getJavaBaseHost() + entrance, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

                // Runs the dialog, toast and finish only while the inherited activityDestroyed
                // flag is false.
                if(!activityDestroyed) {
                    roateDialog.dimissDialog();
                    ToastUtils.showShortToast(TeacherWeiboActivity.this.getApplicationContext(), "服务器忙，请稍后再试");
                    finish();
                }
            }

            @Override
            public void onResponse(String s) {
                findViewById(R.id.loading).setVisibility(View.GONE);
                findViewById(R.id.lt_content).setVisibility(View.VISIBLE);
                HashMap<String, Object> res = (HashMap<String, Object>) JsonToMapList.getMap(s);
                // A response is accepted only when code equals success. Otherwise the server's
                // msg, if present, or a default busy message is shown, and the screen stays open.
                if(!res.containsKey("code") || !res.get("code").equals("success")) {
                    String message = "服务器忙，请稍后再试";
                    if(res.containsKey("msg")) {
                        message = res.get("msg").toString();
                    }
                    ToastUtils.showShortToast(TeacherWeiboActivity.this.getApplicationContext(), message);
                    return;
                }
                // A data value of the string -1 means the post is missing or deleted, so the
                // screen closes.
                if(res.get("data").equals("-1") ) {
                    ToastUtils.showShortToast(TeacherWeiboActivity.this.getApplicationContext(), "不存在该动态或者该动态已删除");
                    finish();
                } else {
                    data = (HashMap<String, Object>) JsonToMapList.getMap(res.get("data").toString());
                    if (data.containsKey("pics")) {
                        list = JsonToMapList.getList(data.get("pics").toString());
                    } else {
                        list = new ArrayList<Map<String, Object>>();
                    }
                    initView();
                }
            }
        }, map);
    }

    boolean has_init = false;

    void initView(){

        // Type 1 gets a teacher handler with mode 2, type 3 a teacher handler with mode 1, and any
        // other type a normal handler.
        if(type == TEACHER){
            weiboHandler = new TeacherWeiboHandler((TeacherWeiboActivity)mActivity,2);
        } else if(type == TEACHER_COMMENT) {
            weiboHandler = new TeacherWeiboHandler((TeacherWeiboActivity) mActivity, 1);
        } else {
            weiboHandler = new NormalWeiboHandler((TeacherWeiboActivity)mActivity);
        }

        // The first call runs init; later calls run refresh on the newly built handler.
        if(!has_init) {
            weiboHandler.init();
            has_init = true;
        } else {
            weiboHandler.refresh();
        }
    }
    @Override
    public void onFinish(ArrayList<String> pickInfo) {
        // Flags are index-aligned with list, so pickInfo ["1","0","1"] collects the ids of
        // pictures 0 and 2 and hands them to the teacher handler. For NORMAL the picks are
        // ignored.
        if(type != NORMAL) {
            ArrayList<String> picks = new ArrayList<String>();
            for (int i = 0; i < pickInfo.size(); i++) {
                if (pickInfo.get(i).equals("1")) {
                    String id = list.get(i).get("id").toString();
                    picks.add(id);
                }
            }
            TeacherWeiboHandler teacherWeiboHandler = (TeacherWeiboHandler) weiboHandler;
            teacherWeiboHandler.updatePicks(picks);
        }
    }
}
