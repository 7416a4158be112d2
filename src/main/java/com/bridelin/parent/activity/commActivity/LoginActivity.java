/*
 * Signs a user in with a phone number and an SMS verification code, while a background view drifts
 * in a looping animation. Views and the click handler are bound by xUtils annotations. HttpLogin
 * sends both the code request and the login request. A successful login stores the raw result, the
 * token, a set of first-login flags and the converted LoginMode in SPUtils. It then opens the
 * intro video, the main screen, the add-child screen or the choose-child screen, depending on the
 * first-login flag and how many guardians come back. The bCode flag keeps the resend countdown
 * from being started twice.
 */
package com.bridelin.parent.activity.commActivity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.http.HttpLogin;
import com.bridelin.parent.mode.login.LoginMode;
import com.bridelin.parent.starpage.VideoAcitivity;
import com.bridelin.parent.utils.CommonUtil;
import com.bridelin.parent.utils.JsonUtils;
import com.bridelin.parent.utils.SPUtils;
import com.bridelin.parent.utils.SystemUtil;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.dialog.RoateDialog;

import java.util.HashMap;

public class LoginActivity extends BaseCompactActivity {

    @ViewInject(R.id.edt_user)
    public EditText edt_user;
    @ViewInject(R.id.edt_code)
    public EditText edt_code;
    @ViewInject(R.id.btn_login)
    public Button btn_login;
    @ViewInject(R.id.txtCode)
    public TextView txtCode;
    @ViewInject(R.id.v_login_bg)
    public View v_login_bg;
    /**
     * True while no resend countdown is running. It is set false when showCodeTime starts and set
     * back to true in the timer's onFinish.
     */
    private boolean bCode = true;
    private Activity mActivity;

    private RoateDialog roateDialog;
    public static final int REF_CODE = 0;

    private String current_api;

