// Stand-in for the NetEase IM SDK's V2NIMUserAIBot (no registry serves the SDK): an AI bot owned by a user.
package com.netease.nimlib.sdk.v2.ai.model;

public class V2NIMUserAIBot {
    private final String accid;
    private final String name;

    public V2NIMUserAIBot(String accid, String name) {
        this.accid = accid;
        this.name = name;
    }

    public String getAccid() {
        return accid;
    }

    public String getName() {
        return name;
    }
}
