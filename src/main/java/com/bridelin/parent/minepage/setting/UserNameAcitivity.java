/*
 * Edits the user's name: the field is prefilled from the "username" extra, and the title bar's
 * Save action checks it before anything is sent. Names longer than 15 characters are rejected with
 * a toast. A name equal to the original closes the screen without a request. Any other name is
 * posted to me/editguardian with the token, field "name" and the new value. On success the new
 * name goes back to the caller with RESULT_OK; on failure a toast shows and the screen stays open.
 */
package com.bridelin.parent.minepage.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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

public class UserNameAcitivity extends Activity{
    @ViewInject(R.id.mTitleBar)
    AppTitleBar mTitleBar;
    @ViewInject(R.id.et_user_name)
    TextView et_user_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_name_acitivity);
        initView();
    }

    private void initView() {
        try {
            ViewUtils.inject(this);
            mTitleBar.setRightTitle("保存");
            mTitleBar.setTitle("用户名");
            mTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {
                @Override
                public void callBackFunction(View view) {
                    switch (view.getId()) {
                        case R.id.button_backward:
                            UserNameAcitivity.this.finish();
                            break;
                        case R.id.ll_forward:
                            // Length counts characters, so 15 passes and 16 gets the toast and
                            // keeps the screen open.
                            if(et_user_name.getText().length()>15){
                                ToastUtils.showShortToast(UserNameAcitivity.this,"用户名不能超过15个字");
                            }else{
                                // A compareTo result of 0 means the text is identical to the
                                // passed-in name, so no request is made; one changed character
                                // sends the update.
                                if(et_user_name.getText().toString().compareTo(getIntent().getStringExtra("username"))==0){
                                    UserNameAcitivity.this.finish();
                                }else{
                                    doSubmitSave();
                                }
                            }

                            break;
                        default:
                            break;
                    }
                }
            });

            // Prefilling comes after the listener setup and inside the try, so it is skipped if
            // any earlier step throws.
            et_user_name.setText(getIntent().getStringExtra("username"));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doSubmitSave() {

        HashMap<String, Object> parms = new HashMap<>();
        // The token is read through the application instance rather than this activity.
        parms.put("token",SPUtils.getToken(AppApplication.getInstance()));
        parms.put("field",  "name");
        parms.put("value",  et_user_name.getText().toString());
            OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "me/editguardian", new OkHttpClientManager.ResultCallback<String>() {

                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.showShortToast(UserNameAcitivity.this, "网络开小差了   ￣へ￣");
                }

                @Override
                public void onResponse(String response) {
                    HashMap<String, Object> res = (HashMap) JsonToMapList.getMap(response);

                    if (res.get("code").toString().equals("success")) {
                        Intent intent=new Intent();
                        intent.putExtra("username",et_user_name.getText().toString());
                        // The result is set before finish so the caller receives the new name in
                        // onActivityResult.
                        setResult(RESULT_OK,intent);
                        UserNameAcitivity.this.finish();

                    } else {
                        // The server's message is shown and the screen stays open, so the user can
                        // change the name and save again.
                        ToastUtils.showShortToast(UserNameAcitivity.this, res.get("msg").toString());
                    }

                }
            }, parms);

    }
}
