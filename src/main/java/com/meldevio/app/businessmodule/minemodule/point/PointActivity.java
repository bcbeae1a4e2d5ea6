/*
 * Shows the user's coin balance screen: setup sizes the header for the status bar, builds a
 * non-scrolling list of earn entries and three record tabs, and asks the presenter for the
 * summary, which comes back through showData. showData stores the rule link, sign link and
 * phone-bind flag that onClick reads later. Until the first response arrives, rule and earn taps
 * do nothing and withdraw taps fall to the bind-phone prompt. Results coming back from child
 * screens switch to the exchange tab or reopen the withdraw screen. Error-view retries refetch the
 * summary and refresh all three tabs.
 */
package com.meldevio.app.businessmodule.minemodule.point;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselib.widget.empty.FCPageStateView;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselib.widget.navgation.IFCNavigationListener;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.widget.EnhanceTabLayout;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.uikit.adapter.simplepage.SimplePagerAdapter;
import com.meldevio.app.R;
import com.meldevio.app.base.CashToastDialog;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.minemodule.cash.BinderMobileActivity;
import com.meldevio.app.businessmodule.minemodule.point.adapter.PointEarnAdapter;
import com.meldevio.app.businessmodule.minemodule.point.contract.PointMainContract;
import com.meldevio.app.businessmodule.minemodule.point.contract.PointMainPresenter;
import com.meldevio.app.businessmodule.minemodule.point.model.PointMainBean;
import com.meldevio.app.businessmodule.minemodule.withdraw.GainCashActivity;
import com.meldevio.app.businessmodule.usermodule.login.index.QuickLoginActivity;
import com.meldevio.app.modules.bridge.BridgeActivity;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description  : 积分
 */
@Route(path = "/point/PointActivity")
public class PointActivity extends FCBusinessActivity<PointMainPresenter> implements PointMainContract.View {

    @BindView(R.id.tab_layout)
    EnhanceTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;

