/* Stand-in for the Sobot SDK's order card (com.sobot:sobotsdk, not served). */
package com.sobot.chat.api.model;

import java.io.Serializable;
import java.util.List;

public class OrderCardContentModel implements Serializable {
    private String orderCode, goodsCount, createTime;
    private int orderStatus, totalFee;
    private boolean autoSend;
    private List<Goods> goods;

    public void setOrderCode(String orderCode) { this.orderCode = orderCode; }
    public void setGoodsCount(String goodsCount) { this.goodsCount = goodsCount; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public void setOrderStatus(int orderStatus) { this.orderStatus = orderStatus; }
    public void setTotalFee(int totalFee) { this.totalFee = totalFee; }
    public void setAutoSend(boolean autoSend) { this.autoSend = autoSend; }
    public void setGoods(List<Goods> goods) { this.goods = goods; }

    public static class Goods implements Serializable {
        private final String name, pictureUrl;

        public Goods(String name, String pictureUrl) {
            this.name = name;
            this.pictureUrl = pictureUrl;
        }
    }
}
