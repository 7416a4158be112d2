// Stand-in for the NetEase IM SDK's V2NIMMessageCreator (no registry serves the SDK): makes new messages to send.
package com.netease.nimlib.sdk.v2.message;

import com.netease.nimlib.sdk.v2.message.attachment.V2NIMMessageFileAttachment;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageType;

public final class V2NIMMessageCreator {
    private V2NIMMessageCreator() {
    }

    public static V2NIMMessage createTextMessage(String text) {
        return new V2NIMMessage(V2NIMMessageType.V2NIM_MESSAGE_TYPE_TEXT, text, null);
    }

    /**
     * Takes only a path, unlike the SDK, which also takes name, scene, width and height.
     */
    public static V2NIMMessage createImageMessage(String imagePath) {
        return new V2NIMMessage(V2NIMMessageType.V2NIM_MESSAGE_TYPE_IMAGE, null, new V2NIMMessageFileAttachment(imagePath));
    }

    public static V2NIMMessage createVideoMessage(String videoPath) {
        return new V2NIMMessage(V2NIMMessageType.V2NIM_MESSAGE_TYPE_VIDEO, null, new V2NIMMessageFileAttachment(videoPath));
    }
}
