/*
 * Shows the guardian's children as selectable rows, with the back key blocked so the screen can
 * only be left by choosing one. init fetches the children with the stored token, writes the list
 * into the saved loginMode, and adds one ViewChildChoose row per child. Tapping a row posts the
 * child id to me/choosechild. Once the response is verified, kindID and userID are stored, and the
 * user goes to MainActivity when the child already has a thumb, role and birthday, or otherwise to
 * AddChildInforActivity to fill in the rest. The activity finishes in both cases.
 */
package com.bridelin.parent.activity.commActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.gson.ChildsJson;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.mode.ResultVerify;
import com.bridelin.parent.mode.login.Guardian;
import com.bridelin.parent.mode.login.LoginMode;
import com.bridelin.parent.utils.CommonUtil;
import com.bridelin.parent.utils.HttpUtil;
import com.bridelin.parent.utils.JsonUtils;
import com.bridelin.parent.utils.SPUtils;
import com.bridelin.parent.utils.SystemUtil;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.AppTitleBar;
import com.bridelin.parent.view.ViewChildChoose;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseChildActivity extends BaseCompactActivity {


    private String isFirst;

    @Override
    public void refreshView() {

    }

    private ViewChildChoose viewChildChoose;

    private Intent intent;

    private Bundle bundle;
    private Activity mActivity;

    @ViewInject(R.id.viewTitleBar) public AppTitleBar mAppTitleBar;
    @ViewInject(R.id.txt_title)     public TextView txt_title;
    @ViewInject(R.id.lineAddView) public LinearLayout lineAddView;
    /**
     * Copy of the saved login data, updated with the fetched children. chooseNew passes it to
     * AddChildInforActivity, and it is set before any row exists, so a click always finds it
     * loaded.
     */
    private LoginMode loginMode;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_child);

        // The optional "isFirst" extra is read only when the intent has extras containing that
        // key; otherwise isFirst stays null.
        this.intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                if (extras.containsKey("isFirst")) {
                    isFirst = extras.getString("isFirst");
                }
            }
        }


        mActivity = this;

        try {
            ViewUtils.inject(this);//注入view和事件
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // permitAll lifts every StrictMode thread check on the current thread. Any failure
            // here is only logged.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

            StrictMode.setThreadPolicy(policy);

        } catch (Exception e) {
            e.printStackTrace();
        }

        init();//初始化

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes KEYCODE_BACK, which keeps the user here until a child is chosen.
        // Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // 屏蔽返回键

            return true;

        }

        return super.onKeyDown(keyCode, event);
    }

    private void init() {
        // One LayoutParams instance (full width, wrap height, weight 1) is shared by every row
        // added below.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        param.weight = 1;

        mAppTitleBar.showBack("", false);
        mAppTitleBar.setTitleColor(getResources().getColor(R.color.all_title));
        mAppTitleBar.setTitle("宝宝选择");



        // The dialog text is set before the request, and both callbacks dismiss the dialog
        // whatever the outcome.
        roateDialog.setTxt("正在获取");
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", SPUtils.getToken(this));
        // Fetches the children. On a network error the dialog is closed and a toast is shown,
        // and no rows are added.
        OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "auth/get_childs", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                roateDialog.dimissDialog();
                ToastUtils.showShortToast(mActivity, "获取失败");
            }

            @Override
            public void onResponse(String response) {
                roateDialog.dimissDialog();
                HashMap<String, Object> res = (HashMap<String, Object>) JsonToMapList.getMap(response);
                // A non-success code only shows a toast; no rows are added and the stored
                // loginMode is left unchanged.
                if (res.get("code").equals("success")) {
                    ChildsJson childsJson = new Gson().fromJson(response, ChildsJson.class);

                    final List<Guardian> stulist = childsJson.getData();

                    // The stored loginMode JSON is read, its guardian list is replaced by the
                    // fetched children, and it is saved back, so later reads see the new list.
                    loginMode= JsonUtils.fromJson((String) SPUtils.readObject(AppApplication.getInstance(),"loginMode"), LoginMode.class);
                    loginMode.setGuardian(stulist);
                    SPUtils.saveObject(AppApplication.getInstance(), "loginMode", SystemUtil.tranJson(loginMode));


                    LogUtils.d("child:" + stulist.size());

                    if (!stulist.isEmpty()) {
                        LogUtils.d("childCount:" + stulist.get(stulist.size() - 1).getChild_name());
                    }

                    // Each child gets its own row. viewChildChoose is overwritten on each pass, so
                    // after the loop it refers only to the last row.
                    for (int i = 0; i < stulist.size(); i++) {
                        viewChildChoose = new ViewChildChoose(mActivity);
                        viewChildChoose.setLayoutParams(param);
                        viewChildChoose.setKindName("");
                        viewChildChoose.setGradeName("");
                        viewChildChoose.setName(stulist.get(i).getChild_name());
                        viewChildChoose.setImgs(stulist.get(i).getThumb(),mActivity);
                        viewChildChoose.setGuardian(stulist.get(i));
                        // thumb, role and birthday are captured for each row as it is built, so
                        // the click decision uses the values from this response rather than the
                        // clicked Guardian.
                        final String thumb = stulist.get(i).getThumb();
                        final String role = stulist.get(i).getRole();
                        final String birth = stulist.get(i).getBirthday();

                        viewChildChoose.setAllClick(new ViewChildChoose.AllClick() {
                            @Override
                            public void click(Guardian mGuardian) {
                                LogUtils.i("点击了：" + mGuardian.getChild_name() + "," + mGuardian.getId());
                                // For example, a child with a thumb and a role but an empty
                                // birthday goes through chooseNew to complete its details.
                                if (  CommonUtil.strNotEmpty(thumb) &&  CommonUtil.strNotEmpty(role)&&  CommonUtil.strNotEmpty(birth)) {
                                    choose(mGuardian);
                                }else{
                                    chooseNew(mGuardian);
                                }
                            }
                        });
                        ChooseChildActivity.this.lineAddView.addView(viewChildChoose);


                    }
                } else {
                    ToastUtils.showShortToast(mActivity, "获取失败");
                }
            }
        }, params);
    }

    /**
     * Selects a child whose profile is incomplete, then opens AddChildInforActivity with the
     * Guardian and the updated loginMode as serializable extras.
     */
    private void chooseNew(final Guardian guardian) {
        Map map = new HashMap<String,String>();
        map.put("id",guardian.getId());
        OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "me/choosechild", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showShortToast(mActivity, "选择失败");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.i("返回:" + response);
                ResultVerify resultVerify = JsonUtils.fromJson(response, ResultVerify.class);
                // Stops here when parsing yields nothing or HttpUtil.httpBackForMode rejects the
                // result; the screen stays as it is.
                if (!(CommonUtil.objNotEmpty(resultVerify) && HttpUtil.httpBackForMode(mActivity, resultVerify))) {
                    return;
                }
                // kindID and userID are stored only after the response is verified.
                SPUtils.put(AppApplication.getInstance(), "kindID", guardian.getKind_id());
                SPUtils.put(AppApplication.getInstance(),"userID",guardian.getId());
                Intent intent=new Intent(mActivity,AddChildInforActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("guardian",guardian);
                bundle.putSerializable("loginMode",loginMode);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        }, map);
    }

    /**
     * Selects a child with a complete profile. It sends the same request as chooseNew, but on
     * success it opens MainActivity with isFirst set to "true".
     */
    private void choose(final Guardian mGuardian) {

        Map map = new HashMap<String,String>();

        map.put("id",mGuardian.getId());

        OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "me/choosechild", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showShortToast(mActivity, "选择失败");
            }

            @Override
            public void onResponse(String response) {

                LogUtils.i("返回:" + response);
                ResultVerify resultVerify = JsonUtils.fromJson(response, ResultVerify.class);
                // It proceeds only when both CommonUtil.objNotEmpty and HttpUtil.httpBackForMode
                // return true. Otherwise the screen stays.
                if ( CommonUtil.objNotEmpty(resultVerify)&& HttpUtil.httpBackForMode(mActivity, resultVerify)) {
                    SPUtils.put(AppApplication.getInstance(), "kindID", mGuardian.getKind_id());
                    SPUtils.put(AppApplication.getInstance(),"userID",mGuardian.getId());
                    Intent intent=new Intent(mActivity,MainActivity.class);
                    intent.putExtra("isFirst","true");
                    startActivity(intent);
                    finish();

                }
            }
        }, map);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
