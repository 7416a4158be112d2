// Stand-in for chatkit-ui's IChatListener (no registry serves the kit): tells an app which conversation the chat page shows.
package com.netease.yunxin.kit.chatkit.ui.interfaces;

import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType;

public interface IChatListener {
    void onConversationChange(String accountId, V2NIMConversationType conversationType);
}
