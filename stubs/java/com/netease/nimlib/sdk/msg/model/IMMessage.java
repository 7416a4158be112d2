// Stand-in for the NetEase IM SDK's V1 IMMessage (no registry serves the SDK): the V1 message type, only passed through.
package com.netease.nimlib.sdk.msg.model;

public interface IMMessage {
}
