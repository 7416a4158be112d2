// Stand-in for the NetEase IM SDK's V1 MsgStatusEnum (no registry serves the SDK): message states.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    read
}
