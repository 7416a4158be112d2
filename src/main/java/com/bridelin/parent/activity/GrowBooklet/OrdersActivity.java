/*
 * Lists the user's orders in a paged list and lets a pending order be paid with Alipay or WeChat
 * Pay. A first request checks that the order endpoint answers success. Only then does initdata
 * build the row display rules and hand the list to a RecModel, which loads the rows itself.
 * Tapping a row's pay button stores that order's id in pay_id and opens the payment method dialog;
 * the chosen method fetches payment data from the server and hands off to OldWXPayEntryActivity or
 * the WeChat SDK. A PayFinishedEvent reloads the list.
 */
package com.bridelin.parent.activity.GrowBooklet;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.adapter.ModelAdapter;
import com.bridelin.parent.adapter.RecAdapter;
import com.bridelin.parent.adapter.RecNoData;
import com.bridelin.parent.adapter.Rule;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.http.growRecordHttp.GrowRecordBaseModel;
import com.bridelin.parent.http.growRecordHttp.RecModel;
import com.bridelin.parent.mode.EventBusMode.PayFinishedEvent;
import com.bridelin.parent.mode.growBooklet.OrderListMode;
import com.bridelin.parent.mode.growBooklet.WXPayMode;
import com.bridelin.parent.utils.OssImgUtil;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.AppTitleBar;
import com.bridelin.parent.view.dialog.ConfirmDialog;
import com.bridelin.parent.view.dialog.growBooklet.ContactCustomerDialog;
import com.bridelin.parent.view.dialog.growBooklet.PayModeSelectDialog;
import com.bridelin.parent.wxapi.OldWXPayEntryActivity;
import com.bridelin.parent.utils.SystemUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import me.jamesxu.androidspan.AndroidSpan;
import me.jamesxu.androidspan.SpanOptions;

/**
 * dialog 选择样式,支付宝/微信
 */

public class OrdersActivity extends BaseCompactActivity {

