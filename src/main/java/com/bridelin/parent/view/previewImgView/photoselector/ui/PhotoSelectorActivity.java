/*
 * Lets the user pick photos from device albums in a grid and returns the picked file paths to the
 * caller. onCreate reads the optional pick limits from the intent extras, builds the adapters and
 * asks PhotoSelectorDomain for the recent photos and the album list. The listeners it passes back
 * fill the grid and the album panel. Grid taps and PhotoItem checkbox callbacks both flip
 * PhotoModel check flags and keep the shared selectedPhotoLists in step, then refresh the count
 * label and preview button. ok() copies only the original paths into a new list under "photos" and
 * finishes. After each recent-photo load, a worker thread posts grid refreshes to the handler once
 * a second for about ten seconds.
 */
package com.bridelin.parent.view.previewImgView.photoselector.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.bridelin.parent.R;
import com.bridelin.parent.utils.CommonUtil;
import com.bridelin.parent.utils.SPUtils;
import com.bridelin.parent.view.previewImgView.photoselector.domain.PhotoSelectorDomain;
import com.bridelin.parent.view.previewImgView.photoselector.model.AlbumModel;
import com.bridelin.parent.view.previewImgView.photoselector.model.PhotoModel;
import com.bridelin.parent.view.previewImgView.photoselector.ui.newAdapt.PhotoSelectorNewAdapter;
import com.bridelin.parent.view.previewImgView.photoselector.util.AnimationUtil;
import com.bridelin.parent.view.previewImgView.photoselector.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectorActivity extends Activity implements PhotoItem.onItemClickListener, PhotoItem.onPhotoItemCheckedListener, AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Cap used only on the camera path. It is read from KEY_MAX, with a default of 10, but only
     * when the intent has extras. With no extras it stays 0, so every camera result takes the
     * limit branch in onActivityResult.
     */
    private int MAX_IMAGE;
    private Activity mActivity;
    /**
     * Request code sent with the capture intent and matched in onActivityResult to recognise the
     * camera result.
     */
    private static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_PHOTO = 0;

    /**
     * Built in onCreate with this activity as its listeners. The grid itself shows
     * photoSelectorNewAdapter, and this adapter is only notified in the camera limit branch.
     */
    private PhotoSelectorAdapter photoAdapter;
    private AlbumAdapter albumAdapter;
    /**
     * The one record of picks, shared by grid taps, checkbox callbacks, the camera result and both
     * load listeners. contains and remove go through PhotoModel equality, so a freshly loaded
     * model equal to a picked one counts as picked.
     */
    private ArrayList<PhotoModel> selectedPhotoLists;
    /**
     * Rebuilt by ok() and priview() from fresh PhotoModel objects that carry only the original
     * path.
     */
    private ArrayList<PhotoModel> photoListForResult;

    private PhotoSelectorDomain photoSelectorDomain; // 业务处理

    private Bundle bundle;
    private Intent intent;

    private TextView tvTitle, tvNumber;
    private GridView gvPhotos;
    private ListView lvAblum;
    private Button btnOk;
    private TextView tvAlbum;
    private TextView tvPreview;
    private RelativeLayout layoutAlbum;

    /**
     * Intent extra holding the camera-path cap. PHOTO_MAX and SELECT_MAX are preference keys
     * written through SPUtils.
     */
    public static final String KEY_MAX = "key_max";
    public static final String PHOTO_MAX = "photo_max";
    public static final String SELECT_MAX = "select_max";
    public static final int SINGLE_IMAGE = 1;

    /**
     * Filled from resources in onCreate. The album name and the album label are compared against
     * it to detect the recent-photos entry.
     */
    public static String RECCENT_PHOTO = null;

    /** 判断最大选择图片数 */
    private int mMaxItem = -1;
    /**
     * Adapter actually attached to gvPhotos. It stays null until initNewGrid runs at the end of
     * onCreate.
     */
    private PhotoSelectorNewAdapter photoSelectorNewAdapter = null;
    /**
     * Message codes for handler. Both end in notifyDataSetChanged; the second also logs.
     */
    public static final int REF_ADAPT=0;   //刷新适配器
    public static final int REF_ADAPT_FOR_THREAD=1;   //刷新适配器
    private Thread thread;
    /**
     * Countdown shared by startThread and its worker. It is reset to 10 on each start and
     * decremented once per tick.
     */
    private int mThread=5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before any load listener or album click compares names with it.
        RECCENT_PHOTO = this.getResources().getString(R.string.recent_photos);
        // Android requires window features to be requested before setContentView, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_photoselector);
        mActivity = this;
        // Without extras, MAX_IMAGE keeps its field default of 0.
        if (getIntent().getExtras() != null) {
            MAX_IMAGE=getIntent().getIntExtra(PhotoSelectorActivity.KEY_MAX, 10);
        }
        photoSelectorDomain = new PhotoSelectorDomain(getApplicationContext());
        selectedPhotoLists = new ArrayList<>();
        tvTitle = (TextView) findViewById(R.id.tv_title_lh);
        gvPhotos = (GridView) findViewById(R.id.gv_photos_ar);
        lvAblum = (ListView) findViewById(R.id.lv_ablum_ar);
        btnOk = (Button) findViewById(R.id.btn_right_lh);
        tvAlbum = (TextView) findViewById(R.id.tv_album_ar);
        tvPreview = (TextView) findViewById(R.id.tv_preview_ar);
        layoutAlbum = (RelativeLayout) findViewById(R.id.layout_album_ar);
        tvNumber = (TextView) findViewById(R.id.tv_number);

        btnOk.setOnClickListener(this);
        tvAlbum.setOnClickListener(this);
        tvPreview.setOnClickListener(this);
        // The activity serves as the item-click, checked-change and view-click listener for this
        // adapter.
        photoAdapter = new PhotoSelectorAdapter(getApplicationContext(),
                new ArrayList<PhotoModel>(), CommonUtils.getWidthPixels(this), this, this, this);
        albumAdapter = new AlbumAdapter(getApplicationContext(), new ArrayList<AlbumModel>());
        lvAblum.setAdapter(albumAdapter);
        lvAblum.setOnItemClickListener(this);
        findViewById(R.id.bv_back_lh).setOnClickListener(this);
        // reccentListener fills the grid and albumListener fills the album panel. If photos arrive
        // before initNewGrid has run, the listener's null check skips setList.
        photoSelectorDomain.getReccent(reccentListener);
        photoSelectorDomain.updateAlbum(albumListener);

        // The throwaway Intent and Bundle are replaced at once. With no extras, containsKey throws
        // on null and is caught, leaving mMaxItem at -1, which means no cap on grid and checkbox
        // picks.
        try {
            intent = new Intent();
            intent = getIntent();
            bundle = new Bundle();
            bundle = intent.getExtras();
            if(bundle.containsKey("maxItem")){
                mMaxItem = bundle.getInt("maxItem");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        /** 初始化九宫格 */
        try {
            // Runs after the loads were requested, which is why the load listeners test the
            // adapter for null.
            initNewGrid();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 初始化九宫格
     */
    private List<PhotoModel> mList;
    /**
     * Last tapped model, reused across clicks.
     */
    private PhotoModel photoModel;
    /**
     * Creates an empty mList and the adapter that draws it. The click listener toggles picks, and
     * the adapter's callback posts REF_ADAPT so the refresh goes through the handler.
     */
    private void initNewGrid() {
        mList=new ArrayList<>();
        photoSelectorNewAdapter = new PhotoSelectorNewAdapter(mActivity, mList);
        gvPhotos.setAdapter(photoSelectorNewAdapter);
        gvPhotos.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.i("点击了:" + String.valueOf(position) + "项");
                try{
                    // -1 means no cap, and the else branch toggles without any limit.
                    if(mMaxItem != -1) {
                        photoModel= mList.get(position);
                        // Only checking is capped; unchecking always goes through. Example: with
                        // mMaxItem 3 and 3 picked, tapping an unchecked photo shows the toast and
                        // returns, while tapping one of the three unchecks it and leaves 2.
                        if(photoModel.isChecked()==false){
                            // Counts selectedPhotoLists, so picks kept from other albums count
                            // toward the cap too.
                            if(selectedPhotoLists.size() >= mMaxItem){
                                CommonUtil.toMsg("最多选择" + String.valueOf(mMaxItem) + "张图片");
                                return;
                            }
                        }
                        photoModel.setChecked(!photoModel.isChecked());
                        mList.set(position,photoModel);
                        // 添加列表同步
                        if (photoModel.isChecked()) {
                            // The guard keeps a model that was re-checked after a reload from
                            // being added twice.
                            if (!selectedPhotoLists.contains(photoModel)) {
                                selectedPhotoLists.add(photoModel);
                            }
                        } else {
                            selectedPhotoLists.remove(photoModel);
                        }
                        photoSelectorNewAdapter.notifyDataSetChanged();
                    }else{
                        photoModel= mList.get(position);
                        photoModel.setChecked(!photoModel.isChecked());
                        mList.set(position,photoModel);
                        if (photoModel.isChecked()) {
                            if (!selectedPhotoLists.contains(photoModel)) {
                                selectedPhotoLists.add(photoModel);
                            }
                        } else {
                            selectedPhotoLists.remove(photoModel);
                        }
                        photoSelectorNewAdapter.notifyDataSetChanged();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Runs after either branch, so the count and the preview state follow the list
                // even after a failed toggle.
                try {
                    tvNumber.setText("(" + String.valueOf(selectedPhotoLists.size()) + ")");
                    if (selectedPhotoLists.isEmpty()) {
                        tvPreview.setEnabled(false);
                        tvPreview.setText(getString(R.string.preview));
                    } else {
                        tvPreview.setEnabled(true);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                Log.i("selectedPhotoLists", "    "+ String.valueOf(selectedPhotoLists));
            }
        });

        // Routes the adapter's refresh request through handler, so notifyDataSetChanged runs on
        // the handler's looper thread.
        photoSelectorNewAdapter.setCallBackListen(new PhotoSelectorNewAdapter.CallBackInterface() {

            @Override
            public void callBackFunction(int mIndex) {
                Message message=new Message();
                message.what=REF_ADAPT;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 缓存单选选项
     */
    private void initSelectMax(boolean item) {
        // Stores the flag in preferences under SELECT_MAX. Failures are only printed.
        try {
            SPUtils.put(mActivity,SELECT_MAX,item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 缓存最大选项
     */
    private void initPhotoMax(int item) {
        // Stores the number in preferences under PHOTO_MAX. Failures are only printed.
        try {
            SPUtils.put(mActivity,PHOTO_MAX,item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Each id maps to one action, and the back button just finishes
        // without setting a result.
        if (v.getId() == R.id.btn_right_lh) {
            ok();

        } else if (v.getId() == R.id.tv_album_ar) {
            album();

        } else if (v.getId() == R.id.tv_preview_ar) {
            priview();
        } else if (v.getId() == R.id.tv_camera_vc) {
            catchPicture();
        } else if (v.getId() == R.id.bv_back_lh) {
            finish();
        }
    }

    /**
     * 拍照
     */
    private void catchPicture() {
        // The photo's location is taken afterwards from data.getData() in onActivityResult.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        CommonUtils.launchActivityForResult(this, intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled capture matches nothing here, so the activity stays open.
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            PhotoModel photoModel = new PhotoModel(CommonUtils.query(
                    getApplicationContext(), data.getData()));
            // Example: with MAX_IMAGE 10 and 10 already picked, the new shot is dropped with a
            // toast, but ok() below still returns the existing 10.
            if (selectedPhotoLists.size() >= MAX_IMAGE) { // 判断选择数量是否到达允许的最大值
                Toast.makeText(this,String.format(getString(R.string.max_img_limit_reached), MAX_IMAGE),
                        Toast.LENGTH_SHORT).show();
                photoModel.setChecked(false);
                photoAdapter.notifyDataSetChanged();
            } else {
                if (!selectedPhotoLists.contains(photoModel)) {
                    selectedPhotoLists.add(photoModel);
                }
            }
            // Called on both branches, so a successful capture always ends the activity.
            ok();
        }
    }

    /**
     * 确定事件
     */
    private void ok() {
        // With nothing picked, the caller gets RESULT_CANCELED and no data.
        if (selectedPhotoLists.isEmpty()) {
            setResult(Activity.RESULT_CANCELED);
        } else {
            // Only the original path is copied, so the caller's models carry no check flag or
            // other fields.
            photoListForResult = new ArrayList<PhotoModel>();
            for(int i = 0; i < selectedPhotoLists.size(); i++) {
                PhotoModel photoModel = new PhotoModel();
                photoModel.setOriginalPath(selectedPhotoLists.get(i).getOriginalPath());
                Log.i("getOriginalPath", selectedPhotoLists.get(i).getOriginalPath());
                photoListForResult.add(photoModel);
            }
            Intent data = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("photos", photoListForResult);
            data.putExtras(bundle);
            setResult(Activity.RESULT_OK, data);
        }
        finish();
    }

    /**
     * 预览照片
     */
    private void priview() {
        // Sends just the path copies under "photos", with none of the position and album keys that
        // onItemClick sends.
        Bundle bundle = new Bundle();
        photoListForResult = new ArrayList<PhotoModel>();
        for(int i = 0; i < selectedPhotoLists.size(); i++) {
            PhotoModel photoModel = new PhotoModel();
            photoModel.setOriginalPath(selectedPhotoLists.get(i).getOriginalPath());
            photoListForResult.add(photoModel);
        }
        bundle.putSerializable("photos", photoListForResult);
        CommonUtils.launchActivity(this, PhotoPreviewActivity.class, bundle);
    }

    /**
     * 相册列表
     */
    private void album() {
        // Visibility alone decides whether the panel opens or closes.
        if (layoutAlbum.getVisibility() == View.GONE) {
            popAlbum();
        } else {
            hideAlbum();
        }
    }

    /**
     * 弹出相册列表
     */
    private void popAlbum() {
        layoutAlbum.setVisibility(View.VISIBLE);
        new AnimationUtil(getApplicationContext(), R.anim.translate_up_current).setLinearInterpolator().startAnimation(layoutAlbum);
    }

    /**
     * 隐藏相册列表
     * */
    private void hideAlbum() {
        // The slide-down animation is started, then the panel is set to GONE straight away.
        new AnimationUtil(getApplicationContext(), R.anim.translate_down).setLinearInterpolator().startAnimation(layoutAlbum);
        layoutAlbum.setVisibility(View.GONE);
    }

    /**
     * 重置
     * */
    private void reset() {
        // Clears picks and resets the label and the preview button. The check flags on loaded
        // models are left as they are.
        selectedPhotoLists.clear();
        tvNumber.setText("(0)");
        tvPreview.setEnabled(false);
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        if (tvAlbum.getText().toString().equals(RECCENT_PHOTO)) {
            bundle.putInt("position", position - 1);
        }
        else {
            bundle.putInt("position", position);
        }
        bundle.putString("album", tvAlbum.getText().toString());
        CommonUtils.launchActivity(this, PhotoPreviewActivity.class, bundle);
    }

    @Override
    public void onBackPressed() {
        // Back closes the album panel first, and only leaves the activity when the panel is
        // hidden.
        if (layoutAlbum.getVisibility() == View.VISIBLE) {
            hideAlbum();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Marks only the tapped album as checked, then closes the panel and shows its name.
        AlbumModel albumModel = (AlbumModel) parent.getItemAtPosition(position);
        for (int i = 0; i < parent.getCount(); i++) {
            AlbumModel temp = (AlbumModel) parent.getItemAtPosition(i);
            if (i == position) {
                temp.setCheck(true);
            } else {
                temp.setCheck(false);
            }
        }
        albumAdapter.notifyDataSetChanged();
        hideAlbum();
        tvAlbum.setText(albumModel.getName());
        // The recent entry reloads through reccentListener, which also restarts the refresh
        // thread. The callback used for other albums does not call startThread.
        if (albumModel.getName().equals(RECCENT_PHOTO)) {
            photoSelectorDomain.getReccent(reccentListener);
        }
        else
        photoSelectorDomain.getAlbum(albumModel.getName(), reccentListener,
                new PhotoSelectorDomain.CallBackInterface() {

            @Override
            public void callBackFunction(List<PhotoModel> mPhotoList) {
                // Re-checks loaded models equal to earlier picks, so picks survive an album
                // switch.
                for (PhotoModel photoModel : mPhotoList) {
                    if (selectedPhotoLists.contains(photoModel)) {
                        photoModel.setChecked(true);
                    }
                }
                if(photoSelectorNewAdapter != null){
                    mList=new ArrayList<>();
                    // mList is rebound to the loaded list itself, so taps act on the same objects
                    // the adapter draws.
                    mList=mPhotoList;
                    photoSelectorNewAdapter.setList(mList);
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(PhotoModel photoModel, CompoundButton buttonView, boolean isChecked, ImageView ivPhoto) {
        LogUtils.i("已选择了:" + String.valueOf(selectedPhotoLists.size()) + "张"+"       "+"最大:"+ String.valueOf(mMaxItem)+"张图片");
        if (isChecked) {
            if(mMaxItem != -1){
                if (CommonUtil.listNotEmpty(selectedPhotoLists)) {
                    if (selectedPhotoLists.size() >= mMaxItem) {
                        // Undoes the check: drops the grey tint, clears the flag and turns the
                        // button back off. isChecked is true here, so the expression gives false.
                        ivPhoto.clearColorFilter();
                        photoModel.setChecked(!isChecked);
                        buttonView.setChecked(isChecked ? false : true);
                        CommonUtil.toMsg("最多选择" + String.valueOf(mMaxItem) + "张图片");
                        return;
                    }
                }
                setDrawingable(ivPhoto);
                // A grey multiply tint marks a picked photo. Unchecking removes it below.
                ivPhoto.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                photoModel.setChecked(isChecked);
                if (!selectedPhotoLists.contains(photoModel)) {
                    selectedPhotoLists.add(photoModel);
                }
            } else {
                setDrawingable(ivPhoto);
                ivPhoto.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                photoModel.setChecked(isChecked);
                if (!selectedPhotoLists.contains(photoModel)) {
                    selectedPhotoLists.add(photoModel);
                }
            }
        } else {
            // remove through equals also drops a matching model that was added from another album
            // load.
            ivPhoto.clearColorFilter();
            photoModel.setChecked(isChecked);
            selectedPhotoLists.remove(photoModel);
        }
        tvNumber.setText("(" + String.valueOf(selectedPhotoLists.size()) + ")");
        if (selectedPhotoLists.isEmpty()) {
            tvPreview.setEnabled(false);
            tvPreview.setText(getString(R.string.preview));
        } else {
            tvPreview.setEnabled(true);
        }
    }

    /**
     * 启用绘图缓存
     * */
    private void setDrawingable(ImageView ivPhoto) {
        // Turns on and builds the view's drawing cache before the tint is applied.
        ivPhoto.setDrawingCacheEnabled(true);
        ivPhoto.buildDrawingCache();
    }

    // 本地相册数据回调
    private OnLocalAlbumListener albumListener = new OnLocalAlbumListener() {

        @Override
        public void onAlbumLoaded(List<AlbumModel> mAlbumList) {
            // Replaces the album panel's contents with the loaded list.
            albumAdapter.update(mAlbumList);
        }
    };

    /**
     * Callback the domain uses to hand over the album list.
     */
    public interface OnLocalAlbumListener {

        /**
         * 执行回调函数
         */
        void onAlbumLoaded(List<AlbumModel> mAlbumList);
    }

    // 本地照片数据回调
    private OnLocalReccentListener reccentListener = new OnLocalReccentListener() {

        @Override
        public void onPhotoLoaded(List<PhotoModel> mPhotoList) {
            // Re-checks models equal to existing picks, shows the list, then restarts the timed
            // refresh.
            for (PhotoModel photoModel : mPhotoList) {
                if (selectedPhotoLists.contains(photoModel)) {
                    photoModel.setChecked(true);
                }
            }
            if(photoSelectorNewAdapter != null){
                mList=new ArrayList<>();
                mList=mPhotoList;
                photoSelectorNewAdapter.setList(mList);
            }
            startThread();
        }
    };

    /**
     * Callback the domain uses to hand over photo lists, both recent ones and album ones.
     */
    public interface OnLocalReccentListener {

        /**
         * 执行回调函数
         */
        void onPhotoLoaded(List<PhotoModel> mPhotoList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupting ends the worker loop, so no refresh messages follow the activity's
        // teardown.
        if(thread!=null){
            thread.interrupt();
            thread=null;
        }
    }

    /**
     * Created on the main thread, so the refreshes posted by the worker and the adapter run there.
     */
    private Handler handler=new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case REF_ADAPT:
                    photoSelectorNewAdapter.notifyDataSetChanged();
                    break;
                case REF_ADAPT_FOR_THREAD:
                    photoSelectorNewAdapter.notifyDataSetChanged();
                    LogUtils.i("适配器更新");
                    break;
            }

        }
    };
    /**定时开线程刷新*/
    private void startThread(){
        // Resets the shared countdown: 10 ticks at 1000 ms is about ten seconds. A second call
        // first stops a loop still running.
        if(thread!=null){
            thread.interrupt();
        }
        // Example: 10 ticks at 1000 ms gives about ten refreshes over ten seconds.
        mThread=10;
        thread=new Thread(new Runnable() {
            @Override
            public void run() {
                // currentThread() is a static method, so this checks the running worker's own
                // interrupt flag, not the field.
                while (!thread.currentThread().isInterrupted()) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Thread.currentThread().interrupt();
                    }
                    Message message = new Message();
                    message.what = REF_ADAPT_FOR_THREAD;
                    handler.sendMessage(message);
                    try {
                        //定时完成
                        if (mThread != 0) {
                            mThread = mThread - 1;
                        }
                        if (mThread == 0 ){
                            thread.currentThread().interrupt();
                            thread=null;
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
