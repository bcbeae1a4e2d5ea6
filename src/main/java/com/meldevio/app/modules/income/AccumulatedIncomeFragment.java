/*
 * Shows the account's available balance, withdrawal and card-binding tips and a bank card label,
 * loaded through the presenter on every resume and on each pull-to-refresh. The presenter answers
 * through showData or showDataFailed, and both end the refresh animation. showData keeps the bean
 * that later clicks check for identity and bank certification, the monthly withdraw allowance and
 * the FAQ link. A hide toggle masks the balance and stores the choice in SPUtils under one key,
 * which showData reads back on each load. Pulling down stretches the top background by the header
 * offset.
 */
package com.meldevio.app.modules.income;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.uikit.header.MyRefreshHead;
import com.meldevio.app.BaseFragment;
import com.meldevio.app.R;
import com.meldevio.app.base.CashCommonDialog;
import com.meldevio.app.base.FragmentHostActivity;
import com.meldevio.app.businessmodule.vipmodule.auth.UploadIDsActivity;
import com.meldevio.app.modules.income.contract.AccumulatedIncomeContract;
import com.meldevio.app.modules.income.contract.AccumulatedIncomePresenter;
import com.meldevio.app.modules.income.model.AccumulatedIncomeBean;
import com.meldevio.app.utils.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.Objects;

/**
 * Registered under this path so other code can build it through ARouter, the same way this class
 * opens its sibling screens.
 */
