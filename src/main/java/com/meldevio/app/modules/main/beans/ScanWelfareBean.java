package com.meldevio.app.modules.main.beans;

/**
 * The welfare popup behind a scanned code (POST v1/promotion/qr_code/popup). CaptureActivity hands it to
 * ScanManager, which keeps it for the screen the code leads to.
 */
public class ScanWelfareBean {
}
