// Stand-in for the Meiqia customer-service SDK. The customer-service chat can't be reached from
// here, so setting the SDK up does nothing and reports nothing.
package com.meiqia.meiqiasdk.util;

import android.content.Context;

import com.meiqia.core.callback.OnInitCallback;

public final class MQConfig {
    private MQConfig() {
    }

    public static void init(Context context, String appKey, OnInitCallback callback) {
    }
}
