/*
 * Response holder with a code string and a list of DataBean order summaries carrying tracking,
 * cover, page count, price, status and version, all kept as strings.
 */
package com.bridelin.parent.mode.growBooklet;

import java.util.List;

public class OrderListMode {
    public String code;
    /**
     * Has no initializer, so it is null, not an empty list, when the response omits it.
     */
    public List<DataBean> data;



    public static class DataBean {
        public String order_id;
        public String tracking_name;
        public String tracking_number;
        public String cover;
        /**
         * 后台没有现成的url
         * 这个是根据cover来的
         */
        public String cover_url;
        public String pages;
        public String price;
        /**
         * 状态 (0:订单已创建 10:已付款  25:审核中   26:审核失败    30:生产中  40:配送中  50:已完成)
         */
        public String status;
        /**
         * 作品的序号
         */
        public String version;
    }
}
