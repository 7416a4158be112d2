/*
 * Describes one photo entry built from either a resource id or a local file path, with a display
 * type and a delete-checked flag. Most string fields start empty, so their getters return "" until
 * a setter stores something else, while local_url starts null. setLocal_url returns the object so
 * that calls can be chained.
 */
package com.bridelin.parent.mode;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding or
 * removing fields changes it and stops earlier serialized instances from being read.
 */
public class PostPhotoBean implements Serializable {

    /**
     * Values for mDisplayType. The field is a plain int, so nothing limits it to these three.
     */
    public static final int TYPE_NOMAL = 0;
    public static final int TYPE_ADD_PHOTO = 1;
    public static final int TYPE_SCAN_ALL = 2;

    public int mDisplayType = TYPE_NOMAL;
    public boolean isCheckedDelete = false;

    private String id = "";
    private String object = "";
    private String create_id = "";
    private String create_time = "";
    private String is_del = "";
    private String stu_ids = "";
    private String text = "";
    private String weibo_id = "";
    private String rs = "";
    private String class_id = "";
    private String stus = "";
    private String stu_count = "";
    private String kind_id = "";
    private String is_local = "";
    /**
     * Left at 0 by the path constructor.
     */
    public int res_id;
    /**
     * Has no initializer, so it is null for an object built with the res_id constructor.
     */
    private String local_url;

    public PostPhotoBean(int res_id) {
        this.res_id = res_id;
    }

    public PostPhotoBean(String path) {
        this.local_url = path;
    }

    public String getLocal_url() {
        return local_url;
    }

    /**
     * Returns this, so new PostPhotoBean(path).setLocal_url(other) yields the same object holding
     * the new path.
     */
    public PostPhotoBean setLocal_url(String local_url) {
        this.local_url = local_url;
        return this;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public String getCreate_id() {
        return create_id;
    }

    public void setCreate_id(String create_id) {
        this.create_id = create_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getIs_del() {
        return is_del;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    public String getStu_ids() {
        return stu_ids;
    }

    public void setStu_ids(String stu_ids) {
        this.stu_ids = stu_ids;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getWeibo_id() {
        return weibo_id;
    }

    public void setWeibo_id(String weibo_id) {
        this.weibo_id = weibo_id;
    }

    public String getRs() {
        return rs;
    }

    public void setRs(String rs) {
        this.rs = rs;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getStus() {
        return stus;
    }

    public void setStus(String stus) {
        this.stus = stus;
    }

    public String getStu_count() {
        return stu_count;
    }

    public void setStu_count(String stu_count) {
        this.stu_count = stu_count;
    }

    public String getKind_id() {
        return kind_id;
    }

    public void setKind_id(String kind_id) {
        this.kind_id = kind_id;
    }

    public String getIs_local() {
        return is_local;
    }

    public void setIs_local(String is_local) {
        this.is_local = is_local;
    }

}