    private boolean clickVersion = false;
    private long[] hitTimes = new long[2];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        WindowManager manager = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        mActivity = this;
        roateDialog = new RoateDialog(this);
        // Any exception from xUtils injection is printed and not rethrown, so onCreate continues
        // with fields that may not be injected.
        try {//兼容去掉view注解，直接用view实体字段标注
            ViewUtils.inject(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {//允许在主线程访问网络
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Stores the boolean init as true in SPUtils every time this screen is created.
        init();

        startAnimator(v_login_bg);

    }

    /**
     * The X and Y keyframes form a path through -400/-220 and +400/+220 pixels. They play together
     * over 20000 ms, and each animator repeats forever and reverses direction, so the background
     * keeps drifting for as long as the view exists. The background is set on the v_login_bg
     * field, while the animation runs on the view passed in. onCreate passes the same view.
     */
    public void startAnimator(View view) {
        v_login_bg.setBackgroundResource(R.mipmap.bg_login);

        ObjectAnimator moveIn = ObjectAnimator.ofFloat(view, "translationX", 0f, -400f, 0f, 400f);
        moveIn.setRepeatCount(ObjectAnimator.INFINITE);
        moveIn.setRepeatMode(ObjectAnimator.REVERSE);

        ObjectAnimator rotate = ObjectAnimator.ofFloat(view, "translationY", 0f, -220f, 0f, 220f);
        rotate.setRepeatCount(ObjectAnimator.INFINITE);
        rotate.setRepeatMode(ObjectAnimator.REVERSE);

        ObjectAnimator moveOut = ObjectAnimator.ofFloat(view, "translationX", 0f, -400f);
        moveOut.setRepeatCount(ObjectAnimator.INFINITE);
        moveOut.setRepeatMode(ObjectAnimator.REVERSE);

        ObjectAnimator rotateOut = ObjectAnimator.ofFloat(view, "translationY", 0f, 220f);
        rotateOut.setRepeatCount(ObjectAnimator.INFINITE);
        rotateOut.setRepeatMode(ObjectAnimator.REVERSE);

// Setup animation set composition
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(moveIn).with(rotate);
        animSet.setDuration(20000);
        animSet.start();

    }


    // 重写该方法，按返回键直接关闭页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // Passing 0,0 removes the exit transition so the screen closes immediately. Returning
            // true marks the back key as handled.
            overridePendingTransition(0,0);
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * xUtils routes clicks on both bound views here, and the view id picks the action.
     */
    @OnClick({R.id.btn_login, R.id.txtCode})
    public void clickMethod(View view) {
        switch (view.getId()) {
            case R.id.txtCode:
                getCode();
                break;
            case R.id.btn_login:
                login();
                break;
        }
    }

    private void init() {
        SPUtils.put(getApplicationContext(), "init", true);
    }

    /**
     * The progress dialog is shown before validation, so every early return has to dismiss it. The
     * phone and code are trimmed before they are checked and sent.
     */
    private void login() {
        roateDialog.showDialog();

        if (!CommonUtil.strNotEmpty(edt_user.getText().toString().trim())) {
            ToastUtils.showShortToast(mActivity, "请输入手机号");
            roateDialog.dimissDialog();
        } else {
            if (!CommonUtil.strNotEmpty(edt_code.getText().toString().trim())) {
                ToastUtils.showShortToast(mActivity, "请输入验证码");
                roateDialog.dimissDialog();
            } else {
                HttpLogin.login(edt_user.getText().toString().trim(), edt_code.getText().toString().trim
                        (), mActivity, new HttpLogin.CallBackInterface() {
                    @Override
                    public void callBackFunction(boolean isSuccess, Object result) {
                        roateDialog.dimissDialog();
                        if (isSuccess) {
                            //获取多个孩子的信息
                            SPUtils.saveObject(AppApplication.getInstance(), "childs", result);
                            LoginMode loginMode = JsonUtils.fromJson(SystemUtil.tranJson(result), LoginMode
                                    .class);
                            if (CommonUtil.objNotEmpty(loginMode)) {
                                SPUtils.put(AppApplication.getInstance(), "token", loginMode.getToken());
                                // Only the exact string 1 counts as a first login. All six feature
                                // flags get that same value, for example 1 sets each of them to
                                // true.
                                boolean isfirst = "1".equals(loginMode.getFirst_login());
                                HashMap<String, Object> first_login = new HashMap<>();
                                first_login.put("Private", isfirst);
                                first_login.put("Pinggu", isfirst);
                                first_login.put("Comment", isfirst);
                                first_login.put("Story", isfirst);
                                first_login.put("Release", isfirst);
                                first_login.put("Selectphoto", isfirst);
                                SPUtils.saveObject(AppApplication.getInstance(), "first_login", first_login);

                                SPUtils.saveObject(AppApplication.getInstance(), "loginMode", SystemUtil
                                        .tranJson
                                                (result));

                                // A first login opens the video screen with LoginMode and does not
                                // call finish, so this screen stays on the back stack.
                                if (isfirst) {
                                    Intent video_intent = new Intent(mActivity, VideoAcitivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("loginMode", loginMode);
                                    video_intent.putExtras(bundle);
                                    startActivity(video_intent);
                                } else {
                                    // With no guardians, nothing is opened and the user stays
                                    // here, although the token and flags are already stored.
                                    if (CommonUtil.listNotEmpty(loginMode.getGuardian())) {
                                        if (loginMode.getGuardian().size() == 1) {

                                            // A single guardian with both role and birthday filled
                                            // in goes straight to the main screen after kindID and
                                            // userID are stored. If either is missing, the
                                            // add-child screen is opened to collect them.
                                            if (CommonUtil.strNotEmpty(loginMode.getGuardian().get(0).getRole
                                                    ()) && CommonUtil.strNotEmpty(loginMode.getGuardian().get(0)
                                                    .getBirthday())) {
                                                SPUtils.put(AppApplication.getInstance(), "kindID",
                                                        loginMode.getGuardian().get(0).getKind_id());
                                                SPUtils.put(AppApplication.getInstance(), "userID",
                                                        loginMode.getGuardian().get(0).getId());
                                                LogUtils.i("只有一个孩子");
                                                Intent intent = new Intent(mActivity, MainActivity.class);
                                                intent.putExtra("isFirst", "true");
                                                startActivity(intent);
                                                finish();
                                            } else {
                                                Intent intent = new Intent(mActivity, AddChildInforActivity
                                                        .class);
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("guardian", loginMode.getGuardian().get(0));
                                                bundle.putSerializable("loginMode", loginMode);
                                                intent.putExtras(bundle);
                                                startActivity(intent);
                                                finish();
                                            }

                                        } else {
                                            // Two or more guardians open the selection screen, and
                                            // the whole LoginMode is passed along.
                                            Intent intent = new Intent(mActivity, ChooseChildActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("loginMode", loginMode);
                                            bundle.putString("isFirst", "true");
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                }
                            }
                        } else {
                            // A non-null failure result is shown as text. A null result gets a
                            // generic connection message.
                            if (result != null) {
                                ToastUtils.showShortToast(LoginActivity.this, result.toString());
                            } else {
                                ToastUtils.showLongToast(LoginActivity.this, "网络连接异常，请检查后稍后重试 ");
                            }

                        }
                    }
                });
            }
        }
    }

    /**
     * The phone number must be non-empty and must pass SystemUtil.isMobileNO before any request is
     * sent. The countdown starts before the request, and only if none is running, so repeated taps
     * while it runs still send a request but do not stack timers.
     */
    private void getCode() {
        if (!CommonUtil.strNotEmpty(edt_user.getText().toString().trim())) {
            ToastUtils.showShortToast(mActivity, "请输入手机号");
        } else if (!SystemUtil.isMobileNO(edt_user.getText().toString().trim())) {
            ToastUtils.showShortToast(mActivity, "请输入正确手机号");
        } else {
            if (bCode) {
                showCodeTime();
                bCode = false;
            }

            HttpLogin.getVerificationCode(edt_user.getText().toString().trim(), mActivity, new HttpLogin
                    .CallBackInterface() {
                @Override
                public void callBackFunction(boolean isSuccess, Object result) {
                    // On failure a countdown is started only if none is running.
                    if (!isSuccess && bCode) {
                        showCodeTime();
                        bCode = false;
                    }
                }
            });
        }
    }

    private void showCodeTime() {
        // Runs for 46000 ms with a tick each 1000 ms. Integer division sets the label, so 45999 ms
        // left shows 45. The link stays disabled with the hint colour until onFinish turns it back
        // on, restores the main colour and sets bCode back to true.
        new CountDownTimer(46000, 1000) {
            public void onTick(long millisUntilFinished) {
                txtCode.setText(String.valueOf(millisUntilFinished / 1000) + "秒后重发");
                txtCode.setEnabled(false);
                txtCode.setTextColor(getResources().getColor(R.color.txt_hint_color));
            }

            public void onFinish() {
                txtCode.setText("重新获取");
                txtCode.setEnabled(true);
                txtCode.setTextColor(getResources().getColor(R.color.main_color));
                bCode = true;
            }
        }.start();
    }

}
