/*
 * Shows one booklet order for the order id passed in the "order_id" extra and lets the user change
 * the quantity, apply a coupon, pick an address and pay. initHttp fetches the order from
 * book/makeorder into mGrowBooketOrder, initData fills the views, and initOrderCost recomputes the
 * total and the cents value that the pay requests send. Confirming checks the address and then
 * opens a pay-mode dialog. One choice posts to book/getalipaypid and opens OldWXPayEntryActivity;
 * the other posts to book/getweixinpid and hands a PayReq to the WeChat SDK. EventBus events drive
 * the rest: an address change reloads the order, and a finished payment reloads it and reads its
 * status.
 */
package com.bridelin.parent.activity.GrowBooklet;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.mode.EventBusMode.AddressChangedEvent;
import com.bridelin.parent.mode.EventBusMode.PayFinishedEvent;
import com.bridelin.parent.mode.growBooklet.GrowBooketAddressMode;
import com.bridelin.parent.mode.growBooklet.GrowBooketOrderMode;
import com.bridelin.parent.mode.growBooklet.WXPayMode;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.AppTitleBar;
import com.bridelin.parent.view.ImageView.HttpImageView;
import com.bridelin.parent.view.dialog.ConfirmDialog;
import com.bridelin.parent.view.dialog.growBooklet.ContactCustomerDialog;
import com.bridelin.parent.view.dialog.growBooklet.InPutCouponDialog;
import com.bridelin.parent.view.dialog.growBooklet.PayModeSelectDialog;
import com.bridelin.parent.wxapi.OldWXPayEntryActivity;
import com.bridelin.parent.utils.SystemUtil;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

