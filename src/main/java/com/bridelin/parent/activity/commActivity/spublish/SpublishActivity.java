/*
 * Lets the user write and publish a feed post with a title, body text, up to nine photos, one
 * audio clip, a date, mentions, a task link and a public or private setting. onCreate picks one of
 * three starting states: it loads an existing post from the server when a weibo_id extra is given,
 * it binds to a task when a task_id extra is given, and otherwise it restores a draft. All of
 * these build the same shared SpublishMode, and the photo grid and date picker both read and write
 * it. Publishing either posts the new post directly, or, when editing, first uploads local files
 * and then saves through a second request. Results go out as EventBus events and as a jump to the
 * next screen.
 */
package com.bridelin.parent.activity.commActivity.spublish;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.TimedText;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.activity.commActivity.MainActivity;
import com.bridelin.parent.activity.commActivity.growupbook.FirstPayResultActivity;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.app.AppPrivate;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.event.CommonEvent;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.utils.SPUtils;
import com.bridelin.parent.utils.SystemUtil;
import com.bridelin.parent.utils.TaskServiceUtil;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.AppTitleBar;
import com.bridelin.parent.view.dialog.DialogChoice;
import com.bridelin.parent.view.myPhotoSelector.MultiImageSelector;
import com.bridelin.parent.view.record.GrowAnimRecording;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

/**
 * The activity implements SpublishNightPhoto.PhotosAction so that the photo grid can report
 * removals back to it (see OnRemovePic).
 */
public class SpublishActivity extends BaseCompactActivity implements SpublishNightPhoto.PhotosAction {
    /**
     * Holds the post being built; every path in onCreate must create it before initListener and
     * init run, because the listeners and click handlers read it without a null check.
     */
    SpublishMode smode;
    SpublishActivity mActivity;
    EditText et_title;
    REditText et_content;
    TextView tv_content_num;
    LinearLayout lt_private;
    AppTitleBar mAppTitleBar;
    InputListener inputListener;
    LinearLayout lt_audio_add, lt_audio;
    SpublishNightPhoto mNightPhoto;
    DialogChoice dialogChoice;
    /**
     * Task id from the launching intent; when it is non-null, a successful publish sets result
     * code 29 for the caller.
     */
    String to_finish;
    int to_finish_type = 0;
    /**
     * Set to false by setEditTask, which stops the task chooser from opening once an edited post
     * already carries a task.
     */
    boolean en_task = true;
    MediaPlayer player;
    String to_finish_title;
    GrowAnimRecording recording;
    boolean audio_playing = false;
    TextView tv_date;
    SpbulishDatePicker sdatePicker;
    /**
     * Human-readable completion-mode labels, indexed by the numeric task type, so valid task types
     * are 0 to 7.
     */
    ArrayList<String> type_config;
    String weibo_id;
    /**
     * Re-entry guard shared by publish and edit_publish; it is cleared on every failure path so
     * the user can retry, and left set on success because the activity finishes.
     */
    boolean is_publishing = false;
    /**
     * Weibo id taken from the first pending task in a publish response, passed on to
     * FirstPayResultActivity.
     */
    String toCancelWeiboId;
    // 标识是否是首次订单过来的
    boolean isFromPayResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mActivity = this;
        setContentView(R.layout.activity_spublish);
        et_content = (REditText) findViewById(R.id.et_rcontent);
        et_title = (EditText) findViewById(R.id.et_title);
        tv_content_num = (TextView) findViewById(R.id.tv_content_num);
        lt_audio_add = (LinearLayout) findViewById(R.id.lt_add_audio);
        lt_audio = (LinearLayout) findViewById(R.id.lt_audio);
        lt_private = (LinearLayout) findViewById(R.id.lt_private);

