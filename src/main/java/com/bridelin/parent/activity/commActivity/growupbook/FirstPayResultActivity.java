/*
 * Shows the outcome of a first payment and keeps re-reading the album's status from the server to
 * decide whether the user may go on to editing. onCreate takes bookId and orderId from the Intent,
 * or from SPUtils when absent, and saves new values back. onResume and EventBus events call
 * setAlbumNum, whose reply sets the message, the edit button and the image from
 * required_feed_amount and the one-shot isPay, isSpublish and Config.isCollecting flags. When
 * toCancelWeiboId is passed, a loading overlay with a timed progress bar is shown first, and the
 * status is loaded only after deleteWeibo gets its reply. Back, by icon or key, opens the book
 * entry web page and finishes.
 */
package com.bridelin.parent.activity.commActivity.growupbook;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.activity.commActivity.spublish.SpublishActivity;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.activity.web.WebActivity;
import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.event.CommonEvent;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.utils.SPUtils;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.ImageView.RoundImageView;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class FirstPayResultActivity extends BaseCompactActivity {
    private Context mContext;
    private ImageView iv_back,iv_payresult;
    /**
     * Static, so it is shared by every instance and by the static ProgressHandler; onCreate resets
     * it to 0 before each animation starts.
     */
    private static int progress = 0;//进度
    private String orderId;
    private String bookId;

    private int exceeded_amount;
    private int total_amount;
    /**
     * Filled from required_feed_amount in setAlbumNum; a value above zero keeps the edit button
     * unclickable.
     */
    private int requirment_amount;
    private Long exceeded_money;

    private int album_id = 0;
    private LinearLayout ll_publish;
    private LinearLayout ll_collect;
    private TextView tv_pageresult;

    private Button btn_goeditpage;
    /**
     * Points to the most recently created instance. It is assigned in onCreate and cleared when
     * that instance is destroyed.
     */
    public static FirstPayResultActivity firstPayResultActivity = null;
    private LinearLayout iv_loading;
    /**
     * Static so ProgressHandler can reach it without an activity reference; onDestroy nulls it
     * only while it still holds this instance's view, so a newer instance's bar is kept.
     */
    private static ProgressBar pb_loading;

    private static final int PROGRESS_HANDLERMSG = 0x158;
    /**
     * Non-null only when the Intent carried it; it puts onCreate into cancel mode and stops
     * onResume from loading the status.
     */
    private String toCancelWeiboId;
    /**
     * Read once: setAlbumNum clears it after choosing the text, so later refreshes show the plain
     * message.
     */
    private String isPay;
    /**
     * Cleared by setAlbumNum after one use and also by a successful cancel in deleteWeibo.
     */
    private String isSpublish;
    /* handler 实现动画效果 */
    private ProgressHandler mHandler = new ProgressHandler(this);

    /**
     * Keeps the activity only through a WeakReference so queued messages do not hold it; the ticks
     * themselves work on the static progress and pb_loading.
     */
    private static class ProgressHandler extends Handler {
        private final WeakReference<FirstPayResultActivity> mActivity;

        public ProgressHandler(FirstPayResultActivity mActivity){
            this.mActivity = new WeakReference<>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case PROGRESS_HANDLERMSG:
                    // Each tick adds 10 and posts the next one second later, so from 0 the bar
                    // reaches 80 after eight ticks and the loop stops; it never reaches 100 by
                    // itself.
                    if(progress<80){//限制进度最大能到80%
                        progress += 10;
                        if(pb_loading != null){
                            pb_loading.setProgress(progress);
                        }
                        sendEmptyMessageDelayed(PROGRESS_HANDLERMSG, 1000);//递归
                    }
                    break;
            }
        }
    }

    /*
        EventBus
        接收消息
    */
    public void onEventMainThread(CommonEvent event) {
        // Only message 19 is handled; it reloads the album status through setAlbumNum.
        switch (event.getMsg()) {
            case 19://刷新成长册状态
                setAlbumNum();
                break;
        }
    }

    /*
        设置状态栏颜色
     */
    public void setBarColor(int color){
        try {
            // Window.setStatusBarColor exists from API 21, and the window paints the color only
            // with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set; on older systems nothing changes.
            if (Build.VERSION.SDK_INT >= 21) {// 看下系统是否是5.0以上的，5.0以上的用原生代码实现
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firstpayresult);
        //注册EventBus事件总线，这语句一定要写
        EventBus.getDefault().register(this);

        mContext = this;
        // Exposes the current instance through the static field; onDestroy clears it only if it
        // still points here.
        firstPayResultActivity = this;

        initView();

        setBarColor(Color.parseColor("#a6e244"));

        // A value from the Intent is saved so a later launch without extras reuses it; with
        // neither, an empty string is used.
        bookId = getIntent().getStringExtra("bookId");
        if(bookId == null){
            bookId = SPUtils.get(AppApplication.getInstance(), "bookId", "").toString();
        }else{
            SPUtils.put(AppApplication.getInstance(), "bookId", bookId);
        }
        orderId = getIntent().getStringExtra("orderId");
        if(orderId == null){
            orderId = SPUtils.get(AppApplication.getInstance(), "orderId", "").toString();
        }else{
            SPUtils.put(AppApplication.getInstance(), "orderId", orderId);
        }

        toCancelWeiboId = getIntent().getStringExtra("toCancelWeiboId");
        // Cancel mode: shows the overlay, darkens the status bar and starts the progress loop from
        // 0; deleteWeibo's reply hides the overlay again.
        if(toCancelWeiboId!=null){
            iv_loading.setVisibility(View.VISIBLE);
            progress=0;
            setBarColor(Color.parseColor("#dd000000"));
            mHandler.sendEmptyMessageDelayed(PROGRESS_HANDLERMSG, 1000);
        }

        isPay = getIntent().getStringExtra("isPay");
        isSpublish = getIntent().getStringExtra("isSpublish");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs each time the screen returns, so the status is refreshed after coming back from the
        // collect page; skipped in cancel mode so the overlay waits for the cancel reply.
        if(toCancelWeiboId==null){
            setAlbumNum();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销EventBus事件总线，这语句一定要写
        EventBus.getDefault().unregister(this);
        // Drops pending progress ticks so the loop does not keep running after the activity is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
        if(firstPayResultActivity == this){
            firstPayResultActivity = null;
        }
        if(pb_loading == findViewById(R.id.pb_loading_activity_firstpay)){
            pb_loading = null;
        }
    }

    private void initView(){
        iv_back = (ImageView) findViewById(R.id.iv_back_activity_firstpay);
        btn_goeditpage = (Button) findViewById(R.id.btn_go_edit_activity_firstpay);
        ll_publish = (LinearLayout) findViewById(R.id.ll_publish_activity_firstpay);
        ll_collect = (LinearLayout) findViewById(R.id.ll_collect_activity_firstpay);
        iv_payresult = (RoundImageView) findViewById(R.id.iv_payresult_activity_firstpay);
        tv_pageresult = (TextView) findViewById(R.id.tv_pageresult_activity_firstpay);
        iv_loading = (LinearLayout) findViewById(R.id.iv_loading_activity_firstpay);

        pb_loading = (ProgressBar) findViewById(R.id.pb_loading_activity_firstpay);

    }

    /**
     * Dispatches on the clicked view's id; the back icon does the same as the back key.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_firstpay:
                Intent intent = new Intent(FirstPayResultActivity.this, WebActivity.class);
                Bundle bundle = new Bundle();
                String userID = SPUtils.get(FirstPayResultActivity.this, "userID", "").toString();

                // token and user_id come from SPUtils; a missing value is sent as an empty string.
                bundle.putString("httpUrl", Config.GROWUP_HOST_WEB + "Book/entry?token=" + SPUtils.get(AppApplication.getInstance(), "token", "") + "&user_id=" + userID+"&fromClient=true");
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                break;
            case R.id.ll_collect_activity_firstpay://进入动态收集页
                // The collect page opens on top of this one, so onResume refreshes the status when
                // the user returns.
                Intent intent_collect = new Intent(FirstPayResultActivity.this, CollectActivity.class);
                startActivity(intent_collect);
                break;
            case R.id.ll_publish_activity_firstpay://进入动态发布页
                Intent intent_spublish = new Intent(FirstPayResultActivity.this, SpublishActivity.class);
                // Unlike the collect case, this screen is closed; the publish page gets
                // fromPayResult set to "true".
                intent_spublish.putExtra("fromPayResult", "true");
                startActivity(intent_spublish);
                finish();
                break;
            case R.id.btn_go_edit_activity_firstpay://进入绘本编辑页面web
                Intent intent_web = new Intent(FirstPayResultActivity.this, WebActivity.class);
                Bundle bundle_web = new Bundle();
                String userID_web = SPUtils.get(FirstPayResultActivity.this, "userID", "").toString();

                // Opens the reader in edit mode for the current book and order; the button is
                // clickable only after setAlbumNum found enough items.
                bundle_web.putString("httpUrl", Config.GROWUP_HOST_WEB + "Book/Reader?book_id=" + bookId + "&order_id=" + orderId + "&token=" + SPUtils.get(AppApplication.getInstance(), "token", "") + "&user_id=" + userID_web+"&edit=true&fromClient=true");
                bundle_web.putBoolean("isFromAd", false);
                intent_web.putExtras(bundle_web);
                startActivity(intent_web);
                break;

            case R.id.tv_cancel_activity_firstpay:
                // Sends the id taken from the Intent in onCreate.
                deleteWeibo(toCancelWeiboId);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == event.KEYCODE_BACK)
        {
            // The back key always leaves for the book entry page and finishes this screen, instead
            // of returning to the previous one.
            Intent intent = new Intent(FirstPayResultActivity.this, WebActivity.class);
            Bundle bundle = new Bundle();
            String userID = SPUtils.get(FirstPayResultActivity.this, "userID", "").toString();

            bundle.putString("httpUrl", Config.GROWUP_HOST_WEB + "Book/entry?token=" + SPUtils.get(AppApplication.getInstance(), "token", "") + "&user_id=" + userID+"&fromClient=true");
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //取消动态
    private void deleteWeibo(final String toCancelWeiboId) {
        // Posts weibo_id to the remove endpoint; a network error only shows a toast and leaves the
        // overlay visible.
        HashMap<String, Object> mp = new HashMap<>();
        mp.put("weibo_id", toCancelWeiboId);
        OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "weibo/removeweibo", new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showShortToast(FirstPayResultActivity.this, "网络连接失败");
            }

            @Override
            public void onResponse(String response) {
                Map<String, Object> resultMap = JsonToMapList.getMap(response);
                // On success, listeners get WEIBO_REMOVE with the id and isSpublish is cleared so
                // the text no longer reports an addition; on either outcome the status is reloaded
                // and the overlay hidden.
                if(resultMap.get("code").equals("success")){
                    ToastUtils.showShortToast(FirstPayResultActivity.this, "取消成功");
                    //通知删除本地未发布的动态
                    CommonEvent commonEvent = new CommonEvent(CommonEvent.WEIBO_REMOVE, toCancelWeiboId);
                    EventBus.getDefault().post(commonEvent);

                    isSpublish = null;
                }else{//保持原状
                    ToastUtils.showShortToast(FirstPayResultActivity.this, "取消失败");
                }

                setAlbumNum();//刷新
                iv_loading.setVisibility(View.GONE);
            }
        }, mp);
    }

    public void setAlbumNum(){
        if(bookId==null){
            // Falls back to the stored id when bookId is null; a missing stored value puts an
            // empty string in the URL.
            bookId = (String) SPUtils.get(AppApplication.getInstance(), "bookId", "");
        }
        HashMap<String, Object> mp = new HashMap<>();
        String token = (String) SPUtils.get(AppApplication.getInstance(), "token","");
        String userID = SPUtils.get(FirstPayResultActivity.this, "userID", "").toString();
        // User id and token travel as request headers here, not as query parameters.
        mp.put("X-User-Id", userID);
        mp.put("X-Access-Token", token);
        OkHttpClientManager.getAsynWithHeaders(Config.GROWUP_HOST + "api/v1/albums/" + bookId + "/status", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("response:" + response);
                Map<String, Object> bannerResponseMap = JsonToMapList.getMap(response);
                // Only code 200 with message "success" changes the screen; any other reply, and
                // onError, leave the overlay and texts as they were.
                if (bannerResponseMap.get("code").toString().equals("200") && bannerResponseMap.get("message").toString().equals("success")) {
                    String data = bannerResponseMap.get("data").toString();
                    Map<String, Object> dataMap = JsonToMapList.getMap(data);
                    iv_loading.setVisibility(View.GONE);
                    setBarColor(Color.parseColor("#a6e244"));
                        requirment_amount = (Integer) dataMap.get("required_feed_amount");
                        // Example: required_feed_amount 5 gives a text asking for about 5 more
                        // items, the payresult_btn_bg background, an unclickable button and
                        // icon_notenough; 0 or less enables the button with ok_btn_bg and
                        // pic_enough.
                        if(requirment_amount>0){//页数太少,根据情况
                            // isPay outranks isSpublish and Config.isCollecting: while it is set,
                            // those flags are neither read nor reset on this pass.
                            if(isPay!=null){
                                if("true".equals(isPay)){
                                    tv_pageresult.setText(Html.fromHtml("支付成功<br>页数太少，能量不足~还需添加<font color='#ffc21e'>约"+requirment_amount+"条</font>动态点亮下一步"));
                                }else{
                                    tv_pageresult.setText(Html.fromHtml("页数太少，能量不足~还需添加<font color='#ffc21e'>约"+requirment_amount+"条</font>动态点亮下一步"));
                                }
                                isPay = null;
                            }else {
                                // Config.isCollecting is shared state; resetting it here makes the
                                // "added" text appear only once per collect visit.
                                if((isSpublish!=null && "true".equals(isSpublish))||Config.isCollecting){
                                    tv_pageresult.setText(Html.fromHtml("添加成功<br>能量增加中，还需添加<font color='#ffc21e'>约"+requirment_amount+"条</font>动态点亮下一步"));
                                }else{
                                    tv_pageresult.setText(Html.fromHtml("页数太少，能量不足~还需添加<font color='#ffc21e'>约"+requirment_amount+"条</font>动态点亮下一步"));
                                }
                                isSpublish = null;
                                Config.isCollecting = false;
                            }

                            btn_goeditpage.setBackground(mContext.getResources()
                                    .getDrawable(R.drawable.payresult_btn_bg));
                            btn_goeditpage.setClickable(false);
                            iv_payresult.setImageResource(R.mipmap.icon_notenough);
                        }else{//可进行下个界面
                            if(isPay!=null){
                                if("true".equals(isPay)){
                                    tv_pageresult.setText("支付成功\n您可以开始制作成长册，或继续添加动态丰富成长册");
                                }else{
                                    tv_pageresult.setText("您可以开始制作成长册，或继续添加动态丰富成长册");
                                }
                                isPay = null;
                            }else {
                                if((isSpublish!=null && "true".equals(isSpublish))||Config.isCollecting){
                                    tv_pageresult.setText("动态数已足够\n您可以开始制作成长册，或继续添加动态丰富成长册");
                                }else{
                                    tv_pageresult.setText("您可以开始制作成长册，或继续添加动态丰富成长册");
                                }
                                isSpublish = null;
                                Config.isCollecting = false;
                            }

                            btn_goeditpage.setBackground(mContext.getResources()
                                    .getDrawable(R.drawable.ok_btn_bg));
                            btn_goeditpage.setClickable(true);
                            iv_payresult.setImageResource(R.mipmap.pic_enough);
                        }
                }
            }
        }, mp);
    }
}
