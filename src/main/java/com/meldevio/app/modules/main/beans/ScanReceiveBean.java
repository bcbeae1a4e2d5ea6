package com.meldevio.app.modules.main.beans;

/** The answer to taking a scanned code's welfare (POST v1/promotion/qr_code/receive). */
public class ScanReceiveBean {
}
