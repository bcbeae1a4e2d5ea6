package com.meldevio.app.modules.income.model;

import java.io.Serializable;

/**
 * A section of the profit-total help: a title over one paragraph.
 */
public class ProfitsTotalPopupContentBean implements Serializable {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
