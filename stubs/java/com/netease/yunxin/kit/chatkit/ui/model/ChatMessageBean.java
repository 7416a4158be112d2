// Stand-in for chatkit-ui's ChatMessageBean (no registry serves the kit): one row of the chat page's message list.
package com.netease.yunxin.kit.chatkit.ui.model;

import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;

public class ChatMessageBean {
    private final IMMessageInfo messageData;

    public ChatMessageBean(IMMessageInfo messageData) {
        this.messageData = messageData;
    }

    public IMMessageInfo getMessageData() {
        return messageData;
    }

    public long getCreateTime() {
        return messageData.getMessage().getCreateTime();
    }

    public String getSenderId() {
        return messageData.getMessage().getSenderId();
    }

    public String getMessageClientId() {
        return messageData.getMessage().getMessageClientId();
    }
}
