/*
 * Shows one booklet order. onCreate binds the views, sets up the title bar, reads the order id
 * from the launching intent and fetches the order. The fetched data object is kept in
 * mGrowBooketOrder, which every fill method reads. initData fans it out to the freight, coupon,
 * address, cover, note, cost and state views, calling the cost and state helpers along the way.
 * The title bar's right button opens a contact dialog that offers either a confirmed phone call or
 * copying a fixed text to the clipboard. The copy label puts the order state text on the
 * clipboard.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.mode.growBooklet.GrowBooketAddressMode;
import com.bridelin.parent.mode.growBooklet.GrowBooketOrderMode;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.AppTitleBar;
import com.bridelin.parent.view.ImageView.HttpImageView;
import com.bridelin.parent.view.dialog.ConfirmDialog;
import com.bridelin.parent.view.dialog.growBooklet.ContactCustomerDialog;
import com.bridelin.parent.utils.SystemUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

import me.jamesxu.androidspan.AndroidSpan;
import me.jamesxu.androidspan.SpanOptions;

public class OrderDetailActivity extends BaseCompactActivity {

    /**
     * The bound fields are package-private rather than private so that the generated binder in
     * this package can assign them.
     */
    @Bind(R.id.viewTitleBar)
    AppTitleBar mViewTitleBar;
    @Bind(R.id.tv_choose_address)
    TextView mTvChooseAddress;
    @Bind(R.id.fl_add_address)
    FrameLayout mFlAddAddress;
    @Bind(R.id.iv_thumb)
    HttpImageView mIvThumb;
    @Bind(R.id.tv_booklet_detail)
    TextView mTvBookletDetail;
    @Bind(R.id.tv_buy_nums)
    TextView mTvBuyNums;
    @Bind(R.id.tv_freight)
    TextView mTvFreight;
    @Bind(R.id.tv_coupon_code)
    TextView mTvCouponCode;
    @Bind(R.id.tv_comment)
    TextView mTvComment;
    @Bind(R.id.tv_order_state)
    TextView mTvOrderState;
    @Bind(R.id.tv_copy)
    TextView mTvCopy;
    @Bind(R.id.tv_totle_cost)
    TextView mTvTotleCost;
    @Bind(R.id.fl_input_coupon)
    FrameLayout mFlInputCoupon;
    /**
     * Starts empty but is overwritten from the intent extra, which is null when the extra is
     * absent. initHttp treats null and empty alike and skips the request.
     */
    private String order_id = "";
    /**
     * Stays null until a response carrying data arrives. initData runs only after that check, and
     * initOrderCost is the only method that checks it again.
     */
    private GrowBooketOrderMode.DataBean mGrowBooketOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Binding has to come before configView, which uses mViewTitleBar immediately.
        ButterKnife.bind(this);
        configView();
        order_id = getIntent().getStringExtra("order_id");
        initHttp();
    }

    private void configView() {
        mViewTitleBar.setLeftBtnVisible(true);
        mViewTitleBar.setTitleColor(getResources().getColor(R.color.black));
        mViewTitleBar.setRightTitle("客服");
        mViewTitleBar.setTitle("订单详情");
        mViewTitleBar.setRightDrawable(R.mipmap.icon_custom);
        mViewTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {
            @Override
            public void callBackFunction(View view) {
                // Only the back button and the right-hand area are handled; any other id reaching
                // this callback is ignored.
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

    private void queryFinishActivity() {
        finish();
    }

    private void showCallCustomDialog(final String number) {
        AndroidSpan androidSpan = new AndroidSpan();
        androidSpan
                .drawWithOptions("拨打电话给客服\n", new SpanOptions())
                .drawWithOptions("" + number, new SpanOptions()
                        .addForegroundColor(Color.parseColor("#f18f1e")));

        // The dialog receives the styled message and two button labels. Only the confirm branch
        // does anything; the cancel branch runs no code.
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

    /**
     * ACTION_CALL dials straight away and needs the CALL_PHONE permission; without it
     * ACTION_DIAL opens the dialer instead.
     */
    private void CallCustom(String number) {
        Intent intent = new Intent(SystemUtil.callAction(this));
        // The tel: scheme points the dial or call action at this number.
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Computes the total in cents and then scales it back. For example, 2 booklets at a book_price
     * of 39.9 with coupon_price "5" and translate "10" give 7980 - 500 + 1000 = 8480 cents, which
     * is 84.8 after dividing by 100. An empty translate or coupon_price counts as zero, while a
     * non-numeric one makes parseFloat throw NumberFormatException.
     */
    private void initOrderCost(int bookletNums) {
        // Does nothing until an order has loaded, so the total and count views keep their layout
        // text.
        if (mGrowBooketOrder != null) {
            float translate = 0f;
            if (!TextUtils.isEmpty(mGrowBooketOrder.translate)) {
                translate = Float.parseFloat(mGrowBooketOrder.translate);
            }
            float coupon_price = 0f;
            if (!TextUtils.isEmpty(mGrowBooketOrder.coupon_price)) {
                coupon_price = Float.parseFloat(mGrowBooketOrder.coupon_price);
            }
            double totlePrice = bookletNums * mGrowBooketOrder.book_price * 100.0 - coupon_price * 100f + translate * 100f;

            // BigDecimal(double) keeps the exact binary value, so HALF_UP to two places is what
            // trims the floating noise. doubleValue then drops trailing zeros, so the label shows
            // 84.8 rather than 84.80, and translate prints as a float such as 10.0.
            BigDecimal bg = new BigDecimal(totlePrice / 100.0);
            bg = bg.setScale(2, RoundingMode.HALF_UP);
            totlePrice = bg.doubleValue();
            mTvTotleCost.setText("合计:" + totlePrice + "(含运费 ¥" + translate + ")");
            mTvBuyNums.setText("" + bookletNums);
        }
    }

    @Override
    protected void initHttp() {
        // Without an order id no request is made, and the screen stays as laid out.
        if (!TextUtils.isEmpty(order_id)) {
            roateDialog.showDialog();
            Map<String, Object> map = new HashMap<>();
            map.put("order_id", order_id);
            OkHttpClientManager.getAsyn(Config.getJavaBaseHost() + "book/makeorder"
                    , new OkHttpClientManager.ResultCallback<GrowBooketOrderMode>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            // activityDestroyed keeps the callback from touching the dialog or
                            // views after the screen has gone. On error only the dialog is
                            // dismissed, and the order stays unloaded.
                            if (!activityDestroyed) {
                                roateDialog.dimissDialog();
                            }
                        }

                        @Override
                        public void onResponse(GrowBooketOrderMode response) {
                            if (!activityDestroyed) {
                                roateDialog.dimissDialog();
                                // A response whose data is null leaves every view untouched.
                                mGrowBooketOrder = response.data;
                                if (mGrowBooketOrder != null) {
                                    initData();
                                }
                            }
                        }
                    }, map);
        }
    }

    /**
     * Each block checks its own field and leaves the view's layout text in place when the value is
     * missing, except freight and coupon, which fall back to fixed text. The detail span is always
     * built, so a null version or cover_name shows as "null".
     */
    private void initData() {
        // Only an empty or exactly "0" freight gets the free-shipping text; a value such as "0.0"
        // is shown as a price.
        if (!TextUtils.isEmpty(mGrowBooketOrder.translate) && !"0".equals(mGrowBooketOrder.translate)) {
            mTvFreight.setText("¥" + mGrowBooketOrder.translate);
        } else {
            mTvFreight.setText("¥0  免邮");
        }
        // The address label changes only when address_name splits into exactly three parts.
        // dealAddressData writes those parts into mGrowBooketOrder.address, which initAddress then
        // reads back, so address must be non-null whenever address_name is set.
        if (!TextUtils.isEmpty(mGrowBooketOrder.address_name))
            if(dealAddressData(mGrowBooketOrder.address_name)){
                mTvChooseAddress.setText(initAddress(mGrowBooketOrder.address));
            }
        // As with freight, an empty or exactly "0" coupon_price shows a grey dash; any other value
        // is shown as a deduction.
        if (!TextUtils.isEmpty(mGrowBooketOrder.coupon_price)&&!"0".equals(mGrowBooketOrder.coupon_price)) {
            mTvCouponCode.setText("-￥" + mGrowBooketOrder.coupon_price);
            mTvCouponCode.setTextColor(Color.parseColor("#333333"));
        }else {
            mTvCouponCode.setText("—");
            mTvCouponCode.setTextColor(Color.parseColor("#888888"));
        }
        if(!TextUtils.isEmpty(mGrowBooketOrder.cover)){
            mIvThumb.setPath(Config.img_url+mGrowBooketOrder.cover);
        }
        if (!TextUtils.isEmpty(mGrowBooketOrder.note)){
            mTvComment.setText(mGrowBooketOrder.note);
        }
        // A count of zero skips initOrderCost, so the total and quantity keep their layout text.
        if(mGrowBooketOrder.num!=0){
            initOrderCost(mGrowBooketOrder.num);
        }
        if(!TextUtils.isEmpty(mGrowBooketOrder.status)){
            initOrderState(mGrowBooketOrder.status);
        }
        AndroidSpan spanPrice = new AndroidSpan();
        spanPrice.drawWithOptions("¥"+mGrowBooketOrder.book_price+"\n",
                new SpanOptions().addForegroundColor(Color.parseColor("#ff8100")).addRelativeSize(1.3f))
                .drawWithOptions("版本: "+mGrowBooketOrder.version+"\n"
                        ,new SpanOptions().addForegroundColor(Color.parseColor("#4c4c4c")))
                .drawWithOptions("页数: "+mGrowBooketOrder.pages+"页\n"
                        ,new SpanOptions().addForegroundColor(Color.parseColor("#4c4c4c")))
                .drawWithOptions("封面: "+mGrowBooketOrder.cover_name
                        ,new SpanOptions().addForegroundColor(Color.parseColor("#4c4c4c")));
        mTvBookletDetail.setText(spanPrice.getSpanText());
    }

    /**
     * The pipe is escaped because split takes a regex, where a bare | would match the empty
     * string. "A|B|C" fills name, phone and order_address and returns true. "A|B" and "A|B|" both
     * yield two parts, since split drops trailing empty strings, so they return false and leave
     * the address unchanged.
     */
    private boolean dealAddressData(String address_name) {
        boolean canDeal = false;
        String[] addressData = address_name.split("\\|");
        if(addressData.length==3){
            mGrowBooketOrder.address.name=addressData[0];
            mGrowBooketOrder.address.phone=addressData[1];
            mGrowBooketOrder.address.order_address=addressData[2];
            canDeal = true;
        }
        return canDeal;
    }

    /**
     * Only "2", "3" and "4" change the label, and "2" also hides the copy button. Any other status
     * leaves both as laid out. The tracking name and number are joined without a separator, and a
     * null part prints as "null".
     */
    private void initOrderState(String status) {
        if(status.equals("2")){
            mTvOrderState.setText("待发货：我们正在处理您的订单");
            mTvCopy.setVisibility(View.GONE);
        }else if(status.equals("3")){
            mTvOrderState.setText("已发货："+mGrowBooketOrder.tracking_name+mGrowBooketOrder.tracking_number);
        }else if(status.equals("4")){
            mTvOrderState.setText("已签收："+mGrowBooketOrder.tracking_name+mGrowBooketOrder.tracking_number);
        }
    }

    /**
     * Builds three same-coloured spans. The first is the label and name followed by padding
     * spaces, the second is the phone ending the first line with a centre alignment span, and the
     * third is the address on the next line.
     */
    private CharSequence initAddress(GrowBooketAddressMode address) {
        AndroidSpan data = new AndroidSpan();
        data.drawWithOptions("收货人:"+address.name+"      "
                ,new SpanOptions().addForegroundColor(Color.parseColor("#333333")))
                .drawWithOptions(address.phone+"\n"
                        ,new SpanOptions().addAlignmentSpan(Layout.Alignment.ALIGN_CENTER).addForegroundColor(Color.parseColor("#333333")))
                .drawWithOptions(address.order_address
                        ,new SpanOptions().addForegroundColor(Color.parseColor("#333333")));
        return data.getSpanText();
    }

    @OnClick({R.id.fl_add_address, R.id.tv_copy})
    public void onClick(View view) {
        // Called by the binder's debounced listeners for both ids.
        switch (view.getId()) {
            case R.id.fl_add_address:
                showDetailAddress();
                break;
            case R.id.tv_copy:
                ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the state label exactly as shown, including any tracking name and number
                // that initOrderState set.
                ClipData clip = ClipData.newPlainText(null, mTvOrderState.getText());
                cm.setPrimaryClip(clip);
                ToastUtils.showShortToast(this,"复制成功");
                break;
        }
    }

    private void showSelectChatCustomModeDialog() {
        ContactCustomerDialog contactCustomerDialog = new ContactCustomerDialog(this);
        contactCustomerDialog.show(new ContactCustomerDialog.OnConfirmListener() {
            @Override
            public void onSelectCallCustomer() {
                // Choosing a call opens a confirm dialog first; the number dialled is this fixed
                // literal.
                showCallCustomDialog("13800000000");
            }

            @Override
            public void onSelectChatWithWeiChat() {
                ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);//获取剪切板管理器
                ClipData clip = ClipData.newPlainText(null, "service_account"); //设置 剪切板 ClipData
                cm.setPrimaryClip(clip); //将 clip ClipData 赋值给 剪切板
                ToastUtils.showShortToast(OrderDetailActivity.this,"复制成功");
            }
        });
    }

    /**
     * Tapping the address frame only shows a test toast through ToastUtils.
     */
    private void showDetailAddress() {
        ToastUtils.showTestToast(this, "查看详细地址");
    }
}
