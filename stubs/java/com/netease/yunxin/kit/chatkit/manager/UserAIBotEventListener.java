// Stand-in for chatkit's UserAIBotEventListener (no registry serves the kit).
package com.netease.yunxin.kit.chatkit.manager;

import com.netease.nimlib.sdk.v2.ai.model.V2NIMUserAIBot;

import java.util.List;

public interface UserAIBotEventListener {
    void onUserAIBotChanged(List<V2NIMUserAIBot> bots);

    void onUserAIBotRemoved(String accountId);
}
