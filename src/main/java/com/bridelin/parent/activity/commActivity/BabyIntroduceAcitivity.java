/*
 * Lets a parent introduce a newly joined child to the class. initData fetches the child's name,
 * grade, class, teacher names and classmate count and renders them into two text views, and
 * tapping the avatar runs a thumbnail picker whose result replaces new_path. The title bar's right
 * button calls complete, which offers to skip on empty text, rejects text over 500 characters, or
 * assembles a post and hands it to publish. publish posts asynchronously behind a non-cancelable
 * progress dialog, using is_publishing to block repeat submissions and activityDestroyed (set in
 * onDestroy) to stop callbacks touching the dialog after the screen is gone. On success it posts a
 * refresh event and moves to MainActivity.
 */
package com.bridelin.parent.activity.commActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.event.CommonEvent;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.utils.CommonUtil;
import com.bridelin.parent.utils.DensityUtil;
import com.bridelin.parent.utils.OssImgUtil;
import com.bridelin.parent.utils.SPUtils;
import com.bridelin.parent.utils.SelectThumbUtils;
import com.bridelin.parent.utils.TaskServiceUtil;
import com.bridelin.parent.utils.TimeUtil;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.AppTitleBar;
import com.bridelin.parent.view.dialog.ConfirmDialog;
import com.bridelin.parent.view.dialog.RoateDialog;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BabyIntroduceAcitivity extends Activity  {
    @ViewInject(R.id.viewTitleBar)
    AppTitleBar mAppTitleBar;
    @ViewInject(R.id.img_child_head)
    ImageView img_child_head;
    @ViewInject(R.id.tv_welcome)
    TextView tv_welcome;
    @ViewInject(R.id.tv_teacher)
    TextView tv_teacher;
    @ViewInject(R.id.edt_feedback)
    EditText edt_feedback;
    /**
     * Path of the avatar image sent as pics. It starts as the "path" intent extra, which is null
     * when the extra is absent, and each successful thumbnail pick replaces it.
     */
    String new_path;
    /**
     * True while a publish request is in flight. It is cleared only on network errors or
     * non-success responses, because success finishes the activity.
     */
    private boolean is_publishing = false;
    /**
     * Set in onDestroy so the asynchronous publish callbacks skip dialog calls once the activity
     * is destroyed.
     */
    private boolean activityDestroyed = false;
    private RoateDialog roateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_introduce_acitivity);
        // Views must be injected before initView and initData, because both use the annotated
        // fields.
        try {
            ViewUtils.inject(this);//注入view和事件
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
        initData();
    }

    private void initView() {
        mAppTitleBar.setTitle("介绍宝贝");
        mAppTitleBar.setRightTitle("完成");
        mAppTitleBar.setRightSize(14);
        mAppTitleBar.setRightTitleColor(0xFFffffff);
        mAppTitleBar.setRightBackgroud(R.drawable.bg_task_tofinish_btn);
        // Only the right-hand "完成" area (ll_forward) reacts; any other click reported through this
        // callback is ignored.
        mAppTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {
            @Override
            public void callBackFunction(View view) {
                switch (view.getId()) {
                    case R.id.ll_forward:
                        complete();
                        break;
                    default:
                        break;
                }
            }
        });
        img_child_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhotos();
            }
        });
        new_path = getIntent().getStringExtra("path");
        // An empty or missing path leaves the layout's default avatar; the image is loaded at
        // 90x90, the same size used for picked images.
        if (CommonUtil.strNotEmpty(new_path)) {
            OssImgUtil.setImage(img_child_head, new_path, 90, 90);
        }
    }

    private void selectPhotos() {

        SelectThumbUtils cm = new SelectThumbUtils(this);

        // The tag "mythumb" is passed in and checked again in the callback, so a result is applied
        // only when cm.tag still matches and the path is non-empty.
        cm.choosepic("mythumb", new SelectThumbUtils.OnSelectThumbFinishedCallBack() {

            @Override
            public void onSelectThumbFinished(String path) {

                // 非空检测

                if (CommonUtil.strNotEmpty(path)&& "mythumb".equals(cm.tag)) {
                    LogUtils.i("图片截取的路径：" + path);

                    OssImgUtil.setImage(img_child_head,path,90,90);
                    // The path is stored after the image is shown, so a later complete sends the
                    // newly picked image instead of the intent path.
                    new_path = path;
                }
            }
        });
    }


    /**
     * Fetches the introduction details with the stored token. The callback fills tv_welcome as
     * child name + ",欢迎来到" + grade + class, and builds the multi-size paragraph for tv_teacher.
     */
    private void initData() {
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("token", SPUtils.getToken(AppApplication.getInstance()));
        OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "auth/introduce", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showShortToast(BabyIntroduceAcitivity.this, "网络连接错误，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                HashMap<String, Object> res = (HashMap<String, Object>) JsonToMapList.getMap(response);
                // On a non-success code the server's msg is shown as a toast, and both views keep
                // their layout text.
                if (res.get("code").toString().equals("success")) {
                    LogUtils.d("拿到了新小孩的介绍信息：" + response);
                    HashMap<String, Object> data = (HashMap<String, Object>) JsonToMapList.getMap(res.get("data").toString());
                    tv_welcome.setText(data.get("child_name").toString() + ",欢迎来到" + data.get("grade_name").toString() + data.get("clazz_name").toString());
                    String teachername = data.get("teacher_names").toString() + "老师";
                    String stunum = data.get("stus").toString();
                    // The span offsets below are computed from the lengths of teachername and
                    // stunum plus fixed counts for the literal pieces, so editing any literal
                    // shifts every size range after it.
                    SpannableString spannableString = new SpannableString("让" + teachername + "\n以及班上 " + stunum + "个 小朋友的家长\n都认识认识咱们宝贝吧！");
                    // With a 4-character teachername and stunum "25", the four spans cover [0,4)
                    // at 14sp, [5,9) at 15sp, [11,14) at 20sp (the digits and "个"), and [14,21) at
                    // 15sp (" 小朋友的家长").
                    spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(BabyIntroduceAcitivity.this, 14)), 0, teachername.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(BabyIntroduceAcitivity.this, 15)), teachername.length() + 1, teachername.length() + 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(BabyIntroduceAcitivity.this, 20)), teachername.length() + 5 + 2, teachername.length() + 5 + 2 + stunum.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(BabyIntroduceAcitivity.this, 15)), teachername.length() + 5 + 2 + stunum.length() + 1, teachername.length() + 5 + 2 + stunum.length() + 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    tv_teacher.setText(spannableString);
                } else {
                    ToastUtils.showShortToast(BabyIntroduceAcitivity.this, res.get("msg").toString());
                }
            }
        }, parms);
    }

    /**
     * Validates the introduction text before publishing. Empty text opens a confirm dialog, more
     * than 500 characters is rejected with a toast, and anything else becomes a post.
     */
    private void complete() {

        if (!CommonUtil.strNotEmpty(edt_feedback.getText().toString())) {
            ConfirmDialog confirmDialog = new ConfirmDialog(BabyIntroduceAcitivity.this);
            confirmDialog.show(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {

                }

                @Override
                public void onCancle() {
                    startActivity(new Intent(BabyIntroduceAcitivity.this, MainActivity.class));
                    finish();
                }

            }, "\n不介绍一下吗？他们都很期待认识你家宝贝", "介绍宝贝", "跳过");
        } else if(edt_feedback.getText().length()>500){
            ToastUtils.showShortToast(this,"内容不能超过500字");
        }else {

            // Only content, pics and create_time vary. The private flag, audio length, mentions,
            // title and audio are always sent as zero or empty values, and pics may be null when
            // no image was given.
            HashMap<String, Object> parms = new HashMap<>();
            parms.put("content", edt_feedback.getText().toString());
            parms.put("is_private",0);
            parms.put("audio_second",0);
            parms.put("pics", new_path);
            parms.put("at", "");
            parms.put("title", "");
            parms.put("audio", "");
            parms.put("create_time", TimeUtil.getShortTimeStamp());
            publish(parms);
        }

    }

    /**
     * Does nothing when params is null or a publish is already running. Otherwise it shows a
     * non-cancelable progress dialog and posts the params to weibo/publish.
     */
    private void publish(HashMap<String, Object> params) {//发布信息

        if (params != null) {


            if (!is_publishing) {
                is_publishing = true;
                roateDialog = new RoateDialog(BabyIntroduceAcitivity.this);
                roateDialog.setCancelable(false);
                roateDialog.setTxt("正在提交，请稍后");
                roateDialog.showDialog();
                LogUtils.d("最简参数："+params.toString());
                OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "weibo/publish", new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // The flag is cleared only while the activity is alive, which lets the
                        // user retry from the title bar.
                        if (!activityDestroyed) {
                            roateDialog.dimissDialog();
                            is_publishing = false;
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        if (!activityDestroyed) {
                            roateDialog.dimissDialog();
                        }
                        LogUtils.d("Spublish:response:"+response);
                        HashMap<String, Object> res = (HashMap<String, Object>) JsonToMapList.getMap(response);

                        // On success it removes the SPUtils entry keyed by userId + "_publish",
                        // hands any task entries returned in data to TaskServiceUtil, and posts a
                        // WEIBO_REFRESH event before leaving.
                        if (res.get("code").equals("success")) {
                            String key=SPUtils.getUserId(BabyIntroduceAcitivity.this) + "_publish";
                            SPUtils.remove(BabyIntroduceAcitivity.this,key );

                            List<Map<String, Object>> tasks = JsonToMapList.getList(res.get("data").toString());

                            if (tasks.size() > 0) {
                                TaskServiceUtil.startTask(BabyIntroduceAcitivity.this, tasks);              //任务上传
                            }
                            if (!activityDestroyed) {
                                roateDialog.dimissDialog();
                            }

                            CommonEvent commonEvent = new CommonEvent(CommonEvent.WEIBO_REFRESH);

                            EventBus.getDefault().post(commonEvent);

                            // Result code 29 is set before finish, so a caller that started this
                            // screen for a result receives it.
                            setResult(29);
                            startActivity(new Intent(BabyIntroduceAcitivity.this, MainActivity.class));
                            finish();

                        } else {
                            // Clearing the flag lets the user edit and submit again after the
                            // server rejects the post.
                            is_publishing = false;
                            ToastUtils.showShortToast(getApplicationContext(), res.get("msg").toString());
                        }
                    }
                }, params);
            }

        }


    }

    private void dopublish() {
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("token", SPUtils.getToken(this));
        parms.put("content", edt_feedback.getText().toString());
        parms.put("pics", new_path);
        OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "weibo/publish_introduce", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showShortToast(BabyIntroduceAcitivity.this, "网络开小差了   ￣へ￣");
            }

            @Override
            public void onResponse(String response) {
                HashMap<String, Object> res = (HashMap<String, Object>) JsonToMapList.getMap(response);
                if (res.get("code").toString().equals("success")) {
                    LogUtils.d("保存介绍信息成功：" + response);
                    startActivity(new Intent(BabyIntroduceAcitivity.this, MainActivity.class));
                    finish();
                } else {
                    ToastUtils.showShortToast(BabyIntroduceAcitivity.this, res.get("msg").toString());
                }
            }
        }, parms);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marks the activity as destroyed for the publish callbacks, which may arrive after
        // destruction.
        activityDestroyed=true;
    }
}
