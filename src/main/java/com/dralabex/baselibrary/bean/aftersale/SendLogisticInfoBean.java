/*
 * Carries a list of ExpressBean entries and editShipment, both bound through SerializedName;
 * editShipment is a string rather than a flag.
 */
package com.dralabex.baselibrary.bean.aftersale;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class SendLogisticInfoBean implements Serializable {
    @SerializedName("express_list")
    public List<ExpressBean> expressList;
    @SerializedName("edit_shipment")
    public String editShipment;
}
