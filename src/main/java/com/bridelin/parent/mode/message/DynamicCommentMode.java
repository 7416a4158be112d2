/*
 * Represents one comment or like notification as public string fields with getters and setters. It
 * implements DiffBeanContentInterface by giving id as the comparison key through getCompareId and
 * a field-by-field check through contentEquals. contentEquals compares all thirteen fields
 * null-safely. setReply_content returns this for chaining, while the other setters return void.
 */
package com.bridelin.parent.mode.message;

import com.bridelin.parent.view.ReclyclerView.DiffBeanContentInterface;

public class DynamicCommentMode implements DiffBeanContentInterface<DynamicCommentMode> {
    public String id;
    public String thumb;
    public String name;
    public String type;
    /**
     * action发送者所做的动作：1点赞 2评论
     */
    public String action;
    public String content;
    /**
     * 是否可回复可回复,1
     * 不可回复
     */
    public String can_be_reply;
    public String create_time;
    public String has_read;
    public String weibo_id;
    public String audio;
    /**
     * pics is a single String here, unlike the List<String> pics in ChildActivitiesMode.
     */
    public String pics;

    public String getReply_content() {
        return reply_content;
    }

    /**
     * Returns this so reply text can be set inline while building the bean.
     */
    public DynamicCommentMode setReply_content(String reply_content) {
        this.reply_content = reply_content;
        return this;
    }

    /**
     * 回复的内容
     */
    public String reply_content;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCan_be_reply() {
        return can_be_reply;
    }

    public void setCan_be_reply(String can_be_reply) {
        this.can_be_reply = can_be_reply;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getHas_read() {
        return has_read;
    }

    public void setHas_read(String has_read) {
        this.has_read = has_read;
    }

    public String getWeibo_id() {
        return weibo_id;
    }

    public void setWeibo_id(String weibo_id) {
        this.weibo_id = weibo_id;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    @Override
    public String getCompareId() {
        return id;
    }

    @Override
    public boolean contentEquals(DynamicCommentMode bean) {
        // Each term holds when both values are null or equals returns true, and the && chain stops
        // at the first difference. bean must not be null, since reading bean.id would throw
        // NullPointerException. Example: reply_content null on both sides passes that term, null
        // on one side only makes the result false.
        return (id != null ? id.equals(bean.id) : bean.id == null) &&
        (thumb != null ? thumb.equals(bean.thumb) : bean.thumb == null) &&
        (name != null ? name.equals(bean.name) : bean.name == null) &&
        (type != null ? type.equals(bean.type) : bean.type == null) &&
        (action != null ? action.equals(bean.action) : bean.action == null) &&
        (content != null ? content.equals(bean.content) : bean.content == null) &&
        (can_be_reply != null ? can_be_reply.equals(bean.can_be_reply) : bean.can_be_reply == null) &&
        (create_time != null ? create_time.equals(bean.create_time) : bean.create_time == null) &&
        (has_read != null ? has_read.equals(bean.has_read) : bean.has_read == null) &&
        (weibo_id != null ? weibo_id.equals(bean.weibo_id) : bean.weibo_id == null) &&
        (audio != null ? audio.equals(bean.audio) : bean.audio == null) &&
        (pics != null ? pics.equals(bean.pics) : bean.pics == null) &&
        (reply_content != null ? reply_content.equals(bean.reply_content) : bean.reply_content == null);
    }
}
