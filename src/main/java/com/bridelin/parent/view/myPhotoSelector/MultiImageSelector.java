/*
 * Configures and launches MultiImageSelectorActivity to pick photos, then hands the chosen paths
 * to a caller's listener. create() builds one shared instance and registers it with EventBus once.
 * Every chained setter returns that instance, so options set earlier stay in force for later
 * starts. start checks the read-storage permission, stores the listener and launches the activity
 * with request code 2. The picked paths arrive later as a SelectPhotoEvent delivered to
 * onEventMainThread.
 */
package com.bridelin.parent.view.myPhotoSelector;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;

import com.bridelin.parent.mode.EventBusMode.SelectPhotoEvent;
import com.bridelin.parent.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Multiple image selector helper
 */
public class MultiImageSelector {

    public static final String EXTRA_RESULT      = "select_result";
    /**
     * Shared instance; this class never clears it or unregisters it from EventBus.
     */
    private static      MultiImageSelector sSelector;

    private       boolean    mShowCamera = true;
    /**
     * Defaults sent to the activity: up to 9 photos, the camera shown, and multi mode (1), where
     * single mode is 0.
     */
    private       int        mMaxCount   = 9;
    private       int        mMode       = 1;
    private       ArrayList<String> mOriginData;
    private       OnSelectPhotoSuccessListener mOnSelectPhotoSuccessListener;

    private MultiImageSelector() {
    }

    /**
     * The context argument is ignored; this constructor builds the same empty instance.
     */
    @Deprecated
    private MultiImageSelector(Context context) {

    }

    /**
     * Singleton method
     * Use show and count method after this method immediately pls.
     *
     * @return
     */
    @Deprecated
    public static MultiImageSelector create(Context context) {
        // Registration happens only on first creation, so repeated create calls never subscribe
        // twice.
        if (sSelector == null) {
            sSelector = new MultiImageSelector(context);
            EventBus.getDefault().register(sSelector);
        }
        return sSelector;
    }

    public static MultiImageSelector create() {
        if (sSelector == null) {
            sSelector = new MultiImageSelector();
            EventBus.getDefault().register(sSelector);
        }
        return sSelector;
    }

    /**
     * Whether to show camera
     * Default value is true
     *
     * @param show
     * @return
     */
    public MultiImageSelector showCamera(boolean show) {
        mShowCamera = show;
        return sSelector;
    }

    /**
     * Max image size，0 < count, Default value is 9
     *
     * @param count
     * @return
     */
    public MultiImageSelector count(int count) {
        mMaxCount = count;
        return sSelector;
    }

    /**
     *Single mode
     *
     * @return
     */
    public MultiImageSelector single() {
        mMode = 0;
        return sSelector;
    }

    /**
     * Multi mode, by default
     *
     * @return
     */
    public MultiImageSelector multi() {
        mMode = 1;
        return sSelector;
    }

    /**
     * 复选时默认已选择的图片
     * @param images 已选图片
     * @return
     */
    public MultiImageSelector origin(ArrayList<String> images) {
        mOriginData = images;
        return sSelector;
    }

    /***
     * 开始选择照片
     * @param activity
     * @param onSelectPhotoSuccessListener 选择照片成功监听
     */
    public void start(Activity activity, OnSelectPhotoSuccessListener onSelectPhotoSuccessListener) {
        // Each start replaces the previous listener, so only the most recent caller receives the
        // next result.
        this.mOnSelectPhotoSuccessListener = onSelectPhotoSuccessListener;
        if (hasPermission(activity)) {
            activity.startActivityForResult(createIntent(activity), 2);
        } else {
            ToastUtils.showShortToast(activity, "没有权限");
        }
    }

    /**
     * EventBus calls this on the main thread for each posted SelectPhotoEvent; an event that
     * arrives before any start is dropped because no listener is set.
     */
    public void onEventMainThread(SelectPhotoEvent event) {
        if (mOnSelectPhotoSuccessListener != null) {
            mOnSelectPhotoSuccessListener.OnSelectPhotoSuccess(event.photoPaths);
        }
    }

    /***
     * 开始选择照片
     * @param fragment
     * @param onSelectPhotoSuccessListener 选择照片成功监听
     */
    public void start(Fragment fragment, OnSelectPhotoSuccessListener onSelectPhotoSuccessListener) {
        this.mOnSelectPhotoSuccessListener = onSelectPhotoSuccessListener;
        Context context = fragment.getContext();
        if (hasPermission(context)) {
            // Launching through the fragment routes the activity result back to the fragment
            // rather than to its host activity.
            fragment.startActivityForResult(createIntent(context), 2);
        } else {
            ToastUtils.showShortToast(fragment.getContext(), "没有权限");
        }
    }

    private boolean hasPermission(Context context) {
        // Below API 16 there is no READ_EXTERNAL_STORAGE permission to check
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN
                || ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private Intent createIntent(Context context) {
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", mShowCamera);
        intent.putExtra("max_select_count", mMaxCount);
        // Preselected paths are sent only when origin supplied a list; otherwise the activity gets
        // no default_list extra.
        if (mOriginData != null) {
            intent.putStringArrayListExtra("default_list", mOriginData);
        }
        intent.putExtra("select_count_mode", mMode);
        return intent;
    }

    public interface OnSelectPhotoSuccessListener {
        /***
         * 主线程回调
         * @param photoPaths
         */
        void OnSelectPhotoSuccess(List<String> photoPaths);
    }
}
