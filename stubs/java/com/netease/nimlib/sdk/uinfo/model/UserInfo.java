// Stand-in for the NetEase IM SDK's V1 UserInfo (no registry serves the SDK): a user's name and avatar.
package com.netease.nimlib.sdk.uinfo.model;

public interface UserInfo {
    String getAccount();

    String getName();

    String getAvatar();
}
