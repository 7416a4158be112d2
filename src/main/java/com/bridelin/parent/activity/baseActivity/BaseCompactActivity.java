/*
 * Shared base for the app's screens. onCreate applies the no-action-bar theme and a gray status
 * bar, registers the activity in AppApplication.aliveActivitys, and builds the two dialogs that
 * subclasses reuse. onResume and onPause forward to the JPush and Umeng agents. onDestroy removes
 * the registration, closes both dialogs and unbinds ButterKnife. exitAllActivities walks the same
 * registry to finish every registered screen, and getResources resets the configuration to
 * defaults on each call.
 */
package com.bridelin.parent.activity.baseActivity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.view.WindowManager;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;
import com.bridelin.parent.R;
import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.view.dialog.AllLoading;
import com.bridelin.parent.view.dialog.RoateDialog;

/**
 * Base class of the app's activities.
 */
public abstract class BaseCompactActivity extends AppCompatActivity{
    public static Handler mHandler = new Handler();

    public AllLoading allLoading;
    public RoateDialog roateDialog;
    public boolean activityDestroyed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.MIS_NO_ACTIONBAR);
        changeTitleBarColor(Color.parseColor("#DBDBDB"));
        //records the activitys
        AppApplication.aliveActivitys.add(this);
        activityDestroyed = false;

        // The translucent flags apply only when the Config switch is on; content then draws under
        // the status and navigation bars.
        if (Config.IMMERSIVE_STATUS_BAR) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);//透明导航栏
        }

        allLoading =new AllLoading(this);
        roateDialog = new RoateDialog(this);
        allLoading.setCacleAble(true);
        roateDialog.setCancelable(true);
    }

    public void changeTitleBarColor(int color){
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppApplication.aliveActivitys.remove(this);//删除已退出的Activity
        this.activityDestroyed = true;
        // Both dialogs are closed during teardown so neither stays attached to this finished
        // window.
        roateDialog.dimissDialog();
        allLoading.stopLoading();
        ButterKnife.unbind(this);
    }

    /**
     * hook for subclasses to start their http requests
     * */
    protected void initHttp(){

    }

    /**
     * hook for subclasses to refresh their views
     **/
    public void refreshView() {

    }

    /**
     * exit all the Activity
     * */
    public static void exitAllActivities() {
        // finish() only schedules teardown, so the registry is not changed while this loop runs;
        // clear() then empties it at once.
        for (int i = 0; i < AppApplication.aliveActivitys.size(); i++) {
            AppApplication.aliveActivitys.get(i).finish();
        }
        AppApplication.aliveActivitys.clear();
    }

    /**
     *  always use the default configuration, so system settings such as the font scale don't change the layout.
     * */
    @Override
    public Resources getResources() {
        // Each call resets the shared Resources to a default Configuration before returning it, so
        // a changed font scale or similar user setting is dropped whenever resources are read.
        Resources resources = super.getResources();
        Configuration conf = new Configuration();
        conf.setToDefaults();
        resources.updateConfiguration(conf, resources.getDisplayMetrics());
        return resources;
    }
}