    @BindView(R.id.custom_navbar)
    FCNavigationBar customNavigationBar;
    @BindView(R.id.point_main_total)
    TextView pointMainTotal;
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.point_main_bg)
    ImageView pointMainBg;
    @BindView(R.id.point_main_earn_btn)
    TextView pointMainEarnBtn;
    @BindView(R.id.point_main_recycler)
    RecyclerView pointMainRecycler;
    @BindView(R.id.point_main_head_layout)
    LinearLayout pointMainHeadLayout;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.point_main_rule_name)
    TextView pointMainRuleName;
    @BindView(R.id.point_main_rule_icon)
    ImageView pointMainRuleIcon;
    @BindView(R.id.point_rule_ll)
    LinearLayout pointRuleLl;
    @BindView(R.id.point_main_rule_title)
    TextView pointMainRuleTitle;
    @BindView(R.id.point_main_bar)
    FrameLayout pointMainBar;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.point_main_cardview)
    CardView pointMainCardview;
    private SimplePagerAdapter cashPagerAdapter;

    @BindView(R.id.point_main_validity_layout)
    LinearLayout pointMainValidityLayout;
    @BindView(R.id.point_main_validity_text)
    TextView pointMainValidityText;
    /**
     * Page order matters: index 2 is the exchange fragment, which onActivityResult selects with
     * setCurrentItem(2).
     */
    private List<Fragment> fragments;
    private PointExchangeFragment pointExchangeFragment;
    private PointFragment pointIncomeFragment;
    private PointFragment pointExpendFragment;
    private PointEarnAdapter earnAdapter;
    /**
     * Starts empty, so an earn-button tap before showData fills it returns early instead of
     * opening an empty link.
     */
    private String signUrl = "";

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar customNavigationBar) {
        // The page draws its own header with rl_back, so the shared bar stays hidden except in the
        // error state handled below.
        customNavigationBar.setVisibility(View.GONE);
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.point;
    }

    /**
     * Kept so the error state can offset its view by the same status bar height that was used for
     * the header.
     */
    private int statusHeight = 0;

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {

        statusHeight = ImmersionBar.getStatusBarHeight(this);
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarView(statusBar).transparentStatusBar().init();
        // The background grows by the status bar height because the status bar is transparent and
        // drawn over it. For example, at 3x density with a 72 px status bar the height is 942 + 72
        // = 1014 px.
        pointMainBg.getLayoutParams().height =
                ScreenUtils.dp2px(314) + statusHeight
        ;
        Utils.setDin(pointMainTotal, this);


        earnAdapter = new PointEarnAdapter();
        // A layout manager that refuses vertical scrolling, so the earn list never scrolls by
        // itself.
        pointMainRecycler.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        pointMainRecycler.setAdapter(earnAdapter);
        earnAdapter.bindToRecyclerView(pointMainRecycler);
        // The response arrives in showData on success or in loadFail on failure.
        mPresenter.getPointMain();

        fragments = new ArrayList<>();
        // The string argument decides which records each PointFragment lists. The fragments are
        // added in the same order as the titles, so tab i shows page i.
        pointIncomeFragment = PointFragment.getInstance("1");
        pointExpendFragment = PointFragment.getInstance("2");
        pointExchangeFragment = new PointExchangeFragment();
        fragments.add(pointIncomeFragment);
        fragments.add(pointExpendFragment);
        fragments.add(pointExchangeFragment);
        String[] titles = new String[]{"金币收入", "金币支出", "兑换记录"};
        cashPagerAdapter = new SimplePagerAdapter(getSupportFragmentManager(), fragments);
        // Only the first tab is added as selected.
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(titles[i], i == 0);
        }
        // A limit equal to the page count (3) keeps every page attached instead of recreating
        // pages as the user swipes.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(cashPagerAdapter);
        // Swipes on the pager move the selection of the inner TabLayout.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(viewPager);


        // The bar is visible only in the error state, so its back item (index 0) is how the user
        // leaves from there.
        customNavigationBar.setGzgNavigationListener(new IFCNavigationListener() {
            @Override
            public void onNavigationClickListen(int index) {
                if (index == 0) {
                    finish();
                }
            }
        });
    }

    @Override
    public FCPageStateView baseRefreshPageState(int pageState) {
        // State 0 undoes what the state-2 branch below does: the shared bar is hidden again and
        // the background is shown.
        if (pageState == 0) {
            customNavigationBar.setVisibility(View.GONE);
            pointMainBg.setVisibility(View.VISIBLE);
        }

        return super.baseRefreshPageState(pageState);
    }

    @Override
    public FCPageStateView baseRefreshPageState(int pageState, String msg) {
        // For state 2, the state view is pushed down by 46dp plus the status bar height, so the
        // titled bar shown next stays above it. For example, at 3x density with a 72 px status bar
        // the offset is 138 + 72 = 210 px. The background is hidden to make room for the bar.
        if (pageState == 2) {
            FCPageStateView fcPageStateView = super.baseRefreshPageState(pageState, msg);

            baseRefreshPageStateTopOffset(ScreenUtils.dp2px(46) + statusHeight);

            customNavigationBar.setTitle("金币").setVisibility(View.VISIBLE);
            pointMainBg.setVisibility(View.INVISIBLE);
            return fcPageStateView;
        }

        return super.baseRefreshPageState(pageState, msg);
    }

    @Override
    public void loadFail(String failMsg) {
        ToastUtil.showToast(failMsg);
    }

    @Override
    public void onClickPageStateErrorView() {
        // Retry reloads the summary and restarts all three tab lists from their first page.
        super.onClickPageStateErrorView();
        mPresenter.getPointMain();
        pointIncomeFragment.refreshList();
        pointExpendFragment.refreshList();
        pointExchangeFragment.refreshList();
    }

    String amount = "0.00";

    String url;
    String integralUrl;
    String sh_is_bind_mobile;

    @Override
    public void showData(PointMainBean data) {
        integralUrl = data.getIntegral_rule();
        pointMainTotal.setText(data.getIntegral());
        // Converted to text so the withdraw branch can compare it with "1".
        sh_is_bind_mobile = data.getSh_is_bind_mobile() + "";

        signUrl = data.getSign_url();
        // The expiry row appears only when the response carries non-empty expiry text.
        if (!TextUtils.isEmpty(data.getIntegral_expiring())) {
            pointMainValidityText.setText(data.getIntegral_expiring());
            pointMainValidityLayout.setVisibility(View.VISIBLE);
        } else {
            pointMainValidityLayout.setVisibility(View.GONE);
        }
        // The earn card is hidden when the list is null or empty, so no empty card shows.
        if (data.getNav_list() != null && data.getNav_list().size() > 0) {

            earnAdapter.setNewData(data.getNav_list());
            pointMainCardview.setVisibility(View.VISIBLE);
        } else {
            pointMainCardview.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_tixian, R.id.point_main_earn_btn, R.id.point_rule_ll})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // Only the exact flag "1" opens the withdraw screen, with request code 103. Any other
            // value, including the unset state before showData, shows the bind prompt. The return
            // is handled by result code in onActivityResult.
            case R.id.tv_tixian:
                //检测是否绑定过手机
                if ("1".equals(sh_is_bind_mobile)) {
                    Intent intent = new Intent(mContext, GainCashActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("amount", amount);
                    bundle.putString("url", url);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 103);
                } else {
                    final ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "为了您的资金安全，请先绑定手机号", "暂不绑定", "去绑定");
                    confirmDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                        @Override
                        public void cancel() {
                            confirmDialog.dismiss();
                        }

                        @Override
                        public void confirm() {
                            confirmDialog.dismiss();
                            // The bind screen starts with request code 88. What happens afterwards
                            // depends on the result code it returns; for example, 104 opens the
                            // withdraw screen.
                            startActivityForResult(new Intent(mContext, BinderMobileActivity.class), 88);
                        }
                    });
                    confirmDialog.show();

                }

                break;
            case R.id.point_main_earn_btn:
                // A logged-in user with a sign link opens it in the bridge screen. A logged-out
                // user is sent to the login screen instead, whether or not a link exists.
                if (UserDataManager.getInstance().isSystemLogin()) {
                    if (TextUtils.isEmpty(signUrl)) {
                        return;
                    }
                    startActivitry(BridgeActivity.class, new String[][]{
                            {"url", signUrl}
                    });
                } else {
                    startActivity(new Intent(mContext, QuickLoginActivity.class));
                }
                break;
            case R.id.point_rule_ll:

                // The rule page opens only once showData has supplied a non-empty link, and it
                // carries its own title.
                if (!TextUtils.isEmpty(integralUrl)) {

                    startActivitryForResult(BridgeActivity.class, new String[][]{{"url", integralUrl}, {"title", "金币兑换规则"}});
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code a returning screen sets, not on the request code it was
        // started with. Any other code falls to the empty default.
        switch (resultCode) {
            case 103:
                viewPager.setCurrentItem(2);
                // The exchange list reloads 1000 ms after switching to its tab, on the pager's
                // handler.
                viewPager.postDelayed(() -> pointExchangeFragment.refreshList(), 1000);
                CashToastDialog dialog = new CashToastDialog(mContext);
                dialog.show();
                break;
            case 104:

                //去提现
                Intent intent1 = new Intent(mContext, GainCashActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("amount", amount);
                bundle.putString("url", url);
                intent1.putExtras(bundle);
                startActivityForResult(intent1, 103);
                break;
            default:
        }
    }
}
