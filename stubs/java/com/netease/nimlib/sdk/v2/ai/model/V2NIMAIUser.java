// Stand-in for the NetEase IM SDK's V2NIMAIUser (no registry serves the SDK): an AI-agent type the chat page passes through; the stand-in has no AI agents.
package com.netease.nimlib.sdk.v2.ai.model;

public class V2NIMAIUser {
}
