/*
 * One attribute label and its list of CommodityAttributeOption choices, as
 * ProductSpecificationData lists them.
 */
package com.dralabex.baselibrary.bean.goods;

import java.io.Serializable;
import java.util.List;

public class CommodityAttribute implements Serializable {
    private List<CommodityAttributeOption> options;
    private String label;

    public String getLabel() { return label; }
    public List<CommodityAttributeOption> getOptions() { return options; }
}
