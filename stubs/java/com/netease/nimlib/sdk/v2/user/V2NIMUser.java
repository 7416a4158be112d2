// Stand-in for the NetEase IM SDK's V2NIMUser (no registry serves the SDK): a user's profile.
package com.netease.nimlib.sdk.v2.user;

public class V2NIMUser {
    private final String accountId;
    private final String name;
    private final String avatar;
    private final String serverExtension;

    public V2NIMUser(String accountId, String name, String avatar, String serverExtension) {
        this.accountId = accountId;
        this.name = name;
        this.avatar = avatar;
        this.serverExtension = serverExtension;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getServerExtension() {
        return serverExtension;
    }
}
