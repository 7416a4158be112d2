/*
 * Shows the final result screen: onCreate picks the title and message by whether the Intent's
 * isPrint extra equals "true", and click routes the back icon, the home button and the order-list
 * button.
 */
package com.bridelin.parent.activity.commActivity.growupbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.activity.commActivity.MainActivity;
import com.bridelin.parent.activity.web.WebActivity;
import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.utils.SPUtils;

public class SecondPayResultActivity extends BaseCompactActivity {
    private TextView tv_result;
    private TextView tv_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_pay_result);
        tv_result = (TextView) findViewById(R.id.tv_payresult_activity_secondpayresult);
        tv_title = (TextView) findViewById(R.id.tv_title_activity_secondpayresult);
        String isPrint = getIntent().getStringExtra("isPrint");
        // Any other value, or no extra at all, shows the payment-success title and text.
        if(isPrint!=null&&"true".equals(isPrint)){
            tv_result.setText("成长册会在下学期开学时送到宝贝幼儿园，请您留意幼儿园的通知消息，及时领取。");
            tv_title.setText("提交成功");
        }else{
            tv_result.setText("您已编辑完成并支付成功。成长册会在下学期开学时送到宝贝幼儿园，请您留意幼儿园的通知消息，及时领取。");
            tv_title.setText("支付成功");
        }
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_secondpayresult:
                // Only the back icon closes this screen; the other buttons start a new page on top
                // of it.
                finish();
                break;
            case R.id.btn_back_activity_secondpayresult:
                // Starts MainActivity without finishing this screen or setting Intent flags.
                Intent intent = new Intent(SecondPayResultActivity.this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_go_orderinfo_activity_secondpayresult:
                Intent intent_order = new Intent(SecondPayResultActivity.this, WebActivity.class);
                Bundle bundle_order = new Bundle();
                String userID = SPUtils.get(SecondPayResultActivity.this, "userID", "").toString();

                // The order list URL carries token and user_id from SPUtils; a missing value is
                // sent as an empty string.
                bundle_order.putString("httpUrl", Config.GROWUP_HOST_WEB + "Order/list?token=" + SPUtils.get(AppApplication.getInstance(), "token", "") + "&user_id=" + userID+"&fromClient=true");
                intent_order.putExtras(bundle_order);
                startActivity(intent_order);
                break;
        }
    }
}
