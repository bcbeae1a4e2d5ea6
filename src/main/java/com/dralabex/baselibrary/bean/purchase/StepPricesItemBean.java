package com.dralabex.baselibrary.bean.purchase;

import java.io.Serializable;

/**
 * One price step: from min_num pieces on, each costs price (num_text / price_text are its labels).
 */
public class StepPricesItemBean implements Serializable {
    private String num_text;
    private String price_text;
    private int min_num;
    private String price;

    public String getNum_text() { return num_text; }
    public String getPrice_text() { return price_text; }
    public int getMin_num() { return min_num; }
    public String getPrice() { return price; }
}
