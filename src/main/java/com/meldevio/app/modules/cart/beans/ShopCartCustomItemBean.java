/*
 * One row of the cart list. type is compared with the string constants here, and itemData and
 * itemOtherData are untyped, so readers cast them to whatever bean matches that type.
 */
package com.meldevio.app.modules.cart.beans;

public class ShopCartCustomItemBean {
    public static final String SHOP = "SHOP"; // 正常店铺
    public static final String GOODS = "GOODS"; // 正常商品
    public static final String ACTIVITY = "ACTIVITY"; // 活动
    public static final String DISABLED_HEAD = "DISABLED_HEAD"; // 失效头部
    public static final String DISABLED = "DISABLED"; // 失效商品
    public static final String RECOMMEND = "RECOMMEND"; // 失效推荐
    public static final String NULL = "NULL"; // 没有本地商品啦看点别的

    /**
     * Plain String, not restricted to the constants above.
     */
    public String type;
    public Object itemData;
    public Object itemOtherData; // 每一块的底部占位
    /**
     * disableNum is a string.
     */
    public String disableNum;
    /**
     * Defaults to 0 until assigned.
     */
    public int originalPosition;
}
