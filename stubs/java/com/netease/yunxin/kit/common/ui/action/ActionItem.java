// Stand-in for common-ui's ActionItem (no registry serves it): one button of the chat input bar or its more panel.
package com.netease.yunxin.kit.common.ui.action;

public class ActionItem {
    private final String action;
    private final int iconResId;

    public ActionItem(String action, int iconResId) {
        this.action = action;
        this.iconResId = iconResId;
    }

    public String getAction() {
        return action;
    }

    public int getIconResId() {
        return iconResId;
    }
}
