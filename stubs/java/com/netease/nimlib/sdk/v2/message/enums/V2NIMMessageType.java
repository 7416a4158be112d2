// Stand-in for the NetEase IM SDK's V2NIMMessageType (no registry serves the SDK): message kinds.
package com.netease.nimlib.sdk.v2.message.enums;

public enum V2NIMMessageType {
    V2NIM_MESSAGE_TYPE_TEXT,
    V2NIM_MESSAGE_TYPE_IMAGE,
    V2NIM_MESSAGE_TYPE_AUDIO,
    V2NIM_MESSAGE_TYPE_VIDEO,
    V2NIM_MESSAGE_TYPE_LOCATION,
    V2NIM_MESSAGE_TYPE_FILE,
    V2NIM_MESSAGE_TYPE_CUSTOM
}
