/*
 * Serializable snapshot of badge counts (me_count, message_count, notice_count, me), a teacher
 * flag, an ad flag with an AdData link and picture, and per-platform version numbers with an
 * Android download URL and update text. Some setters return this so calls can be chained, while
 * the rest return void. notice_count has two setters, setNotice_count and setNotice_coun, that
 * write the same field.
 */
package com.bridelin.parent.mode.main;

import java.io.Serializable;

/**
 * 右下角需要显示的数量
 */
public class RedCountMode implements Serializable{
    private int me_count;
    private int message_count;
    private int is_teacher;

    /**
     * Package-private with defaults: me and notice_count start at 0 and hasad at an empty string,
     * while ad starts null.
     */
    int me = 0;
    int notice_count =0;
    String hasad = "";
    AdData ad;
    /**
     * The versions are ints, so comparing them is numeric rather than textual.
     */
    private int ios_version;
    private int android_version;
    private String android_url;
    private String update_content;

    /**
     * Returns this so it can be chained, as setIs_teacher can.
     */
    public RedCountMode setNotice_count(int notice_count){
        this.notice_count = notice_count;
        return this;
    }

    public int getIs_teacher() {
        return is_teacher;
    }

    public RedCountMode setIs_teacher(int is_teacher) {
        this.is_teacher = is_teacher;
        return this;
    }

    public String getHasad() {
        return hasad;
    }

    public void setHasad(String hasad) {
        this.hasad = hasad;
    }

    public AdData getAd() {
        return ad;
    }

    public void setAd(AdData ad) {
        this.ad = ad;
    }

    public int getMe() {
        return me;
    }
    public int getNotice_count(){
        return notice_count;
    }

    public void setMe(int me) {
        this.me = me;
    }

    /**
     * Writes the same notice_count field as setNotice_count but returns nothing.
     */
    public void setNotice_coun(int notice_coun) {
        this.notice_count = notice_coun;
    }

    public int getMessage_count() {
        return message_count;
    }

    public void setMessage_count(int message_count) {
        this.message_count = message_count;
    }

    public int getMe_count() {
        return me_count;
    }

    public void setMe_count(int me_count) {
        this.me_count = me_count;
    }

    public int getIos_version() {
        return ios_version;
    }

    public void setIos_version(int ios_version) {
        this.ios_version = ios_version;
    }

    public int getAndroid_version() {
        return android_version;
    }

    public void setAndroid_version(int android_version) {
        this.android_version = android_version;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public String getUpdate_content() {
        return update_content;
    }

    public void setUpdate_content(String update_content) {
        this.update_content = update_content;
    }

    /**
     * Non-static inner class: every AdData is bound to an enclosing RedCountMode, so creating one
     * outside this class needs an outer instance, as in outer.new AdData().
     */
    public class AdData{
        String url;
        String pic;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
