/*
 * A plain value pair for one mention. getObjectRule is a constant that REditText prepends when
 * objectText lacks it. id and objectText start as null.
 */
package com.bridelin.parent.activity.commActivity.spublish;

/**
 * 正文里 @ 到的一个人：id 为对方的 id，objectText 为显示的文字（以 @ 开头）。
 */
public class RObject {

    private String id;
    private String objectText;

    /**
     * @ 提及的前缀。
     */
    public String getObjectRule() {
        return "@";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getObjectText() {
        return objectText;
    }

    public void setObjectText(String objectText) {
        this.objectText = objectText;
    }
}
