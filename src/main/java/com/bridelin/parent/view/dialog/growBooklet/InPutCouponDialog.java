/*
 * Shows a centered, full-width dialog where the user types a coupon code and sends it to the
 * server for verification. onCreate sets the layout and binds the views, and clicks then flow to
 * onClick. Confirm with non-empty text calls verifyCode, which shows a spinner dialog and posts
 * the code asynchronously. The callbacks hide the spinner and, when the response's code is
 * "success", notify the listener passed to show(listener). Views are unbound when the window
 * detaches, so a callback may run after the bound fields have been cleared.
 */
package com.bridelin.parent.view.dialog.growBooklet;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.dialog.MyMateriaDialog;
import com.bridelin.parent.view.dialog.RoateDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InPutCouponDialog extends MyMateriaDialog {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.et_input_num)
    EditText et_input_num;
    @Bind(R.id.tv_invilide_number)
    TextView mTvInvilideNumber;
    @Bind(R.id.tv_confirm)
    TextView mTvConfirm;
    @Bind(R.id.tv_cancel)
    TextView tv_cancel;
    Context mContext;

    public InPutCouponDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    public InPutCouponDialog(Context context) {
        this(context, R.style.Dialog_confirm);
    }

    private OnConfirmListener onConfirmListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = getWindow();
        win.setContentView(R.layout.dialog_input_coupon_code);

        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        // The spinner must exist before any confirm click reaches verifyCode, which calls
        // showDialog on it without a null check.
        roateDialog = new RoateDialog(getContext());

        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        win.setAttributes(lp);
        win.setGravity(Gravity.CENTER);
    }

    public void show(OnConfirmListener onConfirmListener) {
        show();
        // The listener is stored only after show() returns. Cancel dismisses only when a listener
        // is set, so a dialog opened with plain show() ignores the cancel button.
        this.onConfirmListener = onConfirmListener;
    }

    @OnClick({R.id.tv_invilide_number, R.id.tv_confirm, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // TextUtils.isEmpty checks length only, so input made only of spaces counts as
                // non-empty and is sent to the server.
                if (!TextUtils.isEmpty(et_input_num.getText().toString())) {
                    //将优惠券的优惠码传递到服务器端进行验证
                    verifyCode(et_input_num.getText().toString());
                } else {
                    ToastUtils.showShortToast(getContext(), "输入内容不能为空");
                }
                break;
            case R.id.tv_cancel:
                if (onConfirmListener != null) {
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButterKnife.unbind(this);
    }

    private RoateDialog roateDialog;

    /**
     * 将优惠券的优惠码传递到服务器端进行验证,返回success就表示是服务器端能获得优惠码
     */
    private void verifyCode(String s) {
        roateDialog.showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("code", s);
        // Posts the map {code: s} to the book/verifyCoupon path on the configured Java host. The
        // results come back through OkHttpClientManager's ResultCallback.
        OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "book/verifyCoupon", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // On a request error the invalid-number hint becomes visible and the dialog stays
                // open, so the user can edit the code and confirm again.
                mTvInvilideNumber.setVisibility(View.VISIBLE);
                roateDialog.dimissDialog();
                ToastUtils.showShortToast(getContext(), "验证失败");
            }

            @Override
            public void onResponse(String response) {
                // The spinner goes away and the input dialog closes for every response, success or
                // not, before the body is parsed.
                roateDialog.dimissDialog();
                //先将对话框退出来
                dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only the exact string "success" counts as valid. A body without a "code" key
                    // throws JSONException and lands in the catch below, so neither the toast nor
                    // the listener runs.
                    if (jsonObject.getString("code").equals("success")) {
                        // The null check matters because onDetachedFromWindow unbinds this field
                        // once the dialog has been dismissed.
                        if (mTvInvilideNumber != null) {
                            mTvInvilideNumber.setVisibility(View.INVISIBLE);
                        }
                        if (onConfirmListener != null) {
                            onConfirmListener.onPostCouponSuccess();
                        }
                    } else {
                        ToastUtils.showShortToast(getContext(), "优惠券不存在或已过期");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, map);
    }

    public interface OnConfirmListener {
        public void onPostCouponSuccess();
    }


}
