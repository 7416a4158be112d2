// Stand-in for the NetEase IM SDK's V1 MsgAttachment (no registry serves the SDK): an attachment serialised to JSON.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
    String toJson(boolean send);
}
