// Stand-in for chatkit-ui's IChatView (no registry serves the kit): the chat view as an app may change it.
package com.netease.yunxin.kit.chatkit.ui.interfaces;

import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

public interface IChatView {
    BackTitleBar getTitleBar();

    ChatMessageListView getMessageListView();

    /** Hides the keyboard and the more panel. */
    void hideCurrentInput();

    /** A muted input can't be typed into and shows no actions. */
    void setInputMute(boolean mute);
}
