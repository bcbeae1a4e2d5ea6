package com.meldevio.app.modules.main.beans;

/** What a scanned QR code stands for (POST v1/promotion/qr_code/scan): where to go. */
public class ScanDataBean {
    private String target;
    private String target_id;

    public String getTarget() {
        return target;
    }

    public String getTarget_id() {
        return target_id;
    }
}