@Route(path = "/income/AccumulatedIncomeFragment")
public class AccumulatedIncomeFragment extends BaseFragment<AccumulatedIncomePresenter> implements AccumulatedIncomeContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_bg)
    View ivBg;

    @BindView(R.id.tv_income_total)
    TextView tvIncomeTotal;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_bottom_tip)
    TextView tvBottomTip;
    @BindView(R.id.iv_hide_account)
    ImageView ivHideAccount;

    /**
     * Base height of the top background in pixels; the pull listener adds the header offset on top
     * of it.
     */
    private int mTopViewHeight = ScreenUtils.dp2px(370);
    private int mOffset = 0;
    /**
     * Last non-null result from showData; it stays null until the first successful load, and the
     * click handlers check for that.
     */
    private AccumulatedIncomeBean accumulatedIncomeBean;
    /**
     * The bank card label's text colors from the layout, kept so that the view label can use them again.
     */
    private ColorStateList mBankCardTextColors;
    /**
     * Whether the balance is visible; it is overwritten from the stored preference on every
     * showData call.
     */
    private boolean isShow = true;


    public static AccumulatedIncomeFragment newInstance() {
        return new AccumulatedIncomeFragment();
    }

    @Override
    protected View getRootView(LayoutInflater inflater) {
        setFullScreenAndTransparent(getActivity());
        return inflater.inflate(R.layout.fragment_accumulated_income, null);
    }

    @Override
    protected void initOnlyOnce() {
        super.initOnlyOnce();

        // The header text is set to white so it can be read over the top background.
        MyRefreshHead head = new MyRefreshHead(getActivity(), 1,"LOTTIE");
        head.changeTextColor(Color.parseColor("#ffffff"));
        refreshLayout.setRefreshHeader(head);
        // A pull requests the same data as onResume, and the refresh is ended in showData or
        // showDataFailed.
        refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.getDealerData());
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Stretch the top background along with the pulled-down header
                mOffset = offset;
                // After unbind clears the bound fields, ivBg is null, so a late header callback
                // must not touch it.
                if (ivBg != null) {
                    // For an offset of 120 px, the height becomes the 370 dp base in pixels plus
                    // 120; at offset 0 it returns to the base height.
                    ivBg.getLayoutParams().height = mTopViewHeight + mOffset;
                    ivBg.requestLayout();
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, including when coming back from the screens opened below, so
        // the balance and certification flags match the latest data.
        mPresenter.getDealerData();
    }

    @OnClick({R.id.rl_back, R.id.view_un_clear_account, R.id.view_unfreeze, R.id.view_income,R.id.view_back_card, R.id.tv_withdraw,
            R.id.view_hide_account,R.id.tv_issue, R.id.iv_issue})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                Objects.requireNonNull(getActivity()).finish();
                break;

            case R.id.tv_issue:
            case R.id.iv_issue:
                // The FAQ opens only when a loaded bean has a non-empty faqUrl; otherwise the tap
                // is ignored.
                if (accumulatedIncomeBean != null && !TextUtils.isEmpty(accumulatedIncomeBean.faqUrl)){
                    CommonUtil.goAnyWhere(getActivity(), accumulatedIncomeBean.faqUrl, "", "", "", "");
                }
                break;

            case R.id.view_un_clear_account:
                // For a fragment route, ARouter's navigation returns the instance, which is then
                // hosted in FragmentHostActivity instead of being started directly.
                Fragment fragment1 = (Fragment) ARouter.getInstance().build("/income/UnClearAccountFragment").navigation();
                FragmentHostActivity.openFragment(getActivity(), fragment1);
                break;

            case R.id.view_unfreeze:
                ARouter.getInstance().build("/income/UnfreezeActivity").navigation();
                break;

            case R.id.view_income:
                ARouter.getInstance().build("/income/IncomeAndExpendActivity").navigation();
                break;

            case R.id.view_back_card:
                // Without identity certification, or before any data has loaded, a dialog offers
                // the ID upload instead. Confirm opens UploadIDsActivity with pageType 1, and
                // cancel only dismisses the dialog.
                if (accumulatedIncomeBean != null && accumulatedIncomeBean.isIdentityCert){
                    ARouter.getInstance().build("/cash/dealer/DealerBankCardManageActivity").navigation();

                }else {
                    CashCommonDialog cashCommonDialog = new CashCommonDialog(mContext,"为保证您的资金账户安全，请上传您本人身份证用于账户安全保护", "取消", "去认证", 0);
                    cashCommonDialog.setOnChooseListerner(new CashCommonDialog.OnChooseListerner(){

                        @Override
                        public void cancel() {
                            cashCommonDialog.dismiss();
                        }

                        @Override
                        public void confirm() {
                            Intent intent1 = new Intent(getActivity(), UploadIDsActivity.class);
                            intent1.putExtra("pageType",1);
                            startActivity(intent1);
                            cashCommonDialog.dismiss();
                        }
                    });
                    cashCommonDialog.show();
                }
                break;

            case R.id.tv_withdraw:
                // Withdraw checks run in this order: data loaded, both identity and bank
                // certified, then the monthly allowance. The first failed check shows a toast, or
                // does nothing when no data has loaded, and returns.
                if (accumulatedIncomeBean == null)return;
                if (!accumulatedIncomeBean.isIdentityCert || !accumulatedIncomeBean.isBankCert) {
                    ToastUtil.showToast("未绑卡不能提现，请先绑卡");
                    return;
                }

                if (!accumulatedIncomeBean.withdrawEnable){
                    ToastUtil.showToast("本月提现次数已用完");
                    return;
                }


                // getActivity is null once the fragment is detached, so navigation is skipped
                // then.
                if (getActivity() != null){
                    Fragment fragment = (Fragment) ARouter.getInstance().build("/income/ApplyWithdrawFragment").navigation();
                    FragmentHostActivity.openFragment(getActivity(), fragment);
                }
                break;

            case R.id.view_hide_account:
                // When unmasking but no bean has loaded yet, the balance stays masked, isShow
                // stays false, and false is saved again below.
                if (isShow) {
                    tvIncomeTotal.setText("****");
                    ivHideAccount.setImageResource(R.mipmap.icon_white_hide);
                    isShow = false;
                }else {
                    if (accumulatedIncomeBean != null){
                        tvIncomeTotal.setText(accumulatedIncomeBean.availableBalance);
                        Utils.setDin(tvIncomeTotal, getActivity());
                        ivHideAccount.setImageResource(R.mipmap.icon_white_show);
                        isShow = true;
                    }
                }
                // Saved so that the next showData restores the same masked or visible state.
                SPUtils.getInstance().put("accumulatedIncome_is_show",isShow);

                break;
        }
    }

    @Override
    public void showData(AccumulatedIncomeBean bean) {
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
        }
        if (bean != null){
            accumulatedIncomeBean = bean;

            // The stored choice overrides the current isShow; the default of true shows the
            // balance when nothing has been stored yet.
            isShow = SPUtils.getInstance().getBoolean("accumulatedIncome_is_show", true);
            if (isShow){
                // An empty balance leaves whatever text the view already shows.
                if (!TextUtils.isEmpty(bean.availableBalance)){
                    tvIncomeTotal.setText(bean.availableBalance);
                    Utils.setDin(tvIncomeTotal,getActivity());
                }
                ivHideAccount.setImageResource(R.mipmap.icon_white_show);
            }else {
                tvIncomeTotal.setText("****");
                ivHideAccount.setImageResource(R.mipmap.icon_white_hide);
            }

            if (!TextUtils.isEmpty(bean.availableWithdrawTips)){
                tvTip.setText(bean.availableWithdrawTips);
            }

            if (!TextUtils.isEmpty(bean.bankBindTips)){
                // Literal backslash-n sequences in the tip text are turned into real line breaks.
                tvBottomTip.setText(bean.bankBindTips.replace("\\n","\n"));
            }

            // Captures the layout colors once, before any orange override. On a later call the
            // label may already be orange, so the null check keeps the original colors.
            if (mBankCardTextColors == null){
                mBankCardTextColors = tvBankCard.getTextColors();
            }
            // The label reads "查看" in the layout color only when both certifications are true;
            // every other case shows "去绑卡" in orange.
            if (bean.isIdentityCert){
                if (bean.isBankCert){
                    tvBankCard.setText("查看");
                    tvBankCard.setTextColor(mBankCardTextColors);

                }else {
                    tvBankCard.setText("去绑卡");
                    tvBankCard.setTextColor(Color.parseColor("#E79235"));
                }
            }else {
                tvBankCard.setText("去绑卡");
                tvBankCard.setTextColor(Color.parseColor("#E79235"));
            }

        }
    }

    @Override
    public void showDataFailed(String msg) {
        if (refreshLayout != null){
            // Passing false marks the refresh as failed, and the data already on screen is left as
            // it is.
            refreshLayout.finishRefresh(false);
        }
        ToastUtil.showToast(msg);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
