/*
 * Describes one shipment with its company, tracking number, carrier code, status text and a list
 * of TrackBean entries, each holding a context text and a time string. Gson sets these public
 * fields through SerializedName; id and the TrackBean fields have no annotation, so they bind by
 * their Java names.
 */
package com.dralabex.baselibrary.bean.aftersale;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ExpressBean implements Serializable {
    public String id;
    @SerializedName("shipment_company")
    public String shipmentCompany;
    @SerializedName("track_no")
    public String trackNo;
    @SerializedName("carrier_code")
    public String carrierCode;
    @SerializedName("track_status_desc")
    public String trackStatusDesc;
    @SerializedName("track_list")
    public List<TrackBean> trackList;

    public static class TrackBean implements Serializable {
        public String context;
        public String time;
    }
}
