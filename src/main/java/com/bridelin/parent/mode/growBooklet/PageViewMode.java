/*
 * Describes one booklet page: colors and background images, child, class and kindergarten text,
 * several counts, a set of lists of string maps, and a tree of SubviewsBean layout elements. Each
 * SubviewsBean is placed by edge offsets, a size, per-corner radii and border settings, and nests
 * its own subviews list, so a page's layout is recursive. A showAddContentTips flag, false by
 * default, and four POSITION_* constants complete the type.
 */
package com.bridelin.parent.mode.growBooklet;

import java.util.List;
import java.util.Map;

public class PageViewMode {

    /**
     * 年龄
     */
    public String age;
    /**
     * audio_count, photo_count and weibo_count are ints, whereas page_count further down is a
     * String.
     */
    public int audio_count;
    public String author;
    /**
     * Like data, growstardata, list and stardetaillist, this holds loosely keyed string rows whose
     * keys are not fixed by this type.
     */
    public List<Map<String, String>> babysaylist;
    public String background_color;
    public String background_image;
    public String bottom_background_image;
    public String child_name;
    /**
     * 当前班级
     */
    public String class_name;
    /**
     * 1班级 2 个人 通用
     */
    public String comment_type;
    public String company;
    public String content;
    /**
     * 这个东西是在编辑的时候给赋值
     */
    public String cover_img;
    public String create_time;
    /**
     * 从0开始
     */
    public int currentDirectoryViewIndex;
    public List<Map<String, String>> data;
    public String days;
    public String end_time;
    public String erweima;
    /**
     * 只有最后一页有
     */
    public String erweima_img;
    public String favourite;
    public String font_color;
    public List<Map<String, String>> growstardata;
    public String kind_logo;
    public String kind_name;
    public String kind_name_color;
    public List<Map<String, String>> list;
    public String order;
    public String page_count;
    public int photo_count;
    /**
     * 是否可以打印
     */
    public String print;
    public String range;
    public String replay;
    public String replay_time;
    public String role;
    public String sheet;
    public String src;
    public List<Map<String, String>> stardetaillist;
    public String start_time;
    public String subject_id;
    public String subject_name;
    public List<SubviewsBean> subviews;
    public String teacher_name;
    public String term_info;
    public String thumb;
    public String title;
    public String title_background_image;
    public String title_color;

    public String type;
    public String weburl;
    public int weibo_count;


    /**
     * Recursive element: any element may hold children in subviews, so code walking a page has to
     * recurse and cope with a null child list.
     */
    public static class SubviewsBean {
        /**
         * 这个是创建默认的类的时候不走json解析的创建
         * 其他的时候都需要从里面拿到真实的值
         */
        public List<SubviewsBean> subviews;

        public int border_width;
        public String border;
        public String border_color;
        public String background_color;
        /**
         * The top, right, bottom and left offsets, together with width and height, are ints, and
         * each corner has its own int radius beside the border_radius string.
         */
        public int top;
        public int lb_radius;
        public int lt_radius;
        public int rb_radius;
        public int rt_radius;
        public int right;
        public int bottom;
        public int left;
        public int height;
        public String border_radius;
        /**
         * 活动的名字
         */
        public String name;

        public String src;
        public String text;
        public String title;
        public String author;
        public String type;
        public String time;
        /**
         * 主题
         */
        public String subject;
        /**
         * 只有在风采里面有
         * 如果是在活动中，存在position 的话，会以position为准
         */
        public int position;

        public String subject_id;
        public String color;
        public String background_image;
        public int leftRelativeToScreen;
        public int topRelativeToScreen;
        public String audio;
        public String qrcode;
        public int width;
        public String font;
    }

    /**
     * 用于在活动详情中是否需要隐藏这个item
     */
    public boolean showAddContentTips = false;

    /**
     * The four values run clockwise from the top-left corner: 1 top-left, 2 top-right, 3
     * bottom-right, 4 bottom-left.
     */
    public static final int POSITION_LEFT_TOP = 1;
    public static final int POSITION_RIGHT_TOP = 2;
    public static final int POSITION_RIGHT_BOTTOM = 3;
    public static final int POSITION_LEFT_BOTTOM = 4;
}
