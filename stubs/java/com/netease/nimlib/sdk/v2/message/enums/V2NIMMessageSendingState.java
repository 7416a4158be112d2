// Stand-in for the NetEase IM SDK's V2NIMMessageSendingState (no registry serves the SDK): where a sent message stands.
package com.netease.nimlib.sdk.v2.message.enums;

public enum V2NIMMessageSendingState {
    V2NIM_MESSAGE_SENDING_STATE_SENDING,
    V2NIM_MESSAGE_SENDING_STATE_SUCCEEDED,
    V2NIM_MESSAGE_SENDING_STATE_FAILED
}
