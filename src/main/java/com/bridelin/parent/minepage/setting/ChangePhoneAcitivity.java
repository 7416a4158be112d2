/*
 * Lets the user change their phone number. The title bar's forward button checks that all three
 * fields are filled. doCommitData then checks both numbers and posts old phone, new phone and code
 * with the stored token. Tapping the send label checks the new number, starts a 45-second
 * countdown thread if none is running, and requests a code. The thread and the main-thread handler
 * share mSecondsLeft and bCode: the thread counts down and sends REF_CODE messages, and the
 * handler relabels the button from the current count.
 */
package com.bridelin.parent.minepage.setting;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.utils.CommonUtil;
import com.bridelin.parent.utils.SPUtils;
import com.bridelin.parent.utils.SystemUtil;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.AppTitleBar;

import java.util.HashMap;

/**
 * 修改手机
 */
public class ChangePhoneAcitivity extends Activity {

    @ViewInject(R.id.mTitleBar)
    AppTitleBar mTitleBar;
    @ViewInject(R.id.et_old_phone)
    EditText et_old_phone;  // 老手机号
    @ViewInject(R.id.et_new_phone)
    EditText et_new_phone;  // 新手机号
    @ViewInject(R.id.et_verification)
    EditText et_verification;  // 验证码
    @ViewInject(R.id.tv_send_Verification)
    TextView tv_send_Verification;  // 发送验证码

