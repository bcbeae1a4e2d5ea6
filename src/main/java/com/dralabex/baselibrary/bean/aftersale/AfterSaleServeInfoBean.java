/*
 * Groups a list of refund records with a status map, both bound through SerializedName. Keys and
 * values in statusMap are both strings, so any numeric code is looked up as text.
 */
package com.dralabex.baselibrary.bean.aftersale;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class AfterSaleServeInfoBean implements Serializable {
    @SerializedName("status_map")
    public Map<String, String> statusMap;
    @SerializedName("refund_list")
    public List<AfterSaleItemBean> refundList;
}
