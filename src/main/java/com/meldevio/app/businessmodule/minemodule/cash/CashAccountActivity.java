/*
 * Shows the user's wallet: balance and frozen amount in a header, three history lists in a tabbed
 * pager, and a withdraw button. The button's state comes from data the income fragment reports
 * back. That fragment's listener fills amount, delete_status, descs, url, sh_is_bind_mobile and
 * canWithdraw. The click handler reads these to choose between a notice dialog, an ID-upload
 * prompt, a bind-phone prompt or opening GainCashActivity. Results come back through
 * onActivityResult: 104 after a phone bind continues to withdrawal, and 103 jumps to the
 * withdrawal records tab. A refresh broadcast reloads two of the lists.
 */
package com.meldevio.app.businessmodule.minemodule.cash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.widget.EnhanceTabLayout;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.middlelib.router.intercept.FCBaseIntercept;
import com.dralabex.uikit.adapter.simplepage.SimplePagerAdapter;
import com.meldevio.app.R;
import com.meldevio.app.base.CashCommonDialog;
import com.meldevio.app.base.CashToastDialog;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.minemodule.cash.bean.BalanceGainBean;
import com.meldevio.app.businessmodule.minemodule.cash.fragment.BalanceCashFragment;
import com.meldevio.app.businessmodule.minemodule.cash.fragment.BalanceGainFragment;
import com.meldevio.app.businessmodule.minemodule.cash.fragment.BalanceOrderFragment;
import com.meldevio.app.businessmodule.minemodule.withdraw.GainCashActivity;
import com.meldevio.app.modules.bridge.BridgeActivity;
import com.meldevio.app.widget.RemindDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/income")
public class CashAccountActivity extends FCBusinessActivity {


    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.head_rl)
    RelativeLayout headRl;
    @BindView(R.id.rl_rule)
    LinearLayout rlRule;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.tv_freez)
    TextView tvFreez;
    @BindView(R.id.tab_layout)
    EnhanceTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_red_pack_num)
    TextView tvRedPackNum;
    @BindView(R.id.id_card_layout)
    View id_card_layout;
    @BindView(R.id.ids_message)
    TextView ids_message;
    @BindView(R.id.upload_ids)
    View upload_ids;

    /**
     * Stays "0.00" until the income fragment reports a balance; it is passed as the amount extra
     * to GainCashActivity.
     */
    String amount = "0.00";

    private List<Fragment> fragments;
    private BalanceGainFragment balanceGainFragment;
    private BalanceCashFragment balanceCashFragment;
    private BalanceOrderFragment balanceOrderFragment;
    private SimplePagerAdapter cashPagerAdapter;
    private String delete_status;
    private String descs;
    CashCommonDialog cashCommonDialog;
    /**
     * Intent action the receiver is registered for; a matching broadcast refreshes the income and
     * withdrawal lists.
     */
    String action = "refresh";

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_cash;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarView(statusBar).transparentStatusBar().init();
        Utils.setDin(tvRedPackNum, this);
        fragments = new ArrayList<>();

        balanceGainFragment = new BalanceGainFragment();
        balanceOrderFragment = new BalanceOrderFragment();
        balanceCashFragment = new BalanceCashFragment();
        // The button's background, colours and text from the layout are captured once, before any
        // data arrives. This lets the enabled branch restore them after a disabled state has
        // replaced them.
        final Drawable tixianBackground = tvTixian.getBackground();
        final ColorStateList tixianTextColors = tvTixian.getTextColors();
        final CharSequence tixianText = tvTixian.getText();
        balanceGainFragment.setDataListerner(new BalanceGainFragment.DataListerner() {
            @Override
            public void setData(BalanceGainBean.DataBean balanceGainBean, BalanceGainBean.DataBean.ShBalanceInfoBean shBalanceInfo) {
                amount = shBalanceInfo.getSh_user_balance();
                delete_status = shBalanceInfo.getSh_delete_status();
                descs = shBalanceInfo.getSh_descs();
                tvRedPackNum.setText(shBalanceInfo.getSh_user_balance());
                tvFreez.setText("（冻结：" + shBalanceInfo.getSh_freeze_amount() + "元）");
                // The non-short-circuit | evaluates both sides. Withdrawal is disabled when the
                // balance is zero or less, or when the server disallows it. Otherwise the button's
                // original appearance is restored and canWithdraw is set back to true.
                if (Double.valueOf(shBalanceInfo.getSh_user_balance()) <= 0 | !balanceGainBean.isSh_cash_withdrawal_status()) {
                    tvTixian.setBackgroundResource(R.drawable.shape_round_f0f2f5);
                    // In the disabled state the label shows the fixed withdraw text when the
                    // balance is zero or less, and otherwise the server's withdrawal message. For
                    // example, a balance of "12.50" with withdrawal switched off shows that
                    // message.
                    if (Double.valueOf(shBalanceInfo.getSh_user_balance()) <= 0) {
                        tvTixian.setText("提现");
                    } else {
                        tvTixian.setText(balanceGainBean.getSh_cash_withdrawal_message());
                    }
                    tvTixian.setTextColor(0xff525866);
                    canWithdraw = false;
                } else {
                    tvTixian.setBackground(tixianBackground);
                    tvTixian.setText(tixianText);
                    tvTixian.setTextColor(tixianTextColors);
                    canWithdraw = true;
                }
            }

            @Override
            public void setIntro(String share_title_url, String is_bind_mobile) {
                // The intro url is both the rules page opened by rl_rule and the url extra handed
                // to GainCashActivity.
                url = share_title_url;
                sh_is_bind_mobile = is_bind_mobile;
            }
        });
        fragments.add(balanceGainFragment);
        fragments.add(balanceOrderFragment);
        fragments.add(balanceCashFragment);
        // Titles follow the order of fragments: income, spending, withdrawal records. Index 2, the
        // records tab, is the one that result code 103 selects.
        String[] title = {"获取明细", "支出明细", "提现记录"};
        cashPagerAdapter = new SimplePagerAdapter(getSupportFragmentManager(), fragments);

        for (int i = 0; i < title.length; i++) {
            // Only the first tab is added as selected.
            tabLayout.addTab(title[i], i == 0);
        }

        viewPager.setAdapter(cashPagerAdapter);
        // A limit of 3 with only three pages means none of them is destroyed when the user swipes
        // away from it.
        viewPager.setOffscreenPageLimit(3);
        // Swiping the pager moves the selection of the inner TabLayout.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(viewPager);
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction(action);
        // Registered here and unregistered in onDestroy, so the receiver lives for the whole
        // activity.
        registerReceiver(mBoradcastReceiver, localIntentFilter);
    }

    String url;
    String sh_is_bind_mobile;
    private BroadcastReceiver mBoradcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the income and withdrawal lists reload; the spending list is left as it is.
            if (intent.getAction().equals(action)) {
                balanceGainFragment.refreshList();
                balanceCashFragment.refreshList();
            }
        }
    };

    /**
     * Starts true, so before the income fragment first reports, this flag does not block the
     * button. With delete_status and sh_is_bind_mobile still null at that point, a tap reaches the
     * bind-phone prompt.
     */
    private boolean canWithdraw = true;

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the stored status on every resume, so coming back from the real-name screen
        // updates the banner. Any status other than "1" shows the banner with the stored message.
        if (!UserDataManager.getInstance().getCheckIdCardStatus().equals("1")) {
            id_card_layout.setVisibility(View.VISIBLE);
            ids_message.setText(UserDataManager.getInstance().getIdCardMessage());
        } else {
            id_card_layout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBoradcastReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. 103 selects the withdrawal records tab, refreshes it
        // after a 1000 ms delay and shows a toast dialog. 104, which BinderMobileActivity sets
        // after a successful bind, goes straight on to GainCashActivity with the same extras as
        // the withdraw button.
        if (resultCode == 103) {
            viewPager.setCurrentItem(2);
            viewPager.postDelayed(() -> balanceCashFragment.refreshList(), 1000);
            new CashToastDialog(mContext).show();
        } else if (resultCode == 104) {
            Intent intent = new Intent(mContext, GainCashActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("amount", amount);
            bundle.putString("url", url);
            intent.putExtras(bundle);
            startActivityForResult(intent, 103);
        }
    }

    @OnClick({R.id.rl_back, R.id.rl_rule, R.id.tv_tixian, R.id.upload_ids})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_rule:
                // Opens the bridge page with the intro url from the fragment callback; url stays
                // null until that callback has run.
                startActivitry(BridgeActivity.class, new String[]{"url", url}
                        , new String[]{"title", "钱包账户说明"});
                break;
            case R.id.upload_ids:
                ARouter.getInstance().build("/setting/real_name_auth")
                        .withInt("source", 1)
                        .navigation(this, new FCBaseIntercept());
                break;
            case R.id.tv_tixian:
                // Checks run in this order: the canWithdraw flag, then a delete_status of "0",
                // which only shows descs in a notice dialog, then the bind flag, then the ID-card
                // status.
                if (!canWithdraw)
                    return;
                if ("0".equals(delete_status)) {
                    new RemindDialog(this, descs, "确定")
                            .show();
                    return;
                }
                // A bound phone together with an ID-card status of "1" is the only path from this
                // click that opens GainCashActivity.
                if ("1".equals(sh_is_bind_mobile)) {
                    if (!UserDataManager.getInstance().getCheckIdCardStatus().equals("1")) {
                        // The dialog is created once and reused, while its listener is set again
                        // on every tap.
                        if (cashCommonDialog == null)
                            cashCommonDialog = new CashCommonDialog(mContext, "为保证您的资金账户安全，请上传您本人身份证用于账户安全保护", "取消", "去上传");
                        cashCommonDialog.setOnChooseListerner(new CashCommonDialog.OnChooseListerner() {
                            @Override
                            public void cancel() {
                                cashCommonDialog.dismiss();
                            }

                            @Override
                            public void confirm() {
                                cashCommonDialog.dismiss();
                                ARouter.getInstance().build("/setting/real_name_auth")
                                        .withInt("source", 1)
                                        .navigation(CashAccountActivity.this, new FCBaseIntercept());
                            }
                        });
                        cashCommonDialog.show();
                        return;
                    }

                    // Started with request code 103, but onActivityResult looks only at the result
                    // code, so what follows depends on the returned result being 103.
                    Intent intent = new Intent(mContext, GainCashActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("amount", amount);
                    bundle.putString("url", url);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 103);
                } else {
                    //显示绑定手机号码对话框
                    ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "为了您的资金安全，请先绑定手机号", "暂不绑定", "去绑定");
                    confirmDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                        @Override
                        public void cancel() {
                            confirmDialog.dismiss();
                        }

                        @Override
                        public void confirm() {
                            confirmDialog.dismiss();
                            // Request code 88 is not checked; the result code 104 that
                            // BinderMobileActivity sets is what leads onActivityResult on to
                            // GainCashActivity.
                            startActivityForResult(new Intent(mContext, BinderMobileActivity.class), 88);
                        }
                    });
                    confirmDialog.show();
                }
                break;
            default:
                break;
        }
    }
}
