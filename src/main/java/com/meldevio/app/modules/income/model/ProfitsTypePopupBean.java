package com.meldevio.app.modules.income.model;

import java.io.Serializable;
import java.util.List;

/**
 * A section of the profit-type help: a subtitle over its lines of text.
 */
public class ProfitsTypePopupBean implements Serializable {

    private String sub_title;
    private List<String> content;

    public String getSub_title() {
        return sub_title;
    }

    public List<String> getContent() {
        return content;
    }
}
