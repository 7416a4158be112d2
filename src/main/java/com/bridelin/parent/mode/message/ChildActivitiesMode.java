/*
 * Describes one child activity post: text, task type, audio, creator and time, a list of picture
 * strings, and lists of CommentEntity and LikeEntity entries, each carrying a user id, time and
 * thumb. All fields are public with no initializers, so anything not filled stays null.
 */
package com.bridelin.parent.mode.message;

import java.util.List;

public class ChildActivitiesMode {

    public String content;
    public String title;
    public String task_type;
    public String audio;
    public String create_name;
    public String create_time;
    public List<String> pics;
    public List<CommentEntity> comment;
    public List<LikeEntity> like;


    /**
     * Besides its own content, a comment carries reply_content and reply_user alongside the user
     * id and color.
     */
    public static class CommentEntity {

        /**
         * uid : 101
         * create_time : 2018-01-23 10:49:25
         * reply_content : 1111
         * id : 1
         * content : 333
         * color : #1DC9B7
         */

        public String uid;
        public String create_time;
        public String reply_content;
        public String reply_user;
        public String id;
        public String content;
        public String thumb;
        public String color;
    }

    public static class LikeEntity {

        /**
         * uid : 101
         * create_time : 2018-01-23 10:48:50
         */

        public String uid;
        public String create_time;
        public String thumb;
    }
}
