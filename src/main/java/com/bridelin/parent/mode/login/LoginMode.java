/*
 * Serializable login payload of token, first-login flag and children list; only the list has a
 * setter, so it can be replaced while token and flag stay as received.
 */
package com.bridelin.parent.mode.login;

import java.io.Serializable;
import java.util.List;

/**
 * auth/login_v2 返回的 data：token、是否首次登录（"1" 为首次）与孩子列表。
 */
public class LoginMode implements Serializable {
    private String token;
    /**
     * A string flag: compare it with "1" rather than parsing it.
     */
    private String first_login;
    private List<Guardian> guardian;

    public String getToken() {
        return token;
    }

    public String getFirst_login() {
        return first_login;
    }

    public List<Guardian> getGuardian() {
        return guardian;
    }

    public void setGuardian(List<Guardian> guardian) {
        this.guardian = guardian;
    }
}
