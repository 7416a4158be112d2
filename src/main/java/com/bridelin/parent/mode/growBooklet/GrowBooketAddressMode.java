/*
 * Serializable, with public mutable fields; order_address holds the combined address alongside the
 * separate parts.
 */
package com.bridelin.parent.mode.growBooklet;

import java.io.Serializable;

/**
 * 纪念册订单的收货地址；order_address 为订单里合成好的完整地址。
 */
public class GrowBooketAddressMode implements Serializable {
    public String name;
    public String phone;
    public String province;
    public String city;
    public String area;
    public String address;
    public String order_address;
}
