// Stand-in for chatkit-ui's MessageProperties (no registry serves the kit): how messages are shown.
package com.netease.yunxin.kit.chatkit.ui.model;

public class MessageProperties {
    public boolean showP2PMessageStatus = true;
}
