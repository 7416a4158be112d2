/*
 * Response holder for a payment request: a code string plus a DataBean of string fields such as
 * prepay id, app id, merchant id, nonce, sign, timestamp, order id and the return and result
 * codes.
 */
package com.bridelin.parent.mode.growBooklet;

public class WXPayMode {

    public String code;
    public DataBean data;
    public static class DataBean {

        public String nonce_str;
        public String sign;
        public String return_msg;
        public String mch_id;
        public String prepay_id;
        public String device_info;
        public String appid;
        public String trade_type;
        public String result_code;
        public String return_code;
        public String order_id;
        public String timestamp;

        @Override
        public String toString() {
            return "DataBean{" +
                    "nonce_str='" + nonce_str + '\'' +
                    ", sign='" + sign + '\'' +
                    ", return_msg='" + return_msg + '\'' +
                    ", mch_id='" + mch_id + '\'' +
                    ", prepay_id='" + prepay_id + '\'' +
                    ", device_info='" + device_info + '\'' +
                    ", appid='" + appid + '\'' +
                    ", trade_type='" + trade_type + '\'' +
                    ", result_code='" + result_code + '\'' +
                    ", return_code='" + return_code + '\'' +
                    ", order_id='" + order_id + '\'' +
                    ", timestamp='" + timestamp + '\'' +
                    '}';
        }
    }
}
