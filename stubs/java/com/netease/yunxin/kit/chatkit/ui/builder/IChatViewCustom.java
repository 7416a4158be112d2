// Stand-in for chatkit-ui's IChatViewCustom (no registry serves the kit): lets an app change the chat view once the page has built it.
package com.netease.yunxin.kit.chatkit.ui.builder;

import com.netease.yunxin.kit.chatkit.ui.interfaces.IChatView;

public interface IChatViewCustom {
    void customizeChatLayout(IChatView chatView);
}
