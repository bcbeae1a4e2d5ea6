/*
 * Shows a promotion earnings screen: a collapsing header with four totals sits above three tabbed
 * ProfitFragment lists, with buttons for statistics and withdrawal. The profit_type bundle value
 * picks either the reward variant (equal to VipCenterFragment.PROFIT_TYPE) or the revenue variant.
 * That choice drives the labels, the fragments' arguments, the statistics route and the withdrawal
 * source. Once the header image is laid out, scrollH is set, and the AppBarLayout listener uses it
 * to fade in the top bar's background as the header collapses. The public setAmount fills in the
 * totals and the statistics link.
 */
package com.meldevio.app.businessmodule.vipmodule.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.status.StatusBarUtils;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.DensityUtil;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.widget.CommonTabLayout;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.vipmodule.adapter.FragmentAdapter;
import com.meldevio.app.businessmodule.vipmodule.auth.UploadIDsActivity;
import com.meldevio.app.businessmodule.vipmodule.fragment.ProfitFragment;
import com.meldevio.app.businessmodule.vipmodule.fragment.VipCenterFragment;
import com.meldevio.app.widget.RealNameDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class PromotionProfitActivity extends FCBusinessActivity {

    @BindView(R.id.total_v)
    View totalV;
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.djs_tv)
    TextView djsTv;
    @BindView(R.id.yjs_tv)
    TextView yjsTv;
    @BindView(R.id.ytx_tv)
    TextView ytxTv;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.bar_view)
    FrameLayout barView;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_withdraw_income)
    TextView tvWithdrawIncome;
    @BindView(R.id.tv_income_statistics)
    TextView tvIncomeStatistics;
    /**
     * Scroll distance in pixels over which the bar fades to full opacity; it stays 0 until getImgH
     * measures the header image.
     */
    private int scrollH;
    private List<String> titles;
    private String profitType;
    /**
     * Label shown on the statistics link and passed on when that link is clicked; it stays null
     * until setAmount shows the link.
     */
    private String titleName;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar bar) {
        bar.setVisibility(View.GONE);
        StatusBarUtils.immersive(this);
        int statusBarHeight = ImmersionBar.getStatusBarHeight(getActivity());
        barView.setPadding(0, statusBarHeight, 0, 0);

        // A missing or empty value, or any value other than VipCenterFragment.PROFIT_TYPE, selects
        // the revenue labels here and the revenue paths in the rest of this class.
        profitType = getBundleString("profit_type");
        tvTitleName.setText(getString(!TextUtils.isEmpty(profitType) && profitType.equals(VipCenterFragment.PROFIT_TYPE) ? R.string.promotion_reward : R.string.promotion_revenue));
        tvWithdrawIncome.setText(getString(!TextUtils.isEmpty(profitType) && profitType.equals(VipCenterFragment.PROFIT_TYPE) ? R.string.cumulative_cash_rewards : R.string.withdraw_income));
        Utils.setDin(totalTv,this);
        Utils.setDin(djsTv,this);
        Utils.setDin(yjsTv,this);
        Utils.setDin(ytxTv,this);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        initFragment();
        addOnOffsetChangedListener();
        getImgH();
    }

    private void initFragment() {
        titles = new ArrayList<>(3);
        titles.add("待结算");
        titles.add("已结算");
        titles.add("已流失");
        for (int i = 0; i < titles.size(); i++) {
            // Only the first tab is added as selected, which matches the ViewPager's starting page
            // 0.
            tabLayout.addTab(titles.get(i), i == 0);
        }

        List<Fragment> fragments = new ArrayList<>(3);
        // Each fragment sits at the same index as its tab title, so swiping and tab taps address
        // the same list; the first argument differs per tab, and profitType is passed through
        // unchanged.
        fragments.add(ProfitFragment.newInstance(10, profitType));
        fragments.add(ProfitFragment.newInstance(20, profitType));
        fragments.add(ProfitFragment.newInstance(30, profitType));

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // This listener makes the inner TabLayout's selection follow page swipes.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(viewPager);
        adapter.notifyDataSetChanged();
    }

    private void addOnOffsetChangedListener() {
        // Below API 23 no listener is attached, so the bar background keeps its initial alpha.
        if (Build.VERSION.SDK_INT >= 23) {
            appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
                // verticalOffset is 0 when fully expanded and grows negative as the header
                // collapses. For example, with scrollH 400, an offset of -200 gives 0.5 * 255 =
                // 127.5, cast to 127, and -500 gives 318.75, clamped to 255. While scrollH is
                // still 0, a nonzero offset yields Infinity (clamped to 255), and an offset of 0
                // yields NaN, which the int cast turns into 0.
                float alpha = (Math.abs(verticalOffset) / (float) scrollH) * 255;
                setAlpha((int) (alpha >= 255 ? 255 : alpha));
            });
        }
    }

    private void setAlpha(int alpha) {
        // mutate() gives this drawable its own state, so the alpha change does not spread to other
        // drawables loaded from the same resource.
        barView.getBackground().mutate().setAlpha(alpha);
    }

    private void getImgH() {
        // The image height is known only after layout, so the listener waits for a pass where it
        // is positive and then removes itself so the work runs once.
        img.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = img.getHeight();
                if (height > 0) {
                    int statusBarHeight = ImmersionBar.getStatusBarHeight(getActivity());
                    img.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) totalV.getLayoutParams();
                    // For example, a 600 px image, a 60 px status bar and 46 dp at density 3 (138
                    // px) give scrollH = 402, which also becomes totalV's height. The cast
                    // requires totalV to sit in a LinearLayout.
                    scrollH = height - statusBarHeight - DensityUtil.dip2px(46);
                    params.height = scrollH;
                    totalV.setLayoutParams(params);
                }
            }
        });
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_promotion_profit;
    }

    /**
     * Null amounts leave the previous text in place. The two flag/name pairs are alternatives: the
     * cumulative-cash pair applies in the reward variant and the income-statistics pair otherwise.
     * A flag of 1 shows the link with its name and stores that name for clicks, 0 hides it, and
     * any other value changes neither visibility nor titleName.
     */
    public void setAmount(String waitSettle, String haveWithdrawalMoney, String settledMoney, String totalEarningMoney, int isIncomeStatistics, String incomeStatisticsName,int isCumulativeCashRewards,String cumulativeCashRewardsName) {
        if (totalEarningMoney != null) {
            totalTv.setText(totalEarningMoney);
        }
        if (waitSettle != null) {
            djsTv.setText(waitSettle);
        }
        if (settledMoney != null) {
            yjsTv.setText(settledMoney);
        }
        if (haveWithdrawalMoney != null) {
            ytxTv.setText(haveWithdrawalMoney);
        }
        if (!TextUtils.isEmpty(profitType) && profitType.equals(VipCenterFragment.PROFIT_TYPE)) {
            if (isCumulativeCashRewards == 1) {
                tvIncomeStatistics.setVisibility(View.VISIBLE);
                tvIncomeStatistics.setText(cumulativeCashRewardsName);
                this.titleName = cumulativeCashRewardsName;
            } else if (isCumulativeCashRewards == 0) {
                tvIncomeStatistics.setVisibility(View.GONE);
            }
        } else {
            if (isIncomeStatistics == 1) {
                tvIncomeStatistics.setVisibility(View.VISIBLE);
                tvIncomeStatistics.setText(incomeStatisticsName);
                this.titleName = incomeStatisticsName;
            } else if (isIncomeStatistics == 0) {
                tvIncomeStatistics.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.back_iv, R.id.tv_income_statistics, R.id.withdrawal_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.tv_income_statistics:
                // The reward variant opens SalesStatisticsActivity directly, while the revenue
                // variant routes through ARouter with type 0. Both pass titleName, which is null
                // if setAmount never showed this link.
                if (!TextUtils.isEmpty(profitType) && profitType.equals(VipCenterFragment.PROFIT_TYPE)){
                    startActivitryWithBundle(SalesStatisticsActivity.class, new String[][]{{"title_name", titleName}});
                } else {
                    ARouter.getInstance().build("/income/statistics").withInt("type",0).withString("title_name", titleName).navigation();
                }
                break;
            case R.id.withdrawal_tv:
                isRealName();
                break;
        }
    }

    private void isRealName() {
        String checkIdCardStatus = UserDataManager.getInstance().getCheckIdCardStatus();
        // Only a status of exactly "1" goes to the withdrawal route, with source "5" in the reward
        // variant and "1" otherwise; any other status shows the real-name dialog instead.
        if (checkIdCardStatus.equals("1")) {
            ARouter.getInstance().build("/cash/index").withString("source",!TextUtils.isEmpty(profitType) && profitType.equals(VipCenterFragment.PROFIT_TYPE) ? "5" : "1").navigation();
        } else {
            showRealDialog();
        }
    }

    private void showRealDialog() {
        // The dialog's confirm button opens UploadIDsActivity.
        new RealNameDialog.Builder(this)
                .setOnConfirmClickListener("去认证", () -> startActivity(new Intent(this, UploadIDsActivity.class)))
                .createDialog()
                .show();
    }
}
