package com.bridelin.parent.config;

import android.os.Environment;

import com.bridelin.parent.file.MyPath;

public class Config {
    public static final String TOKEN = "token";
    public static final boolean IN_DEV_MODE = !"release".equals("release");
    public static final int NULL_INTERFACE = 0;
    //测试服务器地址
    public static String debug_url = "http://192.168.1.47:8000/?s=guardian/";
    public static final String BASE_IMG_URL = "http://img.parentapp.example/";
    public static String img_url = "http://img.parentapp.example/";
    public static String GROWUP_HOST = "https://book-api.parentapp.example/";
    public static String GROWUP_HOST_WEB = "https://pbook.parentapp.example/";

    public static String getJavaBaseHost() {
        if ("release".equals("rc")) {
            return "http://rc.parentapp.example:8080/?s=guardian/";
        } else if ("release".equals("debug")) {
            return "http://rc.parentapp.example:8080/?s=guardian/";
        } else {
            return "http://api.parentapp.example/?s=guardian/";
        }
    }

    public static String getBaseHost() {
        return "http://192.168.1.135:802";
    }


    private static final String TEST_HOST = "http://test.parentapp.example:8080/?s=guardian/";
    private static final String RC_HOST = "http://rc.parentapp.example:8080/?s=guardian/";
    private static final String PRODUCT_HOST = "http://api.parentapp.example/?s=guardian/";

    public static final String DEMO_MP4_URL = "http://test.parentapp.example/apph5/video/demo.mp4";
    public static final int CUT_IAMGE = 1;

    public static final String HAS_SHOW_EDIT_TIPS = "显示过编辑提示";


    public static String accessKeyId;
    public static String accessKeySecret;

    public static class RedcountStyle {
        public static final int STYLE_RED_POINT = -1;
        public static final int STYLE_NONE = 0;
    }


    // 获取文件存放根目录
    public static final String ROOT_PATH = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ? Environment
            .getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";

    // 缓存图片的目录地址
    public static final String IMAGE_CACHE_DIR = MyPath
            .getSdPathImg() + "PostImgCache";

    public static final int FOUR_SERIES_TAKE_PHOTO = 4;

    public static boolean IMMERSIVE_STATUS_BAR = false;
    public static boolean isCollecting = false;
    public static boolean isHasAdsBanner = false;

    //保存的图片名称
    public static final String SAVE_URL_ALL = "getImg.jpg";

    public static final String HTML_HOST = "file:///android_asset/";

}
