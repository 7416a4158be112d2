// Stand-in for the YouZan shop SDK: the shop session a login gives, which the browser syncs.
package com.youzan.androidsdk;

public class YouzanToken {
    private final String accessToken;

    public YouzanToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
