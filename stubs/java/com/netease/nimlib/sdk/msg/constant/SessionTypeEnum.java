// Stand-in for the NetEase IM SDK's V1 SessionTypeEnum (no registry serves the SDK): session kinds.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    None, P2P
}
