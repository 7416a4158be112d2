// Stand-in for the NetEase IM SDK's V2NIMGetUserAIBotParams (no registry serves the SDK): the request for one AI bot.
package com.netease.nimlib.sdk.v2.ai.params;

public class V2NIMGetUserAIBotParams {
    private String accid;

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }
}