    /**
     * True while no countdown is armed. getCode clears it when it starts one, and the handler sets
     * it back once the count is negative.
     */
    private boolean bCode = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_acitivity);
        initView();
    }

    private void initView(){
        try {
            // Fills every @ViewInject field from the layout set in onCreate, so it must run before
            // the title bar and send label are used below.
            ViewUtils.inject(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mTitleBar.setTitle("修改手机号");
        mTitleBar.setRightTitle("完成");
        mTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {
            @Override
            public void callBackFunction(View view) {
                switch (view.getId()) {
                    case R.id.button_backward:
                        finish();
                        break;
                    // The right-hand done title. Each empty field shows its toast and breaks out
                    // of the switch, so only the first missing one is reported and nothing is
                    // sent.
                    case R.id.ll_forward:
                        if(TextUtils.isEmpty(et_old_phone.getText().toString())){
                            ToastUtils.showShortToast(ChangePhoneAcitivity.this, "请输入原手机号");
                            break;

                        }
                        if(TextUtils.isEmpty(et_new_phone.getText().toString())){
                            ToastUtils.showShortToast(ChangePhoneAcitivity.this, "请输入新手机号");
                            break;

                        }
                        if(TextUtils.isEmpty(et_verification.getText().toString())){
                            ToastUtils.showShortToast(ChangePhoneAcitivity.this, "请输入验证码");
                            break;

                        }
                            doCommitData();
                        break;
                }
            }
        });

        tv_send_Verification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });
    }

    // 发送验证码
    private void doSendVerification(){
        // The number is trimmed here, matching the value getCode validated.
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("token", SPUtils.getToken(AppApplication.getInstance()));
        parms.put("phone", et_new_phone.getText().toString().trim());
        OkHttpClientManager.postAsyn(Config.getJavaBaseHost()+"me/get_ver",
                new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showShortToast(ChangePhoneAcitivity.this, "网络开小差了   ￣へ￣");
                        // Cancels the countdown. The handler restores the button, and the
                        // countdown thread sees mSecondsLeft below 0 and stops after its current
                        // sleep.
                        mSecondsLeft = -1;
                        Message m = new Message();
                        m.what = REF_CODE;
                        handler.sendMessage(m);
                    }

                    @Override
                    public void onResponse(String response) {
                        HashMap<String, Object> res = new HashMap<>();
                        res = (HashMap) JsonToMapList.getMap(response);
                        // The reply is read as a JSON map. A success code leaves the running
                        // countdown alone.
                        String status = res.get("code").toString();
                        if(status.equals("success")){

                        }else{
                            // Any other code cancels the countdown the same way onError does.
                            mSecondsLeft = -1;
                            Message m = new Message();
                            m.what = REF_CODE;
                            handler.sendMessage(m);
                        }
                    }
                }, parms);
    }

    // 修改手机号
    private void doCommitData(){
        // Both numbers are checked with SystemUtil.isMobileNO here. The code field was only
        // checked for emptiness by the caller.
        if(!SystemUtil.isMobileNO(et_old_phone.getText().toString())){
            ToastUtils.showShortToast(ChangePhoneAcitivity.this, "请输入正确原手机号");
            return;
        }
        if(!SystemUtil.isMobileNO(et_new_phone.getText().toString())){
            ToastUtils.showShortToast(ChangePhoneAcitivity.this, "请输入新手机号");
            return;
        }

        HashMap<String, Object> parms = new HashMap<>();
        parms.put("token", SPUtils.getToken(AppApplication.getInstance()));
        parms.put("old_phone", et_old_phone.getText().toString());
        parms.put("phone", et_new_phone.getText().toString());
        parms.put("ver", et_verification.getText().toString());
        OkHttpClientManager.postAsyn(Config.getJavaBaseHost()+"me/changephone",
                new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showShortToast(ChangePhoneAcitivity.this, "网络开小差了   ￣へ￣");
                    }

                    @Override
                    public void onResponse(String response) {
                        HashMap<String, Object> res = (HashMap) JsonToMapList.getMap(response);
                        String status = res.get("code").toString();
                        if(status.equals("success")){
                            // On success only a toast is shown, and the activity stays open.
                            ToastUtils.showShortToast(ChangePhoneAcitivity.this, "修改成功");
                        }else{
                            // On failure the server's msg text is shown.
                            ToastUtils.showShortToast(ChangePhoneAcitivity.this, res.get("msg").toString());
                        }
                    }
                }, parms);
    }

    /**
     * 触发获取验证码
     */
    private void getCode(){
        // An empty or invalid number stops here, before any countdown or request.
        if(!CommonUtil.strNotEmpty(et_new_phone.getText().toString().trim())){
            ToastUtils.showShortToast(this, "请输入手机号");
            return;
        }
        if(!SystemUtil.isMobileNO(et_new_phone.getText().toString().trim())){
            ToastUtils.showShortToast(this, "请输入正确手机号");
            return;
        }

        // bCode keeps a second tap from restarting the countdown while one is armed. The request
        // below is still sent on every tap that passes the checks.
        if(bCode){
            showCodeTime();
            bCode = false;
        }
        doSendVerification();
    }


    // 获取验证码
    private Thread thread;
    /**
     * The only message kind. Both the countdown thread and the request callbacks send it to
     * refresh the send label.
     */
    public static final int REF_CODE = 0x00;
    /**
     * Seconds left, written by both the countdown thread and the main thread. -1 means no
     * countdown is running.
     */
    private int mSecondsLeft = -1;

    /**
     * mSecondsLeft is read when the message is handled, not when it was posted, so the number shown
     * can already be one lower. A non-negative value shows the seconds left and disables the button;
     * a negative value restores it.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){

                case REF_CODE:
                    if(mSecondsLeft >=0){
                        tv_send_Verification.setText(String.valueOf(mSecondsLeft) + "秒后重发");
                        tv_send_Verification.setEnabled(false);
                        tv_send_Verification.setTextColor(getResources().getColor(R.color.txt_hint_color));
                    }else{
                        tv_send_Verification.setText("重新获取");
                        tv_send_Verification.setEnabled(true);
                        tv_send_Verification.setTextColor(getResources().getColor(R.color.main_color));
                        // Re-arms getCode so the next tap starts a fresh countdown.
                        bCode = true;
                    }
                    break;
            }
        }
    };

    /**
     * 点击后显示45秒倒计时
     */
    private void showCodeTime(){

        // A new thread is started only when the count is 0 or below. A tap while the count is
        // positive leaves the running thread alone.
        if(mSecondsLeft <= 0){
            mSecondsLeft = 45;
            // thread is assigned before start, so the loop can compare itself against the newest
            // countdown thread.
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (!Thread.currentThread().isInterrupted()) {
                        // This check is true only on the first pass, giving an immediate update
                        // before the first sleep. Each later pass sleeps, posts and then counts
                        // down by one. Starting from 45, the 46th pass brings the count to -1 and
                        // ends the loop.
                        if(mSecondsLeft == 45){
                            Message m = new Message();
                            m.what = REF_CODE;
                            handler.sendMessage(m);
                        }
                        try {
                            // Catching InterruptedException clears the interrupt flag, so the loop
                            // keeps running. It ends once mSecondsLeft drops below 0 and the thread
                            // interrupts itself, or once a newer countdown thread has replaced it.
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // A thread replaced by a newer countdown returns here without posting, so
                        // only the newest thread drives the count.
                        if(Thread.currentThread() != thread){
                            return;
                        }
                        Message m = new Message();
                        m.what = REF_CODE;
                        handler.sendMessage(m);

                        try {
                            // Only non-negative values are decremented, so a -1 set by a request
                            // callback stays at -1.
                            if(mSecondsLeft >= 0){
                                mSecondsLeft = mSecondsLeft-1;
                            }
                            if(mSecondsLeft < 0){
                                // currentThread is static, so this interrupts the running thread
                                // itself. The while check then ends the loop, and clearing thread
                                // lets showCodeTime start afresh.
                                thread.currentThread().interrupt();
                                thread = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            thread.start();
        }
    }


}
