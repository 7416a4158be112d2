/*
 * Debug login screen. Pressing submit requests auth/get_debug from the debug server with the uid
 * field's text. A success response leads to storing the returned token and user id, plus a fixed
 * kind id, in shared preferences, and then opening the main screen. Any other code shows the
 * server's msg as a short toast instead.
 */
package com.bridelin.parent.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.activity.commActivity.MainActivity;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.utils.SPUtils;
import com.bridelin.parent.utils.ToastUtils;

import java.util.HashMap;

public class DebugActivity extends BaseCompactActivity {
    Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);
        mActivity = this;
        final HashMap<String, Object> params = new HashMap<>();
        TextView et_uid = (TextView) findViewById(R.id.et_uid);
        // The uid is taken from the field as the screen is created, and this same map is sent on
        // each submit.
        params.put("uid", et_uid.getText());
        findViewById(R.id.sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roateDialog.showDialog();
                OkHttpClientManager.getAsyn(Config.debug_url + "auth/get_debug", new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        // The response is parsed into a map. Success requires code to equal the
                        // string success, and data is itself JSON, parsed a second time for token
                        // and id.
                        HashMap<String, Object> res = (HashMap<String, Object>) JsonToMapList.getMap(response);
                        if (res.get("code").equals("success")) {
                            HashMap<String, Object> data = (HashMap<String, Object>) JsonToMapList.getMap(res.get("data").toString());
                            SPUtils.put(AppApplication.getInstance(), "token", data.get("token").toString());
                            // kindID is stored as a fixed value rather than taken from the
                            // response.
                            SPUtils.put(AppApplication.getInstance(), "kindID", "65");
                            SPUtils.put(AppApplication.getInstance(), "userID", data.get("id").toString());
                            Intent intent = new Intent(mActivity, MainActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtils.showShortToast(mActivity, res.get("msg").toString());
                        }
                    }
                }, params);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
