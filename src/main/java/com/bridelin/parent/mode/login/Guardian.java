/*
 * Serializable record of one child from the login response; id, kind_id and child_name are
 * read-only, while role, birthday and thumb have setters and can be changed locally after parsing.
 */
package com.bridelin.parent.mode.login;

import java.io.Serializable;

/**
 * 登录返回的孩子（监护关系）：id 为监护关系 id，kind_id 为幼儿园 id；字段与接口 JSON 同名。
 */
public class Guardian implements Serializable {
    private String id;
    private String kind_id;
    private String child_name;
    private String role;
    /**
     * Kept as the raw text from the response; no date parsing happens here.
     */
    private String birthday;
    private String thumb;

    public String getId() {
        return id;
    }

    public String getKind_id() {
        return kind_id;
    }

    public String getChild_name() {
        return child_name;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
