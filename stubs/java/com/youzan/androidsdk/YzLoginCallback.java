// Stand-in for the YouZan shop SDK: the result of a shop login.
package com.youzan.androidsdk;

public interface YzLoginCallback {
    void onSuccess(YouzanToken token);

    void onFail(String message);
}
