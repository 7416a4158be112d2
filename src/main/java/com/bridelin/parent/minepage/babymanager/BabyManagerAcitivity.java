/*
 * Android screen that shows the selected child's profile and lets the parent change the birthday,
 * avatar and hobby, or switch to another child. initData posts the stored token to the me/child
 * endpoint and fills the injected views when the reply arrives. Birthday and avatar edits each
 * post to the server and update the view only after a success reply. The hobby edit goes through
 * HobbyAcitivity under request code TO_FAV and comes back in onActivityResult. imgPath tracks the
 * current avatar path and is handed back to the caller whenever the screen is left with the back
 * button or back key.
 */
package com.bridelin.parent.minepage.babymanager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.activity.commActivity.ChooseChildActivity;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.http.HttpUploadFile;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.mode.login.LoginMode;
import com.bridelin.parent.utils.CommonUtil;
import com.bridelin.parent.utils.JsonUtils;
import com.bridelin.parent.utils.OssImgUtil;
import com.bridelin.parent.utils.SPUtils;
import com.bridelin.parent.utils.SelectThumbUtils;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.AppTitleBar;
import com.bridelin.parent.view.ImageView.RoundImageView;
import com.bridelin.parent.view.dialog.DialogTime;

import java.util.Date;
import java.util.HashMap;

public class BabyManagerAcitivity extends BaseCompactActivity implements View.OnClickListener {

    @ViewInject(R.id.viewTitleBar)
    public AppTitleBar viewTitleBar;


    @ViewInject(R.id.img_child_head)
    public RoundImageView img_child_head;
    @ViewInject(R.id.img_gender)
    ImageView img_gender;
    @ViewInject(R.id.tv_babyname)
    TextView tv_babyname;


    @ViewInject(R.id.tv_birth)
    TextView tv_birth;
    @ViewInject(R.id.tv_fav)
    TextView tv_fav;

    @ViewInject(R.id.tv_kind_name)
    TextView tv_kind_name;
    @ViewInject(R.id.tv_class_name)
    TextView tv_class_name;
    @ViewInject(R.id.tv_weibo_count)
    TextView tv_weibo_count;

    @ViewInject(R.id.re_birth)
    LinearLayout re_birth;
    @ViewInject(R.id.re_fav)
    LinearLayout re_fav;
    @ViewInject(R.id.btn_switch_aby)
    Button btn_switch_aby;


