// Stand-in for the Meiqia customer-service SDK: the result of setting the SDK up.
package com.meiqia.core.callback;

public interface OnInitCallback {
    void onSuccess(String clientId);

    void onFailure(int code, String message);
}
