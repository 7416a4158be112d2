/*
 * Hosts one web page in a BaseWebView and acts as the JsCb target for the Api object, which the
 * page reaches under the JavaScript name "api". The page address and title come from the launching
 * intent's extras. onCreate builds the loading dialog, the views, pull-to-refresh and the web
 * settings in that order, and sets the title last. Page requests (image pick and crop, time
 * choice, a typed reply, broadcast subscribe and publish, refresh) store a callback name and
 * answer later through jsApi.cb. Calls that can arrive off the main thread reach the refresh view
 * through the handler.
 */
package com.bridelin.parent.activity.web;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bridelin.parent.R;
import com.bridelin.parent.broadcast.BaseRegisterBroadcast;
import com.bridelin.parent.http.HttpUploadFile;
import com.bridelin.parent.utils.CommonUtil;
import com.bridelin.parent.utils.SelectThumbUtils;
import com.bridelin.parent.utils.SystemUtil;
import com.bridelin.parent.view.AppTitleBar;
import com.bridelin.parent.view.dialog.AllLoading;
import com.bridelin.parent.view.dialog.DialogChoice;
import com.bridelin.parent.view.dialog.DialogTime;
import com.bridelin.parent.view.webView.BaseWebView;
import com.bridelin.parent.view.webView.MyWebChromeClient;

import java.util.Date;
import java.util.List;

/**
 * @category 打开本地activity
 */
public class WebSpecialActivity extends Activity implements JsCb, MyWebChromeClient.OpenFileChooserCallBack {

    @ViewInject(R.id.viewTitleBar)
    public AppTitleBar mAppTitleBar;

    @ViewInject(R.id.btn_send)
    private TextView btn_send;

    @ViewInject(R.id.edt)
    private EditText edt;

    @ViewInject(R.id.lineBtmAll)
    private LinearLayout lineBtmAll;

    /**
     * Reused for the incoming extras, for activity results and for outgoing broadcast payloads, so
     * it holds whatever was set last.
     */
    private Bundle bundle;

    private JsonToMapList jt = new JsonToMapList();

    private List<String> stringList;
    private JSONHelper jh = new JSONHelper();

    // 启动时的初始地址
    private String html = "";
    /**
     * When left empty, setupViews hides the title bar instead of setting a title.
     */
    private String hTitle = "";

    private Intent intent;
    private int kind = 1;
    private BaseWebView baseWebView = null;
    /**
     * Created in setUrl, so it stays null until onCreate has run that far; every answer to the
     * page goes through it.
     */
    private Api jsApi = null;
    // 关闭加载
    private AllLoading allLoading;
    private Activity mActivity;
    // 广播接收制定
    private BaseRegisterBroadcast baseRegisterBroadcast;

    /*****
     * 图片需求
     *******/
    private SelectThumbUtils mSelectThumbUtils;
    // 请面func的id
    private String strFun = "";
    // 图片的base64
    private String strBase64Img = "";

    /*** 刷新需求 ***/
    // 刷新view
    private SwipeRefreshLayout swipeRefreshLayout = null;
    // 需要刷新的回调
    private String strRefFun = "";

    /**
     * Cleared by stopBaseRefresh and set again when a swipe fires; the ten-second watchdog stops
     * the spinner only if it is still true.
     */
    private boolean isRefreshNew = true;
    /**
     * Message codes for handler; values must stay distinct.
     */
    public static final int SET_REF = 3;
    public static final int STOP_REF = 5;

    /**
     * While true, the back key hides the input bar instead of closing the activity.
     */
    private boolean isShowBtm = false;

    // h5传回的时间
    private DialogTime dialogTime;// 出生年月
    // 弹出底部弹出框
    private DialogChoice dialogChoice;

