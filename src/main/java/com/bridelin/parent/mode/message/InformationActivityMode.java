/*
 * One message row as parsed from the response; every field, counts and flags included, is a
 * String, so callers compare or parse text. Only has_read has a setter, so a row can be marked
 * read locally without refetching.
 */
package com.bridelin.parent.mode.message;

/**
 * 消息列表的一条：type 为 "notice"（通知）或心愿；字段与接口 JSON 同名。
 */
public class InformationActivityMode {
    private String id;
    private String type;
    private String url;
    private String title;
    private String content;
    private String name;
    private String thumb;
    /**
     * Text here, unlike the long seconds in GrowUpBean.
     */
    private String create_time;
    private String has_read;
    private String has_reply;
    private String item_type;
    /**
     * Both counts are text; Integer.parseInt on a null or non-numeric value throws
     * NumberFormatException.
     */
    private String like_count;
    private String comment_count;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getHas_read() {
        return has_read;
    }

    public void setHas_read(String has_read) {
        this.has_read = has_read;
    }

    public String getHas_reply() {
        return has_reply;
    }

    public String getItem_type() {
        return item_type;
    }

    public String getLike_count() {
        return like_count;
    }

    public String getComment_count() {
        return comment_count;
    }
}
