/*
 * Completes a child's profile after a child is chosen. It receives a Guardian and a LoginMode
 * through the intent extras and shows the child's name, an avatar picker, two list rows (birthday
 * and parent role) and a free-text field. Picking an image uploads it and stores the returned
 * server path on the Guardian; the row dialogs write birthday and role into the Guardian, replace
 * the matching row, then post REF_ADAPT_1 to handler. The title bar's forward button calls
 * complete(), which requires avatar, birthday and role, sends them with the text through
 * HttpMeComplete, and on a verified reply saves the ids and opens BabyIntroduceAcitivity. Back, by
 * key or title button, returns to ChooseChildActivity with the same LoginMode.
 */
package com.bridelin.parent.activity.commActivity;

import com.bridelin.parent.config.Config;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.squareup.picasso.Picasso;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.adapter.TitleContentAdapter;
import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.http.HttpMeComplete;
import com.bridelin.parent.http.HttpUploadFile;
import com.bridelin.parent.mode.ResultVerify;
import com.bridelin.parent.mode.TitleContentMode;
import com.bridelin.parent.mode.login.Guardian;
import com.bridelin.parent.mode.login.LoginMode;
import com.bridelin.parent.utils.CommonUtil;
import com.bridelin.parent.utils.HttpUtil;
import com.bridelin.parent.utils.ImgLoadUtil;
import com.bridelin.parent.utils.JsonUtils;
import com.bridelin.parent.utils.OssImgUtil;
import com.bridelin.parent.utils.SPUtils;
import com.bridelin.parent.utils.SelectThumbUtils;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.AppTitleBar;
import com.bridelin.parent.view.ImageView.RoundImageView;
import com.bridelin.parent.view.dialog.DialogChoice;
import com.bridelin.parent.view.dialog.DialogEdit;
import com.bridelin.parent.view.dialog.DialogTime;
import com.bridelin.parent.view.listView.MyListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddChildInforActivity extends BaseCompactActivity {
    @ViewInject(R.id.viewTitleBar)
    public AppTitleBar mAppTitleBar;
    @ViewInject(R.id.edt_feedback)
    public EditText edt_feedback;
    @ViewInject(R.id.scrollView)
    public ScrollView scrollView;
    @ViewInject(R.id.image_default)
    public RoundImageView image_default;
    @ViewInject(R.id.txt_num)
    public TextView txt_num;
    @ViewInject(R.id.listView)
    public MyListView listView;

    private Activity mActivity;
    private Intent intent;
    private Bundle bundle;

    /**
     * guardian supplies the initial row values and is also the object every dialog and upload
     * callback writes into; complete() sends its fields.
     */
    private Guardian guardian;
    private LoginMode loginMode;//从上一页获取
    private TitleContentMode titleContentMode;//设置是listView
    /**
     * Row order is fixed by init(): index 0 is the birthday and index 1 the parent role; the
     * dialog callbacks replace rows by these indexes.
     */
    private List<TitleContentMode> titleContentModeList;
    private TitleContentAdapter titleContentAdapter;
    private String strBirthday;
    private DialogTime dialogTime;
    private DialogEdit dialogEdit;
    private List<String> stringList;


    /*修改头像*/
    public static final int REF_ICON=2;
    /*修改头像相关*/
    private SelectThumbUtils cm;

    /**
     * Created with the activity, so it handles messages on the main thread; it receives the local
     * image path after a successful upload, hides the placeholder and shows the image at 400x400.
     */
    Handler changeThumbHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //图片路径
            path = msg.obj.toString();
            mImageView.setVisibility(View.GONE);
            OssImgUtil.setImage(image_default, path, 400, 400);
        }
    };
    @ViewInject(R.id.img_defalut)
    ImageView mImageView;
    public static final int REF_ADAPT_1 = 1;

    /**
     * Local path of the chosen image; complete() passes it to BabyIntroduceAcitivity.
     */
    String path;
    @ViewInject(R.id.tv_info_baby_name)
    TextView tv_info_baby_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_child_infor);
        mActivity = this;

        try {
            ViewUtils.inject(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //放开主线程的严格模式限制
        try {
            // permitAll lifts every StrictMode check for this thread, including network and disk
            // access on the main thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The extras must hold the Guardian under "guardian" and the LoginMode under
            // "loginMode"; any exception here is printed and onCreate still goes on to init().
            intent = new Intent();
            intent = getIntent();
            bundle = intent.getExtras();
            guardian = (Guardian) bundle.getSerializable("guardian");
            loginMode= (LoginMode) bundle.getSerializable("loginMode");
            tv_info_baby_name.setText(guardian.getChild_name());
        } catch (Exception e) {
            e.printStackTrace();
        }
        init();
    }

    @Override
    public void refreshView() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bool;
        // Back is consumed: instead of the default finish it opens ChooseChildActivity with the
        // current LoginMode, closes this screen and suppresses the transition animation; returning
        // true stops further handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            try {
                Intent intent=new Intent(mActivity, ChooseChildActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("loginMode", loginMode);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                overridePendingTransition(0,0);
            } catch (Exception e) {

            }

            bool = true;
        } else {
            bool = super.onKeyDown(keyCode, event);
        }
        return bool;
    }

    /**
     * 更换头像
     */
    private void openChangeIcon() {
        // A new SelectThumbUtils is made on each call; the picked image comes back through
        // onActivityResult with request code SelectThumbUtils.TAG_SELECT_IMG.
        cm = new SelectThumbUtils(mActivity);
        cm.choosepic();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case SelectThumbUtils.TAG_SELECT_IMG:
                // Cancelled picks and any other request code fall through without action.
                if (resultCode == Activity.RESULT_OK){
                    final String strPath = data.getStringExtra("path");
                    LogUtils.d("图片的真实路径："+strPath);
                    // The local file is shown at once, before the upload result is known.
                    Picasso.with(this).load(strPath).into(image_default);
                    // 上传
                    HttpUploadFile.uploadFileSD(mActivity, strPath, HttpUploadFile.getPathName(strPath), "pic", new HttpUploadFile.CallBackInterface() {
                        @Override
                        public void callBackFunction(boolean isSuccess, String path) {
                            // On success the server path returned by the upload becomes the
                            // Guardian's thumb, which complete() requires; the view update is
                            // posted to changeThumbHandler instead of being done inside the
                            // callback.
                            if (isSuccess) {
                                guardian.setThumb(path);
                                //修改头像button
                                Message msg = Message.obtain();
                                msg.obj = strPath;
                                changeThumbHandler.sendMessage(msg);
                                LogUtils.d("图片的网络路径:" + path);
                            } else {
                                ToastUtils.showShortToast(mActivity, "图片上传失败");
                            }
                        }
                    });
                    // path is set to the local file right after the upload starts, whether or not
                    // the upload later succeeds.
                    path=strPath;
                }
                break;
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // REF_ADAPT_1 redraws the list from titleContentModeList. REF_ICON shows the
            // Guardian's thumb loaded from Config.img_url plus the stored path, or shows the
            // placeholder when the thumb is empty.
            switch (msg.what) {
                case REF_ADAPT_1://刷新listView
                    if (titleContentAdapter != null) {
                        titleContentAdapter.notifyDataSetChanged();
                        LogUtils.i("刷新");
                    }
                    break;
                case REF_ICON://刷新头像
                    if (CommonUtil.strNotEmpty(guardian.getThumb())) {
                        mImageView.setVisibility(View.GONE);
                        ImgLoadUtil.setImgUrl(Config.img_url + guardian.getThumb(), image_default);
                    } else {
                        mImageView.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    private void init() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;

        //title
        mAppTitleBar.setTitleColor(getResources().getColor(R.color.all_title));
        mAppTitleBar.setTitle("完善宝贝信息");
        mAppTitleBar.setLeftBtnVisible(true);
        mAppTitleBar.setRightTitle("下一步");
        mAppTitleBar.setRightTitleColor(Color.WHITE);
        mAppTitleBar.setRightBackgroud(R.drawable.bg_task_tofinish_btn);
        // The title bar reports clicks by view id: the back button mirrors the back key, without
        // the animation override, and ll_forward submits the form.
        mAppTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {
            @Override
            public void callBackFunction(View view) {
                switch (view.getId()) {
                    case R.id.button_backward://返回
                        Intent intent=new Intent(mActivity, ChooseChildActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("loginMode", loginMode);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                        break;
                    case R.id.ll_forward:
                        complete();
                        break;
                }
            }
        });

        //头像默认显示
        mImageView.setVisibility(View.VISIBLE);
        //修改头像
        image_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChangeIcon();
            }
        });
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChangeIcon();
            }
        });


        //初始化数据
        titleContentModeList = new ArrayList<>();
        // Both rows start from the Guardian passed in, so an existing birthday or role appears
        // already filled.
        titleContentMode = new TitleContentMode();
        titleContentMode.setTitle("宝贝生日(公历)");
        titleContentMode.setContent(guardian.getBirthday());
        titleContentMode.setIsShowLine(false);
        titleContentModeList.add(titleContentMode);

        titleContentMode = new TitleContentMode();
        titleContentMode.setTitle("家长身份");
        titleContentMode.setContent(guardian.getRole());
        titleContentMode.setIsShowLine(false);
        titleContentModeList.add(titleContentMode);


        titleContentAdapter = new TitleContentAdapter(mActivity, titleContentModeList);
        listView.setAdapter(titleContentAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.i("选择了：" + position);
                // Positions match the row order built above: 0 opens the date dialog and 1 the
                // role list; any other position does nothing.
                switch (position) {
                    case 0://宝贝生日

                        showBirthdayTime();
                        break;
                    case 1://家长身份
                        showRole();
                        break;
                }
            }
        });

        //意见反馈
        edt_feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the field's length against a displayed limit of 100; for example, 23
                // characters show as 23/100. The text itself is not cut here.
                txt_num.setText(edt_feedback.getText().length() + "/" + "100");
            }
        });

    }

    /**
     * 显示宝贝生日的时间控件(年月日)
     */
    private void showBirthdayTime() {
        dialogTime = new DialogTime(mActivity, new DialogTime.ClickBackInterface() {
            @Override
            public void callBackFunction(Date touch_date, String mTime) {
                LogUtils.d("select:" + mTime);
                guardian.setBirthday(mTime);
                titleContentMode = new TitleContentMode();
                titleContentMode.setTitle("宝贝生日");
                titleContentMode.setContent(guardian.getBirthday());
                titleContentMode.setIsShowLine(true);
                titleContentModeList.set(0, titleContentMode);//刷新第一条
                handler.sendEmptyMessage(REF_ADAPT_1);
            }
        });
        strBirthday = guardian.getBirthday();
        // With no saved birthday the dialog opens at 2007-01-01; a saved value such as 2015-06-01
        // is passed as is.
        if (!CommonUtil.strNotEmpty(strBirthday)) {
            strBirthday = "2007-01-01";
        }
        dialogTime.showBrithDataDialog("宝贝生日", strBirthday);
    }

    /**
     * 选择家长身份
     */
    private void showRole() {
        // The role list is built on the first call only and reused afterwards.
        if (!CommonUtil.listNotEmpty(stringList)) {
            stringList = new ArrayList<>();
            stringList.add("爸爸");
            stringList.add("妈妈");
            stringList.add("爷爷");
            stringList.add("奶奶");
            stringList.add("外公");
            stringList.add("外婆");
            stringList.add("其他");
        }
        DialogChoice.getSelectDialog(mActivity, stringList, "家长身份", new DialogChoice.CallBackInterfaceForResult() {
            @Override
            public void callBackFunction(String str) {
                // The option 其他 opens a text dialog instead of being saved as the role; any other
                // choice is saved and replaces row 1.
                if (str.equals("其他")) {
                    showEdtOther();
                } else {
                    guardian.setRole(str);
                    titleContentMode = new TitleContentMode();
                    titleContentMode.setTitle("家长身份");
                    titleContentMode.setContent(guardian.getRole());
                    titleContentMode.setIsShowLine(false);
                    titleContentModeList.set(1, titleContentMode);//刷新第2条
                    handler.sendEmptyMessage(REF_ADAPT_1);
                }
            }
        });

    }

    /**
     * 填写其他
     */
    private void showEdtOther() {
        // One DialogEdit instance is kept and reused, and setmMax(12) and setmMin(2) are applied
        // to it before each opening.
        if (!CommonUtil.objNotEmpty(dialogEdit)) {
            dialogEdit = new DialogEdit();
        }
        dialogEdit.setmMax(12);
        dialogEdit.setmMin(2);
        DialogEdit.dialogEdit(mActivity, "家长身份", "", new DialogEdit.ClickBackInterface() {
            @Override
            public void callBackFunction(View v, String str) {
                LogUtils.i("其他：" + str);
                // The typed text becomes the role and replaces row 1, the same way as a list
                // choice.
                guardian.setRole(str);
                titleContentMode = new TitleContentMode();
                titleContentMode.setTitle("家长身份");
                titleContentMode.setContent(guardian.getRole());
                titleContentMode.setIsShowLine(false);
                titleContentModeList.set(1, titleContentMode);//刷新第2条
                handler.sendEmptyMessage(REF_ADAPT_1);
            }
        });
    }

    /**
     * 完成
     */
    private void complete() {
        // All three fields are required. The thumb is set only after a successful upload, so an
        // image whose upload failed still blocks saving.
        if (!CommonUtil.strNotEmpty(guardian.getThumb()) ||!CommonUtil.strNotEmpty(guardian.getBirthday()) ||!CommonUtil.strNotEmpty(guardian.getRole())) {
            ToastUtils.showShortToast(this, "宝贝信息必须完善呐~");
            return;
        }else{
            roateDialog.setTxt("正在保存");
            roateDialog.showDialog();
            // 完善宝贝信息
            LogUtils.d("guardian:"+guardian.toString());
            LogUtils.d("user_id:" + SPUtils.get(AppApplication.getContext(), "userID", ""));
            // Sends the birthday, role, trimmed free text, thumb path and Guardian id; the
            // progress dialog closes on every reply before the result is parsed.
            HttpMeComplete.httpMeIndex(mActivity, guardian.getBirthday(), guardian.getRole(),  edt_feedback.getText().toString().trim(), guardian.getThumb(), guardian.getId(), new HttpMeComplete.HttpInterface() {
                @Override
                public void callBackFunction(String result) {
                    roateDialog.dimissDialog();
                    ResultVerify resultVerify = JsonUtils.fromJson(result, ResultVerify.class);
                    // When objNotEmpty rejects the parsed result nothing further happens;
                    // otherwise HttpUtil.httpBackForMode decides whether the reply counts as
                    // success.
                    if (CommonUtil.objNotEmpty(resultVerify)) {

                        if (HttpUtil.httpBackForMode(mActivity, resultVerify)) {

                            // On success the Guardian's kind id and id are saved under kindID and
                            // userID, BabyIntroduceAcitivity receives the local image path, and
                            // this screen finishes.
                            SPUtils.put(AppApplication.getInstance(), "kindID", guardian.getKind_id());
                            SPUtils.put(AppApplication.getInstance(), "userID", guardian.getId());
                            Intent intent = new Intent(AddChildInforActivity.this, BabyIntroduceAcitivity.class);
                            intent.putExtra("path",path);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            });
        }
    }

}
