/*
 * Collects feedback text and posts it with the stored token to the server. The title bar's forward
 * button sends it, and the back button closes the screen. The screen finishes only when the
 * reply's code field is success. Otherwise it stays open and shows the server's msg.
 */
package com.bridelin.parent.minepage.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.utils.SPUtils;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.AppTitleBar;

import java.util.HashMap;

/**
 * 意见反馈
 */
public class FeedBackAcitivity extends Activity {

    @ViewInject(R.id.mTitleBar)
    AppTitleBar mTitleBar;
    @ViewInject(R.id.et_feedback)
    EditText et_feedback;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_acitivity);
        initView();
    }

    private void initView(){
        try {
            // Fills mTitleBar and et_feedback from the layout set in onCreate. It must run before
            // the title bar is configured below.
            ViewUtils.inject(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mTitleBar.setTitle("意见反馈");
        mTitleBar.setRightTitle("完成");
        mTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {
            @Override
            public void callBackFunction(View view) {
                switch (view.getId()) {
                    case R.id.button_backward:
                        finish();
                        break;
                    case R.id.ll_forward:
                        // The text is sent without any local check, so an empty box is posted too.
                        doCommit();
                        break;
                }
            }
        });
    }

    // 反馈
    private void doCommit(){
        // The parameters are the login token from SPUtils and the raw, untrimmed feedback text.
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("token", SPUtils.getToken(AppApplication.getInstance()));
        parms.put("content", et_feedback.getText().toString());
        OkHttpClientManager.postAsyn(Config.getJavaBaseHost()+"me/feedback",
                new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A network failure only shows a toast. The activity stays open with the
                        // text still in the box.
                        ToastUtils.showShortToast(FeedBackAcitivity.this, "网络开小差了   ￣へ￣");
                    }

                    @Override
                    public void onResponse(String response) {
                        HashMap<String, Object> res = (HashMap) JsonToMapList.getMap(response);
                        // The reply is parsed as a JSON map, and its code field decides the
                        // outcome.
                        String status = res.get("code").toString();
                        if(status.equals("success")){
                            ToastUtils.showShortToast(FeedBackAcitivity.this, "意见反馈成功");
                            // finish comes after the toast. A toast outlives its activity, so the
                            // message is still seen as the screen closes.
                            finish();
                        }else{
                            // For any code other than success, the server's msg is shown as is.
                            ToastUtils.showShortToast(FeedBackAcitivity.this, res.get("msg").toString());
                        }
                    }
                }, parms);
    }

}