import me.jamesxu.androidspan.AndroidSpan;
import me.jamesxu.androidspan.SpanOptions;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmOrderActivity extends BaseCompactActivity {
    @Bind(R.id.viewTitleBar)
    AppTitleBar mAppTitleBar;
    @Bind(R.id.fl_add_address)
    FrameLayout mFlAddAddress;
    @Bind(R.id.iv_thumb)
    HttpImageView mIvThumb;
    @Bind(R.id.tv_booklet_detail)
    TextView mTvBookletDetail;
    @Bind(R.id.tv_add)
    TextView mTvAdd;
    @Bind(R.id.tv_buy_nums)
    TextView mTvBuyNums;
    @Bind(R.id.tv_decrese)
    TextView mTvDecrese;
    @Bind(R.id.tv_freight)
    TextView mTvFreight;
    @Bind(R.id.tv_coupon_code)
    TextView mTvCouponCode;
    @Bind(R.id.fl_input_coupon)
    FrameLayout mFlInputCoupon;
    @Bind(R.id.tv_comment)
    EditText mTvComment;
    @Bind(R.id.tv_totle_cost)
    TextView mTvTotleCost;
    @Bind(R.id.tv_confirm_buy)
    TextView mTvConfirmBuy;
    @Bind(R.id.tv_choose_address)
    TextView tv_choose_address;


    /**
     * Stays null until the first successful makeorder response, and each later reload replaces it.
     * Every use of it after a click either checks it for null or is reached only through
     * checkOrder.
     */
    private GrowBooketOrderMode.DataBean mGrowBooketOrder;
    /**
     * Overwritten in onCreate by the intent extra, which is null when the extra is missing.
     * initHttp then sends no request.
     */
    private String order_id = "";
    /**
     * Changed only inside initOrderCost, so it always matches the count shown in mTvBuyNums.
     */
    private int bookletNums = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        // Registration is paired with the unregister call in onDestroy. Between the two, the
        // onEventMainThread methods receive events on the main thread.
        EventBus.getDefault().register(this);
        configView();

        // Read before initHttp because the request body needs this id.
        order_id = getIntent().getStringExtra("order_id");
        initHttp();
    }

    private void configView() {

        // 配置标题栏
        mAppTitleBar.setLeftBtnVisible(true);
        mAppTitleBar.setTitleColor(getResources().getColor(R.color.black));
        mAppTitleBar.setRightTitle(getString(R.string.ke_fu));
        mAppTitleBar.setTitle(getString(R.string.que_ren_ding_dan));
        mAppTitleBar.setRightDrawable(R.mipmap.icon_custom);
        mAppTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {
            @Override
            public void callBackFunction(View view) {
                // The title bar passes the clicked child view. Back closes the screen, and the
                // right-hand item opens the contact dialog.
                switch (view.getId()) {
                    case R.id.button_backward:
                        queryFinishActivity();
                        break;
                    case R.id.ll_forward:
                        showSelectChatCustomModeDialog();
                        break;
                    default:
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
                // The same string is shown in the call dialog and dialled on confirm.
                showCallCustomDialog("00000000000");
            }

            @Override
            public void onSelectChatWithWeiChat() {
                //得到剪贴板管理器
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied clip has no label, only the plain text.
                ClipData clip = ClipData.newPlainText(null,
                        "example_service");
                cm.setPrimaryClip(clip);
                ToastUtils.showShortToast(ConfirmOrderActivity.this, "复制成功");

            }
        });
    }


    private void queryFinishActivity() {
        finish();
    }


    private void showCallCustomDialog(final String number) {
        // Builds a two-part message: the prompt on one line, then the number in orange.
        AndroidSpan androidSpan = new AndroidSpan().drawWithOptions("拨打电话给客服\n", new SpanOptions())
                .drawWithOptions("" + number, new SpanOptions().addForegroundColor(Color.parseColor("#f18f1e")));
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.show(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                CallCustom(number);
            }

            @Override
            public void onCancle() {

            }
        }, new CharSequence[]{androidSpan.getSpanText(), "确定", "取消"});
    }

    private void CallCustom(String number) {
        // ACTION_CALL dials straight away without showing the dialer. Without the CALL_PHONE
        // permission, ACTION_DIAL opens the dialer instead.
        Intent intent = new Intent(SystemUtil.callAction(this));
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        startActivity(intent);

    }


    @OnClick({R.id.fl_input_coupon, R.id.fl_add_address, R.id.tv_decrese, R.id.tv_add, R.id.tv_confirm_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_input_coupon:
                openInputCoupnCodeDialog();
                break;
            case R.id.fl_add_address:
                toSelectAddress();
                break;
            case R.id.tv_decrese:
                // The decrease button never takes the count below 1.
                if (bookletNums > 1) {
                    initOrderCost(bookletNums - 1);
                }
                break;
            case R.id.tv_add:
                // The count has no upper limit. Before the order has loaded, initOrderCost ignores
                // the change.
                initOrderCost(bookletNums + 1);
                break;
            case R.id.tv_confirm_buy:
                // Payment can start only once an order is loaded whose address has a non-empty
                // province. Other address parts are not checked.
                if (checkOrder()) {
                    openSelectPayModeDialog();
                }
                break;
            default:
                break;

        }
    }

    private boolean checkOrder() {
        if (mGrowBooketOrder == null || mGrowBooketOrder.address == null
                || TextUtils.isEmpty(mGrowBooketOrder.address.province)) {
            ToastUtils.showShortToast(this, "收货地址不能为空");
            return false;
        }
        return true;
    }

    /**
     * Does nothing until an order is loaded, so the stored count and the display never run ahead
     * of the data. It also sets totlePrice, the value that both pay requests send as "price".
     */
    private void initOrderCost(int bookletNums) {
        if (mGrowBooketOrder != null) {
            this.bookletNums = bookletNums;
            float translate = 0;
            // An empty freight or coupon string counts as 0. A non-numeric string makes parseFloat
            // throw.
            if (!TextUtils.isEmpty(mGrowBooketOrder.translate)) {
                translate = Float.parseFloat(mGrowBooketOrder.translate);
            }
            float coupon_price = 0;
            if (!TextUtils.isEmpty(mGrowBooketOrder.coupon_price)) {
                coupon_price = Float.parseFloat(mGrowBooketOrder.coupon_price);
            }
            // The total is computed in cents. For example, 2 booklets at 39.9, a coupon of "5" and
            // freight of "10" give 7980 - 500 + 1000 = 8480, up to floating-point noise.
            double totlePrice = bookletNums * mGrowBooketOrder.book_price * 100.0 - coupon_price * 100 + translate * 100;
            // Rounded to the nearest whole cent. Both pay requests send this cents value as
            // "price", and it is set only here.
            mGrowBooketOrder.totlePrice = (int) Math.round(totlePrice);
            // The display value is derived from the unrounded cents divided by 100 and rounded
            // half-up to 2 places. 8480 becomes 84.8, and string concatenation drops the trailing
            // zero.
            BigDecimal bg = new BigDecimal(totlePrice / 100);
            totlePrice = bg.setScale(2, RoundingMode.HALF_UP).doubleValue();

            mTvTotleCost.setText("合计:");


            // These two views are not bound by ButterKnife, so they are looked up on every
            // recalculation.
            TextView all_price = (TextView) findViewById(R.id.all_price);
            all_price.setText(totlePrice + "");

            TextView tv_translate = (TextView) findViewById(R.id.tv_translate);
            // Freight is printed as a float, so "10" shows as 10.0.
            tv_translate.setText("(含运费 ¥" + translate + ")");

            mTvBuyNums.setText(bookletNums + "");
        }
    }

    /**
     * Each choice in the dialog starts its own request. Both requests send the same fields.
     */
    private void openSelectPayModeDialog() {
        PayModeSelectDialog payModeSelectDialog = new PayModeSelectDialog(this);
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

    /**
     * Only reached after checkOrder, so mGrowBooketOrder is non-null here. The note is read from
     * the comment box at click time, not from the loaded order.
     */
    private void payWithAli() {
        roateDialog.showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("content", "成长册:" + mGrowBooketOrder.version);
        map.put("price", mGrowBooketOrder.totlePrice);
        map.put("num", bookletNums);
        map.put("order_id", order_id);
        map.put("note", mTvComment.getText().toString());

        OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "book/getalipaypid", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Callbacks can arrive after the screen is gone. When activityDestroyed is set,
                // they leave the dialog and toasts alone.
                if (!activityDestroyed) {
                    roateDialog.dimissDialog();
                    ToastUtils.showShortToast(ConfirmOrderActivity.this, "获取订单失败");
                }
            }

            @Override
            public void onResponse(String response) {
                if (activityDestroyed) {
                    return;
                }
                roateDialog.dimissDialog();
                String aliPay_order;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The pay id is expected at data.prepay_id. A malformed body or a missing key
                    // ends in the catch block, which shows the failure toast.
                    aliPay_order = jsonObject.getJSONObject("data").getString("prepay_id");
                } catch (JSONException e) {
                    ToastUtils.showTestToast(ConfirmOrderActivity.this, "获取订单失败");
                    e.printStackTrace();
                    return;
                }
                if (aliPay_order == null) {
                    ToastUtils.showTestToast(ConfirmOrderActivity.this, "获取订单失败");
                } else {
                    ToastUtils.showTestToast(ConfirmOrderActivity.this, "获取订单成功");
                    // The order string and pay_mode 1 are handed to OldWXPayEntryActivity, which
                    // carries on from here.
                    Intent intent = new Intent(ConfirmOrderActivity.this, OldWXPayEntryActivity.class);
                    intent.putExtra("aliPay_order", aliPay_order);
                    intent.putExtra("pay_mode", 1);
                    startActivity(intent);
                }
            }
        }, map);
    }


    // 收到这个已添加地址的通知
    public void onEventMainThread(AddressChangedEvent event) {
        // Reloads the whole order, so initData redraws the address along with everything else.
        initHttp();
    }

    /**
     * The same order is fetched again and its status is read from the server instead of from the
     * event.
     */
    public void onEventMainThread(PayFinishedEvent event) {
        roateDialog.showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);
        OkHttpClientManager.getAsyn(Config.getJavaBaseHost() + "book/makeorder", new OkHttpClientManager.ResultCallback<GrowBooketOrderMode>() {
            @Override
            public void onError(Request request, Exception e) {
                if (!activityDestroyed) {
                    roateDialog.dimissDialog();
                }
            }

            @Override
            public void onResponse(GrowBooketOrderMode response) {
                if (!activityDestroyed) {
                    roateDialog.dimissDialog();
                    mGrowBooketOrder = response.data;
                    if (mGrowBooketOrder != null) {
                        dealPayResult();
                    }

                }
            }
        }, map);
    }

    private void dealPayResult() {
        // Only the status string "2" counts as paid. Any other value, including an empty one,
        // shows the failure toast and reloads the order.
        if (!TextUtils.isEmpty(mGrowBooketOrder.status) && mGrowBooketOrder.status.equals("2")) {
            ToastUtils.showShortToast(this, "付款成功");
            // This screen closes after opening the order list, so Back does not return to a paid
            // order.
            Intent intent = new Intent(this, OrderListActivity.class);
            startActivity(intent);
            finish();
        } else {
            ToastUtils.showShortToast(this, "付款失败");
            initHttp();
        }
    }


    @Override
    protected void initHttp() {
        // Without an order id there is no request and no loading dialog.
        if (!TextUtils.isEmpty(order_id)) {
            roateDialog.showDialog();
            Map<String, Object> map = new HashMap<>();
            map.put("order_id", order_id);
            OkHttpClientManager.getAsyn(Config.getJavaBaseHost() + "book/makeorder", new OkHttpClientManager.ResultCallback<GrowBooketOrderMode>() {
                @Override
                public void onError(Request request, Exception e) {
                    if (!activityDestroyed) {
                        roateDialog.dimissDialog();
                    }
                }

                @Override
                public void onResponse(GrowBooketOrderMode response) {
                    if (!activityDestroyed) {
                        roateDialog.dimissDialog();
                        mGrowBooketOrder = response.data;
                        if (mGrowBooketOrder != null) {
                            // A response with null data keeps the old order reference out of
                            // initData, but mGrowBooketOrder is still set to null.
                            initData();
                        }

                    }
                }
            }, map);
        }

    }

    private void initData() {
        // The freight label is a fixed text. The freight actually charged comes from translate in
        // initOrderCost.
        mTvFreight.setText("¥0  免邮");

        if (mGrowBooketOrder.address != null) {
            GrowBooketAddressMode address = mGrowBooketOrder.address;
            // The address line is shown when any of city, province or area is filled. Otherwise
            // the label keeps its current text.
            if (!TextUtils.isEmpty(address.city) || !TextUtils.isEmpty(address.province) || !TextUtils.isEmpty(address.area)) {
                tv_choose_address.setText(initAddress(address));
            }
        }

        // Only the exact string "0" or an empty value means no coupon. With a coupon applied, the
        // coupon row stops taking clicks.
        if (!TextUtils.isEmpty(mGrowBooketOrder.coupon_price) && !"0".equals(mGrowBooketOrder.coupon_price)) {
            mTvCouponCode.setText("-￥" + mGrowBooketOrder.coupon_price);
            mTvCouponCode.setTextColor(Color.parseColor("#333333"));
            mFlInputCoupon.setClickable(false);
        } else {
            mFlInputCoupon.setClickable(true);
            mTvCouponCode.setText("输入优惠券码");
            mTvCouponCode.setTextColor(Color.parseColor("#888888"));
        }

        if (!TextUtils.isEmpty(mGrowBooketOrder.cover)) {
            // The cover is a path relative to Config.img_url.
            mIvThumb.setPath(Config.img_url + mGrowBooketOrder.cover);
        }

        if (!TextUtils.isEmpty(mGrowBooketOrder.note)) {
            mTvComment.setText(mGrowBooketOrder.note);

        }

        // When num is 0, the quantity, the totals and totlePrice are left as they were.
        if (mGrowBooketOrder.num != 0) {
            initOrderCost(mGrowBooketOrder.num);
        }

        // The unit price is rounded half-up to 2 places for display. doubleValue then drops
        // trailing zeros, so 39.90 shows as 39.9.
        BigDecimal singlePrice = new BigDecimal(mGrowBooketOrder.book_price);
        singlePrice =   singlePrice.setScale(2, RoundingMode.HALF_UP);
        AndroidSpan spanPrice = new AndroidSpan().drawWithOptions("¥" + singlePrice.doubleValue() + "\n",
                new SpanOptions().addForegroundColor(Color.parseColor("#ff8100")).addRelativeSize(1.3f))
                .drawWithOptions("版本: " + mGrowBooketOrder.version + "\n", new SpanOptions().addForegroundColor(Color.parseColor("#4c4c4c")))
                .drawWithOptions("页数: " + mGrowBooketOrder.pages + "页\n", new SpanOptions().addForegroundColor(Color.parseColor("#4c4c4c")))
                .drawWithOptions("封面: " + mGrowBooketOrder.cover_name, new SpanOptions().addForegroundColor(Color.parseColor("#4c4c4c")));
        mTvBookletDetail.setText(spanPrice.getSpanText());
    }

    private CharSequence initAddress(GrowBooketAddressMode address) {
        // The name and phone go on the first line. Province, city, area and street are joined
        // without separators on the second.
        AndroidSpan androidSpan = new AndroidSpan()
                .drawWithOptions("收货人:" + address.name + "      ", new SpanOptions().addForegroundColor(Color.parseColor("#333333")))
                .drawWithOptions(address.phone + "\n", new SpanOptions().addAlignmentSpan(Layout.Alignment.ALIGN_CENTER).addForegroundColor(Color.parseColor("#333333")))
                .drawWithOptions(address.province + address.city + address.area + address.address, new SpanOptions().addForegroundColor(Color.parseColor("#333333")));
        return androidSpan.getSpanText();
    }

    private void payWithWeChat() {
        // Builds the same request fields as payWithAli: price in cents from totlePrice, quantity,
        // order id and the note.
        roateDialog.showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("content", "成长册:" + mGrowBooketOrder.version);
        map.put("price", mGrowBooketOrder.totlePrice);
        map.put("num", bookletNums);
        map.put("order_id", order_id);
        map.put("note", mTvComment.getText().toString());

        OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "book/getweixinpid", new OkHttpClientManager.ResultCallback<WXPayMode>() {
            @Override
            public void onError(Request request, Exception e) {
                if (!activityDestroyed) {
                    roateDialog.dimissDialog();
                    ToastUtils.showShortToast(ConfirmOrderActivity.this, "获取订单失败");
                }
            }

            @Override
            public void onResponse(WXPayMode response) {
                if (activityDestroyed) {
                    return;
                }
                roateDialog.dimissDialog();
                // A missing body or data object is treated as failure, and no payment request is
                // made.
                if (response == null || response.data == null) {
                    ToastUtils.showShortToast(ConfirmOrderActivity.this, "获取订单失败");
                    return;
                }
                ToastUtils.showTestToast(ConfirmOrderActivity.this, "获取订单成功");
                postWXpay(response.data);
            }
        }, map);
    }

    private void postWXpay(WXPayMode.DataBean winPayMode) {

        // The API object is created with the same app id string that is later set on the PayReq.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // minimum WeChat API level that supports payment
        Boolean isPaySupported = msgApi.getWXAppSupportAPI() >= 570425345;
        if (!isPaySupported) {
            ToastUtils.showShortToast(this, "微信支付不可用");
            return;
        }
        // Both checks show the same toast and stop before any request is built.
        Boolean isInstalled = msgApi.isWXAppInstalled();
        if (!isInstalled) {
            ToastUtils.showShortToast(this, "微信支付不可用");
            return;
        }

        ToastUtils.showTestToast(this, "请求到订单，开始支付");
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        // Apart from the app id and the fixed package value, every field, including sign, is
        // copied from the server's response.
        request.partnerId = winPayMode.mch_id;
        request.prepayId = winPayMode.prepay_id;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = winPayMode.nonce_str;
        request.sign = winPayMode.sign;
        // The SDK field is a String, so the numeric timestamp is converted here.
        request.timeStamp = winPayMode.timestamp + "";
        // This call does not wait for a result. The order's status is checked again when a
        // PayFinishedEvent arrives.
        msgApi.sendReq(request);
    }


    private void openInputCoupnCodeDialog() {
        if (mGrowBooketOrder == null) {
            return;
        }
        // Uses the same "no coupon" test as initData, so the dialog opens only while the coupon
        // row is clickable.
        if (TextUtils.isEmpty(mGrowBooketOrder.coupon_price) || "0".equals(mGrowBooketOrder.coupon_price)) {
            InPutCouponDialog inPutCouponDialog = new InPutCouponDialog(this);
            inPutCouponDialog.show(new InPutCouponDialog.OnConfirmListener() {
                @Override
                public void onPostCouponSuccess() {
                    // Reloads the order so the new coupon_price reaches the coupon row and the
                    // total.
                    initHttp();
                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps events from reaching this finished screen.
        EventBus.getDefault().unregister(this);
    }

    private void toSelectAddress() {
        // The order id goes to AddAddressActivity. Address changes reach this screen only through
        // an AddressChangedEvent, which reloads the order.
        Intent intent = new Intent(this, AddAddressActivity.class);
        intent.putExtra("order_id", order_id);
        startActivity(intent);
    }

}
