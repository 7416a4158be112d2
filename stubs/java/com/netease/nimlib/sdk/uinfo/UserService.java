// Stand-in for the NetEase IM SDK's V1 UserService (no registry serves the SDK): user profiles as
// the logged-in SDK knows them.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public interface UserService {
    /** The user's profile, or null for an unknown account. */
    UserInfo getUserInfo(String account);
}
