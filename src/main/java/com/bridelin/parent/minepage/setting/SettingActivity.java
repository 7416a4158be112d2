/*
 * Runs the account settings screen: it binds the layout's views, fills the name, role and phone
 * from the server, shows the local cache size and sends row taps to their sub-screens. Logout asks
 * for confirmation and then calls the server. On success it removes the stored credentials, opens
 * the login screen and finishes every other tracked activity. A preference flag,
 * "has_show_video_red", records whether the video row's badge has been seen. Name edits come back
 * through onActivityResult and update the shown name.
 */
package com.bridelin.parent.minepage.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.activity.commActivity.LoginActivity;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.other.WebviewIneractive;
import com.bridelin.parent.starpage.VideoAcitivity;
import com.bridelin.parent.utils.CacheCleanUtil;
import com.bridelin.parent.utils.SPUtils;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.AppTitleBar;
import com.bridelin.parent.view.dialog.ConfirmDialog;

import java.util.HashMap;

/**
 * Acts as the click listener for each settings row, so onClick switches on the tapped view's id.
 */
public class SettingActivity extends BaseCompactActivity implements View.OnClickListener{

    @ViewInject(R.id.mTitleBar)
    AppTitleBar mTitleBar;
    WebviewIneractive webviewIneractive;

    @ViewInject(R.id.lt_setting_name)
    LinearLayout lt_setting_name;

    @ViewInject(R.id.lt_setting_phone)
    LinearLayout lt_setting_phone;

    @ViewInject(R.id.lt_setting_clear)
    LinearLayout lt_setting_clear;

    @ViewInject(R.id.lt_setting_feedback)
    LinearLayout lt_setting_feedback;

    @ViewInject(R.id.lt_aboutwe)
    LinearLayout lt_aboutwe;
    @ViewInject(R.id.lt_setting_video)
    LinearLayout lt_setting_video;

    @ViewInject(R.id.btn_exit)
    Button btn_exit;

    @ViewInject(R.id.tv_cacheSize)
    TextView tv_cacheSize;

    @ViewInject(R.id.tv_setting_username)
    TextView tv_setting_username;

    @ViewInject(R.id.tv_setting_phone)
    TextView tv_setting_phone;

