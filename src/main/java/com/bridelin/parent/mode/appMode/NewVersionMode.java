/*
 * Read-only version-check result; update is text, not a boolean, so callers compare its string
 * value to decide whether to prompt.
 */
package com.bridelin.parent.mode.appMode;

import java.io.Serializable;

/**
 * 新版本信息：update 为是否需要更新，url 为安装包地址，content 为更新说明。
 */
public class NewVersionMode implements Serializable {
    private String update;
    private String url;
    private String content;

    public String getUpdate() {
        return update;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}
