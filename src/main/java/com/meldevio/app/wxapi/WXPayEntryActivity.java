/*
 * Receives WeChat Pay results. onCreate and onNewIntent hand the intent to IWXAPI.handleIntent,
 * which reports to onResp, and the Activity finishes right after. Only pay responses are
 * forwarded, as a string posted on RxBus.
 */
package com.meldevio.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.common.config.Config;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调：支付结果以 RxBus "pay_result"（pay_success / pay_failed）通知订单页
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Config.APP_ID);
        api.handleIntent(getIntent(), this);
        // Finishing right away means the Activity never stays visible; a later result arriving
        // through onNewIntent is handled the same way.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only ERR_OK counts as success; user cancel and every error code post pay_failed, so
            // subscribers cannot tell them apart.
            RxBus.$().post("pay_result", resp.errCode == BaseResp.ErrCode.ERR_OK ? "pay_success" : "pay_failed");
        }
    }
}
