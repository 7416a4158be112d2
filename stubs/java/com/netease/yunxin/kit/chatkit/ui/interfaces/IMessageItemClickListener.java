// Stand-in for chatkit-ui's IMessageItemClickListener (no registry serves the kit): lets an app handle taps on a message's parts; returning false leaves the tap to the page.
package com.netease.yunxin.kit.chatkit.ui.interfaces;

import android.view.View;

import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;

public interface IMessageItemClickListener {
    /** Unhandled, the page sends the failed message again. */
    default boolean onSendFailBtnClick(View view, int position, ChatMessageBean messageInfo) {
        return false;
    }

    default boolean onUserIconClick(View view, int position, ChatMessageBean messageInfo) {
        return false;
    }

    default boolean onSelfIconClick(View view, int position, ChatMessageBean messageInfo) {
        return false;
    }
}