        tv_date = (TextView) findViewById(R.id.tv_date);
        // The label order must match the server's task type codes; for example, type 5 maps to
        // "文字、语音".
        type_config = new ArrayList<>();
        type_config.add("不限");
        type_config.add("文字");
        type_config.add("图片");
        type_config.add("文字、图片");
        type_config.add("语音");
        type_config.add("文字、语音");
        type_config.add("图片、语音");
        type_config.add("文字、图片、语音");
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Extras are optional; without a bundle, both the task fields and the pay-result flag keep
        // their defaults.
        if (bundle != null) {
            String task_id = bundle.getString("task_id");
            if (task_id != null) {
                to_finish = task_id;
                to_finish_type = bundle.getInt("task_type");
                to_finish_title = bundle.getString("task_title");
            }
            String fromPayResult = bundle.getString("fromPayResult");
            if ("true".equals(fromPayResult)) {
                isFromPayResult = true;
            }
        }
        // A non-empty weibo_id selects edit mode, which is checked before the task branch, so
        // editing wins when both extras are present.
        weibo_id = intent.getStringExtra("weibo_id");
        if (weibo_id != null && !weibo_id.equals("")) {
            // 是编辑
            roateDialog.setTxt("正在加载数据...");
            roateDialog.showDialog();
            HashMap<String, Object> params = new HashMap<>();
            params.put("weibo_id", weibo_id);
            // The editor stays unbuilt until this response arrives, and any network error or
            // non-success code closes the activity instead of showing an empty form.
            OkHttpClientManager.getAsyn(Config.getJavaBaseHost() + "weibo/geteditweibo", new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    roateDialog.dimissDialog();
                    ToastUtils.showShortToast(getApplicationContext(), "网络连接失败");
                    finish();
                }

                @Override
                public void onResponse(String response) {
                    roateDialog.dimissDialog();
                    HashMap<String, Object> res = (HashMap<String, Object>) JsonToMapList.getMap(response);
                    // On success the server's data field is parsed a second time into a map, and
                    // SpublishMode is built from it in edit mode.
                    if (res.get("code").equals("success")) {
                        //请求成功
                        HashMap<String, Object> weibo_data = (HashMap<String, Object>) JsonToMapList.getMap(res.get("data").toString());
                        smode = new SpublishMode(mActivity, weibo_data);
                        mNightPhoto = new SpublishNightPhoto(mActivity, (LinearLayout) findViewById(R.id.lt_photo_list), smode);
                        sdatePicker = new SpbulishDatePicker(mActivity, smode, tv_date);
                        initListener();
                        smode.init();
                        init();
                    } else {
                        //请求失败 已知错误 缺少参数 非法授权等
                        String s;
                        // The server's msg is shown when present; otherwise a generic busy message
                        // is shown.
                        if (res.containsKey("msg")) {
                            s = res.get("msg").toString();
                        } else {
                            s = "服务器忙，请稍后再试";
                        }
                        ToastUtils.showShortToast(getApplicationContext(), s);
                        finish();
                    }
                }
            }, params);
        } else {
            // Task path: initTask fills the model from the intent's task id, type and title before
            // the text listeners are attached.
            if (to_finish != null) {
                smode = new SpublishMode(mActivity);
                mNightPhoto = new SpublishNightPhoto(mActivity, (LinearLayout) findViewById(R.id.lt_photo_list), smode);
                sdatePicker = new SpbulishDatePicker(mActivity, smode, tv_date);
                smode.initTask(to_finish, to_finish_type, to_finish_title);
                initListener();
                init();
            } else {
                // Plain new post: initDraft restores any saved draft into the model.
                smode = new SpublishMode(mActivity);
                mNightPhoto = new SpublishNightPhoto(mActivity, (LinearLayout) findViewById(R.id.lt_photo_list), smode);
                sdatePicker = new SpbulishDatePicker(mActivity, smode, tv_date);
                smode.initDraft();
                initListener();
                init();
            }
        }

    }

    void init() {
        initTitle();
        initClick();
    }

    void initTitle() {
        mAppTitleBar = (AppTitleBar) findViewById(R.id.viewTitleBar);
        // The color is set twice, and the later parseColor call on the following lines is the one
        // that stays in effect.
        mAppTitleBar.setRightTitleColor(getResources().getColor(R.color.all_title));
        mAppTitleBar.setRightTitle("发布");
        mAppTitleBar.setRightTitleColor(Color.parseColor("#FF6633"));
        mAppTitleBar.setLeftTxtContent("取消");
        mAppTitleBar.setLeftTxtVisible(true);
        mAppTitleBar.setTitle("发布动态");
        mAppTitleBar.setLeftTxtColor(getResources().getColor(R.color.all_title));
        // Cancel returns to FirstPayResultActivity when the screen was opened from a first
        // payment; otherwise it just closes.
        mAppTitleBar.findViewById(R.id.txtTitleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFromPayResult) {
                    Intent intent = new Intent(SpublishActivity.this, FirstPayResultActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });
        // The publish button collects the model's post data; a null result makes both publish and
        // edit_publish do nothing.
        mAppTitleBar.findViewById(R.id.tv_forward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = smode.getPostData();
                Boolean isText = false;
                // A post counts as text-only only when the photo list is non-null and empty and
                // the audio path is exactly ""; this affects only the wording of the progress
                // dialog.
                if (smode.getPics() != null && smode.getPics().size() == 0 && "".equals(smode.getAudio())) {
                    isText = true;
                }
                // Edit mode takes the upload-then-save path; new posts go straight to
                // weibo/publish.
                if (smode.is_edit) {
                    //编辑
                    edit_publish(params);
                } else {
                    //发布
                    publish(params, isText);
                }
            }
        });
    }

    /**
     * Sends a new post, then routes the user based on the server's list of pending tasks.
     */
    void publish(HashMap<String, Object> params, Boolean isText) {
        // The is_publishing check drops repeat taps while a request is in flight, and the dialog
        // is made non-cancelable for the same reason.
        if (params != null && !is_publishing) {
            //正在提交中的话 直接返回
            is_publishing = true;
            roateDialog.setCancelable(false);
            if (isText == true) {
                roateDialog.setTxt("正在提交，请稍后");
            } else {
                roateDialog.setTxt("准备上传");
            }
            roateDialog.showDialog();
            // The title is stripped of script blocks, style blocks and any remaining tags only to
            // test whether real text is left; for example, "<b></b>" strips to "" and counts as
            // empty.
            String htmlStr = et_title.getText().toString().trim(); // 含html标签的字符串
            String textStr = "";
            java.util.regex.Pattern p_script;
            java.util.regex.Matcher m_script;
            java.util.regex.Pattern p_style;
            java.util.regex.Matcher m_style;
            java.util.regex.Pattern p_html;
            java.util.regex.Matcher m_html;
            String regEx_script = "<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?script[\\s]*?>"; // 定义script的正则表达式{或<script[^>]*?>[\\s\\S]*?<\\/script>
            String regEx_style = "<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?style[\\s]*?>"; // 定义style的正则表达式{或<style[^>]*?>[\\s\\S]*?<\\/style>
            String regEx_html = "<[^>]+>"; // 定义HTML标签的正则表达式
            p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
            m_script = p_script.matcher(htmlStr);
            htmlStr = m_script.replaceAll(""); // 过滤script标签
            p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
            m_style = p_style.matcher(htmlStr);
            htmlStr = m_style.replaceAll(""); // 过滤style标签
            p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
            m_html = p_html.matcher(htmlStr);
            htmlStr = m_html.replaceAll(""); // 过滤html标签
            textStr = htmlStr;
            // An empty stripped title sends "" and removes done_task and task_type, so a post
            // without a title is never linked to a task.
            if (TextUtils.isEmpty(textStr)) {
                params.put("title", "");
                params.remove("done_task");
                params.remove("task_type");
            } else {
                // When text remains, the original trimmed title is sent, tags included, not the
                // stripped copy.
                params.put("title", et_title.getText().toString().trim());
            }
            OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "weibo/publish", new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    // After the activity is destroyed its dialog is left alone; while it is still
                    // alive, dismissing the dialog and clearing the flag allow a retry, and no
                    // toast is shown.
                    if (!SpublishActivity.this.activityDestroyed) {
                        roateDialog.dimissDialog();
                        is_publishing = false;
                    }
                }

                @Override
                public void onResponse(String response) {
                    roateDialog.dimissDialog();
                    HashMap<String, Object> res = (HashMap<String, Object>) JsonToMapList.getMap(response);
                    // The draft is cleared only after the server confirms success, so a failed
                    // publish keeps the user's content.
                    if (res.get("code").equals("success")) {
                        smode.clearDraft();
                        //请求成功
                        List<Map<String, Object>> tasks = JsonToMapList.getList(res.get("data").toString());
                        // A non-empty data list is handed to TaskServiceUtil in place of the plain
                        // success toast.
                        if (tasks != null && tasks.size() > 0) {
                            //有待处理的任务
                            TaskServiceUtil.startTask(mActivity, tasks);
                        } else {
                            ToastUtils.showShortToast(mActivity, "提交成功");
                        }

                        roateDialog.dimissDialog();
                        CommonEvent commonEvent = new CommonEvent(CommonEvent.WEIBO_REFRESH);
                        EventBus.getDefault().post(commonEvent);
                        // Result code 29 lets the screen that started a task-bound publish know
                        // that it went through.
                        if (to_finish != null) {
                            setResult(29);
                        }
                        // A first-payment flow returns to FirstPayResultActivity with isSpublish
                        // "true" and, when tasks came back, the first task's weibo_id; any other
                        // flow opens MainActivity.
                        if (isFromPayResult) {
                            Intent intent = new Intent(SpublishActivity.this, FirstPayResultActivity.class);
                            if (tasks != null && tasks.size() > 0) {
                                JsonToMapList.getMap(tasks.get(0).toString());
                                toCancelWeiboId = tasks.get(0).get("weibo_id").toString();
                                intent.putExtra("toCancelWeiboId", toCancelWeiboId);
                            }
                            intent.putExtra("isSpublish", "true");
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(SpublishActivity.this, MainActivity.class));
                        }
                        finish();

                    } else {
                        // Server-side rejection: the flag is reset so the user can edit and retry,
                        // and the server's msg is shown.
                        roateDialog.dimissDialog();
                        is_publishing = false;
                        ToastUtils.showShortToast(getApplicationContext(), res.get("msg").toString());
                    }
                }
            }, params);
        }
    }

    /**
     * The back key behaves like the cancel button, including the return to FirstPayResultActivity
     * after a first payment.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFromPayResult) {
                Intent intent = new Intent(SpublishActivity.this, FirstPayResultActivity.class);
                startActivity(intent);
            }
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Edit mode uploads newly added local photos and the audio before saving, because the save
     * request expects server paths.
     */
    void edit_publish(HashMap<String, Object> params) {
        if (params != null && !is_publishing) {
            is_publishing = true;
            params.put("weibo_id", weibo_id);
            // Unlike publish, this only checks the raw title for emptiness, without removing tags.
            if (TextUtils.isEmpty(et_title.getText().toString())) {
                params.put("title", "");
                params.remove("done_task");
                params.remove("task_type");
            }
            //编辑模式 上传文件
            ArrayList<String> pics = smode.getPics();
            ArrayList<String> to_pics = new ArrayList<String>();
            int index = 0;

            // to_pics keeps the local paths in their original order, and index records the
            // position of a local photo, which is passed to uploadPic.
            for (int i = 0; i < pics.size(); i++) {
                if (!pics.get(i).contains("kind_")) {
                    if (index == 0) {
                        index = i;
                    }
                    to_pics.add(pics.get(i));
                }
            }
            roateDialog.setTxt("正在保存图片，请稍后");
            roateDialog.showDialog();
            roateDialog.setCancelable(false);
            // UploadObject receives the current audio path and the local photos, then reports the
            // uploaded photo list and audio through onFinish or onError.
            new UploadObject(mActivity, smode.getAudio(), to_pics, new UploadObject.OnUpload() {
                @Override
                public void onFinish(ArrayList<String> uppics, String audio) {
                    // Local paths are swapped out for the uploaded results; for example, [kind_a,
                    // /sd/b.jpg, kind_c] becomes [kind_a, kind_c, <uploaded b>], so new photos
                    // move to the end.
                    for (int i = 0; i < to_pics.size(); i++) {
                        pics.remove(to_pics.get(i));
                    }
                    pics.addAll(uppics);
                    smode.setPics(pics);
                    smode.setAudio(audio);
                    LogUtils.d("上传完的图片" + pics.toString());
                    LogUtils.d("语音为" + audio);
                    // The save runs only after every upload has finished, with the model already
                    // updated to server paths.
                    edit_save(params);
                }

                @Override
                public void onError(String str) {
                    // A failed upload ends the attempt here and never reaches edit_save; clearing
                    // the flag allows another try.
                    roateDialog.dimissDialog();
                    is_publishing = false;
                    ToastUtils.showShortToast(mActivity, str);
                }
            }).uploadPic(index);
        }
    }

    /**
     * Saves the edited post to weibo/editweibo; it is reached only through edit_publish's upload
     * callback.
     */
    void edit_save(HashMap<String, Object> params) {
        params.put("weibo_id", weibo_id);
        OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "weibo/editweibo", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (!SpublishActivity.this.activityDestroyed) {
                    roateDialog.dimissDialog();
                    is_publishing = false;
                }
            }

            @Override
            public void onResponse(String response) {
                roateDialog.dimissDialog();
                HashMap<String, Object> res = (HashMap<String, Object>) JsonToMapList.getMap(response);
                // On success two events go out: one carrying this weibo_id so views showing the
                // post can update it, and one general refresh for edited posts.
                if (res.get("code").equals("success")) {
                    //请求成功
                    ToastUtils.showShortToast(mActivity, "提交成功");
                    roateDialog.dimissDialog();
                    CommonEvent commonEvent = new CommonEvent(CommonEvent.WEIBO_UPDATE_STRONG, weibo_id);
                    EventBus.getDefault().post(commonEvent);
                    CommonEvent refreshEvent = new CommonEvent(CommonEvent.WEIBO_REFRESH_EDIT);
                    EventBus.getDefault().post(refreshEvent);
                    finish();
                } else {
                    //请求失败 已知错误 缺少参数 非法授权等
                    is_publishing = false;
                    // The progress dialog is already dismissed at the start of onResponse, so only
                    // the flag and the message are handled here.
                    ToastUtils.showShortToast(getApplicationContext(), res.get("msg").toString());
                }
            }
        }, params);
    }

    /**
     * Wires the add-photo, record, task, date, mention and privacy rows; it runs from init, after
     * the model exists.
     */
    void initClick() {
        findViewById(R.id.lt_add_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhotos();
            }
        });
        findViewById(R.id.lt_add_audio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRecordDialog();
            }
        });
        findViewById(R.id.lt_task).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The task chooser is blocked once setEditTask has run, and the toast explains
                // why.
                if (en_task) {
                    Intent intent = new Intent(mActivity, SpublishTaskActivity.class);
                    startActivityForResult(intent, ON_TASK);
                } else {
                    ToastUtils.showShortToast(mActivity, "已完成的作业不能选择活动");
                }
            }
        });
        findViewById(R.id.lt_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatePicker();
            }
        });
        findViewById(R.id.lt_at).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, SpublishFriendsActivity.class);
                startActivityForResult(intent, ON_AT);
            }
        });
        // Privacy choices are rebuilt on every tap because the private label depends on whether a
        // task is currently linked.
        lt_private.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> stringList = new ArrayList<>();
                stringList.add("公开（班级圈可见）");
                // A task id of "0" means no task is linked; this is the same value the task close
                // button sets.
                if (smode.getTask_id().equals("0")) {
                    stringList.add("私密（仅家人可见）");
                } else {
                    stringList.add("私密（仅家人和老师可见）");
                }
                dialogChoice = new DialogChoice(mActivity, R.style.dialog_style, "权限设置", stringList, new DialogChoice.ClickBackInterface() {
                    @Override
                    public void callBackFunction(View view, int i) {
                        switch (view.getId()) {
                            case R.id.list:
                                //点击选择项目
                                dialogChoice.dismiss();
                                // The list position is stored as-is, so 0 means public and any
                                // other position means private.
                                smode.setIs_parivate(i);
                                if (i == 0) {
                                    setPrivate(0);
                                } else {
                                    setPrivate(1);
                                }
                                break;
                            case R.id.txtcCancel:
                                dialogChoice.dismiss();
                                break;
                        }
                    }
                });
                dialogChoice.show();
            }
        });
    }

    /**
     * Updates the privacy row's label and icon, which are found by the view tags "text" and
     * "icon", so the layout must keep those tags.
     */
    public void setPrivate(int is_private) {
        String txt;
        if (is_private == 1) {
            txt = "私密";
        } else {
            txt = "公开";
        }
        TextView tv = (TextView) lt_private.findViewWithTag("text");
        tv.setText(txt);
        ImageView iv = (ImageView) lt_private.findViewWithTag("icon");
        iv.setImageResource(is_private == 1 ? R.drawable.icon_publish_lock : R.drawable.icon_publish_unlock);
        // When the user picks private, a notice dialog is shown if the stored first_login map has
        // Private set to "true"; a missing map skips the dialog.
        if (is_private == 1) {
            HashMap<String, Object> isfirst_parms = new HashMap<>();
            isfirst_parms = (HashMap<String, Object>) SPUtils.readObject(AppApplication.getInstance(), "first_login");
            if (isfirst_parms != null) {
                if (isfirst_parms.get("Private").toString().equals("true")) {
                    //弹窗
                    AppPrivate appPrivate = new AppPrivate();
                    appPrivate.appVersionForDialog(this);
                }
            }
        }
    }

    /**
     * Title and content watchers keep the model and the character counter in sync with what the
     * user types.
     */
    void initListener() {
        et_title.addTextChangedListener(new TitleChangedListener(smode, et_title, this));
        et_content.addTextChangedListener(new ContentChangedListener(smode, et_content, tv_content_num));
        View activityRootView = findViewById(R.id.lt_root);
        // The keyboard open and close callbacks are left empty, so the InputListener only
        // observes.
        inputListener = new InputListener(activityRootView, new InputListener.OnInputListener() {
            @Override
            public void OnOpen() {
            }

            @Override
            public void OnClose() {
            }
        });
    }

    /**
     * Request codes for the mention picker and the task picker, matched in onActivityResult.
     */
    public static final int ON_AT = 101;
    public static final int ON_TASK = 102;

    /**
     * Shows the keyboard on the content field after a 200 ms delay, used after mentions are
     * inserted.
     */
    void showKeyBord() {
        //延时200ms打开键盘
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                SystemUtil.ShowKeyboard(et_content);
            }
        };
        // The timer cancels itself after its one run, so its thread does not stay alive.
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                Message msg = new Message();
                handler.sendMessage(msg);
                timer.cancel();
            }
        };
        timer.schedule(task, 200);
    }

    /**
     * Inserts each picked name as an object span in the content field, pairing names and ids by
     * position, so ids must be at least as long as names.
     */
    void setAt(ArrayList<String> ids, ArrayList<String> names) {
        for (int i = 0; i < names.size(); i++) {
            RObject rObject = new RObject();
            rObject.setObjectText(names.get(i));
            rObject.setId(ids.get(i));
            et_content.setObject(rObject);
            smode.addAtids(ids);
        }
        showKeyBord();
    }

    /**
     * Locks the task area for a post being edited: it hides the chooser and close button and shows
     * the task title as #title# with its completion mode.
     */
    void setEditTask(String task_title, String task_type) {
        en_task = false;
        findViewById(R.id.lt_task).setVisibility(View.GONE);
        findViewById(R.id.line_task).setVisibility(View.GONE);
        String str = "(完成方式:";
        // task_type must be a numeric string from 0 to 7; any other value makes parseInt or the
        // list lookup throw.
        int type = Integer.parseInt(task_type);
        str += type_config.get(type);
        str += ")";
        TextView tv_task_type = (TextView) findViewById(R.id.tv_task_type);
        tv_task_type.setText(str);
        findViewById(R.id.lt_title).setVisibility(View.GONE);
        findViewById(R.id.lt_task_title).setVisibility(View.VISIBLE);
        TextView tv = (TextView) findViewById(R.id.tv_task_title);
        tv.setText("#" + task_title + "#");
        findViewById(R.id.iv_close_title).setVisibility(View.GONE);
    }

    /**
     * Links a task picked in SpublishTaskActivity: it stores its id, type and title in the model
     * and copies the title into the title field.
     */
    void setTask(String id, String task_title, String task_type) {
        smode.setTask_id(id);
        smode.setTask_type(Integer.parseInt(task_type));
        smode.setTitle(task_title);
        et_title.setText(task_title);
        String str = "(完成方式:";
        int type = Integer.parseInt(task_type);
        str += type_config.get(type);
        str += ")";
        TextView tv_task_type = (TextView) findViewById(R.id.tv_task_type);
        tv_task_type.setText(str);
        findViewById(R.id.lt_title).setVisibility(View.GONE);
        findViewById(R.id.lt_task_title).setVisibility(View.VISIBLE);
        TextView tv = (TextView) findViewById(R.id.tv_task_title);
        tv.setText("#" + task_title + "#");
        // The close button unlinks the task by resetting its type to 0 and its id to "0", and
        // shows the free title row again; the title text itself is left unchanged.
        findViewById(R.id.iv_close_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.lt_title).setVisibility(View.VISIBLE);
                findViewById(R.id.lt_task_title).setVisibility(View.GONE);
                smode.setTask_type(0);
                smode.setTask_id("0");
            }
        });
    }

    /**
     * Both pickers signal a selection with result code 1; any other code, such as a cancel,
     * changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case ON_AT:
                if (resultCode == 1) {
                    ArrayList<String> ids = data.getStringArrayListExtra("ids");
                    ArrayList<String> names = data.getStringArrayListExtra("names");
                    setAt(ids, names);
                }
                break;
            case ON_TASK:
                if (resultCode == 1) {
                    String id = data.getStringExtra("id");
                    String task_title = data.getStringExtra("task_title");
                    String task_type = data.getStringExtra("task_type");
                    setTask(id, task_title, task_type);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the multi-photo picker with the camera enabled, pre-selects the current photos and
     * allows up to nine in total.
     */
    private void selectPhotos() {
        MultiImageSelector.create(this)
                .showCamera(true)
                .multi()
                .origin(smode.getPics())
                .count(9)
                .start(this, new MultiImageSelector.OnSelectPhotoSuccessListener() {
                    @Override
                    public void OnSelectPhotoSuccess(List<String> photoPaths) {
                        // The whole selection replaces the grid's list, so photos the user
                        // deselected are dropped.
                        mNightPhoto.setPhotoList((ArrayList<String>) photoPaths);
                    }
                });
    }

    /**
     * Takes a recording or a stored clip; a local path that no longer exists clears the audio and
     * leaves the add button showing.
     */
    public void setAudio(int count, String str) {
        if (str.indexOf("kind_") == -1) {
            //不是系统的音频
            File file = new File(str);
            if (!file.exists()) {
                smode.setAudio("");
                smode.setAudio_count(0);
                return;
            }
        }
        // Once accepted, the add button is swapped for the audio row, and the row's close and play
        // handlers are attached again on each call.
        smode.setAudio(str);
        smode.setAudio_count(count);
        lt_audio_add.setVisibility(View.GONE);
        lt_audio.setVisibility(View.VISIBLE);
        ImageView iv = (ImageView) lt_audio.findViewById(R.id.iv_audio);
        TextView tv = (TextView) lt_audio.findViewById(R.id.tv_audio);
        // Removing the clip stops playback, clears both the path and the count in the model, and
        // hides the playing banner.
        lt_audio.findViewById(R.id.audio_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopAudio();
                smode.setAudio("");
                smode.setAudio_count(0);
                lt_audio_add.setVisibility(View.VISIBLE);
                lt_audio.setVisibility(View.GONE);
                if (audio_playing) {
                    audio_playing = false;
                    findViewById(R.id.rv_playing_status).setVisibility(View.GONE);
                    stopAudio();
                }
            }
        });
        // The row toggles between play and stop, with audio_playing tracking the state for the
        // icon, the label and the banner.
        lt_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (audio_playing) {
                    audio_playing = false;
                    iv.setImageResource(R.drawable.icon_publish_audio_start);
                    tv.setText("播放");
                    findViewById(R.id.rv_playing_status).setVisibility(View.GONE);
                    stopAudio();
                } else {
                    // The stop callback resets the row when playback reaches its end.
                    playAudio(smode.getAudio(), new onAudioStop() {
                        @Override
                        public void onStop() {
                            audio_playing = false;
                            iv.setImageResource(R.drawable.icon_publish_audio_start);
                            tv.setText("播放");
                            findViewById(R.id.rv_playing_status).setVisibility(View.GONE);
                        }
                    });
                    // playAudio leaves player null when it fails to start, and in that case the
                    // row stays in the stopped state.
                    if (player == null) {
                        return;
                    }
                    audio_playing = true;
                    findViewById(R.id.rv_playing_status).setVisibility(View.VISIBLE);
                    findViewById(R.id.iv_playing_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            stopAudio();//关闭播放
                            audio_playing = false;
                            findViewById(R.id.rv_playing_status).setVisibility(View.GONE);
                            iv.setImageResource(R.drawable.icon_publish_audio_start);
                            tv.setText("播放");
                        }
                    });
                    iv.setImageResource(R.drawable.icon_publish_audio_pause);
                    tv.setText("停止");
                }
            }
        });
    }

    /**
     * Opens a new recorder each time, passing 300 as its max time length; the finished clip is
     * routed into setAudio.
     */
    public void openRecordDialog() {
        recording = new GrowAnimRecording(mActivity);
        recording.init();
        recording.setmMaxTimeLength(300);
        recording.setRecordInterface(new GrowAnimRecording.RecordInterface() {
            @Override
            public void RecordBackFunction(int count, String str) {
                setAudio(count, str);
            }
        });
    }

    @Override
    public void OnRemovePic() {
        sdatePicker.setNowTime();
    }

    /**
     * Plays a local file, or a server file whose path contains "kind_", prefixed with
     * Config.img_url.
     */
    public void playAudio(String strPath, final onAudioStop stopListener) {
        File file = new File(strPath);
        if (!file.exists()) {
            // A missing file is an error only for local paths, because server paths never exist on
            // disk.
            if (strPath.indexOf("kind_") == -1) {
                ToastUtils.showShortToast(mActivity, "您播放的文件不存在");
                return;
            }
        }
        if (strPath.indexOf("kind_") > -1) {
            strPath = Config.img_url + strPath;
        }
        // Any earlier player is released first, so at most one MediaPlayer is held at a time.
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        // prepare() runs synchronously on the calling thread, so a remote clip blocks until it is
        // buffered.
        try {
            player.setDataSource(strPath);
            player.prepare();
            player.start();
            player.setOnTimedTextListener(new MediaPlayer.OnTimedTextListener() {
                @Override
                public void onTimedText(MediaPlayer mp, TimedText text) {
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopListener.onStop();
                }
            });
        } catch (Exception e) {
            // On any failure the new player is released and set to null, which is the signal the
            // caller checks.
            e.printStackTrace();
            player.release();
            player = null;
        }
    }

    /**
     * Pauses rather than releases, so the player stays allocated until the next playAudio or
     * onDestroy.
     */
    public void stopAudio() {
        if (player != null && player.isPlaying()) {
            try {
                player.pause();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Callback that playAudio fires when a clip plays through to its end.
     */
    public interface onAudioStop {
        public void onStop();
    }

    public void openDatePicker() {
        sdatePicker.init();
    }

    /**
     * Hides the soft keyboard whenever the screen loses focus, using the title field's window
     * token.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // 收起键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        boolean isOpen = imm.isActive();
        if (isOpen) {
            imm.hideSoftInputFromWindow(et_title.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Releases the MediaPlayer because stopAudio only pauses it.
     */
    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
