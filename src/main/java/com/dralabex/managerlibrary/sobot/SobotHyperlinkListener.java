package com.dralabex.managerlibrary.sobot;

import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.application.BaseApplication;
import com.dralabex.baselibrary.utils.IntentUtil;
import com.sobot.chat.listener.HyperlinkListener;

/**
 * Links tapped in a customer-service chat message: web pages open in the app's H5 page, phone numbers in the
 * dialer, mail addresses in the mail app.
 */
public class SobotHyperlinkListener implements HyperlinkListener {

    @Override
    public void onUrlClick(String url) {
        ARouter.getInstance().build("/web/BridgeActivity").withString("routeUrl", url).navigation();
    }

    @Override
    public void onEmailClick(String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getContext().startActivity(intent);
    }

    @Override
    public void onPhoneClick(String phone) {
        IntentUtil.toPhoneApp(BaseApplication.getContext(), phone);
    }
}
