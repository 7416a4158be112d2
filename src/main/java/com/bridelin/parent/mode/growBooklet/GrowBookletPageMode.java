package com.bridelin.parent.mode.growBooklet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GrowBookletPageMode {

    public String code;
    public DataBean data;

    /**
     * Fields the server leaves out stay null or 0. is_comment defaults to 0, which means no
     * comments.
     */
    public static class DataBean {
        public String edit_url;
        /**
         * 是否是过期作品
         */
        public int expired;
        /**
         * 是否可以评论   0：不可以
         */
        public int is_comment = 0;
        public List<PageViewMode> pages;
        /**
         * Printing price rules for this work. Each payconfig entry gives the price for a page
         * count.
         */
        public GrowBooketPayMode pay;
        /**
         *     item: [   // 这里是去印刷页面时需要传过去的，原样传过去即可
         item: {
         id: 1,
         data: [    // 传到印刷页的值支持string或者非数组object
         "data",
         {data:"data"}
         ]
         },
         item: {
         id2: 1,
         child: [    // child与data是等同的
         "data",
         {data:"data"}
         ]
         }
         ],
         */
        public ArrayList<Map<String, Object>> items;

    }
}
