// Stand-in for chatkit's AIRepo (no registry serves the kit): the logged-in account's AI bots, as the cloud keeps them.
package com.netease.yunxin.kit.chatkit.repo;

import com.netease.nimlib.cloud.NimDevice;
import com.netease.nimlib.sdk.v2.ai.model.V2NIMUserAIBot;
import com.netease.nimlib.sdk.v2.ai.params.V2NIMGetUserAIBotListParams;
import com.netease.nimlib.sdk.v2.ai.params.V2NIMGetUserAIBotParams;
import com.netease.nimlib.sdk.v2.ai.result.V2NIMGetUserAIBotListResult;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

public final class AIRepo {
    private AIRepo() {
    }

    /** Every bot comes in one page, whatever the page token. */
    public static void getUserAIBotList(V2NIMGetUserAIBotListParams params,
            FetchCallback<V2NIMGetUserAIBotListResult> callback) {
        FetchCallback.run(callback, () -> new V2NIMGetUserAIBotListResult(NimDevice.app().getUserAIBotList()));
    }

    public static void getUserAIBot(V2NIMGetUserAIBotParams params, FetchCallback<V2NIMUserAIBot> callback) {
        FetchCallback.run(callback, () -> NimDevice.app().getUserAIBot(params.getAccid()));
    }
}
