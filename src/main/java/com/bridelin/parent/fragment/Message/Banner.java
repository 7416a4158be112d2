/*
 * A plain bean for one carousel banner. create_at and update_at can only be set, while href and
 * img_url are also read back. All fields start null.
 */
package com.bridelin.parent.fragment.Message;

/**
 * 消息页轮播图的一项：点击打开 href。
 */
public class Banner {
    private String create_at;
    private String update_at;
    private String href;
    private String img_url;

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
