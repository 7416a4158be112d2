/*
 * Shows either a bundled asset page or a full URL in a WebView and implements the native side of
 * the page's two JavaScript bridges: the JsCb callbacks and the JSToAndroidInterface methods
 * exposed as "yqzd". Intent extras read in onCreate choose the page, the title bar and the privacy
 * and delete actions, and setUrl then configures the WebView, builds api and attaches the bridges.
 * Page requests for cropped images, dates, text input, replies and file choosing keep a callback
 * name in a field such as strFun, and the answer comes back later from a dialog listener or
 * onActivityResult, mostly through api.cb or a javascript: URL. Payment goes from a channel popup
 * to a charge request to Pingpp, and onActivityResult handles the outcome; the payment flags also
 * steer the back key. View work that may start off the UI thread is moved onto it through handler,
 * runOnUiThread or baseWebView.post.
 */
package com.bridelin.parent.activity.web;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.pingplusplus.android.Pingpp;
import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.activity.commActivity.LoginActivity;
import com.bridelin.parent.activity.commActivity.MainActivity;
import com.bridelin.parent.activity.commActivity.StoryActivity;
import com.bridelin.parent.activity.commActivity.TextActivity;
import com.bridelin.parent.activity.commActivity.growupbook.FirstPayResultActivity;
import com.bridelin.parent.activity.commActivity.growupbook.SecondPayResultActivity;
import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.broadcast.BaseRegisterBroadcast;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.event.CommonEvent;
import com.bridelin.parent.http.HttpCallBackInterface;
import com.bridelin.parent.http.HttpCommon;
import com.bridelin.parent.http.HttpUploadFile;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.mode.EventBusMode.CommentEvent;
import com.bridelin.parent.mode.EventBusMode.DynamicChangeEvent;
import com.bridelin.parent.utils.CommonUtil;
import com.bridelin.parent.utils.SPUtils;
import com.bridelin.parent.utils.SelectThumbUtils;
import com.bridelin.parent.utils.SystemUtil;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.AppTitleBar;
import com.bridelin.parent.view.dialog.AllLoading;
import com.bridelin.parent.view.dialog.ConfirmDialog;
import com.bridelin.parent.view.dialog.DialogChoice;
import com.bridelin.parent.view.dialog.DialogTime;
import com.bridelin.parent.view.dialog.HideOrDeleteDyamicSelectDialog;
import com.bridelin.parent.view.myPhotoSelector.MultiImageSelector;
import com.bridelin.parent.view.webView.BaseWebView;
import com.bridelin.parent.view.webView.MyWebChromeClient;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * web文件中转界面
 *
 */
public class WebActivity extends BaseCompactActivity implements JsCb, MyWebChromeClient.OpenFileChooserCallBack {

    private JsonToMapList jt = new JsonToMapList();
    private JSONHelper jh = new JSONHelper();

    /**
     * Bare asset page name from the "html" extra; setUrl() rewrites it into a full file URL before
     * loading it.
     */
    private String html = "";
    /**
     * JSON text from the intent; setupViews reads the same extra again from the intent instead of
     * using this field.
     */
    private String hParam = "";
    /**
     * Page kind from the intent, default 1; initView inflates the same layout for every value.
     */
    private int kind = 1;
    /**
     * Built in both setUrl overloads, so it stays null until one of them has run in onCreate; the
     * title bar, upload, date, reply and broadcast callbacks all pass their results to api.cb.
     */
    private Api api = null;
    private Bundle bundle;
    private Intent intent;
    /**
     * Callback name shared by cropimage, cropspecialimage, cropselectimage, cropbaseimage and
     * openTime; each new request overwrites it, so a later request takes over the answer of an
     * earlier pending one.
     */
    private String strFun = "";
    private String strBase64Img = "";
    private RelativeLayout refreshlayout = null;
    /**
     * Function name stored by setBaseRefresh.
     */
    private String strRefFun = "";

    private Activity mActivity;

    /**
     * Stays true until stopBaseRefresh runs; the ten-second timer in setFinishThreadRef only stops
     * the refresh while it is still true.
     */
    private boolean isRefreshNew = true;

    /**
     * Message codes for handler; SHOW_KEY shows the reply bar, SET_REF and STOP_REF both hide
     * refreshlayout.
     */
    public static final int SHOW_KEY = 1;
    public static final int SET_REF = 2;
    public static final int STOP_REF = 5;

    private BaseRegisterBroadcast baseRegisterBroadcast;
    private String html_host = "file:///android_asset/";
    /**
     * Returned unchanged to the page through getextra().
     */
    private String extra = "";

    private SelectThumbUtils mSelectThumbUtils;
    private BaseWebView baseWebView;
    private ValueCallback<Uri> mUploadMsg;//兼容android5.0以下版本WebView.js上传文件用的对象
    /**
     * Android 5.0 and later counterpart of mUploadMsg; selectPhotos answers only one of the two,
     * chosen by SDK level.
     */
    public ValueCallback<Uri[]> mUploadMsgForAndroid5;
    /**
     * Privacy flag of the entry as "0" or "1"; postIsPrivateState sends the opposite value and
     * flips this field on success, so the next toggle goes the other way.
     */
    private String is_private = "";
    private String id = "";
    private String httpUrl;//带有全路径的http网址
    private boolean isFromAd = false;//是否为首页加载时从广告页跳转的

    private String creat_type;//如果为2可以有三点设置
    private LinearLayout lineBtmAll;
    private EditText edt;
    private TextView btn_send;
    private List<String> stringList;
    private AllLoading allLoading;
    private DialogTime dialogTime;
    private DialogChoice dialogChoice;

    /**
     * orderId and bookId come from yqzd_payOrder and are reused by the payment popup and the
     * first-pay result screen.
     */
    private String orderId;
    private String bookId;
    private boolean isFirstPay;
    /**
     * Set when yqzd_payOrder gets isFirst false; onKeyDown then loads the book entry page once
     * instead of going back.
     */
    private boolean isSecondPay;
    /**
     * Set after that one entry-page load, so the next back press finishes the activity.
     */
    private boolean isFinish;
    /**
     * True when a second payment starts with no first-pay result screen alive; back then finishes
     * the activity at once.
     */
    private boolean isDirectSecondPay;
    /**
     * Set when the reply bar's send button is pressed.
     */
    private boolean hasReply = false;

