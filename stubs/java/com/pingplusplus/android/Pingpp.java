// Stand-in for the Ping++ payment SDK: payments can't be made here, so createPayment starts none
// and the order stays unpaid.
package com.pingplusplus.android;

import android.app.Activity;

public final class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 1;

    private Pingpp() {
    }

    public static void createPayment(Activity activity, String charge) {
    }
}
