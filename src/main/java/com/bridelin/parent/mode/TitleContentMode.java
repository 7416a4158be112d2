/*
 * Mutable holder for one labelled row: a title, its content and a divider flag, each read and
 * written through its own accessor pair.
 */
package com.bridelin.parent.mode;

/**
 * 标题加内容的一行，showLine 为是否在下面画分隔线。
 */
public class TitleContentMode {
    private String title;
    private String content;
    /**
     * Java default false, so no line shows until setIsShowLine(true) is called.
     */
    private boolean showLine;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void setIsShowLine(boolean showLine) {
        this.showLine = showLine;
    }
}
