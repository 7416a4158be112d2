/*
 * Composes a message of text plus up to nine images, and lets the user add, preview or drop images
 * before sending. photoModeList holds the chosen images followed by one add-button entry of type
 * "drawable" while there are fewer than nine images. addPhoto keeps that shape, and the grid click
 * handler, showDialog, sendHttpImg and finishiWindow all read it. The camera crop screen, the
 * photo selector and the preview screen return through onActivityResult, which edits the list and
 * posts REF_ADAPT to the main-thread handler to refresh the grid. Leaving through back or the
 * title bar asks for confirmation once any text or image exists.
 */
package com.bridelin.parent.activity.commActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import com.apkfuns.logutils.LogUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.activity.commActivity.sendSmAdapt.PhotoAdapt;
import com.bridelin.parent.activity.commActivity.sendSmAdapt.PhotoMode;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.other.CropSpecialImage;
import com.bridelin.parent.utils.CommonUtil;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.ViewSpecialTitleBar;
import com.bridelin.parent.view.dialog.AllLoading;
import com.bridelin.parent.view.dialog.DialogChoice;
import com.bridelin.parent.view.dialog.DialogDelete;
import com.bridelin.parent.view.gridview.MyGridView;
import com.bridelin.parent.view.imgPreviewView.photoselector.model.PhotoModel;
import com.bridelin.parent.view.imgPreviewView.photoselector.ui.PhotoSelectorActivity;
import com.bridelin.parent.view.imgPreviewView.photoselector.ui.PhotoSpecialPreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class SendSmActivity extends BaseCompactActivity {

    private Context mContext;
    private Activity mActivity;
    @ViewInject(R.id.viewSpecialTitleBar)
    private ViewSpecialTitleBar viewSpecialTitleBar;

    @ViewInject(R.id.gridView)     //图片列表
    private MyGridView myGridView;
    @ViewInject(R.id.et_content)
    private EditText et_content;
    @ViewInject(R.id.btn_face)
    private ImageView btn_face;

    private PhotoAdapt photoAdapt;                               //图片适配
    private PhotoMode photoMode;                                 //图片Mode
    private PhotoMode photoModeSpecial;                          //添加图片按钮Mode
    /**
     * Never empty after init. The last entry is the add-button placeholder unless the list holds
     * nine entries, in which case the ninth can be a real image; so size 1 means no images chosen.
     */
    private List<PhotoMode> photoModeList;                       //图片数据

    /**
     * msg, intent and bundle are scratch fields that are reassigned before each use rather than
     * kept as state.
     */
    private Message msg;
    private Intent intent;
    private Bundle bundle;

    /**
     * 本地图片path
     */
    List<String> pathList;
    private DialogChoice dialogChoice;
    private List<String> stringList;

    /**
     * Request codes for the photo selector and the preview screen; the camera crop screen uses the
     * literal 1000.
     */
    public static final int FLAG_SEND_REF_PHOTO = 4642;
    public static final int FLAG_SEND_LOOK_PHOTO = 4643;
    /**
     * The msg.what codes the handler switches on: 0 rebuilds and refreshes, 1 only refreshes.
     */
    public static final int REF_ADAPT = 0;
    public static final int REF_ADAPT_2 = 1;

    private static JsonToMapList jt = new JsonToMapList();
    private boolean isOpenKeyBoard = false;
    private String strBase64Img = "";
    private String strUrl = "";
    private boolean isEnableSend = false;
    private String strSchoolId = "";
    /**
     * Records whether the previous REF_ADAPT pass saw any image. When false, the next REF_ADAPT
     * builds a new adapter before refreshing. It starts true, so the first pass from init only
     * refreshes.
     */
    private boolean isHasImg=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_sm);
        mContext = this;
        mActivity = this;
        ViewUtils.inject(this);
        try {
            intent = new Intent();
            intent = getIntent();
            bundle = new Bundle();
            bundle = intent.getExtras();
            // When the activity starts without extras, getExtras returns null and the resulting
            // exception is caught below, leaving strSchoolId empty.
            if (bundle.containsKey("schoolId")) {
                strSchoolId = bundle.getString("schoolId");
            }
            LogUtils.i("学校ID：" + strSchoolId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initTitleBar();
        init();
    }


    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.i("继续");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @OnClick({R.id.btn_face})
    void onTabMethod(View v){
        switch (v.getId()) {
            case R.id.btn_face:
                break;
        }
    }

    private ArrayList<PhotoModel> selectedList;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // Back is always consumed, so the default finish never runs here. The screen closes only
        // through finishiWindow, which may ask for confirmation first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                //如果键盘开启，对应按钮不进行动作
                if (!isOpenKeyBoard) {
                    finishiWindow();
                    // Follows finishiWindow so that, when it finishes directly, no exit animation
                    // plays.
                    overridePendingTransition(0, 0);
                }
            } catch (Exception e) {
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * 功能：自定义标题处理
     */
    public void initTitleBar() {
        // The back button leads to the same exit path as the hardware back key; the confirm button
        // triggers sending.
        viewSpecialTitleBar.setClickBack(new ViewSpecialTitleBar.CallBackInterface() {
            @Override
            public void callBackFunction(View v) {
                switch (v.getId()) {
                    case R.id.btn_back_app:
                        finishiWindow();
                        break;
                    case R.id.tv_percent_ok:
                        sendHttpImg();
                        break;
                    default:
                        break;
                }
            }
        });
        viewSpecialTitleBar.showTxtLineHint(true);
    }

    /**
     * Built in a field initializer on the main thread, so it handles messages there. Worker
     * threads in this class post to it instead of touching the adapter themselves.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REF_ADAPT:        //刷新图片列表
                    try {
                       if (!isHasImg){
                           // Runs when the previous pass found only the placeholder; e.g. after
                           // the first image is added, isHasImg is false, so a new adapter is
                           // attached here.
                           initGride();
                       }
                        photoAdapt.notifyDataSetChanged();
                        // Size 1 means only the placeholder remains, so the next REF_ADAPT will
                        // build a new adapter.
                        if (photoModeList.size()==1){
                            isHasImg =false;
                        }
                        else {
                            isHasImg =true;
                        }
                        //图片加载缓冲
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                // After a one-second pause on the worker thread, REF_ADAPT_2 makes
                                // the grid refresh a second time on the main thread, once images
                                // have had time to load.
                                Message m = new Message();
                                m.what = REF_ADAPT_2;
                                handler.sendMessage(m);
                            }
                        }).start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case REF_ADAPT_2:        //刷新图片列表
                    photoAdapt.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * 功能：GridView处理
     */
    public void init() {

        //图片数据处理
        photoModeList = new ArrayList<>();
        initSpacialPhoto();
        // Starts the list as just the placeholder, so the grid first shows only the add button.
        photoModeList.add(photoModeSpecial);
        /**
         * Grid图片处理
         */
        initGride();

        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.i("选择", position + "");
                photoMode = new PhotoMode();
                // The new PhotoMode is discarded at once; photoMode ends up as the tapped list
                // entry.
                photoMode = photoModeList.get(position);
                // Tapping the placeholder opens the add dialog. Tapping an image opens the preview
                // with the other images passed along. This call assumes every entry has a non-null
                // type.
                if (photoMode.getType().equals("drawable")) {
                    showDialog();
                } else {
                    photos = new ArrayList<>();
                    // At 9 entries the last one may be a real photo, because addPhoto stops
                    // re-adding the placeholder, so entries are passed up to any placeholder.
                    // Otherwise the trailing placeholder is left out. For example, 4 entries
                    // (3 photos plus the placeholder) pass 3 photos.
                    switch (photoModeList.size()) {
                        case 9:
                            for (int j = 0; j < photoModeList.size() && !"drawable".equals(photoModeList.get(j).getType()); j++) {
                                photoModel = new PhotoModel();
                                photoModel.setOriginalPath(photoModeList.get(j).getPath());
                                photos.add(photoModel);
                            }
                            break;
                        default:
                            for (int j = 0; j < photoModeList.size() - 1; j++) {
                                photoModel = new PhotoModel();
                                photoModel.setOriginalPath(photoModeList.get(j).getPath());
                                photos.add(photoModel);
                            }
                            break;

                    }
                    intent = new Intent(mActivity, PhotoSpecialPreviewActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable("photos", photos);
                    // position is also the image's index in photos, because the placeholder, when
                    // present, is always last.
                    bundle.putInt("position", position);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, FLAG_SEND_LOOK_PHOTO);
                }
            }
        });

        //开始加载
        msg = new Message();
        // The first REF_ADAPT pass finds isHasImg true, so it only refreshes and then marks the
        // list as image-free.
        msg.what = REF_ADAPT;
        handler.sendMessage(msg);
    }

    public void initGride() {
        // Builds a fresh adapter over photoModeList and attaches it; the handler calls this again
        // when images appear after an empty list.
        photoAdapt = new PhotoAdapt(mActivity, photoModeList);
        photoAdapt.init();
        myGridView.setAdapter(photoAdapt);
        // The adapter reports a failed image load by index; the grid is refreshed 500 ms later
        // through REF_ADAPT_2 on the main thread.
        photoAdapt.setCallBackListen(new PhotoAdapt.CallBackInterface() {
            @Override
            public void callBackFunction(int mIndex) {
                LogUtils.i("图片加载失败:" + String.valueOf(mIndex) + "张");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        Message m = new Message();
                        m.what = REF_ADAPT_2;
                        handler.sendMessage(m);
                    }
                }).start();

            }
        });
    }

    /**
     * Makes a new placeholder each time. Its path is the resource id as text, and its "drawable"
     * type is the marker every placeholder check compares against.
     */
    private void initSpacialPhoto() {
        photoModeSpecial = new PhotoMode();
        photoModeSpecial.setPath(R.drawable.img_add_photo + "");
        photoModeSpecial.setDrawable(R.drawable.img_add_photo);
        photoModeSpecial.setType("drawable");
    }


    /**
     * Replaces the trailing entry with the new image and re-adds a placeholder unless that makes
     * nine entries. From [A, +]: remove + gives [A], add B gives [A, B], then + is appended,
     * giving [A, B, +]. From eight entries (seven images plus +) the list reaches [7 images, B, +]
     * with nine entries, and the next call leaves nine images with no placeholder.
     */
    private void addPhoto(PhotoMode photoModeCur) {
        if (CommonUtil.listNotEmpty(photoModeList)) {
            // Assumes the last entry is the placeholder; on a list of nine images this removes the
            // ninth image instead.
            photoModeList.remove(photoModeList.size() - 1);
            photoModeList.add(photoModeCur);
            if (photoModeList.size() != 9) {
                initSpacialPhoto();
                photoModeList.add(photoModeSpecial);
            }
        }
    }

    private PhotoModel photoModel;
    private ArrayList<PhotoModel> photos;

    /**
     * 功能:添加图片对话框
     */
    private void showDialog() {
        // Nine entries with a non-placeholder at index 8 means nine images are already chosen;
        // with eight images the ninth entry is still the placeholder, so adding is allowed.
        if (photoModeList.size() == 9 && !photoModeList.get(8).getType().equals("drawable")) {
            ToastUtils.showShortToast(mActivity, "最多添加9张了");
        } else {
            stringList = new ArrayList<>();
            stringList.add("拍照上传");
            stringList.add("从手机中选择");
            dialogChoice = new DialogChoice(mActivity, R.style.dialog_style, "图片选择", stringList, new DialogChoice.ClickBackInterface() {
                @Override
                public void callBackFunction(View v, int position) {
                    switch (v.getId()) {
                        case R.id.list:
                            dialogChoice.dismiss();
                            if (stringList.get(position).equals("拍照上传")) {
                                intent = new Intent(mActivity, CropSpecialImage.class);
                                intent.putExtra("type", "takephoto");
                                // The crop screen returns the captured image's path under
                                // "result", handled as request 1000 below.
                                startActivityForResult(intent, 1000);
                            } else {
                                intent = new Intent(mActivity, PhotoSelectorActivity.class);
                                // Allows as many picks as there are free slots: 10 minus the entry
                                // count, e.g. 4 entries (3 images plus placeholder) give 6, so the
                                // total can reach nine.
                                intent.putExtra("maxItem", 9 - photoModeList.size() + 1);
                                startActivityForResult(intent, FLAG_SEND_REF_PHOTO);
                            }
                            break;
                        case R.id.txtcCancel:
                            dialogChoice.dismiss();
                            break;
                        default:
                            break;
                    }
                }
            });
            dialogChoice.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 1000:
                if (data != null) {
                    strBase64Img = "";
                    bundle = new Bundle();
                    bundle = data.getExtras();
                    if (bundle.containsKey("result")) {
                        // A camera image gets type "" rather than null, so later type comparisons
                        // see a non-placeholder.
                        strUrl = bundle.getString("result");
                        photoMode = new PhotoMode();
                        photoMode.setPath(strUrl);
                        photoMode.setType("");
                        addPhoto(photoMode);
                    }
                    msg = new Message();
                    msg.what = REF_ADAPT;
                    handler.sendMessage(msg);
                }
                break;

            // Each picked image is appended through addPhoto in selection order, so the
            // placeholder stays last and the nine-entry cap is kept.
            case FLAG_SEND_REF_PHOTO:
                if (data != null) {
                    bundle = new Bundle();
                    bundle = data.getExtras();
                    if (bundle.containsKey("photos")) {
                        selectedList = new ArrayList<>();
                        // If the result lacks "photos", selectedList keeps its value from an
                        // earlier result.
                        selectedList = (ArrayList) bundle.getSerializable("photos");
                    }
                    LogUtils.i("FLAG_SEND_REF_PHOTO返回的数组长度" + String.valueOf(selectedList.size()));
                    if (CommonUtil.listNotEmpty(selectedList)) {
                        for (int i = 0; i < selectedList.size(); i++) {
                            photoMode = new PhotoMode();
                            photoMode.setPath(selectedList.get(i).getOriginalPath());
                            addPhoto(photoMode);
                        }
                    }
                    msg = new Message();
                    msg.what = REF_ADAPT;
                    handler.sendMessage(msg);
                }
                break;
            // The preview screen returns the images that remain, so the list is rebuilt from just
            // the placeholder rather than edited in place; removed images thus drop out.
            case FLAG_SEND_LOOK_PHOTO:
                if (data != null) {
                    bundle = new Bundle();
                    bundle = data.getExtras();
                    if (bundle.containsKey("photos")) {
                        selectedList = new ArrayList<>();
                        selectedList = (ArrayList) bundle.getSerializable("photos");
                    }
                    LogUtils.i("FLAG_SEND_LOOK_PHOTO返回的数组长度" + String.valueOf(selectedList.size()));
                    photoModeList.clear();
                    initSpacialPhoto();
                    photoModeList.add(photoModeSpecial);
                    if (CommonUtil.listNotEmpty(selectedList)) {
                        for (int i = 0; i < selectedList.size(); i++) {
                            photoMode = new PhotoMode();
                            photoMode.setPath(selectedList.get(i).getOriginalPath());
                            addPhoto(photoMode);
                        }
                    }
                    msg = new Message();
                    msg.what = REF_ADAPT;
                    handler.sendMessage(msg);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Refuses to send when there is neither an image nor text. Otherwise it collects the
     * non-placeholder paths into pathList while the loading dialog is shown.
     */
    private void sendHttpImg() {
        if (photoModeList.size() == 1 && !CommonUtil.strNotEmpty(et_content.getText().toString())) {
            ToastUtils.showShortToast(mActivity, "发送的内容不能为空");
        } else {
            allLoading.startLoading("发布中...", new AllLoading.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    pathList = new ArrayList<>();
                    for (int i = 0; i < photoModeList.size(); i++) {
                        if (!"drawable".equals(photoModeList.get(i).getType())) {
                            pathList.add(photoModeList.get(i).getPath());//存储上传的图片
                        }
                    }
                    // With only the placeholder left, the message is text-only, so an empty image
                    // argument is passed.
                    if (photoModeList.size() == 1) {
                        sendHttpSM("");
                    } else {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                }
            });
        }
    }



    private void sendHttpSM(String img) {

    }


    /**
     * Closes at once when nothing has been entered (only the placeholder and empty text).
     * Otherwise it asks whether to discard, and only btn_isdown closes the screen.
     */
    private void finishiWindow() {
        if (photoModeList.size() == 1 && !CommonUtil.strNotEmpty(et_content.getText().toString())) {
            finish();
        } else {
            DialogDelete.dialogDelete(mContext, "确认放弃发表该消息？", "", new DialogDelete.ClickBackInterface() {
                @Override
                public void callBackFunction(View v) {
                    switch (v.getId()) {
                        case R.id.btn_isdown:
                            finish();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

}
