// Stand-in for the Alipay payment SDK: payments can't be made here, so pay() takes no money and
// answers that the payment was not made; the order stays unpaid on the server.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Answers at once that the order was not paid. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={未支付};result={}";
    }
}
