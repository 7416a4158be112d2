/*
 * Holds a booklet's page count and identifiers together with a list of PayconfigBean print
 * options. Each option keeps its numbers as strings, and its getters parse them on every call,
 * giving 0 for null or empty text. getReallyPrice turns a page count into a price for that option,
 * and isEnabled tells whether the option accepts that count.
 */
package com.bridelin.parent.mode.growBooklet;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class GrowBooketPayMode {


    /**
     * book_id : 119
     * short_page : 12
     * pages : 17
     * term_id : 119
     * version : 1
     */
    public int pages;
    public String term_id;
    public String version;
    public String book_id;
    public String short_page;
    public List<PayconfigBean> payconfig;
    /**
     * Only this nested option type is Serializable; the enclosing GrowBooketPayMode is not.
     */
    public static class PayconfigBean  implements Serializable{
        /**
         * index : 1
         * min_page : 18
         * name : lskdfj90-9
         * base_page : 1
         * base_price : 5
         * page_price : 2
         */
        public int index;
        public String cover;
        public String min_page;
        public String name;
        public String base_page;
        public String base_price;
        public String page_price;

        public String getCover(){
            return cover;
        }

        public int getMin_page(){
            // TextUtils.isEmpty covers null and empty text; any other non-numeric text makes
            // Integer.parseInt throw NumberFormatException.
            return TextUtils.isEmpty(min_page)? 0 : Integer.parseInt(min_page);
        }

        public double getBase_price(){
            return TextUtils.isEmpty(base_price) ? 0 : Double.parseDouble(base_price);
        }

        public String getName(){
            return name;
        }

        public int getBase_page(){
            return TextUtils.isEmpty(base_page)? 0 : Integer.parseInt(base_page);
        }

        public double getPage_price(){
            return TextUtils.isEmpty(page_price) ? 0 : Double.parseDouble(page_price);
        }
        /**
         * 通过页数得到价格
         */
        public double getReallyPrice(int pages){
            // Below base_page only the flat base_price applies; from base_page on, each page past
            // it adds page_price. With base_page 1, base_price 5 and page_price 2, 0 pages costs 5
            // and 17 pages costs 5 + 16 * 2 = 37.
            if(pages < getBase_page()){
                return getBase_price();
            } else {
                return getBase_price() + (pages - getBase_page()) * getPage_price();
            }
        }

        /**
         * 通过页数返回支持是否支持
         */
        public boolean isEnabled(int pages){
            // Strict comparison: with min_page 18 a count of 18 is rejected and 19 accepted; an
            // empty min_page accepts every count above 0.
            return getMin_page() < pages;
        }
    }
}
