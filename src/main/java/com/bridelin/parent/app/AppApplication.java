/*
 * Application subclass that, at process start, stores itself in a static field, starts crash
 * reporting, analytics, push and image loading, and then exposes the results through static
 * getters. onCreate runs this setup in a fixed order, and the getters return null until it has
 * run. A public static list of activities is read by index, either to finish all of them or to
 * fetch the last and second-to-last entries.
 */
package com.bridelin.parent.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.apkfuns.logutils.LogUtils;
import com.crashlytics.android.Crashlytics;
import com.meituan.android.walle.WalleChannelReader;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.bridelin.parent.R;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.other.CrashHandler;
import com.bridelin.parent.utils.DeviceUtils;
import com.bridelin.parent.utils.ImgLoadUtil;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

public class AppApplication extends MultiDexApplication {

    /**
     * Set first in onCreate so that initParameter, which passes it on, and getContext/getInstance
     * see a non-null value.
     */
    private static AppApplication _context;
    private static ImageLoader imageLoader = null;//图片加载模块
    private static DisplayImageOptions options = null;//图片加载模块参数设置
    private static Resources resources = null;
    /**
     * Read by index: the last entry is treated as the top activity and the one before it as the
     * activity beneath.
     */
    public static List<Activity> aliveActivitys = new ArrayList<>();

    private String strRegistrationID = "";

    @Override
    public void onCreate() {
        super.onCreate();
        _context = this;
        Fabric.with(this, new Crashlytics());

        initUmeng();
        initForMYOP();
        initParameter();
        // LogUtils output follows the dev-mode flag: on in development builds and off otherwise.
        if (Config.IN_DEV_MODE) {
            LogUtils.configAllowLog = true;
        } else {
            LogUtils.configAllowLog = false;
        }
        setImageLoaderConfig();
        LogUtils.d(DeviceUtils.getDeviceInfo(this));
    }

    public static Context getContext() {
        return _context;
    }


    /**
     * 初始化友盟SDK
     */
    private void initUmeng() {
        /* 设置AppKey及渠道 */
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);
        // The app key comes from string resources, and the channel comes from WalleChannelReader,
        // which reads it from the installed package.
        UMConfigure.init(this, this.getString(R.string.umeng_app_key),
                WalleChannelReader.getChannel(this.getApplicationContext()), UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    /**
     * 初始化推送
     */
    private void initForMYOP() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        strRegistrationID = JPushInterface.getRegistrationID(getApplicationContext());
    }


    private void initParameter() {
        // Each helper receives the current static value and returns the one to store. If one
        // throws, the stack trace is printed, and that field and the ones after it keep their
        // earlier values (null on first start).
        try {
            //这里进行图片加载设置...

            imageLoader = ImgLoadUtil.initImageLoader(imageLoader, _context);
            options = ImgLoadUtil.initDisplayImageOptions(options, _context);
            resources = ImgLoadUtil.initResources(resources, _context);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initException() {
        //添加全局异常捕获机制...
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(getApplicationContext(), this);
    }

    public static void finishAllActivity() {
        int i = 0;
        // Null slots are skipped. The loop finishes each activity but does not change the list
        // itself.
        for (i = 0; i < aliveActivitys.size(); i++) {
            if (aliveActivitys.get(i) == null) {
                continue;
            }
            aliveActivitys.get(i).finish();
        }
    }

    public static Activity getTopActivity() {
        // Throws IndexOutOfBoundsException when the list is empty, because index size-1 is then
        // -1.
        return aliveActivitys.get(aliveActivitys.size() - 1);
    }

    public static Activity getTopReduceActivity() {
        // Needs at least two entries; with only one, the index is -1 and get throws
        // IndexOutOfBoundsException.
        return aliveActivitys.get(aliveActivitys.size() - 2);
    }

    //供外部调用带来方便..
    public static AppApplication getInstance() {
        return _context;
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    public static DisplayImageOptions getOptions() {
        return options;
    }

    public static Resources getAppResources() {
        return resources;
    }

    public void setImageLoaderConfig() {
        // This configuration tuning is custom. You can tune every option, you may tune some of them, or you can create default configuration by
        //  ImageLoaderConfiguration.createDefault(this);
        // method.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .memoryCacheExtraOptions(1080, 1920) // max width, max height，即保存的每个缓存文件的最大长宽
                .threadPoolSize(1) // 线程池内加载的数量
                .threadPriority(Thread.NORM_PRIORITY - 1)
                .memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024)) // You can pass your own memory cache implementation你可以通过自己的内存缓存实现
                .memoryCacheSize(2 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .discCacheFileCount(20) // 缓存的文件数量
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(new BaseImageDownloader(getApplicationContext(), 5 * 1000, 30 * 1000)) // connectTimeout (5 s),
                .writeDebugLogs() // Remove for release app
                .build();
        // Initialises the library's shared ImageLoader.getInstance() with these settings: decoded
        // images capped at 1080×1920, one loader thread at priority 4 (NORM_PRIORITY 5 minus 1),
        // and a 2,097,152-byte frequency-limited memory cache. It also serves the newest requests
        // first (LIFO), keeps 20 files on disc, and uses a 5,000 ms connect and 30,000 ms read
        // timeout.
        ImageLoader.getInstance().init(config);

    }
}
