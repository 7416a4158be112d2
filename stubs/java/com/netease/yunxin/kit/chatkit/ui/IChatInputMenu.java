// Stand-in for chatkit-ui's IChatInputMenu (no registry serves the kit): lets an app handle input actions and trim the input bar and its more panel.
package com.netease.yunxin.kit.chatkit.ui;

import android.content.Context;
import android.view.View;

import com.netease.yunxin.kit.common.ui.action.ActionItem;

import java.util.List;

public interface IChatInputMenu {
    /** True when the app handled the action itself. */
    default boolean onInputClick(Context context, View view, String action) {
        return false;
    }

    default List<ActionItem> customizeInputBar(List<ActionItem> actionItemList) {
        return actionItemList;
    }

    default List<ActionItem> customizeInputMore(List<ActionItem> actionItemList) {
        return actionItemList;
    }
}
