package com.bridelin.parent.view.tab.mode;

import android.graphics.drawable.Drawable;

/**
 * 底部选项卡的一项：标题、图标、未读数（null 为不显示数字）与红点。
 */
public class CustomMode {

    private String title;
    private Drawable drawable;
    private Integer messageNum;
    private boolean redPointVisible;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public Integer getMessageNum() {
        return messageNum;
    }

    public void setMessageNum(Integer messageNum) {
        this.messageNum = messageNum;
    }

    /**
     * 是否显示红点。
     */
    public boolean isbVisibleNum() {
        return redPointVisible;
    }

    public void setRedPointVisibitity(boolean visible) {
        this.redPointVisible = visible;
    }
}
