/*
 * Holds one subject entry as seven strings. Each setter returns this, so new
 * SubjectModel().setTitle(t).setContent(c) builds an object in one expression.
 */
package com.bridelin.parent.growbaby;

public class SubjectModel {
    /**
     * SubjectDetailAcitivity parses start_time and end_time with Long.parseLong as millisecond
     * timestamps. It shows the start marker when is_start equals "1", and a null id marks its
     * hand-built header row.
     */
    private String start_time;
    private String is_start;
    private String end_time;
    private String name;
    private String id;
    private String title;
    private String content;
    @Override
    public String toString() {
        return "SubjectModel{" +
                "start_time='" + start_time + '\'' +
                ", is_start='" + is_start + '\'' +
                ", end_time='" + end_time + '\'' +
                ", name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                '}';
    }

    public String getStart_time() {
        return start_time;
    }

    public SubjectModel setStart_time(String start_time) {
        this.start_time = start_time;
        return this;
    }

    public String getIs_start() {
        return is_start;
    }

    public SubjectModel setIs_start(String is_start) {
        this.is_start = is_start;
        return this;
    }

    public String getEnd_time() {
        return end_time;
    }

    public SubjectModel setEnd_time(String end_time) {
        this.end_time = end_time;
        return this;
    }

    public String getName() {
        return name;
    }

    public SubjectModel setName(String name) {
        this.name = name;
        return this;
    }

    public String getId() {
        return id;
    }

    public SubjectModel setId(String id) {
        this.id = id;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public SubjectModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content;
    }

    public SubjectModel setContent(String content) {
        this.content = content;
        return this;
    }
}
