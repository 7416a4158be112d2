// Stand-in for chatkit-ui's IChatPopMenu (no registry serves the kit): lets an app trim a message's long-press menu.
package com.netease.yunxin.kit.chatkit.ui.view.popmenu;

import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.corekit.model.PluginAction;

import java.util.List;

public interface IChatPopMenu {
    default List<PluginAction<?>> customizePopMenu(List<PluginAction<?>> menuList, ChatMessageBean messageBean) {
        return menuList;
    }
}
