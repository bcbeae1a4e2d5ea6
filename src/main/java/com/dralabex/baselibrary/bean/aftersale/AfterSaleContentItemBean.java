/*
 * One labelled line of text with a copyable flag; the primitive flag reads false when never set.
 */
package com.dralabex.baselibrary.bean.aftersale;

import java.io.Serializable;

public class AfterSaleContentItemBean implements Serializable {
    private String label;
    private String text;
    private boolean copyable;

    public boolean isCopyable() { return copyable; }
    public String getLabel() { return label; }
    public String getText() { return text; }
}