    /***
     * @category 接收h5的消息
     */
    private Handler handler = new Handler() {
        // The handler is created during activity construction on the main thread, so these
        // branches touch views safely even when bridge or watchdog threads post to it.
        public void handleMessage(Message m) {
            switch (m.what) {
            // 设置loading刷新
                case SET_REF:
                    setRef();
                    break;
                case STOP_REF:
                    // 关闭刷新
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first so any subscribe call can add receivers to its list for cleanup in
        // onDestroy.
        baseRegisterBroadcast = new BaseRegisterBroadcast();
        // 当前主activity(子类继承后方便使用)
        mActivity = WebSpecialActivity.this;

        // If the intent has no extras, getExtras returns null and containsKey throws; the catch
        // leaves html and hTitle empty.
        try {
            // 得到数据
            intent = new Intent();
            // 接受传入信息
            intent = this.getIntent();
            bundle = new Bundle();
            bundle = intent.getExtras();
            if (bundle.containsKey("html")) {
                html = bundle.getString("html");
            }
            if (bundle.containsKey("hTitle")) {
                hTitle = bundle.getString("hTitle");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 加载页面
        allLoading = new AllLoading(mActivity);

        // 初始化试图
        initView();
        // 初始化刷新试图功能
        initRefView();

        // 绑定url连接
        setUrl();

        // 设置标题
        setupViews();

    }

    private void initView() {
        // The layout must be set before ViewUtils.inject, or the annotated fields stay unbound.
        setContentView(R.layout.fragment_spring);
        ViewUtils.inject(this);
        baseWebView = (BaseWebView) findViewById(R.id.wv1);

    }

    private void setupViews() {
        try {
            // 显示title
            if (!CommonUtil.strNotEmpty(hTitle)) {
                mAppTitleBar.setVisibility(View.GONE);
            } else {
                this.setTitle(hTitle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /****************
     * 执行加载
     *********************/

    protected void setUrl() {
        if (CommonUtil.strNotEmpty(html)) {
        }

        WebSettings ws = baseWebView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);

        // getDir creates the private "database" directory if needed, and its path becomes the
        // page's database storage location.
        String dbPath = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        ws.setDatabasePath(dbPath);
        ws.setDomStorageEnabled(true);
        ws.setAllowFileAccess(true);
        ws.setAppCacheEnabled(true);

        baseWebView.setWebChromeClient(new MyWebChromeClient(this));
        // 绑定处理类：只在本页内打开应用自己的页面（服务器上的和 assets 里的），其他地址交给系统浏览器
        baseWebView.setWebViewClient(new YqzdWebViewClient(true));
        jsApi = new Api(mActivity, WebSpecialActivity.this, baseWebView);
        // 常规设置
        baseWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 绑定事件（api 桥只给应用自己服务器上的页面）
        if (YqzdWebViewClient.isAppPage(html)) {
            baseWebView.addJavascriptInterface(jsApi, "api");
        }
        // With an empty address nothing is loaded and the view stays blank.
        if (CommonUtil.strNotEmpty(html)) {
            baseWebView.loadUrl(html);
        }
    }

    /**
     * Loads a new address into the already configured view; settings, client and bridge are left
     * as they are.
     */
    protected void setUrl(String url) {
        LogUtils.i("web");
        baseWebView.loadUrl(url);
    }



    // ===============================

    /**
     * @category 初始化刷新按钮
     */

    public void initRefView() {
        // Pull-to-refresh stays disabled until the page calls setBaseRefresh.
        try {
            // 刷新容器
            swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
            // 默认不可刷新（h5通知可用）
            swipeRefreshLayout.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopBaseRefresh() {
        // The flag is cleared before posting, so a watchdog still sleeping will not stop a later
        // refresh on its own.
        isRefreshNew = false;
        Message m = new Message();
        m.what = STOP_REF;
        handler.sendMessage(m);

    }

    @Override
    public void setBaseRefresh(String funCname) {
        // The name is stored before the message is posted, so the listener installed by setRef
        // calls the latest one.
        strRefFun = funCname;
        Message m = new Message();
        m.what = SET_REF;
        handler.sendMessage(m);

    }

    /**
     * Calling this again resets the spinner and replaces the listener; the view is looked up again
     * if initRefView failed to find it.
     */
    private void setRef() {
        // 启用刷新
        try {
            if (swipeRefreshLayout == null) {
                try {
                    swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light, android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
            // 设置事件
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                @Override
                public void onRefresh() {
                    // After a swipe it waits 1000 ms on the main thread, then calls the stored
                    // function with empty data and starts the watchdog.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isRefreshNew = true;
                            // UI线程

                            try {
                                // 执行js加载
                                LogUtils.i("加载刷新");
                                jsApi.cb(baseWebView, "", strRefFun);

                                // 利用管道设置关闭刷新时间
                                setFinishThreadRef();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }, 1000);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: a swipe at 0 s calls the page at 1 s, and this thread stops the spinner at about 11
     * s unless the page called stopBaseRefresh first.
     */
    private void setFinishThreadRef() {
        // 设置刷新时间
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(10 * 1000);
                    if (isRefreshNew) {
                        // 关闭刷新
                        stopBaseRefresh();
                    }

                } catch (InterruptedException ex) {
                    Log.e("this", "_", ex);
                }
            }
        }).start();

    }

    /**************
     * 图片的需求操作 BEGIN
     ***************/
    // ===============================

    /**
     * 打开图片修改框
     */
    private void openChangeIcon() {
        // Starts a plain pick without setting strFun, so the upload result goes to whatever
        // callback was stored last.
        mSelectThumbUtils = new SelectThumbUtils(mActivity);
        mSelectThumbUtils.choosepic();
    }

    /**
     * @param width 截取的宽度
     * @param height 截取的高度
     * @param fun 截取成功回调的用户函数
     */
    @Override
    public void cropimage(String width, String height, String fun) {
        // Width and height go to the picker as strings; strFun is set right after, because the
        // result arrives later through onActivityResult.
        mSelectThumbUtils = new SelectThumbUtils(mActivity);
        mSelectThumbUtils.choosepic(width, height);
        strFun = fun;

    }

    /**
     * @param width
     * @param height
     */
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

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the image request code is handled, and it acts on data alone whatever resultCode
        // is.
        switch (requestCode) {
            // 如果是截取图片
            case SelectThumbUtils.TAG_SELECT_IMG:
                if (data != null) {
                    bundle = new Bundle();
                    bundle = data.getExtras();
                    if (bundle.containsKey("path")) {
                        String strPath = bundle.getString("path");
                        if (CommonUtil.strNotEmpty(strPath)) {
                            LogUtils.i("图片截取的路径：" + strPath);
                            // Uploads the file under the field name "pic"; only a successful
                            // upload reaches strFun, with the returned path, and a failure sends
                            // nothing to the page.
                            HttpUploadFile.uploadFileSD(mActivity, strPath, HttpUploadFile.getPathName(strPath),
                                    "pic", new HttpUploadFile.CallBackInterface() {
                                        @Override
                                        public void callBackFunction(
                                                boolean isSuccess, String path) {
                                            // 回调给js,告知上传成功
                                            if (isSuccess) {
                                                jsApi.cb(baseWebView, path, strFun);
                                            }
                                        }
                                    });
                        }
                    }
                }
                break;

        }

    }

    /**************
     * 图片的需求操作 END
     ***************/

    /********************
     * js的回调统一处理 BEGIN
     *********************/
    @Override
    public void getpics() {

    }

    @Override
    public void uppics(String[] urls) {

    }

    @Override
    public void opentext(String title, String placeholder, int max, String content, String cbname) {

    }

    @Override
    public String getextra() {
        return null;
    }

    /****************
     * 接收时间 BEGIN
     *****************/
    @Override
    public void openTime(String title, String time, String fun) {
        // strFun is shared with the image requests, so the latest request decides which function
        // receives the answer.
        strFun = fun;
        // 弹出窗口
        startTimeDialog(title, time);

    }

    /**
     * @category 启动底部选择框
     * 
     * @param title
     * @param time
     */
    private void startTimeDialog(String title, String time) {
        // The page is called only when both the chosen time and the callback name are non-empty.
        dialogTime = new DialogTime(mActivity, new DialogTime.ClickBackInterface() {

            @Override
            public void callBackFunction(Date date, String mTime) {
                // 当前的时间
                if (CommonUtil.strNotEmpty(mTime) && CommonUtil.strNotEmpty(strFun)) {
                    // 统一发送消息给H5
                    jsApi.cb(baseWebView, mTime, strFun);

                }
                LogUtils.i("返回的时间", mTime);
            }
        });
        dialogTime.showBrithDataDialog(title, time);
    }

    /****************
     * 接收时间END
     *****************/

    // ===============================================

    // 打开其他的委托界面
    @Override
    public void openwindow(String html, String hParam, int kind) {

        // Kinds 1 to 3 go to startActivity(html, hParam, kind), which here only logs; kind 4 opens
        // a class by name; any other value is ignored.
        try {
            // 文件加载
            int mKind = Integer.valueOf(kind);
            switch (mKind) {
            // baseweb
                case 1:
                    startActivity(html, hParam, mKind);

                    break;
                // sm
                case 2:
                    startActivity(html, hParam, mKind);
                    break;
                // camera
                case 3:
                    // 跳到camera的提供
                    startActivity(html, hParam, mKind);
                    break;
                // 别的activity
                case 4:
                    // activity的实现
                    intent = new Intent();
                    // 反射切回
                    intent.setClassName(mActivity, html);
                    intent.putExtra("hParam", hParam);
                    this.startActivity(intent);
                    mActivity.finish();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 外层重写使用
    public void startActivity(String html, String hParam, int kind) {
        LogUtils.i("fg");
    }

    @Override
    public void ajax(String url, String method, int timeout, boolean cache, String data, int cachetime, String fun) {
        /**
         * 1:URL 地址 2:方法选择 get,post 3:超时时间 4:是否有缓存 5:传送的参数(需要js转换) 6:缓存时间 7:回调函数
         */

    }

    /****************
     * 广播需求模块 BEGIN
     *****************/
    /**
     * @category 订阅状态(返回通知)当前界面消息的默认为当前界面的消息
     * 
     * @param subscribe
     * @param cb
     */
    @Override
    public void subscribe(String subscribe, String cb) {
        // 注册当前界面广播
        LogUtils.i("注册", subscribe);
        // Each call registers a new receiver, so subscribing to the same action twice fires the
        // callback twice per broadcast.
        registerBoradcastReceiver(subscribe, cb);

    }

    /****************
     * 广播需求模块 END
     *****************/

    /***
     * 
     * 
     * 封装键盘相关方法BEGIN
     * 
     * 
     *************/
    /**
     * 
     * @category 显示或隐藏底部输入栏
     */
    private void showBtmEdt(boolean visible) {
        // isShowBtm mirrors the bar's visibility so onKeyDown can hide it first.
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
     * 
     * @category 初始化底部输入键盘
     * @param hint 提示内容
     * @param callback 回调函数
     */
    private void intiKeyBorad(String hint, String callback) {
        // Each call replaces the send listener but adds another TextWatcher; the watchers all
        // apply the same styling.
        try {
            // 展示键盘
            showBtmEdt(true);
            edt.setHint(hint);

            // 发送
            btn_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // 隐藏底部输入栏
                    showBtmEdt(false);
                    // 隐藏软键盘
                    SystemUtil.HideKeyboard(mActivity);

                    // 回传给js
                    jsApi.cb(baseWebView, edt.getText().toString().trim(), callback);

                }
            });

            edt.addTextChangedListener(new TextWatcher() {

                public void afterTextChanged(Editable s) {

                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // 文本监听器。
                    // 得到dp,防止资源文件的取法的丑陋
                    int nM1 = (int) mActivity.getResources().getDimension(R.dimen.main_1h);
                    // 布局修饰
                    if (CommonUtil.strNotEmpty(edt.getText().toString().trim())) {
                        btn_send.setBackgroundResource(R.drawable.shape_rec_newgreen_cnr5);
                        // 单位适配
                        btn_send.setPadding(nM1 * 8, nM1 * 6, nM1 * 8, nM1 * 6);
                        // 字体
                        btn_send.setTextColor(mActivity.getResources().getColor(R.color.white));

                    } else {
                        btn_send.setBackgroundResource(R.drawable.shape_rec_ffffff_cnr5_sw_1_sc_ffffff);
                        btn_send.setPadding(nM1 * 8, nM1 * 6, nM1 * 8, nM1 * 6);
                        // 字体
                        btn_send.setTextColor(mActivity.getResources().getColor(R.color.all_title));
                    }
                }
            });
            // 显示键盘
            SystemUtil.ShowKeyboard(edt);
            // 获取焦点
            SystemUtil.setFocusable(edt);
            LogUtils.i("初始化键盘完毕");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reply(String hint, String callback) {
        intiKeyBorad(hint, callback);

    }

    /***
     * 
     * 
     * 封装键盘相关方法END
     * 
     * 
     *************/

    /**
     * @category 启动广播（不带参数的设计）
     */
    @Override
    public void publish(String name) {
        // 启动广播消息
        intent = new Intent(name);
        // An implicit broadcast that carries only the action name; any app receiver for that
        // action can get it.
        mActivity.sendBroadcast(intent);
        LogUtils.i("发送广播:", name);
    }

    /**
     * @category 启动广播（带参数，请在接收方接收）
     */
    @Override
    public void publish(String name, String content) {
        // 启动广播消息
        intent = new Intent(name);
        bundle = new Bundle();
        // Receivers read the payload from the "content" extra.
        bundle.putString("content", content);
        intent.putExtras(bundle);
        mActivity.sendBroadcast(intent);
        LogUtils.i("发送广播:", name);
        LogUtils.i("发送的参数:", content);
    }

    /**
     * The receiver ignores the broadcast's extras and calls funName with empty data; it is stored
     * in baseRegisterBroadcast so onDestroy can unregister it.
     */
    public void registerBoradcastReceiver(final String strAction, final String funName) {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(strAction);
        // 注册广播
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                try {
                    if (strAction.equals(action)) {
                        LogUtils.i("收到广播", strAction);
                        jsApi.cb(baseWebView, "", funName);
                    }

                } catch (Exception e) {
                    LogUtils.i("广播解析导致崩掉");
                    e.printStackTrace();
                }

            }
        };
        mActivity.registerReceiver(broadcastReceiver, myIntentFilter);
        baseRegisterBroadcast.addBroadcastForList(broadcastReceiver);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.i("父Activity");
        // The first back press closes the input bar if it is open, and the next one finishes;
        // returning true keeps the default back handling from running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 切回
            try {
                // 隐藏底部
                if (isShowBtm) {
                    this.showBtmEdt(false);
                } else {
                    // activity退栈
                    mActivity.finish();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /*****
     * 生命周期控制
     */
    @Override
    protected void onDestroy() {
        // The WebView is destroyed only after it is detached from a parent; if it has no parent,
        // it is left as is.
        super.onDestroy();
        // 广播
        try {
            baseRegisterBroadcast.clearnBroadCast(mActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 清理资源
        try {
            if (baseWebView != null) {
                ViewGroup parent = (ViewGroup) baseWebView.getParent();
                if (parent != null) {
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
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {

    }

    @Override
    public boolean openFileChooserCallBackAndroid5(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }
}
