// Stand-in for the NetEase IM SDK's V2NIMMessageAttachment (no registry serves the SDK): the attachment of a non-text message.
package com.netease.nimlib.sdk.v2.message.attachment;

public class V2NIMMessageAttachment {
}
