/*
 * Holds the details of one product: title, price, purchase count, images, description image, video
 * and a nested seller block. Every field is private and has only a getter, with no constructor or
 * setters, so values can only be set reflectively and any field that is not populated stays null.
 */
package com.dralabex.baselibrary.bean.goods;

import java.io.Serializable;
import java.util.List;

public class SimpleProductDetailData implements Serializable {
    private String title;
    private String price;
    private String purchase_num;
    private SellerBean seller;
    private String desc_image;
    private List<String> images;
    private String product_id;
    private String video;

    public String getDesc_image() { return desc_image; }
    public List<String> getImages() { return images; }
    public String getPrice() { return price; }
    public String getProduct_id() { return product_id; }
    public String getPurchase_num() { return purchase_num; }
    public SellerBean getSeller() { return seller; }
    public String getTitle() { return title; }
    public String getVideo() { return video; }

    /**
     * Seller block inside the product data. It is Serializable as well, because Java serialization
     * of the outer object also writes this non-transient field.
     */
    public static class SellerBean implements Serializable {
        private String store_name;
        private String logo;
        private String seller_notice;

        public String getLogo() { return logo; }
        public String getSeller_notice() { return seller_notice; }
        public String getStore_name() { return store_name; }
    }
}
