// Stand-in for chatkit-ui's ActionConstants (no registry serves the kit): the actions of the chat input bar, its more panel and the message long-press menu.
package com.netease.yunxin.kit.chatkit.ui;

public final class ActionConstants {
    public static final String ACTION_TYPE_RECORD = "ACTION_TYPE_RECORD";
    public static final String ACTION_TYPE_ALBUM = "ACTION_TYPE_ALBUM";
    public static final String ACTION_TYPE_MORE = "ACTION_TYPE_MORE";
    public static final String ACTION_TYPE_TAKE_CAMERA = "ACTION_TYPE_TAKE_CAMERA";
    public static final String ACTION_TYPE_LOCATION = "ACTION_TYPE_LOCATION";
    public static final String ACTION_TYPE_FILE = "ACTION_TYPE_FILE";
    public static final String ACTION_TYPE_VIDEO_CALL = "ACTION_TYPE_VIDEO_CALL";
    public static final String POP_ACTION_COPY = "POP_ACTION_COPY";
    public static final String POP_ACTION_REPLY = "POP_ACTION_REPLY";
    public static final String POP_ACTION_DELETE = "POP_ACTION_DELETE";
    public static final String POP_ACTION_RECALL = "POP_ACTION_RECALL";

    private ActionConstants() {
    }
}