    @ViewInject(R.id.tv_setting_role)
    TextView tv_setting_role;
    @ViewInject(R.id.tv_setting_video_redcount)
    TextView tv_setting_video_redcount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because ViewUtils.inject looks up the annotated
        // ids in it, and initView must run before initData, whose callbacks write into those
        // injected TextViews.
        setContentView(R.layout.activity_setting);
        webviewIneractive = new WebviewIneractive(SettingActivity.this);
        initView();
        initData();
    }

    private void initView(){
        try {
            // Fills every @ViewInject field from the layout; each call below dereferences those
            // fields.
            ViewUtils.inject(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTitleBar.setTitle("设置");
        mTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {
            @Override
            public void callBackFunction(View view) {

                // Only the back button does anything here; a tap on the forward area is ignored.
                switch (view.getId()) {
                    case R.id.button_backward:
                        SettingActivity.this.finish();
                        break;
                    case R.id.ll_forward:
                        break;

                    default:
                        break;
                }

            }
        });

        lt_setting_name.setOnClickListener(this);
        lt_setting_phone.setOnClickListener(this);
        lt_setting_clear.setOnClickListener(this);
        lt_setting_feedback.setOnClickListener(this);
        lt_aboutwe.setOnClickListener(this);
        lt_setting_video.setOnClickListener(this);


        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmLogout();
            }
        });

        // The empty default means a missing key reads as "" and so shows the badge.
        String has_show_video_red= (String) SPUtils.get(this,"has_show_video_red","");

        // The badge is hidden only when the flag is exactly "1"; a missing or other value keeps it
        // visible.
        if(has_show_video_red!=null && has_show_video_red.equals("1")){
            tv_setting_video_redcount.setVisibility(View.GONE);
        }else{
            tv_setting_video_redcount.setVisibility(View.VISIBLE);
        }


    }


    private void confirmLogout(){
        final ConfirmDialog dialog=new ConfirmDialog(this);
        dialog.show(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {

                logOut();

            }

            @Override
            public void onCancle() {
                dialog.dismiss();
            }
        }, "您确认要退出登录吗？","退出","取消");

    }

    private void logOut(){
        LogUtils.i("=----------logoout");
        // On success the server answers with a JSON object whose "code" field must equal
        // "success".
        OkHttpClientManager.getAsyn(Config.getJavaBaseHost() + "me/logout",new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showShortToast(SettingActivity.this,"网络开小差了   ￣へ￣");
            }

            @Override
            public void onResponse(String response) {
                HashMap<String,Object> res= (HashMap) JsonToMapList.getMap(response.toString());
                if(res.get("code").equals("success")){
                    // Removing these three keys means the next start has no token, kind or user id
                    // left in preferences.
                    SPUtils.remove(getApplicationContext(),"token");
                    SPUtils.remove(getApplicationContext(),"kindID");
                    SPUtils.remove(getApplicationContext(),"userID");

                    // Login is started before the loop below, so the app still has a live screen
                    // once the others finish.
                    startActivity(new Intent(SettingActivity.this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                    // Finishes every tracked activity except LoginActivity instances, and this one
                    // is included.
                    for(Activity act:AppApplication.aliveActivitys){
                        if(!(act instanceof LoginActivity)){
                            act.finish();
                        }
                    }

                }else{
                    ToastUtils.showShortToast(SettingActivity.this,"退出失败，请稍候再试");
                }

            }
        });

    }

    private void initData(){

        HashMap<String,Object> parms=new HashMap<>();
        // The stored token is the only parameter sent with the profile request.
        parms.put("token", SPUtils.getToken(this));


        OkHttpClientManager.getAsyn(Config.getJavaBaseHost()+"me/getconfig_v2", new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showShortToast(SettingActivity.this,"网络开小差了   ￣へ￣");
            }

            @Override
            public void onResponse(String response) {
                HashMap<String,Object> res=(HashMap) JsonToMapList.getMap(response);

                if(res.get("code").toString().equals("success")){
                    // The "data" value is parsed again from its string form, and its name, role
                    // and phone keys fill the three TextViews.
                    HashMap<String,Object> data= (HashMap) JsonToMapList.getMap(res.get("data").toString());
                    tv_setting_username.setText(data.get("name").toString());

                    tv_setting_role.setText(data.get("role").toString());
                    tv_setting_phone.setText(data.get("phone").toString());
                }else{
                    // On a non-success code the server's "msg" is shown as is.
                    ToastUtils.showShortToast(SettingActivity.this,res.get("msg").toString());

                }


            }
        },parms);

        // Runs at once and does not wait for the profile request, because the cache size is read
        // locally.
        setCacheSize();
    }


    private void setCacheSize(){
        try {
            // If reading the size throws, the previous text stays in place.
            String size= CacheCleanUtil.getTotalCacheSize(getApplicationContext());
            tv_cacheSize.setText(size);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lt_setting_name:
                Intent name_intent=new Intent(this,UserNameAcitivity.class);
                name_intent.putExtra("username",tv_setting_username.getText().toString());
                // Request code 1 passes the shown name to the editor, and onActivityResult takes
                // the new name back.
                startActivityForResult(name_intent, 1);
                break;
            case R.id.lt_setting_phone:
                startActivity(new Intent(this, ChangePhoneAcitivity.class));
                break;
            case R.id.lt_setting_clear:
                clearCache();
                break;
            case R.id.lt_setting_feedback:
                startActivity(new Intent(this, FeedBackAcitivity.class));
                break;
            case R.id.lt_aboutwe:
                startActivity(new Intent(this, AboutWeAcitivity.class));
                break;
            case R.id.lt_setting_video:
                // The first tap stores "1" and hides the badge, so later taps skip this block and
                // only open the video screen.
                if(!SPUtils.get(this,"has_show_video_red","").equals("1")){
                    SPUtils.put(this,"has_show_video_red","1");
                    tv_setting_video_redcount.setVisibility(View.GONE);
                }
                startActivity(new Intent(this, VideoAcitivity.class));
            default:
                break;

        }
    }



    private void clearCache(){
        new ConfirmDialog(this);
        final ConfirmDialog confirmDialog=new ConfirmDialog(this);

        confirmDialog.show(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                ToastUtils.showLongToast(SettingActivity.this,"正在清理缓存...");
                // Clearing runs before the delayed block, which waits 2000 ms, then reports
                // completion and reads the size again so the label shows the cleared total.
                CacheCleanUtil.clearAllCache(getApplicationContext());
                tv_cacheSize.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShortToast(SettingActivity.this,"缓存清理完成");
                        setCacheSize();

                    }
                },2000);
            }

            @Override
            public void onCancle() {

            }
        }, "确定要清除缓存吗？","确定","取消");
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            // The name editor is the only screen started for a result, and it returns RESULT_OK
            // only with a "username" extra holding the saved name.
            tv_setting_username.setText(data.getStringExtra("username"));
        }
    }
}
