// Stand-in for the NetEase IM SDK's V2NIMMessageFileAttachment (no registry serves the SDK): the file of an image, video or file message.
package com.netease.nimlib.sdk.v2.message.attachment;

public class V2NIMMessageFileAttachment extends V2NIMMessageAttachment {
    private final String path;

    public V2NIMMessageFileAttachment(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
