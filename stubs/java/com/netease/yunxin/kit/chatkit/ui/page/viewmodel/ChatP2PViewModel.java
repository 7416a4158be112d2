// Stand-in for chatkit-ui's ChatP2PViewModel (no registry serves the kit): the model of a P2P chat.
package com.netease.yunxin.kit.chatkit.ui.page.viewmodel;

public class ChatP2PViewModel extends ChatBaseViewModel {
    /**
     * Whether own messages are marked as read by the peer. The stand-in sends no read receipts, so
     * there is nothing to mark either way.
     */
    public void setShowReadStatus(boolean show) {
    }
}
