// Stand-in for the NetEase IM SDK's V2NIMAIModelCallMessage (no registry serves the SDK): an AI-agent type the chat page passes through; the stand-in has no AI agents.
package com.netease.nimlib.sdk.v2.ai.params;

public class V2NIMAIModelCallMessage {
}
