/*
 * Mirrors the JSON of a teacher-posts response: a code string plus a data object holding a list of
 * posts, each with its author, its pictures and the family's own collection record. Every class
 * here exposes only getters, so values come from whatever builds the object from the response
 * text, never from setters.
 */
package com.bridelin.parent.mode;

import java.util.List;

/**
 * weibo/getteachercircle 的返回：老师发布的动态列表，供采集照片。
 */
public class GrowUpBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一条动态：create_time 为秒；mine 为本家庭已采集的情况，未采集时为 null。
         */
        public static class ListBean {
            private String weibo_id;
            private String title;
            private String content;
            /**
             * Seconds, not milliseconds: multiply by 1000 before passing it to millisecond-based
             * date APIs, e.g. 1500000000 becomes 1500000000000.
             */
            private long create_time;
            private AuthorBean author;
            /**
             * Callers must null-check this before calling getThumb_count.
             */
            private MineBean mine;
            private List<PicsBeanX> pics;

            public String getWeibo_id() {
                return weibo_id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public long getCreate_time() {
                return create_time;
            }

            public AuthorBean getAuthor() {
                return author;
            }

            public MineBean getMine() {
                return mine;
            }

            public List<PicsBeanX> getPics() {
                return pics;
            }

            /**
             * Poster's full_name and thumb image address, both kept as received text.
             */
            public static class AuthorBean {
                private String full_name;
                private String thumb;

                public String getFull_name() {
                    return full_name;
                }

                public String getThumb() {
                    return thumb;
                }
            }

            public static class MineBean {
                private int thumb_count;

                public int getThumb_count() {
                    return thumb_count;
                }
            }

            /**
             * Each picture entry carries just one address string in src.
             */
            public static class PicsBeanX {
                private String src;

                public String getSrc() {
                    return src;
                }
            }
        }
    }
}
