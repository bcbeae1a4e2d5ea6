/*
 * Process-wide singleton whose two public fields any caller can set or read; nothing in this class
 * clears them.
 */
package com.meldevio.app.modules.main.manager;

import com.meldevio.app.modules.main.beans.ScanWelfareBean;

/**
 * 保存最近一次扫码的二维码与其福利，供扫码去往的页面领取
 */
public class ScanManager {
    private static final ScanManager scanManager = new ScanManager();

    public ScanWelfareBean welfareBean;
    public String code;

    public static ScanManager getScanManager() {
        return scanManager;
    }
}
