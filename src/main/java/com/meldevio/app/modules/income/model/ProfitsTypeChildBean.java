/*
 * Read-only record of one income category: every field is a String with a getter and there is no
 * setter, so the values are whatever filled the object.
 */
package com.meldevio.app.modules.income.model;

/**
 * One income category of ProfitsTypeBean, a row of ProfitEarnAdapter.
 */
public class ProfitsTypeChildBean {

    private String title;
    private String sub_title;
    private String icon;
    private String profits;
    private String incomeType;

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getIcon() {
        return icon;
    }

    public String getProfits() {
        return profits;
    }

    public String getIncomeType() {
        return incomeType;
    }
}
