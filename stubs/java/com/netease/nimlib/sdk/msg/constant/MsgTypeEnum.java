// Stand-in for the NetEase IM SDK's V1 MsgTypeEnum (no registry serves the SDK): message kinds.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    custom
}
