/*
 * Shows the pending-settlement detail of one transaction. initOnlyOnce first lets ARouter fill
 * transId from the arguments, then asks the presenter for the detail with it. showData takes the
 * detail bean and renders it: a tip banner, the amount and title, one order row per contentList
 * entry in viewContent, and one withdrawal row per contentWithdraw entry in viewAccountDetails. A
 * section is hidden when its list is null or empty. Order rows with a jumpType other than "0" are
 * styled as links that open a sale or purchase order screen. showDataFailed only toasts the
 * message.
 */
package com.meldevio.app.modules.income;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.meldevio.app.BaseFragment;
import com.meldevio.app.R;
import com.meldevio.app.modules.income.contract.UnClearAccountDetailsContract;
import com.meldevio.app.modules.income.contract.UnClearAccountDetailsPresenter;
import com.meldevio.app.modules.income.model.UnClearAccountDetailsBean;
import com.meldevio.app.modules.order.OrderDetailActivity;

import java.util.Objects;

/**
 *
 * 待结算详情
 *
 */
@Route(path = "/income/UnClearAccountDetailsFragment")
public class UnClearAccountDetailsFragment  extends BaseFragment<UnClearAccountDetailsPresenter> implements UnClearAccountDetailsContract.View {


    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_title_des)
    TextView tvTitleDes;
    @BindView(R.id.view_tip)
    View viewTip;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.view_content)
    LinearLayout viewContent;
    @BindView(R.id.view_account)
    LinearLayout viewAccount;
    @BindView(R.id.view_account_details)
    LinearLayout viewAccountDetails;

    /**
     * Filled by ARouter.inject from the "transId" argument. If the route carried no such argument
     * it stays null and is passed to the presenter unchanged.
     */
    @Autowired(name = "transId")
    String transId;


    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_unclear_account_details, null);
    }


    @Override
    protected void initOnlyOnce() {
        super.initOnlyOnce();
        // Injection must come before the request, otherwise getWaitSettleDetail would receive a
        // still-unset transId.
        ARouter.getInstance().inject(this);
        mPresenter.getWaitSettleDetail(transId);
    }

    @OnClick({R.id.back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Finishes the whole host activity rather than popping this fragment.
                // requireNonNull throws if the fragment is no longer attached.
                Objects.requireNonNull(getActivity()).finish();
                break;
        }
    }

    @Override
    public void showData(UnClearAccountDetailsBean unClearAccountDetailsBean) {
        // A null bean leaves every view as it was.
        if (unClearAccountDetailsBean != null) {

            // The banner is shown only for a non-empty title. Null and "" both hide it.
            if (!TextUtils.isEmpty(unClearAccountDetailsBean.title)) {
                viewTip.setVisibility(View.VISIBLE);
                tvTip.setText(unClearAccountDetailsBean.title);
            } else {
                viewTip.setVisibility(View.GONE);
            }

            tvAccount.setText(unClearAccountDetailsBean.waitSettleAmount);
            tvTitleDes.setText(unClearAccountDetailsBean.detailTitle);

            initContentListInfo(unClearAccountDetailsBean);

            initAccountDetailsInfo(unClearAccountDetailsBean);
        }
    }

    /**
     * 初始化订单信息
     */
    private void initContentListInfo(UnClearAccountDetailsBean unClearAccountDetailsBean) {
        // When contentList is null or empty the whole viewContent section is hidden and no rows
        // are built.
        if (unClearAccountDetailsBean.contentList != null && unClearAccountDetailsBean.contentList.size() > 0) {
            for (int i = 0; i < unClearAccountDetailsBean.contentList.size(); i++) {
                // Each entry gets its own inflated row, appended to viewContent in list order.
                View view = View.inflate(mContext, R.layout.item_un_clear_account_info, null);
                TextView tvLeftTxt = view.findViewById(R.id.tv_left_txt);
                TextView tvRightTxt = view.findViewById(R.id.tv_right_txt);

                tvLeftTxt.setText(unClearAccountDetailsBean.contentList.get(i).title);

                // Only jumpType "0" gives plain text. Any other value, including null, gets the
                // link color, arrow and listener. The click itself navigates only for "1" or "2",
                // so a row with "3" looks like a link but does nothing.
                if ("0".equals(unClearAccountDetailsBean.contentList.get(i).jumpType)) {
                    tvRightTxt.setTextColor(Color.parseColor("#ff525866"));
                } else {
                    tvRightTxt.setTextColor(Color.parseColor("#397BE6"));
                    tvRightTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.arrow_right_blue), null);
                    tvRightTxt.setCompoundDrawablePadding(2);
                    // A copy of the loop index is needed because the lambda can only capture an
                    // effectively final variable. The entry is looked up again when the click
                    // happens.
                    int finalI = i;
                    tvRightTxt.setOnClickListener(view1 -> {
                        if ("1".equals(unClearAccountDetailsBean.contentList.get(finalI).jumpType)) {
                            // For "1", jump is sent as order_no to the sale order route. For "2",
                            // OrderDetailActivity is started directly with the same order_no and
                            // from_type "purchase".
                            ARouter.getInstance().build("/order/SaleOrderDetailActivity")
                                    .withString("order_no", unClearAccountDetailsBean.contentList.get(finalI).jump)
                                    .navigation();
                        } else if ("2".equals(unClearAccountDetailsBean.contentList.get(finalI).jumpType)) {
                            Intent intent = new Intent(mContext, OrderDetailActivity.class);
                            intent.putExtra("order_no", unClearAccountDetailsBean.contentList.get(finalI).jump);
                            intent.putExtra("from_type", "purchase");
                            mContext.startActivity(intent);
                        }
                    });
                }
                // The content text is set after the styling, so it applies to plain rows and link
                // rows alike.
                tvRightTxt.setText(unClearAccountDetailsBean.contentList.get(i).content);

                viewContent.addView(view);
            }
            viewContent.setVisibility(View.VISIBLE);
        } else {
            viewContent.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化结算信息
     */
    private void initAccountDetailsInfo(UnClearAccountDetailsBean unClearAccountDetailsBean) {
        // An empty or null contentWithdraw hides both the section header (viewAccount) and the row
        // container.
        if (unClearAccountDetailsBean.contentWithdraw != null && unClearAccountDetailsBean.contentWithdraw.size() > 0) {
            for (int i = 0; i < unClearAccountDetailsBean.contentWithdraw.size(); i++) {
                View view = View.inflate(mContext, R.layout.item_un_clear_account_details_info, null);
                TextView tvLeftTxt = view.findViewById(R.id.tv_left_txt);
                TextView tvRightTxt = view.findViewById(R.id.tv_right_txt);
                View viewLine = view.findViewById(R.id.view_under_line);

                // Title and amount are joined with no separator, for example "Refund:" and "10.00"
                // give "Refund:10.00". A null field is printed as "null" by %s.
                tvLeftTxt.setText(String.format("%s%s", unClearAccountDetailsBean.contentWithdraw.get(i).refundTitle, unClearAccountDetailsBean.contentWithdraw.get(i).refundAmount));
                tvRightTxt.setText(unClearAccountDetailsBean.contentWithdraw.get(i).refundTime);

                // The divider is hidden on the last row only. With 3 entries, rows 0 and 1 show it
                // and row 2 hides it.
                if (i == unClearAccountDetailsBean.contentWithdraw.size() - 1) {
                    viewLine.setVisibility(View.GONE);
                } else {
                    viewLine.setVisibility(View.VISIBLE);
                }

                viewAccountDetails.addView(view);
            }
            viewAccount.setVisibility(View.VISIBLE);
            viewAccountDetails.setVisibility(View.VISIBLE);
        } else {
            viewAccount.setVisibility(View.GONE);
            viewAccountDetails.setVisibility(View.GONE);
        }
    }



    /**
     * This screen ignores this callback.
     */
    @Override
    public void showInComeData(UnClearAccountDetailsBean bean) {

    }

    @Override
    public void showDataFailed(String msg) {
        // On failure only a toast appears, and the views keep whatever they showed before.
        ToastUtil.showToast(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
