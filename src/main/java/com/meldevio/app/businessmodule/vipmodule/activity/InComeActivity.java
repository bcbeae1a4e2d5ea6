/*
 * Shows the user's income in a collapsing header with a total and five amount figures, above a tab
 * strip over three pages that each hold an InComeFragment of type 1, 2 or 3. The header is filled
 * from outside through setAmount, which can also turn on an income statistics link and remember
 * its title for the statistics screen. While the app bar collapses, the background alpha of the
 * padded bar view follows the scroll. Withdrawal opens the cash screen only for users whose ID
 * check status is "1"; everyone else gets a dialog leading to ID upload.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.status.StatusBarUtils;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.widget.CommonTabLayout;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.vipmodule.adapter.FragmentAdapter;
import com.meldevio.app.businessmodule.vipmodule.auth.UploadIDsActivity;
import com.meldevio.app.businessmodule.vipmodule.fragment.InComeFragment;
import com.meldevio.app.widget.RealNameDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class InComeActivity extends FCBusinessActivity {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_income_statistics)
    TextView tvIncomeStatistics;
    @BindView(R.id.bar_view)
    FrameLayout barView;
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.total_v)
    View totalV;
    @BindView(R.id.djs_tv)
    TextView djsTv;
    @BindView(R.id.yjs_tv)
    TextView yjsTv;
    @BindView(R.id.ytx_tv)
    TextView ytxTv;
    @BindView(R.id.dzf_tv)
    TextView dzfTv;
    @BindView(R.id.yzf_tv)
    TextView yzfTv;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Set only by setAmount with type 1 and passed to the statistics screen; it is null until
     * then.
     */
    private String titleName;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setVisibility(View.GONE);
        // The status bar becomes immersive, so the bar view is padded by the status bar's height
        // to keep its content below it. The six amount texts all get the same setDin treatment.
        StatusBarUtils.immersive(this);
        int bar_height = ImmersionBar.getStatusBarHeight(getActivity());
        barView.setPadding(0, bar_height, 0, 0);
        Utils.setDin(totalTv,this);
        Utils.setDin(djsTv,this);
        Utils.setDin(yjsTv,this);
        Utils.setDin(ytxTv,this);
        Utils.setDin(dzfTv,this);
        Utils.setDin(yzfTv,this);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // Tabs and pages are built first, then the offset listener is attached.
        initFragment();
        addOnOffsetChangedListener();
    }

    private void initFragment() {
        List<String> mTitles = new ArrayList<>(3);
        mTitles.add(getString(R.string.to_be_accounted));
        mTitles.add(getString(R.string.has_arrived));
        mTitles.add(getString(R.string.churn));
        List<Integer> ids = new ArrayList<>(3);
        ids.add(1);
        ids.add(2);
        ids.add(3);
        for (int i = 0; i < mTitles.size(); i++) {
            // Titles and fragments share indexes, so page i shows the fragment of type i + 1; only
            // the first tab starts selected.
            tabLayout.addTab(mTitles.get(i), i == 0);
        }
        List<Fragment> mFragmentList = new ArrayList<>(3);
        mFragmentList.add(InComeFragment.newInstance(1));
        mFragmentList.add(InComeFragment.newInstance(2));
        mFragmentList.add(InComeFragment.newInstance(3));
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentList, mTitles);
        viewPager.setAdapter(adapter);
        // The page listener moves the tab indicator on swipes, and setupWithViewPager links the
        // tabs back to the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(viewPager);
    }

    private void addOnOffsetChangedListener() {
        // Below API 23 no listener is added, so the bar keeps its initial alpha.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // Title bar background alpha follows the collapse offset, capped at 255
        appbar.addOnOffsetChangedListener((appBarLayout, offset) -> {
            // Alpha scales with how far the bar has collapsed. An offset of -150 in a 300-pixel
            // range gives 127.5, which is cast to 127, and the full range gives 255.
            float alpha = Math.abs(offset) * 255.0F / appBarLayout.getTotalScrollRange();
            setAlpha((int) (alpha >= 255.0F ? 255.0F : alpha));
        });
    }

    private void setAlpha(int alpha) {
        // mutate keeps the alpha change from spreading to other drawables that share the same
        // state.
        barView.getBackground().mutate().setAlpha(alpha);
    }

    @OnClick({R.id.back_iv,  R.id.tv_income_statistics,  R.id.withdrawal_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.tv_income_statistics:
                // Opens the statistics screen with type 1 and the title stored by setAmount.
                ARouter.getInstance().build("/income/statistics")
                        .withInt("type", 1)
                        .withString("title_name", titleName)
                        .navigation();
                break;
            case R.id.withdrawal_tv:
                isRealName();
                break;
        }
    }

    private void isRealName() {
        // Only status "1" leads to the cash page, with source "2"; any other status shows the
        // verification dialog.
        if (UserDataManager.getInstance().getCheckIdCardStatus().equals("1")) {
            ARouter.getInstance().build("/cash/index").withString("source", "2").navigation();
        } else {
            showRealDialog();
        }
    }
    private void showRealDialog(){
        // The dialog's confirm button opens UploadIDsActivity.
        new RealNameDialog.Builder(this)
                .setOnConfirmClickListener("去认证", () -> startActivity(new Intent(this, UploadIDsActivity.class))).createDialog().show();
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_income;
    }

    /**
     * Each amount is applied only when non-empty, so a null or empty value leaves its earlier text
     * in place. The total is shown as given, and the other five go through the text_dollar_sign
     * format.
     */
    public void setAmount(String djs, String ytx, String yjs, String total, String dzf, String yzf, int type, String title_name) {
        if (!TextUtils.isEmpty(total)) {
            totalTv.setText(total);
        }

        if (!TextUtils.isEmpty(djs)) {
            djsTv.setText(getString(R.string.text_dollar_sign, djs));
        }
        if (!TextUtils.isEmpty(yjs)) {
            yjsTv.setText(getString(R.string.text_dollar_sign, yjs));
        }
        if (!TextUtils.isEmpty(ytx)) {
            ytxTv.setText(getString(R.string.text_dollar_sign, ytx));
        }
        if (!TextUtils.isEmpty(dzf)) {
            dzfTv.setText(getString(R.string.text_dollar_sign, dzf));
        }
        if (!TextUtils.isEmpty(yzf)) {
            yzfTv.setText(getString(R.string.text_dollar_sign, yzf));
        }
        // type 1 shows the statistics link with title_name and stores that title, type 0 hides the
        // link, and any other value leaves its visibility unchanged.
        if (type == 1) {
            tvIncomeStatistics.setVisibility(View.VISIBLE);
            tvIncomeStatistics.setText(title_name);
            titleName = title_name;
        } else if (type == 0) {
            tvIncomeStatistics.setVisibility(View.GONE);
        }
    }
}
