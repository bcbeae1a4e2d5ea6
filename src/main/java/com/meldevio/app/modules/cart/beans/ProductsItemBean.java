/*
 * One cart line item. The fields without a JSON key are local view flags that start at fixed
 * defaults. The rest are filled from JSON by Gson, with prices, counts and ids kept as strings and
 * nested objects for promotion, label, icon info and properties.
 */
package com.meldevio.app.modules.cart.beans;

import com.dralabex.commonbean.product.IconInfoOtherBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductsItemBean {
    /**
     * These flags have no SerializedName; isUsable and isShowActivity start true, while the other
     * four start false.
     */
    public boolean showLine = false;
    public boolean isCheck = false;
    public boolean isUsable = true;
    public boolean isShowAllLine = false; // 是否显示全部分割线
    public boolean isShowHalfLine = false; // 是否显示底部半截分割线
    public boolean isShowActivity = true; // 是否显示活动信息

    @SerializedName("stock_tip")
    public String stockTip; // 库存不足提示
    @SerializedName("activity_id")
    public String activityId; // 活动id
    @SerializedName("activity_url")
    public String activityUrl; // 活动跳转路径
    /**
     * The field named promotions reads the present_promotion key and holds a single
     * PromotionsBean, not a list.
     */
    @SerializedName("present_promotion")
    public PromotionsBean promotions; // 优惠活动信息
    @SerializedName("image")
    public String image; // 图片
    @SerializedName("cart_id")
    public String cartId; // 购物车id
    @SerializedName("product_id")
    public String productId; // 商品id
    @SerializedName("product_type")
    public String productType; // 商品类型
    @SerializedName("title")
    public String title; // 标题
    @SerializedName("price")
    public String price; // 价格
    /**
     * num, stock and limitNum are strings, so any comparison of quantity against stock or limit
     * needs parsing first.
     */
    @SerializedName("num")
    public String num; // 商品数量
    @SerializedName("stock")
    public String stock; // 商品库存
    @SerializedName("label_name")
    public String labelName; // 标签名称
    @SerializedName("label")
    public LabelBean label; // 标签
    @SerializedName("s_product_type_desc")
    public String sProductTypeDesc; // 商品类型描述
    @SerializedName("split_suffix")
    public String splitSuffix; // 拆零后缀
    @SerializedName("text")
    public String text;
    @SerializedName("product_main_id")
    public String productMainId; // 主商品id
    @SerializedName("integral_product_vip_exclusive")
    public String integralProductVipExclusive;
    @SerializedName("seller_id")
    public String sellerId;
    @SerializedName("s_first_classify_name")
    public String sFirstClassifyName; // 大分类
    @SerializedName("s_second_classify_name")
    public String sSecondClassifyName; //小分类
    @SerializedName("s_third_classify_name")
    public String sThirdClassifyName; //末级目录
    @SerializedName("s_store_name")
    public String sStoreName; //店铺名称
    /**
     * image_width keeps the snake_case name of its key, unlike the other fields here.
     */
    @SerializedName("image_width")
    public String image_width; //图片宽
    @SerializedName("icon_info")
    public IconInfoOtherBean iconInfo; //标签内容信息

    /**
     * No initializer, so properties is null when the key is absent.
     */
    @SerializedName("properties")
    public List<PropertiesBean> properties; //属性
    @SerializedName("integral_price")
    public String integralPrice;  //积分价格
    @SerializedName("limit_num")
    public String limitNum;  //限制购买


}
