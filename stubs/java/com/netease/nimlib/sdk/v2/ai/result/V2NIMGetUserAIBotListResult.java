// Stand-in for the NetEase IM SDK's V2NIMGetUserAIBotListResult (no registry serves the SDK): one page of the user's AI bots.
package com.netease.nimlib.sdk.v2.ai.result;

import com.netease.nimlib.sdk.v2.ai.model.V2NIMUserAIBot;

import java.util.List;

public class V2NIMGetUserAIBotListResult {
    private final List<V2NIMUserAIBot> bots;

    public V2NIMGetUserAIBotListResult(List<V2NIMUserAIBot> bots) {
        this.bots = bots;
    }

    public List<V2NIMUserAIBot> getBots() {
        return bots;
    }

    // The stand-in answers the whole list in one page: no next page.
    public String getPageToken() {
        return null;
    }

    public boolean isFinished() {
        return true;
    }
}
