/*
 * Delivery detail in two parts: receive_info with the receiver's name, mobile and address, and
 * express_info with carrier code, shipment name and tracking number.
 */
package com.dralabex.baselibrary.bean.purchase;

import java.io.Serializable;

public class DeliveryDetailBean implements Serializable {
    /**
     * Either part is null when absent, so check it before calling its getters.
     */
    private ReceiveInfoBean receive_info;
    private ExpressInfoBean express_info;

    public ExpressInfoBean getExpress_info() { return express_info; }
    public ReceiveInfoBean getReceive_info() { return receive_info; }

    public static class ExpressInfoBean implements Serializable {
        private String carrier_code;
        private String shipment_name;
        private String track_no;

        public String getCarrier_code() { return carrier_code; }
        public String getShipment_name() { return shipment_name; }
        public String getTrack_no() { return track_no; }

        /**
         * carrier declares no members, and no field of ExpressInfoBean has this type.
         */
        public static class carrier implements Serializable {
        }
    }

    public static class ReceiveInfoBean implements Serializable {
        private String name;
        private String mobile;
        private String address;

        public String getAddress() { return address; }
        public String getMobile() { return mobile; }
        public String getName() { return name; }
    }
}
