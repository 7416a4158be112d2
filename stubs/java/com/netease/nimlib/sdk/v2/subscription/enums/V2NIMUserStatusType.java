// Stand-in for the NetEase IM SDK's V2NIMUserStatusType (no registry serves the SDK): the built-in user states; custom states use values from 10000 up.
package com.netease.nimlib.sdk.v2.subscription.enums;

public enum V2NIMUserStatusType {
    V2NIM_USER_STATUS_TYPE_LOGIN(1), V2NIM_USER_STATUS_TYPE_LOGOUT(2), V2NIM_USER_STATUS_TYPE_DISCONNECT(3);

    private final int value;

    V2NIMUserStatusType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
