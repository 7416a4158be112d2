/*
 * Response holder pairing a code string with a DataBean that carries one order's fields:
 * identifiers, page and price figures, cover, coupon, a structured GrowBooketAddressMode plus a
 * flat address_name, and tracking details. No field has an initializer, so anything the response
 * leaves out stays null or zero.
 */
package com.bridelin.parent.mode.growBooklet;

import java.io.Serializable;

public class GrowBooketOrderMode implements Serializable {

    public DataBean data;
    public String code;
    /**
     * Serializable like the outer class; Java serialization of a whole order succeeds only if the
     * address object's type is serializable too.
     */
    public static class DataBean implements Serializable {
        /**
         * address_name :        收货人姓名_联系方式_收货地址（字段内部以下划线分隔）
         */
        public String termId;
        public String book_id;
        public String index;
        public String version;
        public String status;
        public String location;
        public String note;
        public String number;
        public int pages;
        /**
         * book_price is a double while totlePrice is an int, so the two can hold different
         * precision.
         */
        public double book_price;
        public int totlePrice;
        public int num;
        public String cover;
        public String cover_name;
        public String coupon_id;
        public String coupon_price;
        public GrowBooketAddressMode address;
        public String address_name;
        public String translate;
        public String tracking_name;
        public String tracking_number;
    }
}
