// Stand-in for the NetEase IM SDK's V2NIMUserStatus (no registry serves the SDK): one user's status; for login states the server extension lists the client types still online, as {"online":[1]}.
package com.netease.nimlib.sdk.v2.subscription.model;

public class V2NIMUserStatus {
    private final String accountId;
    private final int statusType;
    private final int clientType;
    private final String serverExtension;
    private final String extension;
    private final long publishTime;

    public V2NIMUserStatus(String accountId, int statusType, int clientType, String serverExtension,
            String extension, long publishTime) {
        this.accountId = accountId;
        this.statusType = statusType;
        this.clientType = clientType;
        this.serverExtension = serverExtension;
        this.extension = extension;
        this.publishTime = publishTime;
    }

    public String getAccountId() {
        return accountId;
    }

    public int getStatusType() {
        return statusType;
    }

    public int getClientType() {
        return clientType;
    }

    public String getServerExtension() {
        return serverExtension;
    }

    public String getExtension() {
        return extension;
    }

    public long getPublishTime() {
        return publishTime;
    }

    @Override
    public String toString() {
        return accountId + ":" + statusType;
    }
}
