// Stand-in for the NetEase IM SDK's V2NIMGetUserAIBotListParams (no registry serves the SDK): a page request for the user's AI bots.
package com.netease.nimlib.sdk.v2.ai.params;

public class V2NIMGetUserAIBotListParams {
    private String pageToken;

    public String getPageToken() {
        return pageToken;
    }

    public void setPageToken(String pageToken) {
        this.pageToken = pageToken;
    }
}