    /**
     * Same object as this; used as the Context for toasts, the adapter and the layout manager
     * inside anonymous callbacks.
     */
    Activity mActivity;
    /**
     * Created in initdata, so it stays null until the first order request succeeds;
     * onEventMainThread checks for that.
     */
    public RecModel recModel;
    RecyclerView recyclerView;
    RecAdapter recAdapter;
    HashMap<String, Object> data;
    AppTitleBar mAppTitleBar;
    private OrderListMode mOrderListMode;
    /**
     * show_id of the order whose pay button was tapped last. It is set before the payment dialog
     * opens and read by both payWithAli and payWithWeChat, so a later tap replaces it.
     */
    String pay_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        mActivity = this;
        // Registered here and unregistered in onDestroy, so PayFinishedEvent reaches
        // onEventMainThread only while the activity exists.
        EventBus.getDefault().register(this);
        configView();
        initHttp();

    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps EventBus from holding and calling a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initHttp() {
        // No loading dialog is shown for this request; the R.id.loading view is hidden only later,
        // in RecModel's done callback.
        OkHttpClientManager.getAsyn(Config.getJavaBaseHost() + "order/getallorder", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (activityDestroyed)
                    return;
                ToastUtils.showShortToast(mActivity, "获取订单失败");
            }

            @Override
            public void onResponse(String response) {
                if (activityDestroyed)
                    return;
                // The body is parsed into a map. A code of "success" leads to initdata, and any
                // other code shows the failure toast.
                HashMap<String, Object> ret = (HashMap<String, Object>) JsonToMapList.getMap(response);
                if (ret.get("code").equals("success")) {
                    data = (HashMap<String, Object>) JsonToMapList.getMap(ret.get("data").toString());
                    initdata();
                } else {
                    ToastUtils.showShortToast(mActivity, "获取订单失败");
                }
            }

        });
    }

    private void initdata() {
        // Row type 1 maps to a frame holding the row layout and the ModelAdapter that fills it;
        // getType below returns 1 for every row, so all rows use this one frame.
        Map<Integer, Map<String, Object>> mutiViews = new HashMap();
        Map<String, Object> frame = new HashMap<>();
        frame.put("resource", R.layout.item_order);
        ModelAdapter modelAdapter = new ModelAdapter();
        // The arrays are matched by position (view id, data key and Rule), so the first entry puts
        // show_pay_status into order_status through the first Rule. show_pay_status appears twice
        // because it drives both the status text and the pay button. An entry added or removed in
        // one array must change in the others too.
        modelAdapter.setFields(new int[]{R.id.order_status, R.id.btn_pay, R.id.order_pages, R.id.order_pages_ext, R.id.order_num, R.id.order_term, R.id.order_cover, R.id.order_bb, R.id.order_size, R.id.order_price, R.id.order_info, R.id.order_thumb},
                new String[]{"show_pay_status", "show_pay_status", "show_pages", "show_real_pages", "show_num", "show_term", "show_cover", "show_bb", "show_size", "show_price", "show_attention", "show_cover_src"},
                new Rule[]{
                        new Rule(new Rule.HandlerView() {
                            @Override
                            public void setView(String res, View itemView, Map<String, Object> item_data) {

                                // The text and then the color are set in both branches, so a
                                // reused row view never keeps the previous row's color. "待付款" gets
                                // orange and any other status gets gray.
                                TextView tv = (TextView) itemView;
                                tv.setText(res);
                                //判断状态
                                if (res.equals("待付款")) {
                                    tv.setTextColor(Color.parseColor("#ee7004"));
                                } else {
                                    tv.setTextColor(Color.parseColor("#666666"));
                                }
                            }
                        }),

                        new Rule(new Rule.HandlerView() {
                            @Override
                            public void setView(String res, View itemView, final Map<String, Object> item_data) {
                                // The pay button is shown and wired only for "待付款", and other
                                // statuses hide it. The listener captures item_data, so a tap pays
                                // for that row's own show_id.
                                if (res.equals("待付款")) {
                                    itemView.setVisibility(View.VISIBLE);
                                    itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // pay_id is a shared field: it is set here, before the
                                            // dialog opens, and read later by whichever payment
                                            // method is chosen.
                                            pay_id = item_data.get("show_id").toString();
                                            openSelectPayModeDialog();
                                        }
                                    });
                                } else {
                                    itemView.setVisibility(View.GONE);
                                }
                            }
                        }),
                        new Rule(),
                        new Rule(new Rule.HandlerView() {
                            @Override
                            public void setView(String res, View itemView, Map<String, Object> item_data) {
                                // show_real_pages is parsed as an int. For example, 120 shows the
                                // 100-page limit note, while 100 or less hides the view. A
                                // non-numeric value makes parseInt throw NumberFormatException.
                                if (Integer.parseInt(res) > 100) {
                                    TextView tv = (TextView) itemView;
                                    tv.setText("（页数上限100页）");
                                    tv.setVisibility(View.VISIBLE);
                                } else {
                                    itemView.setVisibility(View.GONE);
                                }
                            }
                        }),
                        new Rule(new Rule.HandlerView() {
                            @Override
                            public void setView(String res, View itemView, Map<String, Object> item_data) {
                                TextView tv = (TextView) itemView;
                                // For example, a show_num of "2" displays as "2本".
                                tv.setText(res + "本");
                            }
                        }),
                        new Rule(),
                        new Rule(),
                        new Rule(new Rule.HandlerView() {
                            @Override
                            public void setView(String res, View itemView, Map<String, Object> item_data) {
                                TextView tv = (TextView) itemView;
                                // The value is wrapped in round brackets, so "A" displays as
                                // "(A)".
                                tv.setText("(" + res + ")");
                            }
                        }),
                        new Rule(),
                        new Rule(new Rule.HandlerView() {
                            @Override
                            public void setView(String res, View itemView, Map<String, Object> item_data) {
                                TextView tv = (TextView) itemView;
                                // The price is prefixed with the yen sign, so "99.00" displays as
                                // "￥99.00".
                                tv.setText("￥" + res);
                            }
                        }),
                        new Rule(new Rule.HandlerView() {
                            @Override
                            public void setView(String res, View itemView, Map<String, Object> item_data) {
                                // A null or empty show_attention hides the view. Otherwise the
                                // text is set and the view is made visible again, which a reused
                                // row needs after being hidden.
                                if ((res == null || res.equals(""))) {
                                    itemView.setVisibility(View.GONE);
                                } else {
                                    TextView tv = (TextView) itemView;
                                    tv.setText(res);
                                    tv.setVisibility(View.VISIBLE);
                                }
                            }
                        }),
                        new Rule(new Rule.HandlerView() {
                            @Override
                            public void setView(String res, View itemView, Map<String, Object> item_data) {
                                ImageView imageView = (ImageView) itemView;
                                // Loads the show_cover_src value into the thumbnail through
                                // OssImgUtil with the arguments 270 and 372.
                                OssImgUtil.setImage(imageView,res,270,372);

                            }
                        }),
                        new Rule()


                });
        frame.put("adapter", modelAdapter);
        mutiViews.put(1, frame);


        recAdapter = new RecAdapter(mActivity, mutiViews,
                new RecAdapter.ViewType() {
                    @Override
                    public int getType(Map<String, Object> data) {
                        // Always 1, matching the only key put into mutiViews.
                        return 1;
                    }
                }, RecNoData.NORMAL);
        recyclerView = (RecyclerView) findViewById(R.id.list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // After the vertical layout manager is set, item change animations are turned off so an
        // updated row is redrawn in place instead of cross-fading.
        recyclerView.setLayoutManager(mLayoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // RecModel gets its settings through chained setters (adapter and list with the key
        // "list", setLoadingMore(20), setRefresh on lt_content, the path order/getallorder and
        // empty params). page and host are then set directly, and init runs last, after every
        // setting is in place.
        recModel = (RecModel) new RecModel(mActivity, new GrowRecordBaseModel.ModelCallBack() {
            @Override
            public void loading() {

            }

            @Override
            public void done(View resultView, String res) {
                // When RecModel reports done, the loading view is hidden and the content layout
                // shown; loading and unloading do nothing.
                findViewById(R.id.loading).setVisibility(View.GONE);
                findViewById(R.id.lt_content).setVisibility(View.VISIBLE);
            }

            @Override
            public void unloading(Message msg) {

            }
        }).setAdapter(recAdapter, recyclerView, "list")
                .setLoadingMore(20).setRefresh((LinearLayout) findViewById(R.id.lt_content))
                .setIntrance("order/getallorder")
                .setParams(new HashMap<>());
        recModel.page = 10;
        recModel.host = Config.getJavaBaseHost();
        recModel.init();
    }

    private void openSelectPayModeDialog() {
        PayModeSelectDialog payModeSelectDialog = new PayModeSelectDialog(this);
        // Each choice runs its own server request, and both send the pay_id stored by the row's
        // pay button.
        payModeSelectDialog.show(new PayModeSelectDialog.OnConfirmListener() {
            @Override
            public void onSelectAliPay() {
                payWithAli();
            }

            @Override
            public void onSelectWeiChat() {
                payWithWeChat();
            }
        });
    }

    private void payWithAli() {
        // The loading dialog stays up until either callback dismisses it, and both callbacks first
        // check activityDestroyed.
        roateDialog.showDialog();
        Map<String, Object> map = new HashMap<>();
        // The server identifies the order to pay by show_id.
        map.put("show_id", pay_id);
        OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "order/getalipaypid", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (!activityDestroyed) {
                    roateDialog.dimissDialog();
                    ToastUtils.showShortToast(mActivity, "获取订单失败");
                }

            }

            @Override
            public void onResponse(String response) {
                if (!activityDestroyed) {
                    roateDialog.dimissDialog();
                    HashMap<String, Object> res = (HashMap<String, Object>) JsonToMapList.getMap(response);
                    // On success, data is parsed again as JSON and its prepay_id goes to
                    // OldWXPayEntryActivity as aliPay_order, with pay_mode 1. On failure the
                    // server's msg is shown as a toast.
                    if (res.get("code").equals("success")) {
                        String aliPay_order = ((HashMap) JsonToMapList.getMap(res.get("data").toString())).get("prepay_id").toString();
                        Intent intent = new Intent(mActivity, OldWXPayEntryActivity.class);
                        intent.putExtra("aliPay_order", aliPay_order);
                        intent.putExtra("pay_mode", 1);
                        startActivity(intent);
                    } else {
                        ToastUtils.showShortToast(mActivity, res.get("msg").toString());
                    }

                }
            }
        }, map);
    }

    private void payWithWeChat() {
        roateDialog.showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("show_id", pay_id);
        // The response is parsed into WXPayMode, and its data object goes straight to postWXpay.
        OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "order/getweixinpid", new OkHttpClientManager.ResultCallback<WXPayMode>() {
            @Override
            public void onError(Request request, Exception e) {
                if (!activityDestroyed) {
                    roateDialog.dimissDialog();
                    ToastUtils.showShortToast(mActivity, "获取订单失败");
                }
            }

            @Override
            public void onResponse(WXPayMode response) {
                if (!activityDestroyed) {
                    roateDialog.dimissDialog();
                    postWXpay(response.data);
                }
            }
        }, map);
    }

    private void postWXpay(WXPayMode.DataBean winPayMode) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // minimum WeChat SDK level that supports payment
        boolean isPaySupported = msgApi.getWXAppSupportAPI() >= 570425345;
        // This support-level check and the installed check below both end with the same toast, and
        // nothing is sent to WeChat.
        if (!isPaySupported) {
            ToastUtils.showShortToast(mActivity, "微信支付不可用");
            return;
        }
        if (!msgApi.isWXAppInstalled()) {
            ToastUtils.showShortToast(mActivity, "微信支付不可用");
            return;
        }
        // The request combines the fixed app id with the server's mch_id, prepay_id, nonce_str and
        // sign. packageValue is the constant "Sign=WXPay", and the numeric timestamp is turned
        // into a string; sendReq hands the request to the WeChat app.
        PayReq payReq = new PayReq();
        payReq.appId = "YOUR_WECHAT_APP_ID";
        payReq.partnerId = winPayMode.mch_id;
        payReq.prepayId = winPayMode.prepay_id;
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = winPayMode.nonce_str;
        payReq.sign = winPayMode.sign;
        payReq.timeStamp = winPayMode.timestamp + "";
        msgApi.sendReq(payReq);
    }

    private void configView() {
        // The title bar is looked up directly by id, since this activity has no ButterKnife-bound
        // fields.
        mAppTitleBar = (AppTitleBar) findViewById(R.id.viewTitleBar);
        mAppTitleBar.setLeftBtnVisible(true);
        mAppTitleBar.setRightTitle(getString(R.string.ke_fu));
        mAppTitleBar.setTitle(getString(R.string.wo_de_ding_dan));
        mAppTitleBar.setRightDrawable(R.mipmap.icon_custom);
        mAppTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {
            @Override
            public void callBackFunction(View view) {
                // Back finishes the activity, the right button opens the customer service choice,
                // and any other id is ignored.
                switch (view.getId()) {
                    case R.id.button_backward:
                        queryFinishActivity();
                        break;

                    case R.id.ll_forward:

                        showSelectChatCustomModeDialog();
                        break;
                }
            }
        });

    }

    private void showSelectChatCustomModeDialog() {
        ContactCustomerDialog contactCustomerDialog = new ContactCustomerDialog(this);
        contactCustomerDialog.show(new ContactCustomerDialog.OnConfirmListener() {
            @Override
            public void onSelectCallCustomer() {
                showCallCustomDialog("13800000000");
            }

            @Override
            public void onSelectChatWithWeiChat() {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 将文本内容放到系统剪贴板里。
                ClipData clip = ClipData.newPlainText(null, "example_service");
                cm.setPrimaryClip(clip);
                ToastUtils.showShortToast(OrdersActivity.this, "复制成功");

            }
        });

    }

    private void queryFinishActivity() {
        finish();
    }

    private void showCallCustomDialog(final String number) {
        // The message has two parts, a plain prompt line ending in a newline and then the number
        // in orange, so the number sits on its own line.
        AndroidSpan androidSpan = new AndroidSpan()
                .drawWithOptions("拨打电话给客服\n", new SpanOptions()
                )
                .drawWithOptions(number + "", new SpanOptions()
                        .addForegroundColor(Color.parseColor("#f18f1e")));
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        // Only confirm calls CallCustom; cancel just lets the dialog close.
        confirmDialog.show(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                CallCustom(number);
            }

            @Override
            public void onCancle() {
            }
        }, androidSpan.getSpanText(), "确定", "取消");
    }

    private void CallCustom(String number) {

        // ACTION_CALL places the call immediately and needs the CALL_PHONE permission, so
        // ACTION_DIAL is used when that permission is not granted.
        Intent intent = new Intent(SystemUtil.callAction(this));

        // The tel: URI carries the number as the intent data.
        Uri data = Uri.parse("tel:" + number);

        intent.setData(data);

        startActivity(intent);
    }

    /**
     * EventBus calls this on the main thread for each PayFinishedEvent, and init is called again
     * to reload the list. recModel is still null if the first order request has not succeeded, and
     * then nothing happens.
     */
    public void onEventMainThread(PayFinishedEvent event) {
        if (recModel != null)
            recModel.init();
    }
}