    public AppTitleBar mAppTitleBar;

    /**
     * Built while the activity object is created, so it runs on the main thread; reply,
     * setBaseRefresh and stopBaseRefresh post to it so their view changes run there whichever
     * thread called them.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            String hint;
            String callback;
            switch (msg.what) {
                // The hint and callback travel in the message's data bundle filled by reply().
                case SHOW_KEY:
                    hint = msg.getData().getString("hint");
                    callback = msg.getData().getString("callback");
                    LogUtils.i("hint:" + hint + "    callback" + callback);
                    intiKeyBorad(hint, callback);
                    break;
                case SET_REF:
                    setRef();
                    break;
                // Null check because stopBaseRefresh can be posted before initRefView has found
                // the layout.
                case STOP_REF:
                    if (refreshlayout != null) {
                        refreshlayout.setVisibility(View.GONE);
                    }
                    break;
            }
        }

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initView creates baseWebView and initRefView finds refreshlayout before
        // setUrl configures and loads the page, and setupViews comes last because its title-bar
        // callbacks reach api, which setUrl creates.
        super.onCreate(savedInstanceState);
        baseRegisterBroadcast = new BaseRegisterBroadcast();
        mActivity = this;
        // If the intent has no extras, bundle is null, the first containsKey throws and the catch
        // leaves every field at its default, so setUrl() then loads an asset page built from the
        // empty html.
        try {
            intent = new Intent();
            intent = getIntent();
            bundle = new Bundle();
            bundle = intent.getExtras();
            if (bundle.containsKey("isFromAd")) {//是否为首页加载完成后从广告页跳转过来的
                isFromAd = bundle.getBoolean("isFromAd");
            }
            if (bundle.containsKey("html")) {
                html = bundle.getString("html");
            }
            if (bundle.containsKey("hParam")) {
                hParam = bundle.getString("hParam");
            }
            if (bundle.containsKey("kind")) {
                kind = bundle.getInt("kind");
            }
            if (bundle.containsKey("extra")) {
                extra = bundle.getString("extra");
            }
            if (bundle.containsKey("httpUrl")) {
                httpUrl = bundle.getString("httpUrl");
            }
            if (bundle.containsKey("creatType")) {
                creat_type = bundle.getString("creatType");
            }
            if (bundle.containsKey("is_private")) {
                is_private = bundle.getString("is_private");
            }
            if (bundle.containsKey("id")) {
                id = bundle.getString("id");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
        initRefView();
        // A full httpUrl wins over the html asset name; with httpUrl set, the html extra is
        // ignored.
        if (httpUrl != null) {
            setUrl(httpUrl);
        } else {
            setUrl();
        }

        setupViews();

        allLoading = new AllLoading(mActivity);
        allLoading.init();
    }

    private void initView() {
        // All four branches inflate fragment_spring and look up wv1, so kind does not change the
        // layout.
        switch (kind) {
            case 1:
                setContentView(R.layout.fragment_spring);
                baseWebView = (BaseWebView) findViewById(R.id.wv1);
                break;
            case 2:
                setContentView(R.layout.fragment_spring);
                baseWebView = (BaseWebView) findViewById(R.id.wv1);
                break;
            case 3:
                setContentView(R.layout.fragment_spring);
                baseWebView = (BaseWebView) findViewById(R.id.wv1);
                break;
            default:
                setContentView(R.layout.fragment_spring);
                baseWebView = (BaseWebView) findViewById(R.id.wv1);
                break;
        }

        MyWebChromeClient webChromeClient = new MyWebChromeClient(this);
        webChromeClient.setOnProgressUpdate(new MyWebChromeClient.OnProgressUpdate() {
            @Override
            public void onUpdate(int progress) {
                Log.i("webChromeClient  ACt", " " + progress);
                // Hides the loading layout once the page reports full progress; setUrl makes it
                // visible 100 ms after loading starts.
                if (progress == 100) {
                    refreshlayout.setVisibility(View.GONE);
                }
            }
        });
        baseWebView.setWebChromeClient(webChromeClient);
        // setUrl overrides this mixed-content mode again with its own setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            baseWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * 初始化控件
     */
    private void setupViews() {
        mAppTitleBar = (AppTitleBar) findViewById(R.id.viewTitleBar);
        lineBtmAll = (LinearLayout) findViewById(R.id.lineBtmAll);
        btn_send = (TextView) findViewById(R.id.btn_send);
        edt = (EditText) findViewById(R.id.edt);

        try {
            intent = new Intent();
            intent = WebActivity.this.getIntent();
            String dString = intent.getStringExtra("hParam");
            // The title bar is shown only when hParam is non-empty, contains the text "title" and
            // parses to a map with a "title" key; every other case hides it.
            if (!CommonUtil.strNotEmpty(dString)) {
                mAppTitleBar.setVisibility(View.GONE);
            } else {
                LogUtils.i("hParam:" + dString);
                if (!dString.contains("title")) {
                    mAppTitleBar.setVisibility(View.GONE);
                } else {
                    // Only entries with creatType "2" get the three-dot right button that opens
                    // the privacy and delete dialog.
                    if(!TextUtils.isEmpty(creat_type)){
                        if(creat_type.equals("2")){
                            mAppTitleBar.setRightTitle(". . .");
                        }
                    }
                    final Map map = jt.getMap(dString);
                    mAppTitleBar.findViewById(R.id.lineLeftBack).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SystemUtil.HideKeyboard(mActivity);
                            WebActivity.this.finish();
                        }
                    });
                    if (map.containsKey("title")) {

                        // The containsKey test here is already true inside this branch, so the
                        // title is always map.get("title"); "back" may be missing and then gives
                        // an empty label.
                        mAppTitleBar.setTitle(map.containsKey("title") ? map.get("title").toString() : "");
                        mAppTitleBar.showBack(map.containsKey("back") ? map.get("back").toString() : "", true);
                        mAppTitleBar.setTitleColor(getResources().getColor(R.color.all_title));
                        mAppTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {
                            @Override
                            public void callBackFunction(View view) {
                                switch (view.getId()) {
                                    case R.id.lineLeftBack:
                                        SystemUtil.HideKeyboard(mActivity);
                                        WebActivity.this.finish();
                                        break;
                                    case R.id.button_backward:
                                        SystemUtil.HideKeyboard(mActivity);
                                        WebActivity.this.finish();
                                        break;
                                    case R.id.ll_forward:
                                        // The dialog gets the current is_private so it can show
                                        // the right option; choice 0 toggles privacy and choice 1
                                        // asks before deleting.
                                        HideOrDeleteDyamicSelectDialog hideOrDeleteDyamicSelectDialog = new HideOrDeleteDyamicSelectDialog(WebActivity.this);
                                        //公开     私密
                                        hideOrDeleteDyamicSelectDialog.show(new HideOrDeleteDyamicSelectDialog.OnConfirmListener() {
                                            @Override
                                            public void onConfirm(int Type) {
                                                ToastUtils.showTestToast(WebActivity.this, Type + "");
                                                switch (Type) {
                                                    case 0:
                                                        postIsPrivateState(id,is_private);
                                                        break;
                                                    case 1:
                                                        showConfirmDialog();
                                                        break;
                                                }
                                            }
                                        }, is_private);
                                        break;
                                }
                            }
                        });
                        // With a "rightBtn" key the forward button is given to the page instead: a
                        // second callback is set whose forward branch passes the map's
                        // "rightBackFun" name to api.cb, so that key must be present when rightBtn
                        // is.
                        if (map.containsKey("rightBtn")) {
                            mAppTitleBar.setRightTitle(map.get("rightBtn").toString());
                            mAppTitleBar.setRightTitleColor(Color.parseColor("#666666"));
                            mAppTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {
                                @Override
                                public void callBackFunction(View view) {
                                    switch (view.getId()) {
                                        case R.id.lineLeftBack:
                                            SystemUtil.HideKeyboard(mActivity);
                                            WebActivity.this.finish();
                                            break;
                                        case R.id.button_backward:
                                            SystemUtil.HideKeyboard(mActivity);
                                            WebActivity.this.finish();
                                            break;
                                        case R.id.ll_forward:
                                            api.cb(baseWebView, "", map.get("rightBackFun").toString());
                                            break;
                                    }
                                }
                            });
                        }
                    } else {
                        mAppTitleBar.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a confirm deletes; the three strings are the message and the two button labels.
     */
    private void showConfirmDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(WebActivity.this);
        confirmDialog.show(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                deleteMyDaynamic();
            }

            @Override
            public void onCancle() {
                ToastUtils.showTestToast(WebActivity.this, "取消删除");
            }
        }, new CharSequence[]{"删除该条动态？", "确定", "取消"});
    }

    private void postIsPrivateState(final String id,final String is_private) {
        ToastUtils.showTestToast(WebActivity.this, id+"  "+is_private);
        Map<String, Object> map = new HashMap<>();
        // Sends the opposite of the current flag: "0" sends value "1", and anything else,
        // including an empty is_private, sends "0".
        if(is_private.equals("0")){
            map.put("value", "1");
        }else{
            map.put("value", "0");
        }

        map.put("id", id);

        HttpCommon.postData(this, "Grow/priv", map, new HttpCallBackInterface() {
            @Override
            public void callBackSuccessFunction(Object callBackData) {
                // Uses the captured parameter, not the field, so the flip matches the value that
                // was sent even if the field changed meanwhile.
                if(is_private.equals("0")){
                    WebActivity.this.is_private = "1";
                }else{
                    WebActivity.this.is_private = "0";
                }
                // DynamicChangeEvent lets EventBus subscribers elsewhere react to the change.
                EventBus.getDefault().post(new DynamicChangeEvent());
                ToastUtils.showShortToast(WebActivity.this,"设置成功");
            }

            @Override
            public void callBackFailedFunction(String result) {

            }
        });
    }

    private void deleteMyDaynamic() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        ToastUtils.showTestToast(WebActivity.this,id);
        // The activity finishes only after the server confirms the removal; a failure leaves the
        // page open without a message.
        HttpCommon.postData(this, "Grow/remove", map, new HttpCallBackInterface() {
            @Override
            public void callBackSuccessFunction(Object callBackData) {
                EventBus.getDefault().post(new DynamicChangeEvent());
                WebActivity.this.finish();
            }

            @Override
            public void callBackFailedFunction(String result) {

            }
        });
    }

    protected void setUrl() {
        if (CommonUtil.strNotEmpty(html)) {

        }
        html = html_host + html + ".html";

        WebSettings ws = baseWebView.getSettings();
        ws.setSupportZoom(true);//是否支持缩放
        ws.setBuiltInZoomControls(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);

        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setDomStorageEnabled(true);
        // 1024 * 1024 * 8 is 8388608 bytes, the app cache limit for asset pages; the URL overload
        // turns the app cache off instead.
        ws.setAppCacheMaxSize(1024 * 1024 * 8);//加载缓存大小
        String appCachePath = getCacheDir().getAbsolutePath();
        ws.setAppCachePath(appCachePath);
        ws.setDatabaseEnabled(true);//设置 database api 打开
        String dbPath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        ws.setDatabasePath(dbPath);

        ws.setDomStorageEnabled(true);
        ws.setAllowFileAccess(true);

        //打开本地缓存提供支持
        ws.setAppCacheEnabled(true);

        ws.setDisplayZoomControls(false);

        // Asset pages use MIXED_CONTENT_ALWAYS_ALLOW, while setUrl(String) uses
        // MIXED_CONTENT_COMPATIBILITY_MODE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Asset pages are passed true to YqzdWebViewClient, the same flag setUrl(String) passes
        // for app pages.
        baseWebView.setWebViewClient(new YqzdWebViewClient(true));

        api = new Api(this, this, baseWebView);

        baseWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // For asset pages both bridges are always attached; the URL overload attaches them only
        // for app pages.
        baseWebView.addJavascriptInterface(api, "api");//添加api对象
        baseWebView.addJavascriptInterface(new JSToAndroidInterface(), "yqzd");

        // The spinner is shown 100 ms after this call, and the progress listener from initView
        // hides it when progress reaches 100.
        if (CommonUtil.strNotEmpty(html)) {//先显示加载滚轮
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshlayout.setVisibility(View.VISIBLE);
                }
            }, 100);

            MyWebChromeClient webChromeClient = new MyWebChromeClient(this);
            webChromeClient.setOnProgressUpdate(new MyWebChromeClient.OnProgressUpdate() {
                @Override
                public void onUpdate(int progress) {
                    Log.i("webChromeClient  ACt", " " + progress);
                    if (progress == 100) {
                        refreshlayout.setVisibility(View.GONE);
                    }
                }
            });
            baseWebView.loadUrl(html);
        }
    }

    protected void setUrl(String url) {
        WebSettings ws = baseWebView.getSettings();
        ws.setSupportZoom(true);//是否支持缩放
        ws.setBuiltInZoomControls(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);

        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);//设置 database api 打开
        String dbPath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        ws.setDatabasePath(dbPath);

        ws.setDomStorageEnabled(true);
        ws.setAllowFileAccess(true);

        //关闭本地缓存
        ws.setAppCacheEnabled(false);

        ws.setDisplayZoomControls(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 两个 JS 桥只给应用自己服务器上的页面，其他页面在本页内照常打开
        boolean appPage = YqzdWebViewClient.isAppPage(url);
        // api is built even when the bridges are not attached, because native callbacks such as
        // the title bar's rightBackFun and upload results still pass their results to api.cb.
        baseWebView.setWebViewClient(new YqzdWebViewClient(appPage));
        api = new Api(this, this, baseWebView);

        baseWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        if (appPage) {
            baseWebView.addJavascriptInterface(api, "api");
            baseWebView.addJavascriptInterface(new JSToAndroidInterface(), "yqzd");
        }

        // Same delayed spinner as in setUrl(); the chrome client attached in initView hides it at
        // 100 percent.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshlayout.setVisibility(View.VISIBLE);
            }
        }, 100);
        MyWebChromeClient webChromeClient = new MyWebChromeClient(this);
        webChromeClient.setOnProgressUpdate(new MyWebChromeClient.OnProgressUpdate() {
            @Override
            public void onUpdate(int progress) {
                Log.i("webChromeClient  ACt", " " + progress);
                if (progress == 100) {
                    refreshlayout.setVisibility(View.GONE);
                }
            }
        });
        // The page loads only after settings, client and bridges are in place, so its first
        // scripts already see the bridges.
        baseWebView.loadUrl(url);
    }

    /**
     * Wrapped in try so a layout without refreshlayout_webview leaves refreshlayout null instead
     * of crashing onCreate.
     */
    public void initRefView() {
        try {
            refreshlayout = (RelativeLayout) findViewById(R.id.refreshlayout_webview);
            refreshlayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopBaseRefresh() {
        // Cleared first so a pending ten-second timer from setFinishThreadRef sees false and does
        // not stop again.
        isRefreshNew = false;
        Message m = new Message();
        m.what = STOP_REF;
        handler.sendMessage(m);
    }

    /**
     * Keeps the page's function name and posts SET_REF so setRef runs on the handler's thread.
     */
    @Override
    public void setBaseRefresh(String funCname) {
        strRefFun = funCname;
        Message m = new Message();
        m.what = SET_REF;
        handler.sendMessage(m);
    }

    /**
     * Looks the layout up again if initRefView failed, then hides it.
     */
    private void setRef() {
        if (refreshlayout == null) {
            refreshlayout = (RelativeLayout) findViewById(R.id.refreshlayout_webview);

        }
        refreshlayout.setVisibility(View.GONE);

    }

    /**
     * 设置刷新最多等待网络时间
     */
    private void setFinishThreadRef() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 10 * 1000 gives a 10000 ms sleep on a plain thread; stopBaseRefresh is then
                // called from that thread and hands its view change to handler.
                int seconds = 10;
                try {
                    Thread.sleep(seconds * 1000);
                    if (isRefreshNew) {
                        stopBaseRefresh();
                    }
                } catch (InterruptedException e) {
                    Log.e("this", "_", e);
                }
            }
        }).start();
    }

    private void openChangeIcon() {
        mSelectThumbUtils = new SelectThumbUtils(mActivity);
        mSelectThumbUtils.choosepic();
    }

    /**
     * The picker's result returns through onActivityResult with SelectThumbUtils.TAG_SELECT_IMG,
     * where the upload result goes to strFun; width and height are passed to the picker as
     * strings.
     */
    @Override
    public void cropimage(String width, String height, String fun) {
        mSelectThumbUtils = new SelectThumbUtils(mActivity);
        mSelectThumbUtils.choosepic(width, height);
        strFun = fun;
    }

    @Override
    public void cropspecialimage(String width, String height, String fun) {
        mSelectThumbUtils = new SelectThumbUtils(mActivity);
        mSelectThumbUtils.choosepicSpeacial(width, height);
        strFun = fun;
    }

    @Override
    public void cropselectimage(String fun) {
        mSelectThumbUtils = new SelectThumbUtils(mActivity);
        mSelectThumbUtils.choosepicSelect();
        strFun = fun;
    }

    @Override
    public void cropbaseimage(String fun) {
        mSelectThumbUtils = new SelectThumbUtils(mActivity);
        mSelectThumbUtils.choosepicBase();
        strFun = fun;
    }

    //转义后放入单引号包裹的js字符串
    private static String escapeJsString(String text) {
        // Null stays null, so callers concatenate "null" into the script in that case.
        if (text == null) {
            return null;
        }
        // Backslashes are doubled first, so the backslashes added for quotes and line breaks are
        // not doubled again; e.g. it's becomes it\'s, which cannot close the single-quoted
        // JavaScript string.
        return text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Request codes handled here: 999 from opentext, TAG_SELECT_IMG from the image pickers, 2 from
     * the file chooser's image selector, and Pingpp.REQUEST_CODE_PAYMENT after the switch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(resultCode + "=======");
        switch (requestCode) {
            case 999:
                // TextActivity answers with result code 990; any other code, such as a back press,
                // leaves the page's callback uncalled.
                if (resultCode == 990) {
                    String cbname = data.getStringExtra("cbname");
                    String text = data.getStringExtra("text");
                    LogUtils.i("javascript: " + cbname + "('" + text + "')");
                    // With cbname "done" and text it's, this loads javascript: done('it\'s'); only
                    // the text is escaped.
                    baseWebView.loadUrl("javascript: " + cbname + "('" + escapeJsString(text) + "')");
                }
                break;
            case SelectThumbUtils.TAG_SELECT_IMG:
                // A null data ends the method here, which is harmless because this request code is
                // not the payment one.
                if (data != null) {
                    bundle = new Bundle();
                    bundle = data.getExtras();
                    if (bundle.containsKey("path")) {
                        String strPath = bundle.getString("path");
                        if (CommonUtil.strNotEmpty(strPath)) {
                            LogUtils.i("图片截取的路径：" + strPath);
                            // Uploads the cropped file under the "pic" field; only a successful
                            // upload reaches the page, and its returned path goes with strFun to
                            // api.cb.
                            HttpUploadFile.uploadFileSD(mActivity, strPath, HttpUploadFile.getPathName(strPath),
                                    "pic", new HttpUploadFile.CallBackInterface() {
                                        @Override
                                        public void callBackFunction(boolean isSuccess, String path) {
                                            if (isSuccess) {
                                                api.cb(baseWebView, path,
                                                        strFun);
                                            }
                                        }
                                    });
                        }
                    }
                } else {
                    return;
                }
                break;
            case 2://网页选文件打开的选图页（MultiImageSelector），取消返回时也要回给网页
                // A successful pick is delivered by the selector's own listener in selectPhotos,
                // so only the cancelled case needs handling here.
                if (resultCode != Activity.RESULT_OK) {
                    cancelFileChooser();
                }
                break;
        }


        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // A result code other than RESULT_OK shows nothing; with RESULT_OK the extras are
            // expected to carry pay_result.
            if (resultCode == Activity.RESULT_OK) {
                String pay_result = data.getExtras().getString("pay_result");
                String result;
                if ("success".equals(pay_result)) {//ping++返回支付成功
                    result = "支付成功";
                    Toast.makeText(mActivity, result, Toast.LENGTH_SHORT).show();
                    // isFirstPay was set from the page's isFirst in yqzd_payOrder; the first
                    // payment opens the result screen with the order and book ids and isPay
                    // "true".
                    if (isFirstPay) {
                        Intent intent = new Intent(WebActivity.this, FirstPayResultActivity.class);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("bookId", bookId);
                        intent.putExtra("isPay", "true");
                        startActivity(intent);

                    } else {//第二次支付成功
                        Intent intent = new Intent(WebActivity.this, SecondPayResultActivity.class);
                        startActivity(intent);
                    }
                    // Only a successful payment closes this page; failure and cancel just show a
                    // toast and keep it open for another try.
                    finish();

                } else if ("fail".equals(pay_result)) {//ping++返回支付失败

                    result = "支付失败";
                    Toast.makeText(mActivity, result, Toast.LENGTH_SHORT).show();
                } else if ("cancel".equals(pay_result)) {//ping++返回取消支付

                    result = "取消支付";
                    Toast.makeText(mActivity, result, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void getpics() {

    }

    @Override
    public void uppics(String[] urls) {

    }


    @Override
    public void openTime(String title, String time, String fun) {
        // The chosen time is returned later through strFun, so a crop request made while the
        // dialog is open would take over the answer.
        strFun = fun;
        startTimeDialog(title, time);
    }

    private void startTimeDialog(String title, String time) {
        dialogTime = new DialogTime(mActivity, new DialogTime.ClickBackInterface() {
            @Override
            public void callBackFunction(Date date, String mTime) {
                // Nothing is sent when the dialog gives an empty time or no callback name was
                // stored.
                if (CommonUtil.strNotEmpty(mTime) && CommonUtil.strNotEmpty(strFun)) {
                    api.cb(baseWebView, mTime,
                            strFun);
                }
                LogUtils.i("返回的时间", mTime);
            }
        });
        dialogTime.showBrithDataDialog(title, time);
    }

    @Override
    public void openwindow(String html, String hParam, int kind) {
        try {
            // Integer.valueOf boxes kind and the switch unboxes it again; values other than 1 to 4
            // do nothing.
            int mKind = Integer.valueOf(kind);
            switch (mKind) {
                case 1:
                    // Kinds 1 to 3 go to the startActivity(String, String, int) overload below,
                    // which only writes a log line.
                    startActivity(html, hParam, mKind);
                    break;
                case 2:
                    startActivity(html, hParam, mKind);
                    break;
                case 3:
                    startActivity(html, hParam, mKind);
                    break;
                // Kind 4 treats html as a class name in this app's package, starts it with hParam
                // and closes this page; a bad name throws and is caught below.
                case 4:
                    intent = new Intent();
                    intent.setClassName(mActivity, html);
                    intent.putExtra("hParam", hParam);
                    startActivity(intent);
                    mActivity.finish();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overload used by openwindow for kinds 1 to 3; it only logs and starts nothing.
     */
    public void startActivity(String html, String hParam, int kind) {
        LogUtils.i("fg");
    }

    @Override
    public void ajax(String url, String method, int timeout, boolean cache, String data, int cachetime, String fun) {

    }

    /**
     * Each call registers one more receiver, so subscribing twice to the same name makes the
     * callback run twice per broadcast.
     */
    @Override
    public void subscribe(String subscribe, String cb) {
        LogUtils.i("注册", subscribe);
        registerBoradcastReceiver(subscribe, cb);
    }

    /**
     * Kept in step with the reply bar's visibility so a back press closes the bar before it closes
     * the page.
     */
    private boolean isShowBtm = false;

    private void showBtmEdt(boolean visible) {
        try {
            if (visible) {
                lineBtmAll.setVisibility(View.VISIBLE);
                isShowBtm = true;
            } else {
                lineBtmAll.setVisibility(View.GONE);
                isShowBtm = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the handler's thread after reply(); the send button returns the trimmed text to the
     * page's callback and hides the bar and keyboard.
     */
    private void intiKeyBorad(final String hint, final String callback) {
        try {
            showBtmEdt(true);
            edt.setHint(hint);
            btn_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hasReply = true;
                    showBtmEdt(false);
                    SystemUtil.HideKeyboard(mActivity);
                    api.cb(baseWebView, edt.getText().toString().trim(), callback);
                }
            });
            // Every call adds a TextWatcher to the same field; each one switches the send button
            // between its filled and plain style as the trimmed text becomes non-empty or empty.
            edt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Padding is set again after each background change so both styles keep the
                    // same size; with a main_1h of 2 px that is 16 px left and right and 12 px top
                    // and bottom.
                    int unit = (int) mActivity.getResources().getDimension(R.dimen.main_1h);
                    if (CommonUtil.strNotEmpty(edt.getText().toString().trim())) {
                        btn_send.setBackgroundResource(R.drawable.shape_rec_newgreen_cnr5);
                        btn_send.setPadding(unit * 8, unit * 6, unit * 8, unit * 6);
                        btn_send.setTextColor(mActivity.getResources().getColor(R.color.white));
                    } else {
                        btn_send.setBackgroundResource(R.drawable.shape_rec_ffffff_cnr5_sw_1_sc_ffffff);
                        btn_send.setPadding(unit * 8, unit * 6, unit * 8, unit * 6);
                        btn_send.setTextColor(mActivity.getResources().getColor(R.color.all_title));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Shows the keyboard and focuses the field so the user can type straight away.
            SystemUtil.ShowKeyboard(edt);
            SystemUtil.setFocusable(edt);
            LogUtils.i("初始化键盘完毕");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Hint and callback are packed into a message so intiKeyBorad runs on the handler's thread;
     * this replaces the shared bundle field.
     */
    @Override
    public void reply(String hint, String callback) {
        Message message = new Message();
        message.what = SHOW_KEY;
        bundle = new Bundle();
        bundle.putString("hint", hint);
        bundle.putString("callback", callback);
        message.setData(bundle);
        handler.sendMessage(message);

    }

    /**
     * Sends an app-wide broadcast with the page's name as action; receivers set up by subscribe,
     * including those of other WebActivity instances, then call their page functions.
     */
    @Override
    public void publish(String name) {
        intent = new Intent(name);
        mActivity.sendBroadcast(intent);
        LogUtils.i("发送广播:", name);
    }

    /**
     * Same broadcast with the text in the "content" extra; the receivers in
     * registerBoradcastReceiver do not read it and pass an empty value to api.cb.
     */
    @Override
    public void publish(String name, String content) {
        intent = new Intent(name);
        bundle = new Bundle();
        bundle.putString("content", content);
        intent.putExtras(bundle);
        mActivity.sendBroadcast(intent);
        LogUtils.i("发送广播:", name);
        LogUtils.i("发送的参数:", content);
    }

    /**
     * JsBirdge 打开多行文本输入的接口 实现方法
     *
     * @param title       界面标题
     * @param placeholder 内容提示
     * @param max         可以输入的字数
     * @param cbname      callback的函数名
     */
    @Override
    public void opentext(String title, String placeholder, int max, String content, String cbname) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("placeholder", placeholder);
        // max is sent as text, e.g. 200 becomes "200"; the typed text returns through
        // onActivityResult with request code 999.
        bundle.putString("max", String.valueOf(max));
        bundle.putString("conent", content);
        bundle.putString("cbname", cbname);
        intent.putExtras(bundle);
        intent.setClass(mActivity, TextActivity.class);
        mActivity.startActivityForResult(intent, 999);
    }

    //注册广播 参数一为广播名；参数二为收到广播后回调h5的函数名
    public void registerBoradcastReceiver(final String strAction, final String funName) {
        // The filter holds only the one action, and the action is checked again in onReceive
        // before calling the page.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(strAction);
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //如果指定的广播存在
                String action = intent.getAction();
                try {
                    if (strAction.equals(action)) {
                        LogUtils.i("收到广播", strAction);
                        api.cb(baseWebView, "", funName);
                    }
                } catch (Exception e) {
                    LogUtils.i("广播解析导致崩掉");
                    e.printStackTrace();
                }
            }
        };
        // The receiver is registered on this activity and kept in baseRegisterBroadcast, which
        // onDestroy asks to clear.
        mActivity.registerReceiver(broadcastReceiver, myIntentFilter);
        baseRegisterBroadcast.addBroadcastForList(broadcastReceiver);
        LogUtils.i("成功注册广播" + strAction);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back handling, first match wins: finish if payment is done or was a direct second
        // payment; after a second payment load the book entry page once; otherwise go back in the
        // WebView's history; for the ad start page open the next screen; else close the reply bar
        // or finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isFinish && !isDirectSecondPay) {
                if (isSecondPay) {
                    String userID = SPUtils.get(this, "userID", "").toString();
                    // The entry URL carries the stored token, user id and fromClient=true; setting
                    // isFinish makes the next back press finish.
                    baseWebView.loadUrl(Config.GROWUP_HOST_WEB + "Book/entry?token=" + SPUtils.get(AppApplication.getInstance(), "token", "") + "&user_id=" + userID + "&fromClient=true");
                    isFinish = true;
                    return false;
                } else {
                    if (baseWebView.canGoBack()) {
                        baseWebView.goBack();
                        return false;
                    } else if (isFromAd) {//该页面是用来加载首页 点击返回键需要跳转至故事界面

                        // The "init" preference makes the story screen appear only the first time;
                        // later presses go to login without a stored userID, or to the main screen
                        // with one.
                        if (!(boolean) SPUtils.get(getApplicationContext(), "init", false)) {//第一次进入就启动故事activity
                            SPUtils.put(getApplicationContext(), "init", true);
                            startActivity(new Intent(this, StoryActivity.class));
                        } else {//首先判断是否有userID，有就不跳转登录页直接跳到首页，没有就跳转登录页
                            if (!CommonUtil.strNotEmpty(SPUtils.get(mActivity, "userID", "").toString())) {
                                startActivity(new Intent(this, LoginActivity.class));
                            } else {
                                startActivity(new Intent(this, MainActivity.class));
                            }
                        }
                        // This page is not finished here, so it stays in the back stack under the
                        // screen just started.
                        return false;
                    } else {
                        try {

                            // An open reply bar is closed first and the page stays; the next press
                            // finishes it.
                            if (isShowBtm) {
                                showBtmEdt(false);
                            } else {
                                mActivity.finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                }
            } else {
                // Once the payment flow is finished or was a direct second payment, back skips the
                // WebView history and closes the page.
                mActivity.finish();
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The two events are posted every time the page closes, whatever it showed.
        SystemUtil.HideKeyboard(mActivity);
        EventBus.getDefault().post(new CommentEvent());
        EventBus.getDefault().post(new CommonEvent(CommonEvent.ASSESSMENT_COUNT));

        try {
            // Wrapped in try so a failure while clearing the receivers still lets the WebView be
            // released below.
            baseRegisterBroadcast.clearnBroadCast(mActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (baseWebView != null) {
                ViewGroup parent = (ViewGroup) (baseWebView.getParent());
                if (parent != null) {
                    // The WebView is taken out of its parent before destroy; if it has no parent,
                    // destroy is not called.
                    parent.removeView(baseWebView);
                    baseWebView.removeAllViews();
                    baseWebView.destroy();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public String getextra() {
        return extra;
    }


    /**
     * Used before Android 5.0; the callback is kept until selectPhotos or cancelFileChooser
     * answers it.
     */
    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
        mUploadMsg = uploadMsg;
        selectPhotos();
    }

    @Override
    public boolean openFileChooserCallBackAndroid5(WebView webView,
                                                   ValueCallback<Uri[]> filePathCallback,
                                                   WebChromeClient.FileChooserParams fileChooserParams) {
        // Returns true after taking filePathCallback; the selection listener or cancelFileChooser
        // must later call it, or the page keeps waiting.
        mUploadMsgForAndroid5 = filePathCallback;
        selectPhotos();
        return true;
    }

    //选择单张图片
    private void selectPhotos() {
        // Multi mode with a count of 1 allows at most one image, with the camera option shown; the
        // result comes back through the listener below.
        MultiImageSelector.create(this)
                .showCamera(true) // 是否显示拍照
                .multi() // 多选模式
                .count(1) // 最多选择图片数
                .start(this, new MultiImageSelector.OnSelectPhotoSuccessListener() {
                    @SuppressWarnings("NewApi")
                    @Override
                    public void OnSelectPhotoSuccess(List<String> photoPaths) {
                        // Exactly one path is delivered as a file URI; an empty list goes to
                        // cancelFileChooser so the page still gets an answer.
                        if (photoPaths.size() == 1) {
                            String path = photoPaths.get(0);
                            // Picks the callback type that matches the running SDK, the same split
                            // as the two chooser entry points.
                            if (Build.VERSION.SDK_INT < 21) { // 5.0 版本兼容处理
                                if (null != mUploadMsg) {
                                    mUploadMsg.onReceiveValue(Uri.fromFile(new File(path)));
                                }
                            } else {
                                if (null != mUploadMsgForAndroid5) {
                                    Uri uri = Uri.fromFile(new File(path));
                                    mUploadMsgForAndroid5.onReceiveValue(new Uri[]{uri});
                                }
                            }
                        } else {
                            cancelFileChooser();
                        }
                    }
                });
    }

    //取消或没选图片时回给网页空值，否则网页的选文件回调一直等着，之后的选文件都不再响应
    private void cancelFileChooser() {
        // Each callback is answered with null and then cleared so it is not called twice.
        if (null != mUploadMsg) {
            mUploadMsg.onReceiveValue(null);
            mUploadMsg = null;
        }
        if (null != mUploadMsgForAndroid5) {
            mUploadMsgForAndroid5.onReceiveValue(null);
            mUploadMsgForAndroid5 = null;
        }
    }


    /**
     * Methods exposed to the page as "yqzd"; WebView calls them off the UI thread, so view work is
     * moved to runOnUiThread or baseWebView.post.
     */
    public class JSToAndroidInterface {
        /**
         * 弹出支付的pop
         *
         * @param jsonData
         */
        @JavascriptInterface
        public void yqzd_payOrder(String jsonData) {
            // Parsed on the bridge thread; only the map is captured and the fields and popup are
            // set on the UI thread.
            final Map<String, Object> map = JsonToMapList.getMap(jsonData);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Object isFirstObject = map.get("isFirst");
                    Object orderIdObject = map.get("orderId");
                    Object bookIdObject = map.get("bookId");
                    if (orderIdObject != null) {
                        orderId = orderIdObject.toString();
                    }
                    if (bookIdObject != null) {
                        bookId = bookIdObject.toString();
                    }

                    if (isFirstObject != null) {
                        // parseBoolean gives true only for "true" in any case; "1" or any other
                        // text counts as a second payment.
                        isFirstPay = Boolean.parseBoolean(isFirstObject.toString());
                        if (!isFirstPay) {//第二次支付时返回
                            isSecondPay = true;
                            // The first-pay result screen is kept in a static field; when it is
                            // alive it is closed here, and when it is missing the flow is marked
                            // as a direct second payment.
                            if (FirstPayResultActivity.firstPayResultActivity != null) {
                                FirstPayResultActivity.firstPayResultActivity.finish();
                                FirstPayResultActivity.firstPayResultActivity = null;
                            } else {//没有经过第一步支付直接跳转到这里
                                isDirectSecondPay = true;
                            }
                        }

                        // Without an isFirst value no popup is shown and only the ids are stored.
                        showPayPopup(isFirstPay);
                    }
                }
            });
        }

        /**
         * 返回
         *
         * @param jsonData
         */
        @JavascriptInterface
        public void yqzd_back2Client(String jsonData) {
            finish();
        }

        /*
        web页面加载完毕后发送用户认证信息回Web页面
         */
        @JavascriptInterface
        public void yqzd_webCreated(String jsonData) {
            // The token is read on the bridge thread, and loadUrl is posted because WebView calls
            // must run on its UI thread.
            final String token = (String) SPUtils.get(AppApplication.getInstance(), "token", "");
            baseWebView.post(new Runnable() {
                @Override
                public void run() {
                    baseWebView.loadUrl("javascript:yqzd_sendUserAuth('" + escapeJsString(token) + "')");
                }
            });
        }

        /**
         * 打开未支付的结果页
         *
         * @param jsonData
         */
        @JavascriptInterface
        public void yqzd_openWeiboNumResultPage(String jsonData) {
            Map<String, Object> map = JsonToMapList.getMap(jsonData);
            Object orderIdObject = map.get("orderId");
            Object bookIdObject = map.get("bookId");
            // Both ids must be present; otherwise nothing opens and the page stays.
            if (orderIdObject != null && bookIdObject != null) {
                Intent intent = new Intent(WebActivity.this, FirstPayResultActivity.class);
                intent.putExtra("orderId", orderIdObject.toString());
                intent.putExtra("bookId", bookIdObject.toString());
                intent.putExtra("isPay", "false");
                startActivity(intent);
                finish();
            }
        }

        @JavascriptInterface
        public void yqzd_getUserAuth(String jsonData) {
            // Clears the stored token, closes every activity and opens login;
            // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application
            // context.
            SPUtils.put(AppApplication.getInstance(), "token", "");
            BaseCompactActivity.exitAllActivities();
            Intent intent = new Intent(AppApplication.getInstance(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppApplication.getInstance().startActivity(intent);
        }

        /**
         * 提交打印订单
         */
        @JavascriptInterface
        public void yqzd_submitPrint() {
            // Opens the second result screen in print mode, closes a live first-pay result screen
            // and clears its static reference, then finishes this page.
            Intent intent = new Intent(WebActivity.this, SecondPayResultActivity.class);
            intent.putExtra("isPrint", "true");
            startActivity(intent);
            if (FirstPayResultActivity.firstPayResultActivity != null) {
                FirstPayResultActivity.firstPayResultActivity.finish();
                FirstPayResultActivity.firstPayResultActivity = null;
            }
            finish();
        }

        /**
         * h5页面拨打电话接口 打开拨号界面
         *
         * @param phone 电话号码
         */
        @JavascriptInterface
        public void yqzd_phoneCall(String phone) {
            if (phone != null) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed; a null number does nothing.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        }

        /**
         * h5页面 重新加载网页链接
         *
         * @param jsonData
         */
        @JavascriptInterface
        public void yqzd_reloadWeb(final String jsonData) {
            // The given text is loaded as a URL on the WebView's thread.
            baseWebView.post(new Runnable() {
                @Override
                public void run() {
                    baseWebView.loadUrl(jsonData);
                }
            });
        }
    }

    /**
     * 显示支付popup
     *
     * @param isFirst 标示是第一次支付还是第二次支付
     */
    private void showPayPopup(final Boolean isFirst) {
        // The popup is anchored to the first child of the content view and dims the window while
        // open.
        View view = LayoutInflater.from(this).inflate(R.layout.pingpp_pay_popupwindow, null);
        final RadioGroup rg_channel = (RadioGroup) view.findViewById(R.id.rg_channel_popup);
        Button btn_pay = (Button) view.findViewById(R.id.btn_pay_popup);
        final PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        View rootView = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A transparent background drawable goes with setOutsideTouchable so touches outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        // Window alpha drops to 0.5 while the popup is open and the dismiss listener puts it back
        // to 1.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = .5f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WebActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });
            }
        });

        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the two radio buttons passes its channel string to getChargeObject and
                // closes the popup; with no selection the click does nothing.
                int checkedRadioButtonId = rg_channel.getCheckedRadioButtonId();
                switch (checkedRadioButtonId) {
                    case R.id.rb_alipay:
                        Toast.makeText(mActivity, "跳转到支付宝...", Toast.LENGTH_SHORT).show();
                        getChargeObject(orderId, "alipay", isFirst);
                        popupWindow.dismiss();
                        break;
                    case R.id.rb_wechat:
                        Toast.makeText(mActivity, "跳转到微信...", Toast.LENGTH_SHORT).show();
                        getChargeObject(orderId, "wx", isFirst);
                        popupWindow.dismiss();
                        break;
                }
            }
        });

        // rect.bottom is the bottom of the visible area, so winHeight - rect.bottom is the height
        // covered by the keyboard or system bars; e.g. 1920 - 1200 lifts the popup by 720 px.
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        int winHeight = getWindow().getDecorView().getHeight();

        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, winHeight - rect.bottom);
    }

    /**
     * 向服务器发送支付渠道，获得支付的charge参数
     *
     * @param order_id
     * @param channel
     * @param isFirst
     */
    private void getChargeObject(String order_id, String channel, final Boolean isFirst) {
        // The user id and token from preferences go in request headers, and the order id and
        // channel in the body.
        String token = (String) SPUtils.get(AppApplication.getInstance(), "token", "");
        HashMap<String, Object> headers = new HashMap<>();
        String userID = SPUtils.get(this, "userID", "").toString();
        headers.put("X-User-Id", userID);
        headers.put("X-Access-Token", token);

        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", order_id);
        params.put("channel", channel);

        OkHttpClientManager.postAsynWithHeaders(Config.GROWUP_HOST + "api/v1/payments", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showShortToast(WebActivity.this, "支付失败");
            }

            @Override
            public void onResponse(String response) {
                Log.d("tag", response);
                // The response JSON's "data" value is handed to Pingpp, whose result comes back to
                // onActivityResult under Pingpp.REQUEST_CODE_PAYMENT; a response without it shows
                // a failure toast.
                Map<String, Object> map = JsonToMapList.getMap(response);
                Object data = map.get("data");
                if (data != null) {
                    Pingpp.createPayment(WebActivity.this, data.toString());
                } else {
                    ToastUtils.showShortToast(WebActivity.this, "支付失败");
                }

            }
        }, params, headers);
    }
}
