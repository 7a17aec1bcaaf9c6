/*
 * Holds one line of price detail as three strings set by the constructor and read through getters;
 * no value is parsed or checked.
 */
package com.caltevan.lib.bean;

/**
 * 价格明细的一行：名称、价格、数量
 */
public class PriceBean {

    /**
     * 名称
     */
    String name;

    /**
     * 价格
     */
    String price;

    /**
     * 数量
     */
    String count;

    public PriceBean(String name, String price, String count) {
        this.name = name;
        this.price = price;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getCount() {
        return count;
    }
}
