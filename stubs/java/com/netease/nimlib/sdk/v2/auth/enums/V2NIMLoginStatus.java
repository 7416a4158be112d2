// Stand-in for the NetEase IM SDK's V2NIMLoginStatus (no registry serves the SDK): the login states.
package com.netease.nimlib.sdk.v2.auth.enums;

public enum V2NIMLoginStatus {
    V2NIM_LOGIN_STATUS_LOGOUT, V2NIM_LOGIN_STATUS_LOGINED
}
