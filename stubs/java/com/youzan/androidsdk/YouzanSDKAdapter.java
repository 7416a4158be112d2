// Stand-in for the YouZan shop SDK: the browser core the SDK is set up with.
package com.youzan.androidsdk;

public abstract class YouzanSDKAdapter {
}
