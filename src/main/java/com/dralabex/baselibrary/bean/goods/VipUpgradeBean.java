/*
 * Carries a VIP upgrade prompt: a main and a sub message, matching profit texts, an image and a
 * URL. All are strings with getters only, so each stays null unless it is set reflectively.
 */
package com.dralabex.baselibrary.bean.goods;

import java.io.Serializable;

public class VipUpgradeBean implements Serializable {
    private String message;
    private String url;
    private String image;
    private String profit;
    private String sub_message;
    private String sub_profit;

    public String getImage() { return image; }
    public String getMessage() { return message; }
    public String getProfit() { return profit; }
    public String getSub_message() { return sub_message; }
    public String getSub_profit() { return sub_profit; }
    public String getUrl() { return url; }
}
