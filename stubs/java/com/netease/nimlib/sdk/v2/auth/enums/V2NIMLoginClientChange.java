// Stand-in for the NetEase IM SDK's V2NIMLoginClientChange (no registry serves the SDK): a type of the login listener; the stand-in never kicks a client or reports other clients.
package com.netease.nimlib.sdk.v2.auth.enums;

public class V2NIMLoginClientChange {
}
