/*
 * Shows the withdrawal bank card. The GainCashPresenter loads it and calls showBankCard, which
 * switches between the card block and the empty hint. The right navigation button opens the rule
 * url from the "url" extra. The screen implements the whole withdraw view contract, but only the
 * bank-card callbacks do anything; the captcha and apply callbacks are empty.
 */
package com.meldevio.app.businessmodule.settingmodule.bankcard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.minemodule.withdraw.contract.GainCashContract;
import com.meldevio.app.businessmodule.minemodule.withdraw.contract.GainCashPresenter;
import com.meldevio.app.businessmodule.settingmodule.bankcard.bean.NewBankCardBean;
import com.meldevio.app.modules.bridge.BridgeActivity;

/**
 * 我的银行卡：提现用的银行卡及其状态；extra "url" 为提现规则说明。
 */
public class BankCardManageActivity extends FCBusinessActivity<GainCashPresenter> implements GainCashContract.View {

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_bank_card_manage;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle("我的银行卡").setRightBtnText("提现规则");
    }

    @Override
    protected void onNavigationRightClick() {
        // Without a url extra, the rule button does nothing.
        if (!TextUtils.isEmpty(getBundleString("url"))) {
            startActivitry(BridgeActivity.class, new String[][]{{"url", getBundleString("url")}, {"title", "提现规则说明"}});
        }
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // This is the only request the screen sends.
        mPresenter.getBankCard();
    }

    @Override
    public void showBankCard(NewBankCardBean data) {
        // A card counts as present only if the response, its bankcard object and the card number
        // are all non-empty. A null response, or a card with an empty number, shows tv_empty.
        boolean hasCard = data != null && data.bankcard != null && !TextUtils.isEmpty(data.bankcard.bankcardNumber);
        findViewById(R.id.card_layout).setVisibility(hasCard ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_empty).setVisibility(hasCard ? View.GONE : View.VISIBLE);
        if (hasCard) {
            ((TextView) findViewById(R.id.bank_name)).setText(data.bankcard.bankName);
            ((TextView) findViewById(R.id.bank_card)).setText(data.bankcard.bankcardNumber);
            // The not-usable label shows only for status "0"; "1", null or any other value hides
            // it.
            findViewById(R.id.non_use_txt).setVisibility("0".equals(data.bankcard.bankcardStatus) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void getBankCardFail(String msg) {
        // Only a toast appears; the views keep whatever they showed before.
        showToast(msg);
    }

    /**
     * This screen only requests the bank card, so this callback and the ones below do nothing.
     */
    @Override
    public void getCaptchaSuccess() {
    }

    @Override
    public void getCaptchaFailed(String msg) {
    }

    @Override
    public void getCaptchaFailed() {
    }

    @Override
    public void applySuccess(String msg) {
    }

    @Override
    public void applyFailed(String msg) {
    }
}