    /**
     * Avatar path returned to the calling screen. It is null until the profile reply arrives and
     * is replaced after each successful avatar change.
     */
    String imgPath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_manager_acitivity);
        try {
            // Injection must come before initData and initView, because both use the injected view
            // fields.
            ViewUtils.inject(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The profile request is asynchronous, so its callback runs after initView has attached
        // the listeners, even though initData is called first.
        initData();
        initView();
    }

    private void initView() {
        viewTitleBar.setTitleColor(getResources().getColor(R.color.all_title));
        viewTitleBar.setTitle("宝贝管理");
        viewTitleBar.setTxtLineHint(false);

        // The title-bar back button returns the same imgPath result as onKeyDown, so the caller
        // gets the latest avatar path either way.
        viewTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {
            @Override
            public void callBackFunction(View v) {
                switch (v.getId()) {
                    case R.id.button_backward:
                        Intent intent = new Intent();
                        intent.putExtra("imgPath", imgPath);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                }
            }
        });
        re_fav.setOnClickListener(this);
        tv_birth.setOnClickListener(this);

        img_child_head.setOnClickListener(this);
        re_birth.setOnClickListener(this);
        btn_switch_aby.setOnClickListener(this);
    }


    private void initData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", SPUtils.getToken(this));
        // The reply's data entry is itself parsed again as JSON, and every field is read back
        // through toString before being shown or parsed as a number.
        OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "me/child", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(BabyManagerAcitivity.this, "服务器正忙，请稍后重试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(String response) {

                HashMap<String, Object> res = (HashMap<String, Object>) JsonToMapList.getMap(response);
                // The views are filled only when code is "success"; any other reply leaves the
                // layout's defaults in place.
                if (res.get("code").equals("success")) {
                    HashMap<String, Object> data = (HashMap<String, Object>) JsonToMapList.getMap(res.get("data").toString());

                    tv_babyname.setText(data.get("child_name").toString() + " 宝贝");
                    int gender = Integer.parseInt(data.get("gender").toString());
                    // A gender of 1 shows the boy icon, and any other number shows the girl icon.
                    img_gender.setImageResource(gender == 1 ? R.drawable.icon_sex_boy : R.drawable.icon_sex_girl);
                    OssImgUtil.setImage(img_child_head, data.get("thumb").toString(), 135, 135);
                    imgPath = data.get("thumb").toString();

                    tv_weibo_count.setText("本学期动态 " + data.get("weibo_count").toString());

                    tv_birth.setText(data.get("birthday").toString());

                    // Both an empty value and the literal text "null" show the placeholder "未设置";
                    // anything else is shown as given.
                    tv_fav.setText(TextUtils.isEmpty(data.get("fav").toString()) ? "未设置" : data.get("fav").toString().equals("null") ? "未设置" : data.get("fav").toString());

                    tv_kind_name.setText(data.get("kind_name").toString());
                    // The class label is the grade name followed by class_name. For example, a
                    // grade of 2 takes the third entry of the class_name string array.
                    tv_class_name.setText(getGradeName(Integer.parseInt(data.get("grade").toString())) + data.get("class_name").toString());


                    // The switch button is made visible only for more than one child; otherwise it
                    // keeps whatever visibility the layout gives it.
                    if (Integer.parseInt(data.get("child_count").toString()) > 1) {
                        btn_switch_aby.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, params);
    }

    /**
     * grade is used directly as a zero-based index into the class_name string array.
     */
    private String getGradeName(int grade) {
        return this.getResources().getStringArray(R.array.class_name)[grade];
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_child_head:
                openChangeIcon();
                break;
            case R.id.tv_birth:
            // The birthday text and its row open the same date picker.
            case R.id.re_birth:
                new DialogTime(BabyManagerAcitivity.this, new DialogTime.ClickBackInterface() {
                    @Override
                    public void callBackFunction(Date time, String mTime) {
                        // The picker's formatted string, not the Date, is what gets sent to the
                        // server and shown.
                        updateTime(mTime);
                    }
                }).showBrithDataDialog("", "2014-08-25");
                break;
            case R.id.re_fav:
                Intent intent_fav = new Intent(this, HobbyAcitivity.class);
                // The hobby screen receives the text currently shown, which may be the placeholder
                // "未设置", along with the avatar path.
                intent_fav.putExtra("fav_content", tv_fav.getText().toString());
                intent_fav.putExtra("imgPath", imgPath);
                startActivityForResult(intent_fav, TO_FAV);
                break;
            case R.id.btn_switch_aby:
                Intent intent = new Intent(this, ChooseChildActivity.class);
                // 封装loginMode
                Bundle bundle = new Bundle();
                // The saved login is stored as a JSON string under "loginMode". It is turned back
                // into a LoginMode and passed as a Serializable extra to the child chooser.
                String json = (String) SPUtils.readObject(AppApplication.getInstance(), "loginMode");
                LoginMode loginMode = JsonUtils.fromJson(json, LoginMode.class);
                bundle.putSerializable("loginMode",loginMode);
                intent.putExtras(bundle);
                startActivity(intent);
                // This screen closes after starting the chooser, so it is not left on the back
                // stack.
                finish();
                break;
        }

    }

    /**
     * Sends a field/value pair naming birthday. tv_birth changes only after the server answers
     * "success"; otherwise the server's msg is shown.
     */
    private void updateTime(final String time) {
        HashMap<String, Object> parm = new HashMap<>();
        parm.put("field", "birthday");
        parm.put("value", time);
        OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "me/editchild", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showShortToast(getApplicationContext(), "网络连接失败");
            }

            @Override
            public void onResponse(String response) {
                HashMap<String, Object> res = (HashMap<String, Object>) JsonToMapList.getMap(response);
                if (res.get("code").equals("success")) {
                    tv_birth.setText(time);

                } else {
                    ToastUtils.showLongToast(BabyManagerAcitivity.this, res.get("msg").toString());
                }
            }
        }, parm);
    }


    private void openChangeIcon() {
        final SelectThumbUtils cm = new SelectThumbUtils(this);
        // The "mythumb" tag is checked again in the callback, so only a non-empty path from this
        // request leads to an upload.
        cm.choosepic("mythumb", new SelectThumbUtils.OnSelectThumbFinishedCallBack() {
            @Override
            public void onSelectThumbFinished(String path) {
                if (CommonUtil.strNotEmpty(path) && "mythumb".equals(cm.tag)) {
                    LogUtils.i("图片截取的路径：" + path);
                    postImg(path);
                }
            }
        });

    }

    /**
     * The avatar change takes two steps. First the file is uploaded, then the returned path is
     * posted to group/changethumb. The header image and imgPath change only when both steps
     * succeed, and each failure shows its own toast.
     */
    private void postImg(final String strPath) {
        if (CommonUtil.strNotEmpty(strPath)) {
            HttpUploadFile.uploadFileSD(this, strPath, HttpUploadFile.getPathName(strPath),
                    "pic", new HttpUploadFile.CallBackInterface() {
                        @Override
                        public void callBackFunction(boolean isSuccess, final String path) {
                            if (isSuccess) {
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("thumb", path);

                                OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "group/changethumb", new OkHttpClientManager.ResultCallback<String>() {
                                    @Override
                                    public void onError(Request request, Exception e) {
                                        ToastUtils.showShortToast(BabyManagerAcitivity.this, "图片修改失败");
                                    }

                                    @Override
                                    public void onResponse(String response) {
                                        HashMap<String, Object> res = (HashMap<String, Object>) JsonToMapList.getMap(response);
                                        if (res.get("code").equals("success")) {
                                            // imgPath is updated together with the shown image, so
                                            // a later back press returns the new avatar path.
                                            OssImgUtil.setImage(img_child_head, path, 150, 150);
                                            imgPath = path;
                                        } else {
                                            ToastUtils.showShortToast(BabyManagerAcitivity.this, res.get("msg").toString());
                                        }
                                    }
                                }, params);

                            } else {
                                ToastUtils.showShortToast(BabyManagerAcitivity.this, "图片上传失败");
                            }
                        }
                    });
        }
    }


    /**
     * Request code for the hobby screen, matched in onActivityResult.
     */
    static final int TO_FAV = 101;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes with the same RESULT_OK and imgPath extra as the title-bar back
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("imgPath", imgPath);
            setResult(RESULT_OK, intent);
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TO_FAV:
                // Only a RESULT_OK return updates the hobby text. An empty fav_content shows the
                // same placeholder that initData uses.
                if (resultCode == RESULT_OK) {
                    if (CommonUtil.strNotEmpty(data.getStringExtra("fav_content"))) {
                        tv_fav.setText(data.getStringExtra("fav_content"));
                    } else {
                        tv_fav.setText("未设置");
                    }
                }
                break;
        }
    }
}
