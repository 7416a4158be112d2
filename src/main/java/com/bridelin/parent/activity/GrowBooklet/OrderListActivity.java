/*
 * Shows the user's orders. On create it binds its views, sets up the title bar and fetches the
 * order list once. It then either shows an empty-state image or fills a vertical list whose rows
 * open the order detail screen. The fetched response is kept in one field that both the list setup
 * and the row click handler read. The title bar's right button offers two ways to reach customer
 * service: a phone call, after a confirm dialog, or copying a service id to the clipboard.
 */
package com.bridelin.parent.activity.GrowBooklet;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.adapter.OrderListAdapter;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.mode.growBooklet.OrderListMode;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.AppTitleBar;
import com.bridelin.parent.view.ReclyclerView.MyRecyclerView;
import com.bridelin.parent.view.ReclyclerView.MyRecyclerViewAdapter;
import com.bridelin.parent.view.dialog.ConfirmDialog;
import com.bridelin.parent.view.dialog.growBooklet.ContactCustomerDialog;
import com.bridelin.parent.wxapi.OldWXPayEntryActivity;
import com.bridelin.parent.utils.SystemUtil;

import me.jamesxu.androidspan.AndroidSpan;
import me.jamesxu.androidspan.SpanOptions;

public class OrderListActivity extends BaseCompactActivity {

    @Bind(R.id.viewTitleBar)
    AppTitleBar mAppTitleBar;

    @Bind(R.id.rv_order_list)
    MyRecyclerView mRvOrderList;
    @Bind(R.id.v_no_order)
    View mVNoOrder;

    /**
     * Last order list response. It is set only in onResponse, and initdata and the row click
     * handler read it later, so click positions index into this same data list.
     */
    private OrderListMode mOrderListMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);

        // Must run before configView, which uses mAppTitleBar, and before initdata, which uses the
        // list and empty view; until bind runs those fields are null.
        ButterKnife.bind(this);
        configView();
        initHttp();
    }

    @Override
    protected void initHttp() {
        // The loading dialog is dismissed in both callbacks, but only while the activity is alive;
        // after destruction the callbacks do nothing.
        roateDialog.showDialog();
        OkHttpClientManager.getAsyn(Config.getJavaBaseHost() + "book/getorder",
                new OkHttpClientManager.ResultCallback<OrderListMode>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if (!activityDestroyed) {
                            roateDialog.dimissDialog();
                            ToastUtils.showShortToast(OrderListActivity.this, "加载失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onResponse(final OrderListMode response) {
                        if (!activityDestroyed) {
                            roateDialog.dimissDialog();
                            // The response is stored first because initdata reads it from the
                            // field instead of taking a parameter.
                            mOrderListMode = response;
                            initdata();
                        }
                    }
                });
    }

    private void initdata() {
        // A null or empty data list shows only the empty view with the no-order image, and the
        // list then gets no layout manager or adapter.
        if (mOrderListMode.data == null || mOrderListMode.data.size() == 0) {
            mVNoOrder.setVisibility(View.VISIBLE);
            mVNoOrder.setBackgroundResource(R.mipmap.no_order);
        } else {
            mVNoOrder.setVisibility(View.GONE);
            // With data, the list is vertical and not reversed; for example, a response with 3
            // orders gives 3 rows from the same list passed to the adapter.
            mRvOrderList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
            OrderListAdapter orderListAdapter = new OrderListAdapter(this, mOrderListMode.data);
            mRvOrderList.setAdapter(orderListAdapter);
            orderListAdapter.setOnItemClickLIstener(new MyRecyclerViewAdapter.OnItemClickLIstener() {
                @Override
                public void onItemClicked(View itemView, int position) {
                    Intent intent = new Intent(OrderListActivity.this, OrderDetailActivity.class);
                    // position indexes mOrderListMode.data, the list given to the adapter. For
                    // example, tapping position 0 sends the first order's order_id to
                    // OrderDetailActivity under the key order_id.
                    intent.putExtra("order_id", mOrderListMode.data.get(position).order_id);
                    startActivity(intent);
                }
            });
        }
    }

    private void configView() {
        mAppTitleBar.setLeftBtnVisible(true);
        mAppTitleBar.setTitleColor(getResources().getColor(R.color.black));
        mAppTitleBar.setRightTitle(getString(R.string.ke_fu));
        mAppTitleBar.setTitle(getString(R.string.wo_de_ding_dan));
        mAppTitleBar.setRightDrawable(R.mipmap.icon_custom);
        mAppTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {
            @Override
            public void callBackFunction(View view) {
                // Both title bar buttons report through this one callback and are told apart by
                // view id; any other id is ignored.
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
                // Opens the confirm dialog for the fixed service number; the call starts only if
                // the user confirms there.
                showCallCustomDialog("13800000000");
            }

            @Override
            public void onSelectChatWithWeiChat() {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the fixed service id as plain text with no label, then confirms with a
                // toast.
                ClipData clip = ClipData.newPlainText(null, "example_service");
                cm.setPrimaryClip(clip);
                ToastUtils.showShortToast(OrderListActivity.this, "复制成功");
            }
        });

    }

    private void queryFinishActivity() {
        finish();
    }

    private void showCallCustomDialog(final String number) {
        // The message has two parts, a plain prompt line ending in a newline and then the number
        // in orange, so the number shows on its own line.
        AndroidSpan androidSpan = new AndroidSpan()
                .drawWithOptions("拨打电话给客服\n", new SpanOptions())
                .drawWithOptions(number + "", new SpanOptions()
                        .addForegroundColor(Color.parseColor("#f18f1e")));
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.show(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                CallCustom(number);
            }

            // Cancel does nothing beyond the dialog closing.
            @Override
            public void onCancle() {

            }
        }, androidSpan.getSpanText(), "确定", "取消");
    }

    private void CallCustom(String number) {
        // ACTION_CALL dials at once without the dialer screen and needs the CALL_PHONE permission,
        // so ACTION_DIAL is used without it. The ConfirmDialog before it is the only
        // confirmation step.
        Intent intent = new Intent(SystemUtil.callAction(this));
        // The tel: URI carries the number as the intent's data.
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        startActivity(intent);
    }

    private void openSelectPayModeDialog() {
        Intent intent = new Intent(this, OldWXPayEntryActivity.class);
        startActivity(intent);
    }

}
