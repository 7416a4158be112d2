// Stand-in for the NetEase IM SDK's V2NIMLoginClient (no registry serves the SDK): a type of the login listener; the stand-in never kicks a client or reports other clients.
package com.netease.nimlib.sdk.v2.auth.model;

public class V2NIMLoginClient {
}
