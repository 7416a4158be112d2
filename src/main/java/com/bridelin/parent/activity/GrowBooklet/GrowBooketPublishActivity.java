/*
 * Lets the user compose and publish a post of text, up to nine photos and one audio recording,
 * with a privacy flag, an optional tag, task id and date. mList feeds the grid adapter: photo
 * items first, then an empty "add" slot while fewer than nine photos are chosen, then the audio
 * item last. photoModeList holds the chosen photo paths, and initSpacialPhoto rebuilds mList from
 * it. A finished recording is uploaded at once through handler message 1. send checks the content
 * against postType, then either publishes directly or compresses the photos on a worker thread,
 * uploads them one by one and then publishes.
 */
package com.bridelin.parent.activity.GrowBooklet;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.activity.commActivity.sendSmAdapt.PhotoMode;
import com.bridelin.parent.adapter.PublishPhotoAdapt;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.config.PublishHelper;
import com.bridelin.parent.file.MyPath;
import com.bridelin.parent.http.HttpUploadFile;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.mode.EventBusMode.DynamicChangeEvent;
import com.bridelin.parent.mode.ResultVerify;
import com.bridelin.parent.mode.publish.PublishGridViewMode;
import com.bridelin.parent.mode.publish.RecordMode;
import com.bridelin.parent.utils.BitmapHelper;
import com.bridelin.parent.utils.CommonUtil;
import com.bridelin.parent.utils.HttpUtil;
import com.bridelin.parent.utils.JsonUtils;
import com.bridelin.parent.utils.RuleUtil;
import com.bridelin.parent.utils.TimeUtil;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.AppTitleBar;
import com.bridelin.parent.view.checkBox.AnimateCheckBox;
import com.bridelin.parent.view.dialog.DialogDelete;
import com.bridelin.parent.view.gridview.MyGridView;
import com.bridelin.parent.view.imgPreviewView.photoselector.model.PhotoModel;
import com.bridelin.parent.view.imgPreviewView.photoselector.ui.PhotoSpecialPreviewActivity;
import com.bridelin.parent.view.myPhotoSelector.MultiImageSelector;
import com.bridelin.parent.view.record.GrowAnimRecording;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GrowBooketPublishActivity extends BaseCompactActivity {

    @Bind(R.id.viewTitleBar)
    AppTitleBar mAppTitleBar;
    @Bind(R.id.txt_title)
    TextView txt_title;
    @Bind(R.id.lineTitle)
    LinearLayout lineTitle;
    @Bind(R.id.fl_select_time)
    FrameLayout fl_select_time;
    @Bind(R.id.edtContent)
    EditText edtContent;
    @Bind(R.id.tv_game_tag)
    TextView tv_game_tag;
    @Bind(R.id.tv_game_title)
    TextView tv_game_type;
    @Bind(R.id.tv_is_public)
    TextView tv_is_public;
    @Bind(R.id.tv_date_time)
    TextView tv_date_time;

    @Bind(R.id.gridView)
    MyGridView myGridView;


    @Bind(R.id.viewCheckBox)
    AnimateCheckBox viewCheckBox;


    /**
     * Stays null until a date is picked. sendAll adds it to the request only when it is set.
     */
    String create_time;
    @Bind(R.id.ll_task_type)
    LinearLayout ll_task_type;
    private Activity mActivity;
    /**
     * Grid items in a fixed layout, so size 2 means no photos: the add slot at index 0 and the
     * audio item at index 1. The audio item is always read as the last element.
     */
    private List<PublishGridViewMode> mList;
    private PublishGridViewMode publishGridViewMode;
    /**
     * Chosen photos in grid order. Photo items come first in mList, so index i here matches index
     * i in mList.
     */
    private List<PhotoMode> photoModeList;
    /**
     * Non-empty photo paths collected from mList at send time. Index i also names the cached copy
     * of photo i and its upload file.
     */
    private List<String> photoPathList;
    private ArrayList<PhotoModel> photos;
    private GrowAnimRecording recording;
    /**
     * One file per photo to upload, in the same order as photoPathList. Each entry is either the
     * compressed copy or, if compressing ran out of memory, the original path.
     */
    private List<String> postImagPath;
    /**
     * Server paths of uploaded photos, appended in upload order. send creates it anew for each
     * attempt.
     */
    private List<String> postPathList;
    /**
     * Holds the local file path, the recording length and, after a successful upload, the server
     * URL. Replacing it with a new RecordMode drops all three.
     */
    private RecordMode recordMode;
    private String tag;
    /**
     * These defaults are overwritten in onCreate by the intent extras, which are null when the
     * extras are absent.
     */
    private String strTitle="",strID="";
    /**
     * Picks the required content in checkPostData and the label in initPublishType. 0 means no
     * requirement, and 1 to 7 each demand a combination of text, photos and audio.
     */
    private int postType=0;
    /**
     * Set by send while a publish is running. Every success or failure path resets it, so a second
     * tap on publish only shows a toast.
     */
    private boolean publishing =false;
    /**
     * Set while a publish waits for the recording's upload, whose callback then publishes.
     */
    private boolean awaitingAudio =false;
    /**
     * Directory for compressed copies. initImgPathName appends "/publish_<index><ext>" to it.
     */
    private String cachePostImagePath =MyPath.getSdPathImg()+"PostImgCache";
    //刷新列表与上传音频的handler
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    //刷新
                    ((BaseAdapter) myGridView.getAdapter()).notifyDataSetChanged();
                    break;
                case 1:
                    //上传音频
                    sendHttpRecord();
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grow_booket_publish);
        ButterKnife.bind(this);
        // Each extra is optional: tag and strTitle switch parts of the screen on or off, strID
        // becomes task_id, and postType defaults to 0.
        tag = getIntent().getStringExtra("tag");
        postType=getIntent().getIntExtra("postType",0);
        strTitle=getIntent().getStringExtra("strTitle");
        strID=getIntent().getStringExtra("strID");
        mActivity=this;
        try {
            // permitAll lifts StrictMode's checks for disk and network work on this thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
    }


    private void initView() {
        allLoading.setCacleAble(false);
        // The left back text goes through finishiWindow, which may ask for confirmation. The
        // forward area on the right starts publishing.
        mAppTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {
            @Override
            public void callBackFunction(View v) {
                switch (v.getId()) {
                    case R.id.lineLeftBack:
                        finishiWindow();
                        break;
                    case R.id.ll_forward:
                        send();
                        break;
                    default:
                        break;
                }
            }
        });
        // With no tag, the tag label is hidden and sendAll sends no tag field.
        if(!TextUtils.isEmpty(tag))
            tv_game_tag.setText(tag);
        else
            tv_game_tag.setVisibility(View.GONE);

        mAppTitleBar.setRightTitleColor(getResources().getColor(R.color.all_title));
        mAppTitleBar.setRightTitle("发布");
        mAppTitleBar.setRightTitleColor(Color.parseColor("#FF6633"));
        mAppTitleBar.setLeftTxtContent("取消");
        mAppTitleBar.setLeftTxtVisible(true);
        mAppTitleBar.setTitle("发布动态");
        initPublishType();
        mAppTitleBar.setLeftTxtColor(getResources().getColor(R.color.all_title));
        // A title, which comes with a task, shows the title row and a wider visibility text.
        // Without one, both the row and that text are narrower.
        if(!TextUtils.isEmpty(strTitle)){
            lineTitle.setVisibility(View.VISIBLE);
            txt_title.setText(strTitle);
            tv_is_public.setText("仅家人和老师可见");
        }
        else{
            tv_is_public.setText("仅家人可见");
            lineTitle.setVisibility(View.GONE);
        }
        initGrideImg();
    }

    /**
     * postType 0 hides the whole task-type row. Values 1 to 7 set the label, and any other value
     * leaves the layout's text as it is.
     */
    private void initPublishType(){
        switch (postType){
            case 0:
                ll_task_type.setVisibility(View.GONE);
                break;
            case 1:
                tv_game_type.setText("文字)");
                break;
            case 2:
                tv_game_type.setText("图片)");
                break;
            case 3:
                tv_game_type.setText("图片文字)");
                break;
            case 4:
                tv_game_type.setText("语音)");
                break;
            case 5:
                tv_game_type.setText("文字语音)");
                break;
            case 6:
                tv_game_type.setText("图片语音)");
                break;
            case 7:
                tv_game_type.setText("图文语音)");
                break;
            default:
                break;
        }
    }

    /**
     * Must run after the views are bound, since it sets the grid adapter. It starts with no photos
     * and an empty RecordMode, so the first grid holds just the add slot and the audio item.
     * Adapter callbacks of type 0 (tap) go to showAll, and type 1 (delete) go to deleteItem.
     */
    private void initGrideImg() {
        mList = new ArrayList<>();
        photoModeList = new ArrayList<>();
        recordMode =new RecordMode();
        initSpacialPhoto();
        PublishPhotoAdapt publishPhotoAdapt=new PublishPhotoAdapt(mActivity,mList);
        publishPhotoAdapt.setCallBackListen(new PublishPhotoAdapt.OnClickListener() {
            @Override
            public void onClick(int index, int type) {
                switch (type) {
                    case 0:
                        showAll(index);
                        break;
                    case 1:
                        deleteItem(index);
                        break;
                    default:
                        break;
                }
            }
        });
        myGridView.setAdapter(publishPhotoAdapt);
    }

    /**
     * Only appends, so every caller clears mList first. With 3 photos it adds 3 photo items, the
     * add slot and the audio item, 5 in total. With 9 photos it adds 9 plus audio, 10, with no add
     * slot.
     */
    private void initSpacialPhoto() {
        if(CommonUtil.listNotEmpty(photoModeList)){
            Log.i("photoModeList",""+photoModeList);
            for(int i=0;i<photoModeList.size();i++){
                publishGridViewMode=new PublishGridViewMode();
                publishGridViewMode.setImgDrawable(getResources().getDrawable(R.drawable.img_addimg));
                publishGridViewMode.setStrPath(photoModeList.get(i).getPath());
                publishGridViewMode.setType(PublishGridViewMode.TYPE_PHOTO);
                mList.add(publishGridViewMode);
            }
        }
        if(photoModeList.size()<9){
            publishGridViewMode=new PublishGridViewMode();
            publishGridViewMode.setImgDrawable(getResources().getDrawable(R.drawable.img_addimg));
            publishGridViewMode.setType(PublishGridViewMode.TYPE_PHOTO);
            mList.add(publishGridViewMode);
        }
        // The audio item copies recordMode's path, so a recording survives each rebuild after
        // photos change.
        if(CommonUtil.objNotEmpty(recordMode)){
            String path=recordMode.getStrPath();
            publishGridViewMode=new PublishGridViewMode();
            publishGridViewMode.setAudioDrawable(getResources().getDrawable(R.drawable.img_addmusic));
            publishGridViewMode.setAudioPlay(getResources().getDrawable(R.drawable.play_2));
            publishGridViewMode.setAudioPause(getResources().getDrawable(R.drawable.pause_2));
            publishGridViewMode.setType(PublishGridViewMode.TYPE_RECORD);
            publishGridViewMode.setStrPath(recordMode.getStrPath());
            mList.add(publishGridViewMode);
        }
    }

    /**
     * The index comes from the adapter and points into mList. For photos it is also valid in
     * photoModeList, because photos come first.
     */
    private void deleteItem(int index) {
        // Deleting audio clears recordMode and then empties the slot's path, so the slot offers
        // recording again.
        if (mList.get(index).getType() == PublishGridViewMode.TYPE_RECORD) {
            deleteRecord();
            mList.get(index).setStrPath("");
        } else {
            // Large grids are rebuilt so the add slot comes back. Take 9 photos, which make 10
            // items: deleting one leaves 8 photos, and the rebuild gives 8 + add + audio = 10.
            // Smaller grids already have an add slot, so the item is removed from both lists at
            // the same index.
            if(mList.size()>=9){
                photoModeList.remove(index);
                mList.clear();
                initSpacialPhoto();
            }else {
                mList.remove(index);
                photoModeList.remove(index);
            }
        }
        // Every path redraws the grid through message 0.
        handler.sendEmptyMessage(0);
    }

    /**
     * An item with a path shows its content: audio plays or pauses, and a photo opens the preview
     * at that index. An empty item opens the recorder or the photo selector instead.
     */
    private void showAll(int index) {
        if (mList.get(index).getType() == PublishGridViewMode.TYPE_RECORD) {
            if (CommonUtil.strNotEmpty(mList.get(index).getStrPath())) {
                playRecord();
            } else {
                openRecordDialog();
            }
        } else {
            if (CommonUtil.strNotEmpty(mList.get(index).getStrPath())) {
                // The preview gets every chosen photo, not just the tapped one, plus the tapped
                // position. onActivityResult reads the list it returns.
                photos=new ArrayList<>();
                for(int i=0;i<photoModeList.size();i++){
                    PhotoModel photoModel=new PhotoModel();
                    photoModel.setOriginalPath(photoModeList.get(i).getPath());
                    photos.add(photoModel);
                }
                Intent intent=new Intent(mActivity, PhotoSpecialPreviewActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("photos",photos);
                bundle.putInt("position",index);
                intent.putExtras(bundle);
                startActivityForResult(intent,PublishHelper.FLAG_SEND_LOOK_PHOTO);
            } else {
                selectPhotos();
            }
        }
    }

    /**
     * Builds a new recorder each time, capped by setmMaxTimeLength(120). playRecord and
     * pauseRecord later use this same instance.
     */
    public void openRecordDialog() {
        recording=new GrowAnimRecording(mActivity);
        recording.init();
        recording.setmMaxTimeLength(120);
        recording.setRecordInterface(new GrowAnimRecording.RecordInterface() {
            @Override
            public void RecordBackFunction(int count,String mUrl) {
                LogUtils.i("音频为" + count + "秒");
                LogUtils.i("音频路径" + mUrl);
                // A zero length or an empty path is ignored. Otherwise the new RecordMode replaces
                // the old one and addRecord puts it into the grid and starts its upload.
                if (count != 0 && CommonUtil.strNotEmpty(mUrl)) {
                    recordMode=new RecordMode();
                    recordMode.setCount(count);
                    recordMode.setStrPath(mUrl);
                    addRecord();
                }
            }
        });
    }

    /**
     * Toggles playback of the audio item, which is the last element of mList. Only showAll calls
     * it, and only when that item has a path, which openRecordDialog's callback supplies.
     */
    public void playRecord() {
        publishGridViewMode = mList.get(mList.size() - 1);
        if (!publishGridViewMode.isPlay()) {
            // When playback ends, the listener clears the playing flag and redraws, so the icon
            // returns to play.
            recording.setPlayInterface(new GrowAnimRecording.PlayInterface() {
                @Override
                public void PlayBackFunction() {
                    LogUtils.i("播放完毕");
                    mList.get(mList.size() - 1).setIsPlay(false);
                    handler.sendEmptyMessage(0);
                }
            });
            recording.playRecord(publishGridViewMode.getStrPath());
            mList.get(mList.size() - 1).setIsPlay(true);
        } else {
            recording.pauseRecord();
            mList.get(mList.size() - 1).setIsPlay(false);
        }
        handler.sendEmptyMessage(0);
    }

    /**
     * Runs from onPause and deleteRecord. It acts only when the audio item has a path and is
     * playing, and any exception is logged and swallowed.
     */
    private void pauseRecord() {
        try {
            if (CommonUtil.strNotEmpty(mList.get(mList.size() - 1).getStrPath())) {
                if (mList.get(mList.size() - 1).isPlay()) {
                        recording.pauseRecord();
                        mList.get(mList.size() - 1).setIsPlay(false);
                        handler.sendEmptyMessage(0);
                }
            }
        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    public void addRecord() {
        if (CommonUtil.objNotEmpty(recordMode)&&CommonUtil.strNotEmpty(recordMode.getStrPath())) {
            // Writes the path into the audio item, which is always last in mList.
            mList.get(mList.size() - 1).setStrPath(recordMode.getStrPath());
        }
        // Redraw first, then upload the audio right away. sendAll waits for its server URL to
        // include it.
        handler.sendEmptyMessage(0);
        handler.sendEmptyMessage(1);
    }

    /**
     * A fresh RecordMode has no path, URL or length, so a later sendAll sends no audio and an
     * audio_second taken from the empty RecordMode. The caller clears the grid item's path itself.
     */
    public void deleteRecord() {
        try {
            pauseRecord();
        }catch(Exception e){
            e.printStackTrace();
        }
        recordMode=new RecordMode();
        handler.sendEmptyMessage(0);
    }

    /**
     * Opens the selector with the current paths preselected and a limit of 9. A non-empty result
     * replaces the chosen photos. An empty result keeps them, though the grid is still rebuilt.
     */
    private void selectPhotos() {
        MultiImageSelector.create(this).showCamera(true) // 是否显示拍摄图片
                .multi()// 多选模式
                .origin(getPathList())
                .count(9) // 最多选择数
                .start(this, new MultiImageSelector.OnSelectPhotoSuccessListener() {
                    @Override
                    public void OnSelectPhotoSuccess(List<String> photoList) {
                        if (CommonUtil.listNotEmpty(photoList)) {
                            photoModeList.clear();
                            for(int i=0;i<photoList.size();i++){
                                PhotoMode photoMode=new PhotoMode();
                                photoMode.setPath(photoList.get(i));
                                photoModeList.add(photoMode);
                            }
                        }
                        mList.clear();
                        initSpacialPhoto();
                        handler.sendEmptyMessage(0);
                    }
                });
    }

    /**
     * Copies the photo paths in grid order, the form the selector takes for its preselection.
     */
    public ArrayList<String> getPathList() {
        ArrayList<String> pathList =new ArrayList<>();
        for(int i=0;i<photoModeList.size();i++){
            pathList.add(photoModeList.get(i).getPath());
        }
        return pathList;
    }

    /**
     * The preview returns its possibly shortened list under "photos", and it replaces the chosen
     * photos before the grid is rebuilt.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case PublishHelper.FLAG_SEND_LOOK_PHOTO:
                ArrayList<PhotoModel> list = (ArrayList<PhotoModel>) data.getSerializableExtra("photos");
                photoModeList.clear();
                for (int i=0;i<list.size();i++){
                   PhotoMode photoMode=new PhotoMode();
                    photoMode.setPath(list.get(i).getOriginalPath());
                    photoModeList.add(photoMode);
                }
                mList.clear();
                initSpacialPhoto();
                handler.sendEmptyMessage(0);
                break;

            default:
                break;
        }
    }

    private void send() {
        // The loading view starts before the guard below, and the early return does not stop it.
        allLoading.startLoading(null, null);
        if (publishing) {
            ToastUtils.showShortToast(this, "已在上传中");
            return;
        }
        if (!checkPostData()){
            publishing =false;
            allLoading.stopLoading();
            return;
        }
        postPathList =new ArrayList<>();
        publishing =true;
        // Size 2 means no photos, so the post is published at once. Otherwise old cached copies
        // are removed, then the compress-and-upload chain begins.
        if (mList.size() == 2) {
            sendAll();
        } else {
            deleteCache();
            sendHttpImg();
        }
    }

    /**
     * Returns false after a toast when the content misses what postType requires. Cases 4 to 7
     * read the last grid item, which is the audio item, and case 0 reads index 1, which is the
     * audio item when there are no photos.
     */
    private boolean checkPostData() {
        switch (postType){
            case 0:
                // Type 0 rejects only a completely empty post: no photos, no audio path and text
                // that is blank after trimming.
                if(mList.size()==2&&!CommonUtil.strNotEmpty(mList.get(1).getStrPath())&&!CommonUtil.strNotEmpty(edtContent.getText().toString().trim())){
                    ToastUtils.showShortToast(this,"说点什么吧");
                    return false;
                }
                break;
            case 1:
                // Unlike types 0 and 7, this does not trim, so text of only spaces passes.
                if(!CommonUtil.strNotEmpty(edtContent.getText().toString())){
                    ToastUtils.showShortToast(this, "老师提醒您:请先输入文字");
                    return false;
                }
                break;
            case 2:
                if(mList.size()==2){
                    ToastUtils.showShortToast(this, "老师提醒您:请先上传图片");
                    return false;
                }
                break;
            case 3:
                if(!CommonUtil.strNotEmpty(edtContent.getText().toString())||mList.size()==2){
                    ToastUtils.showShortToast(this, "老师提醒您:请先输入文字上传图片");
                    return false;
                }
                break;
            case 4:
                if(!CommonUtil.strNotEmpty(mList.get(mList.size() - 1).getStrPath())){
                    ToastUtils.showShortToast(this, "老师提醒您:请先上传语音");
                    return false;
                }
                break;
            case 5:
                if(!CommonUtil.strNotEmpty(edtContent.getText().toString())
                        ||!CommonUtil.strNotEmpty(mList.get(mList.size() - 1).getStrPath())){
                    ToastUtils.showShortToast(this, "老师提醒您:请先输入文字上传语音");
                    return false;
                }
                break;
            case 6:
                if(mList.size()==2||!CommonUtil.strNotEmpty(mList.get(mList.size() - 1).getStrPath())){
                    ToastUtils.showShortToast(this, "老师提醒您:请先上传图片和语音");
                    return false;
                }
                break;
            case 7:
                if(mList.size()==2||!CommonUtil.strNotEmpty(mList.get(mList.size() - 1).getStrPath())
                        ||!CommonUtil.strNotEmpty(edtContent.getText().toString().trim())){
                    ToastUtils.showShortToast(this, "老师提醒您:请先输入文字上传图片和语音");
                    return false;
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Builds the form map and posts it to grow/publish on the Java base host. Both callbacks stop
     * the loading view and clear publishing.
     */
    private void sendAll() {
        // A recording whose upload has not answered yet is waited for: sendHttpRecord's callback
        // publishes once it has stored the URL.
        if (CommonUtil.strNotEmpty(recordMode.getStrPath()) && TextUtils.isEmpty(recordMode.getStrUrl())) {
            awaitingAudio = true;
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("content", edtContent.getText().toString().trim());
        // audio is added once sendHttpRecord's upload has stored a URL. audio_second is always
        // sent, and it is 0 when nothing was recorded.
        if (!TextUtils.isEmpty(recordMode.getStrUrl())) {
            map.put("audio", recordMode.getStrUrl());
        }
        map.put("audio_second", ""+recordMode.getCount());
        //任务id
        if (!TextUtils.isEmpty(strID)) {
            map.put("task_id", strID);
        }
        //获取图片
        if (!TextUtils.isEmpty(RuleUtil.getJsonList(postPathList))) {
            map.put("pics",  RuleUtil.getJsonList(postPathList));
        }

        if (!TextUtils.isEmpty(tag)) {
            map.put("tag", tag);
        }
        // The checkbox maps straight to is_private: checked sends "1", unchecked sends "0".
        if(viewCheckBox.isChecked()){
            map.put("is_private", "1");
        }else{
            map.put("is_private", "0");
        }
        if (create_time != null) {
            map.put("create_time", create_time);
        }

        OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "grow/publish", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                allLoading.stopLoading();
                publishing =false;
                ToastUtils.showShortToast(mActivity,"发布失败");
            }

            @Override
            public void onResponse(String response) {
                allLoading.stopLoading();
                publishing =false;
                LogUtils.i("返回:" + response);
                ResultVerify resultVerify= JsonUtils.fromJson(response, ResultVerify.class);
                // An unparseable reply or one that HttpUtil.httpBackForMode rejects ends here,
                // leaving the screen open.
                if(!CommonUtil.objNotEmpty(resultVerify)){
                    return;
                }
                if(!HttpUtil.httpBackForMode(mActivity,resultVerify)){
                    return;
                }
                ToastUtils.showShortToast(mActivity,"发布成功");
                // Announces the change on the default EventBus before closing, so other listeners
                // can refresh.
                EventBus.getDefault().post(new DynamicChangeEvent());
                finish();
            }
        }, map);
    }

    /**
     * Gathers the photo items that have a path, which leaves out the empty add slot. Compression
     * and upload start only when at least one path is found.
     */
    private void sendHttpImg() {
        LogUtils.i("开始发布");
         photoPathList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getType() == PublishGridViewMode.TYPE_PHOTO) {
                if (CommonUtil.strNotEmpty(mList.get(i).getStrPath())) {
                    photoPathList.add(mList.get(i).getStrPath());
                }
            }
        }
        if (CommonUtil.listNotEmpty(photoPathList)) {//上传图片
            Log.i("pathList111   ",""+ photoPathList);
            dealImage();
        }
    }

    /**
     * Compressing runs off the main thread. On failure, or once activityDestroyed is set, it
     * resets the publish state and removes the cache. Otherwise mHandler posts the first upload,
     * index 0, back to its thread.
     */
    private void dealImage() {
        new Thread(new Runnable(){
            @Override
            public void run() {
                if(!compressImage()||activityDestroyed){
                    allLoading.stopLoading();
                    publishing =false;
                    deleteCache();
                    return;
                }
                mHandler.post(new Runnable(){
                    @Override
                    public void run() {
                        ToastUtils.showShortToast(GrowBooketPublishActivity.this,"上传图片中");
                        postImageToOos(0);
                    }
                });

            }
        }).start();
    }

    /**
     * Uploads postImagPath one file at a time, each success starting the next index. With 3 files,
     * 0 starts 1, 1 starts 2, and 2 equals size - 1, so the cache is removed and sendAll
     * publishes. The first failure ends the chain and resets the publish state.
     */
    private void postImageToOos(final int index) {
        // The file name comes from initImgPathName, so it indexes photoPathList. That works
        // because compressImage adds exactly one entry per photo.
        HttpUploadFile.uploadFileSD(mActivity, postImagPath.get(index), initImgPathName(index), "pic",new HttpUploadFile.CallBackInterface() {
            @Override
            public void callBackFunction(boolean isSuccess, String path) {
                if(isSuccess){
                    postPathList.add(path);
                    if(index==postImagPath.size()-1){
                        handler.post(new Runnable(){
                            @Override
                            public void run() {
                                ToastUtils.showShortToast(GrowBooketPublishActivity.this,"图片上传完毕");
                            }
                        });
                        deleteCache();
                        sendAll();
                    }else{
                        postImageToOos(index+1);
                    }
                }else{
                    LogUtils.i("网络连接失败");
                    deleteCache();
                    publishing =false;
                    allLoading.stopLoading();
                    handler.post(new Runnable(){
                        @Override
                        public void run() {
                            ToastUtils.showShortToast(GrowBooketPublishActivity.this,"网络不稳定，发布失败");
                        }
                    });
                }
            }
        });
    }

    /**
     * Deletes each cached file and then the directory itself, but only when listFiles returns an
     * array.
     */
    private void deleteCache() {
            File f=new File(cachePostImagePath+"/");
            if(f.exists()){
                File[] files= f.listFiles();
                if(files!=null){
                    for(int i=0;i<files.length;i++){
                        files[i].delete();
                        LogUtils.i("删除缓存"+files[i].getName());
                    }
                    f.delete();
                }
            }
    }

    /**
     * Writes a JPEG copy of each photo into the cache, rotated by BitmapHelper. It returns false
     * only when an output file cannot be opened, and it removes the cache then.
     */
    private boolean compressImage() {
        postImagPath =new ArrayList<>();
        for (int i = 0; i < photoPathList.size(); i++) {
            String path=cachePostImagePath+initImgPathName(i);
            File f=new File(path);
            if(!f.exists()){
                f.getParentFile().mkdirs();
            }
            Bitmap bitmap;
            // Running out of memory while decoding falls back to uploading the original file for
            // this photo.
            try {
                 bitmap= BitmapHelper.rotateBitmapFromPath(photoPathList.get(i));
            }catch(OutOfMemoryError e){
                e.printStackTrace();
                postImagPath.add(photoPathList.get(i));
                continue;
            }
            Log.i("BitmapFactory",""+new File(photoPathList.get(i)).length());
            long imgSize=new File(photoPathList.get(i)).length();
            int compressRate=100;
            // Quality falls as file size grows. A 2,500,000-byte file gets 75, 5,000,000 gets 35,
            // and 9,000,000 gets 10. A size of 0, such as for a missing file, keeps 100.
            if(imgSize>0&&imgSize<1000000){
                compressRate=100;
            }
           if(imgSize>=1000000&&imgSize<3000000){
                compressRate=75;
            }
            if(imgSize>=3000000&&imgSize<4000000){
                compressRate=55;
            }
            if(imgSize>=4000000&&imgSize<6000000){
                compressRate=35;
            }
            if(imgSize>=6000000&&imgSize<8000000){
                compressRate=25;
            }
            if(imgSize>=8000000){
                compressRate=10;
            }

            FileOutputStream fOut = null;
            try {
                fOut = new FileOutputStream(f);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                deleteCache();
                return false;
            }
            boolean postOrigin=false;
            // Running out of memory during compression also uploads the original. postOrigin then
            // keeps the partly written copy's path out of the list.
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, compressRate, fOut);
            }catch (OutOfMemoryError e){
                e.printStackTrace();
                postImagPath.add(photoPathList.get(i));
                postOrigin=true;
            }
            // Errors from flush and close are only logged, and the copy's path is still used.
            try {
                fOut.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                fOut.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            /**
             * 将cachePath路径下的压缩图片路径存到list中
             */
            if(!postOrigin){
                postImagPath.add(path);
            }
        }
        return true;
    }

    /**
     * 按序号重命名图片，避免多张图片互相覆盖
     * @param index
     * @return
     */
    private String initImgPathName(int index){
        // The path must contain a dot. Without one, lastIndexOf gives -1 and substring throws.
        // Example: ".../IMG.png" at index 2 becomes "/publish_2.png".
        int dotIndx=photoPathList.get(index).lastIndexOf(".");
        String newPath ="/publish_"+index+photoPathList.get(index).substring(dotIndx,photoPathList.get(index).length());
        Log.i("newPath839", newPath);
        return newPath;
    }

    /**
     * Stores the server URL in recordMode on success, and sends a publish that waits for it. A
     * failure clears the recording, so the audio slot is empty again and has to be recorded anew,
     * and ends a waiting publish.
     */
    private void sendHttpRecord() {
        try {
            // Without a local path nothing is uploaded, and the callback below never runs.
            if (CommonUtil.objNotEmpty(recordMode)&&CommonUtil.strNotEmpty(recordMode.getStrPath())) {

                HttpUploadFile.uploadFileSD(mActivity, recordMode.getStrPath(), HttpUploadFile.getPathName(recordMode.getStrPath()), "audio", new HttpUploadFile.CallBackInterface() {
                    @Override
                    public void callBackFunction(boolean isSuccess, String path) {
                        if (isSuccess) {
                            LogUtils.i("上传成功：" + path);
                            recordMode.setStrUrl(path);
                            if (awaitingAudio) {
                                awaitingAudio = false;
                                sendAll();
                            }
                        } else {
                            LogUtils.i("录音上传失败");
                            deleteRecord();
                            if (awaitingAudio) {
                                awaitingAudio = false;
                                publishing = false;
                                allLoading.stopLoading();
                            }
                            // Empties the audio item in the grid as well, so the failed recording
                            // is no longer shown.
                            mList.get(mList.size() - 1).setStrPath("");
                            handler.post(new Runnable(){
                                @Override
                                public void run() {
                                    ToastUtils.showShortToast(GrowBooketPublishActivity.this,"录音上传失败");
                                }
                            });
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void finishiWindow() {
        // Closes without asking only when there are no photos, no audio and the text is empty.
        // Every other state asks for confirmation first.
        if (mList.size() == 2&&TextUtils.isEmpty(mList.get(mList.size() - 1).getStrPath())&&!CommonUtil.strNotEmpty(edtContent.getText().toString())){
            finish();
        } else {
            // Only the confirm button btn_isdown closes the screen. Any other button in the dialog
            // leaves it open.
            DialogDelete.dialogDelete(mActivity, "确认放弃发表该消息？", "", new DialogDelete.ClickBackInterface() {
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

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback when the screen leaves the foreground, so audio does not keep playing
        // behind other screens.
        pauseRecord();
    }

    /**
     * Reached through the debounced listener set up by the view binder.
     */
    @OnClick(R.id.fl_select_time)
    public void onClick() {
        selectDiaplayTimeInGrowBooket();
    }

    /**
     * Builds a new SimpleDateFormat on each call, so calls share no formatter.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Opens on today's date. The chosen date is shown as yyyy-MM-dd and kept as create_time.
     */
    private void selectDiaplayTimeInGrowBooket() {
        Calendar ca = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(GrowBooketPublishActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                String mouth ,day;
                // The picker's month is zero-based, so 1 is added. Month index 2 and day 5 become
                // "03" and "05".
                if ((monthOfYear+1)<10) {
                    mouth="0" + String.valueOf(monthOfYear+1);
                } else {
                    mouth=String.valueOf(monthOfYear+1);
                }
                if (dayOfMonth<10) {
                    day ="0" + String.valueOf(dayOfMonth);
                } else {
                    day=String.valueOf(dayOfMonth);
                }
                String da=year+"-"+mouth+"-"+day;
                tv_date_time.setText(da);
                // TimeUtil.dateToTimeStamp converts the text, and sendAll later sends the result
                // as create_time.
                create_time = TimeUtil.dateToTimeStamp(da);
            }
        }, ca.get(Calendar.YEAR), ca.get(Calendar.MONTH), ca.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }
}
