/*
 * Lets a user enter a delivery address (name, phone, region and street detail) and posts it to the
 * book/setaddress endpoint. onCreate binds the views, sets up the title bar and the phone watcher,
 * starts a background load of region data from city.json into an AddressPicker, and fetches a
 * saved address to prefill the form when an order_id extra is present. mAddressMode is shared
 * state: its region fields come from the fetch or the picker, while its text fields are copied
 * from the form just before posting. Saving, from the title bar's right button or from the back
 * prompt, depends on checkAddressData passing; a successful post sends an AddressChangedEvent and
 * finishes.
 */
package com.bridelin.parent.activity.GrowBooklet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.mode.EventBusMode.AddressChangedEvent;
import com.bridelin.parent.mode.growBooklet.GrowBooketAddressMode;
import com.bridelin.parent.utils.RegexUtils;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.AppTitleBar;
import com.bridelin.parent.view.dialog.ConfirmDialog;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAddressActivity extends BaseCompactActivity {
    @Bind(R.id.viewTitleBar)
    AppTitleBar mAppTitleBar;
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_phone_number)
    EditText mEtPhoneNumber;
    @Bind(R.id.tv_invilide_number)
    TextView mTvInvilideNumber;
    @Bind(R.id.tv_delete_number)
    TextView mTvDeleteNumber;
    @Bind(R.id.fl_input_coupon)
    FrameLayout mFlInputCoupon;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.fl_address)
    FrameLayout mFlAddress;
    @Bind(R.id.tv_detail_address)
    EditText mTvDetailAddress;
    private GrowBooketAddressMode mAddressMode;
    private AddressPicker picker;

    /**
     * Becomes true only once the picker is fully built; until then taps on the region row do
     * nothing.
     */
    private boolean init_address_date_successed = false;
    /**
     * While false and no area was fetched, postAddressData sends the fixed default province, city
     * and area instead of picked values.
     */
    private boolean hasSelectAddress = false;
    private String order_id;
    /**
     * True while back is being handled, which keeps checkAddressData from showing toasts; the
     * title bar's save button sets it to false again.
     */
    private boolean onBackPressed = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        order_id = getIntent().getStringExtra("order_id");
        configView();
        // initAddressData must run before initHttp because it replaces mAddressMode with an empty
        // model, and the fetch's result is only assigned later in its asynchronous callback.
        initAddressData();
        initHttp();
    }


    @Override
    protected void initHttp() {
        // With no order id nothing is fetched, and the form keeps the default region label that
        // configView set.
        if (!TextUtils.isEmpty(order_id)) {
            roateDialog.showDialog();
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("order_id", order_id);

            OkHttpClientManager.getAsyn(Config.getJavaBaseHost() + "book/getaddress", new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    // Callbacks can arrive after the activity is gone, so the dialog and views are
                    // only touched while activityDestroyed is false.
                    if (!activityDestroyed) {
                        roateDialog.dimissDialog();
                        ToastUtils.showShortToast(AddAddressActivity.this, "请求数据错误");
                    }
                }

                @Override
                public void onResponse(String response) {
                    if (!activityDestroyed) {
                        roateDialog.dimissDialog();
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                Gson gson = new Gson();
                                // getString yields the text of the data member, which Gson maps
                                // onto the model; a null result leaves the current model in place.
                                GrowBooketAddressMode fetched = gson.fromJson(new JSONObject(response).getString("data"), GrowBooketAddressMode.class);
                                if (fetched != null) {
                                    mAddressMode = fetched;
                                    LogUtils.i("mAddressMode: " + mAddressMode.toString());
                                }
                            } catch (JSONException e) {
                                // After a parse error the toast is shown, but initData still runs
                                // below on whatever model is current.
                                e.printStackTrace();
                                ToastUtils.showShortToast(AddAddressActivity.this, "请求数据错误");
                            }

                            if (mAddressMode != null) {
                                initData(mAddressMode);
                            }
                        }

                    }
                }
            }, map);


        }
    }

    /**
     * Each text field is filled only when the fetched value is non-empty, so missing values leave
     * the field as it was. The region label joins province, city and area with nothing between
     * them when area is set, and otherwise shows the same default label as configView.
     */
    private void initData(GrowBooketAddressMode addressMode) {
        if (!TextUtils.isEmpty(addressMode.phone)) {
            mEtPhoneNumber.setText("" + addressMode.phone);
        }

        if (!TextUtils.isEmpty(addressMode.address)) {
            mTvDetailAddress.setText("" + addressMode.address);
        }

        if (!TextUtils.isEmpty(addressMode.area)) {
            tv_address.setText(addressMode.province + addressMode.city + addressMode.area);
        } else {
            tv_address.setText("江苏省无锡市滨湖区");
        }

        if (!TextUtils.isEmpty(addressMode.name)) {
            mEtName.setText("" + addressMode.name);
        }


    }

    /**
     * The asset is read and parsed on a worker thread; the resulting province list is handed to
     * initAddressSelectDialog through mHandler.
     */
    private void initAddressData() {
        mAddressMode = new GrowBooketAddressMode();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<Province> address_data = new ArrayList<>();
                String json;
                try {
                    InputStream is = getAssets().open("json/city.json");
                    // The buffer is sized from available() and filled by a single read, and the
                    // bytes are then decoded as UTF-8.
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    is.close();
                    json = new String(buffer, "UTF-8");
                } catch (IOException e) {
                    // An asset read failure is rethrown unchecked on the worker thread, so the
                    // picker is never built and init_address_date_successed stays false.
                    throw new RuntimeException(e);
                }
                Collections.addAll(address_data, new Gson().fromJson(json, Province[].class));
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        initAddressSelectDialog(address_data);
                    }
                });
            }
        }).start();
    }

    /**
     * The initial selection matches the default region label shown in configView. The pick
     * listener updates both the label and the three region fields of the current mAddressMode.
     */
    private void initAddressSelectDialog(final ArrayList<Province> address_data) {
        picker = new AddressPicker(this, address_data);
        picker.setSelectedItem("江苏", "无锡", "滨湖");
        picker.setCancelText("     取消");
        picker.setCancelTextSize(16);
        picker.setSubmitText("确定     ");
        picker.setSubmitTextSize(16);

        picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // This flag lets postAddressData keep the picked values instead of replacing them
                // with the defaults.
                hasSelectAddress = true;
                tv_address.setText(province.getAreaName() + city.getAreaName() + county.getAreaName());
                mAddressMode.province = province.getAreaName();
                mAddressMode.city = city.getAreaName();
                mAddressMode.area = county.getAreaName();
                ToastUtils.showTestToast(AddAddressActivity.this, "" + province + city + county);
            }
        });

        // The flag is set last, so openselectaddressdialog cannot show a picker that is only
        // partly configured.
        init_address_date_successed = true;//地址选择成功初始化
    }

    private void configView() {
        // This default label matches the picker's preselection and the region that postAddressData
        // sends when nothing was picked or fetched.
        tv_address.setText("江苏省无锡市滨湖区");
        mAppTitleBar.setLeftBtnVisible(true);
        mAppTitleBar.setTitleColor(getResources().getColor(R.color.black));
        mAppTitleBar.setRightTitle("保存");
        mAppTitleBar.setTitle("收货地址");

        mAppTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {
            @Override
            public void callBackFunction(View view) {
                // The back button finishes at once, skipping the unsaved-changes prompt that
                // onBackPressed shows.
                switch (view.getId()) {
                    case R.id.button_backward:
                        finish();
                        break;
                    case R.id.ll_forward:
                        // Resetting the flag makes checkAddressData show its toasts again after an
                        // earlier back press was cancelled.
                        onBackPressed = false;
                        saveAddress();
                        break;
                }
            }
        });

        mEtPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ToastUtils.showTestToast(AddAddressActivity.this, "" + s);

                // The invalid-number hint shows only for non-empty text that fails
                // RegexUtils.checkMobile, and it is hidden again once the field is cleared.
                if (!TextUtils.isEmpty(mEtPhoneNumber.getText().toString()) && !checkNumberData(s.toString())) {
                    mTvInvilideNumber.setVisibility(View.VISIBLE);
                } else {
                    mTvInvilideNumber.setVisibility(View.INVISIBLE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void saveAddress() {
        if (checkAddressData())//数据校验
            postAddressData();

    }

    private void postAddressData() {
        roateDialog.showDialog();
        // Form text is copied into the model only at post time. The region fields keep their
        // picked or fetched values unless nothing was picked or fetched.
        mAddressMode.address = mTvDetailAddress.getText().toString();
        mAddressMode.phone = mEtPhoneNumber.getText().toString();
        mAddressMode.name = mEtName.getText().toString();
        // The defaults apply only when the user picked nothing and no area was fetched. For
        // example, a fetched address with an area keeps its fetched province, city and area.
        if (!hasSelectAddress && TextUtils.isEmpty(mAddressMode.area)) {
            mAddressMode.province = "江苏";
            mAddressMode.city = "无锡";
            mAddressMode.area = "滨湖区";
        }
        // Only these six model fields are sent; order_id is not among the posted parameters.
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("province", mAddressMode.province);
        map.put("city", mAddressMode.city);
        map.put("area", mAddressMode.area);
        map.put("address", mAddressMode.address);
        map.put("phone", mAddressMode.phone);
        map.put("name", mAddressMode.name);

        OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "book/setaddress", new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On error only the dialog is dismissed, and the activity stays open with
                        // the form intact.
                        if (!activityDestroyed) {
                            roateDialog.dimissDialog();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        if (!activityDestroyed) {
                            roateDialog.dimissDialog();
                            // The event carries the same model instance that was just posted, and
                            // finish follows immediately.
                            EventBus.getDefault().post(new AddressChangedEvent(mAddressMode));
                            finish();
                        }
                    }


                }
                , map);
    }

    @OnClick({R.id.tv_delete_number, R.id.fl_address, R.id.fl_input_coupon})
    public void onClick(View view) {
        // Each case is chosen by the id of the clicked view, and the fl_input_coupon case does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_delete_number:
                mEtPhoneNumber.setText("");
                break;
            case R.id.fl_address:
                openselectaddressdialog();
                break;
            case R.id.fl_input_coupon:
                break;
        }
    }

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        // The flag makes the check below run silently. With incomplete data the dialog offers to
        // leave without saving; with valid data it offers to save, and cancel then finishes
        // without posting.
        onBackPressed = true;
        if (!checkAddressData()) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.show(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    finish();
                }

                @Override
                public void onCancle() {

                }
            }, new String[]{"地址未保存\n是否退出编辑", "确定", "取消"});


        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.show(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // No second check is run here, because the data passed checkAddressData just
                    // before this dialog opened.
                    postAddressData();
                }

                @Override
                public void onCancle() {
                    finish();
                }
            }, new String[]{"地址未保存\n是否保存", "确定", "取消"});
        }


    }


    /**
     * Hides the invalid-number hint, then tests name, phone and street detail in that order. The
     * first failure shows its toast (unless back is being handled) and returns false; true is
     * returned only when all three pass.
     */
    private boolean checkAddressData() {
        mTvInvilideNumber.setVisibility(View.GONE);

        if (TextUtils.isEmpty(mEtName.getText().toString())) {
            if (!onBackPressed)
                ToastUtils.showShortToast(this, "请先输入收件人姓名");
        } else if (!checkNumberData(mEtPhoneNumber.getText().toString())) {
            if (!onBackPressed)
                ToastUtils.showShortToast(this, "请先输入正确电话号码");
        } else if (TextUtils.isEmpty(mTvDetailAddress.getText().toString())) {
            if (!onBackPressed)
                ToastUtils.showShortToast(this, "您需要输入街道小区具体地址");
        } else {
            return true;
        }
        return false;
    }

    private boolean checkNumberData(String toString) {
        return RegexUtils.checkMobile(toString);
    }

    private void openselectaddressdialog() {
        // Before the background load finishes, a tap on the region row is silently ignored.
        if (init_address_date_successed) {
            picker.show();
        }
    }
}
