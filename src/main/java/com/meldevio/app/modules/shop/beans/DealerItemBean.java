package com.meldevio.app.modules.shop.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 工作台的一项：公告或工具，点击按 redirectUrl / redirectId 跳转。itemType 由列表样式决定（0 两列，1 四列）
 */
public class DealerItemBean implements MultiItemEntity {
    @SerializedName("title")
    public String title;
    @SerializedName("sub_title")
    public String subTitle;
    @SerializedName("newbie_title")
    public String newbieTitle;
    @SerializedName("classic_title")
    public String classicTitle;
    @SerializedName("img_url")
    public String imgUrl;
    /**
     * redirectUrl and redirectId arrive together. This class does not decide which one a tap uses.
     */
    @SerializedName("redirect_url")
    public String redirectUrl;
    @SerializedName("redirect_id")
    public String redirectId;

    private int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
