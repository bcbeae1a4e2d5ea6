package com.dralabex.baselibrary.bean.purchase;

import java.io.Serializable;

public class StepPricesItemBean implements Serializable {
    private String num_text;
    private String price_text;

    public String getNum_text() { return num_text; }
    public String getPrice_text() { return price_text; }
}
