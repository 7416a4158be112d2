/*
 * Collects shared constants for the booklet screens: account identifiers, payment method codes,
 * booklet binding types, page-count limits, crop and rotate operation codes, and an intent key for
 * the payment mode.
 */
package com.bridelin.parent.activity.GrowBooklet;

public class GrowBookletHelper {



    public static final String APPID = "YOUR_WECHAT_APP_ID";//微信的APPID
    public static final String CUSTOM_NUMBER = "00000000000";//平台客服号码
    public static final String WX_NUMBER = "example_account";//微信公众号
    public static final boolean ENABLE_DOUBLE_CLICK = false;
    public static final int PAY_WITH_ALIPAY = 1;//alipay
    public static final int PAY_WITH_WECHAT = 2;//wechat
    public static final int LEAST_PAGES = 30;
    public static final int END_PAGE_NUM = 1;//末尾预留页数
    /**
     * Binding types run from 0 to 2 while payment codes start at 1, so the two ranges overlap and
     * must not be mixed.
     */
    public static final int BOOKET_TYPE_SIMPLE = 0;//简装
    public static final int BOOKET_TYPE_MIDDLE = 1;//中装
    public static final int BOOKET_TYPE_BEST = 2;//精装
    public static final int CHOOSE_ADDRESS = 0;//选择物流地址
    public static final int TO_CUT = 0;//裁剪
    public static final int TO_ROATE = 1;//旋转
    public static final String PAY_MODE = "pay_mode";//支付类型


}
