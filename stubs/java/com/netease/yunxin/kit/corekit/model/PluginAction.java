// Stand-in for corekit's PluginAction (no registry serves the kit): one entry of the chat page's long-press menu.
package com.netease.yunxin.kit.corekit.model;

public class PluginAction<T> {
    private final String action;
    private final String title;

    public PluginAction(String action, String title) {
        this.action = action;
        this.title = title;
    }

    public String getAction() {
        return action;
    }

    public String getTitle() {
        return title;
    }
}
