package com.meldevio.app.businessmodule.vipmodule.bean;

/**
 * 商家界面的条目（会员中心 dealer_shop.list / complete_order_info），界面未读取其字段
 */
public class DealerShop {
}
