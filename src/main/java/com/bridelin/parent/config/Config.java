/*
 * Holds app-wide constants and the mutable server addresses. The static block calls setServer once
 * at class load with the system property or the default. setServer can be called again later to
 * repoint every derived address, including the image prefix held by OssImgUtil. The other members
 * are fixed keys, flags and storage paths.
 */
package com.bridelin.parent.config;

import android.os.Environment;

import com.bridelin.parent.file.MyPath;
import com.bridelin.parent.utils.OssImgUtil;

public class Config {
    public static final String TOKEN = "token";
    /**
     * Compares two equal literals, so this always evaluates to false.
     */
    public static final boolean IN_DEV_MODE = !"release".equals("release");
    public static final int NULL_INTERFACE = 0;
    /**
     * 所有地址都来自与当前 app 相同的设置：系统属性 obviro.server（服务器的基础地址），
     * 本模块的接口在其下的 legacy/ 路径（局域网调试服务器也指向它）；setServer 可在运行时改换。
     */
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8080/";
    private static String legacyHost;
    //测试服务器地址（局域网调试服务器，同样来自该设置）
    public static String debug_url;
    public static String BASE_IMG_URL;
    public static String img_url;
    public static String GROWUP_HOST;
    public static String GROWUP_HOST_WEB;
    public static String DEMO_MP4_URL;

    static {
        setServer(System.getProperty("obviro.server", DEFAULT_SERVER));
    }

    public static void setServer(String baseUrl) {
        // Normalizes the trailing slash before appending legacy/: a base X without a slash and X/
        // both give X/legacy/. legacyHost must be assigned first, since getJavaBaseHost and every
        // following line read it.
        legacyHost = (baseUrl.endsWith("/") ? baseUrl : baseUrl + "/") + "legacy/";
        debug_url = getJavaBaseHost();
        BASE_IMG_URL = legacyHost + "img/";
        img_url = BASE_IMG_URL;
        // Copies the image prefix into OssImgUtil.pre, so each setServer call updates it there as
        // well.
        OssImgUtil.pre = img_url;
        GROWUP_HOST = legacyHost + "book-api/";
        GROWUP_HOST_WEB = legacyHost + "pbook/";
        DEMO_MP4_URL = legacyHost + "apph5/video/demo.mp4";
    }

    public static String getJavaBaseHost() {
        return legacyHost + "?s=guardian/";
    }

    /**
     * Wraps getJavaBaseHost, so both methods return the same string.
     */
    public static String getBaseHost() {
        return getJavaBaseHost();
    }

    public static String getOssHost() {
        return legacyHost + "oss";
    }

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
