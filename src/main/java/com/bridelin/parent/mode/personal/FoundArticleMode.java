/*
 * Article record read through its public fields, except views, which is private and read through
 * getViews.
 */
package com.bridelin.parent.mode.personal;

/**
 * “发现”里的一篇文章：is_hot 为 1 时标“热”；views 为阅读数。
 */
public class FoundArticleMode {
    public String title;
    public String thumb;
    public String url;
    public String create_time;
    public int is_hot;
    private int views;

    public int getViews() {
        return views;
    }
}
