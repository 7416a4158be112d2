// Stand-in for the YouZan SDK's X5 adapter: sets the shop SDK up on Tencent's X5 browser core.
package com.youzan.androidsdkx5;

import com.youzan.androidsdk.YouzanSDKAdapter;

public class YouZanSDKX5Adapter extends YouzanSDKAdapter {
}
