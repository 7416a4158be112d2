/*
 * Shows an order-confirmation screen that either runs an Alipay payment or hands the launching
 * intent to the WeChat SDK, depending on the pay_mode extra. onCreate binds views and sets up the
 * title bar, then tries initAlipay; only if that declines does initWXpay let the SDK call back
 * onReq or onResp. Both paths end in onPayFinished, which posts a PayFinishedEvent and closes the
 * screen.
 */
package com.bridelin.parent.wxapi;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.mode.EventBusMode.PayFinishedEvent;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.AppTitleBar;
import com.bridelin.parent.view.dialog.ConfirmDialog;
import com.bridelin.parent.utils.SystemUtil;

import de.greenrobot.event.EventBus;

import me.jamesxu.androidspan.AndroidSpan;
import me.jamesxu.androidspan.SpanOptions;

/**
 * 功能：处理支付宝支付或微信支付结果，结束后通知支付完成
 */
public class WXPayEntryActivity extends BaseCompactActivity implements IWXAPIEventHandler {

    /**
     * Created only on the WeChat path; later intents from onNewIntent are passed to it.
     */
    private IWXAPI api;
    @Bind(R.id.viewTitleBar)
    AppTitleBar mAppTitleBar;
    private String order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_entry);

        ButterKnife.bind(this);
        configView();

        order_id = getIntent().getStringExtra("order_id");
        // Alipay takes precedence: the WeChat SDK is consulted only when initAlipay returns false.
        if (!initAlipay()) {
            initWXpay();
        }
    }

    private void initWXpay() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // The SDK inspects the intent and calls back onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);
    }

    private boolean initAlipay() {
        boolean handle = true;
        // A missing pay_mode defaults to 0, so only an explicit 1 selects Alipay and any other
        // value falls through to WeChat.
        int paymode = getIntent().getIntExtra("pay_mode", 0);
        if (paymode == 1) {
            payWithAliPay();
        } else {
            handle = false;
        }
        return handle;
    }

    private void configView() {
        mAppTitleBar.setLeftBtnVisible(true);
        mAppTitleBar.setTitleColor(getResources().getColor(R.color.black));
        mAppTitleBar.setRightTitle("客服");
        mAppTitleBar.setTitle("确认订单");
        mAppTitleBar.setRightDrawable(R.mipmap.icon_custom);
        mAppTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {
            @Override
            public void callBackFunction(View view) {
                // The back button closes the screen, and the forward area asks for confirmation
                // before dialling.
                switch (view.getId()) {
                    case R.id.button_backward:
                        finish();
                        break;
                    case R.id.ll_forward:
                        showCallCustomDialog("12345678900");
                        break;
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    private void showCallCustomDialog(final String number) {
        // Builds two spans: a plain prompt line, then the number in orange.
        CharSequence text = new AndroidSpan().drawWithOptions("拨打电话给客服\n", new SpanOptions())
                .drawWithOptions(number + "", new SpanOptions().addForegroundColor(Color.parseColor("#f18f1e"))).getSpanText();
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.show(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                CallCustom(number);
            }

            @Override
            public void onCancle() {

            }
        }, new CharSequence[]{text,
                "确定",
                "取消"
        });
    }

    private void CallCustom(String number) {
        // The action comes from SystemUtil.callAction, with the number given as a tel: URI.
        Intent intent = new Intent(SystemUtil.callAction(this));
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        startActivity(intent);
    }

    private void payWithAliPay() {
        ToastUtils.showTestToast(this, "支付宝支付");
        final String aliPay_order = getIntent().getStringExtra("aliPay_order");
        // PayTask.pay runs on a separate thread; its return value is ignored and completion is
        // posted through mHandler rather than called from the worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask aliPay = new PayTask(WXPayEntryActivity.this);
                aliPay.pay(aliPay_order, true);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPayFinished();
                    }
                });
            }
        }).start();
    }

    private void onPayFinished() {
        ToastUtils.showTestToast(this, "支付结束");
        // Subscribers get the same event whether payment succeeded or not, since neither caller
        // passes a result.
        EventBus.getDefault().post(new PayFinishedEvent());
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        ToastUtils.showTestToast(this, "开始微信支付");
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any response, whatever its error code, is treated as the end of payment.
        onPayFinished();
    }
}
