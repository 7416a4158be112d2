// Stand-in for chatkit-ui's ChatUIConfig (no registry serves the kit): an app's customisations of the chat page.
package com.netease.yunxin.kit.chatkit.ui;

import com.netease.yunxin.kit.chatkit.ui.builder.IChatViewCustom;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IChatListener;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IMessageItemClickListener;
import com.netease.yunxin.kit.chatkit.ui.model.MessageProperties;
import com.netease.yunxin.kit.chatkit.ui.view.popmenu.IChatPopMenu;

public class ChatUIConfig {
    public IChatInputMenu chatInputMenu;
    public IChatPopMenu chatPopMenu;
    public IChatViewCustom chatViewCustom;
    public IMessageItemClickListener messageItemClickListener;
    public IChatListener chatListener;
    public MessageProperties messageProperties;
}
