/*
 * Shows the details of one income record, identified by bookId. initOnlyOnce injects the routing
 * arguments, sets the title and asks the presenter for either the bank detail (bizType "5") or the
 * income detail. The presenter answers through showInComeData or showDataFailed. showInComeData
 * sets the tag icon, amount and description, then initContentListInfo builds a label/value row for
 * each content entry and wires each value's click by its jumpType.
 */
package com.meldevio.app.modules.income;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.managerlibrary.sobot.SobotManager;
import com.meldevio.app.BaseFragment;
import com.meldevio.app.R;
import com.meldevio.app.base.FragmentHostActivity;
import com.meldevio.app.modules.income.contract.UnClearAccountDetailsContract;
import com.meldevio.app.modules.income.contract.UnClearAccountDetailsPresenter;
import com.meldevio.app.modules.income.model.UnClearAccountDetailsBean;
import com.meldevio.app.modules.order.OrderDetailActivity;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;

import java.util.Objects;

@Route(path = "/income/InComeDetailsFragment")
public class InComeDetailsFragment extends BaseFragment<UnClearAccountDetailsPresenter> implements UnClearAccountDetailsContract.View {

    @BindView(R.id.iv_tag)
    ImageView ivTag;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_title_des)
    TextView tvTitleDes;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_content)
    LinearLayout viewContent;

    /**
     * Record id passed unchanged to whichever presenter request initOnlyOnce chooses; it is filled
     * only by ARouter injection from the "book_id" argument.
     */
    @Autowired(name = "book_id")
    String bookId;

    /**
     * Chooses the screen variant: "5" picks the bank detail request, its title and the return
     * icon, while any other value, including null, picks the income variant.
     */
    @Autowired(name = "bizType")
    String bizType;


    @Override
    protected View getRootView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_income_details, null);
        return view;
    }

    @Override
    protected void initOnlyOnce() {
        super.initOnlyOnce();
        // Must run before the bizType check below, because both fields stay null until the
        // injector copies them from the arguments.
        ARouter.getInstance().inject(this);
        if ("5".equals(bizType)) {
            tvTitle.setText("提现退回详情");
            mPresenter.getInComeBankDetail(bookId);
        } else {
            tvTitle.setText("收入详情");
            mPresenter.getInComeDetail(bookId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showData(UnClearAccountDetailsBean profitDetailsBean) {

    }

    /**
     * A null bean leaves the screen unchanged. The tag icon uses the same bizType test as
     * initOnlyOnce, so the title and icon always agree.
     */
    @Override
    public void showInComeData(UnClearAccountDetailsBean profitDetailsBean) {
        if (profitDetailsBean != null) {
            if ("5".equals(bizType)) {
                ivTag.setImageResource(R.mipmap.icon_withdraw_return);
            } else {
                ivTag.setImageResource(R.mipmap.icon_withdraw_success);
            }

            tvAccount.setText(profitDetailsBean.amount);
            tvTitleDes.setText(profitDetailsBean.detailTitle);
            //填充列表
            initContentListInfo(profitDetailsBean);
        }

    }

    /**
     * Inflates one row for each content entry into viewContent, in list order, then shows the
     * container; a null or empty list hides it instead.
     */
    private void initContentListInfo(UnClearAccountDetailsBean detailsBean) {
        if (detailsBean.contentList != null && detailsBean.contentList.size() > 0) {
            for (int i = 0; i < detailsBean.contentList.size(); i++) {
                View view = View.inflate(mContext, R.layout.item_un_clear_account_info, null);
                TextView tvLeftTile = view.findViewById(R.id.tv_left_txt);
                TextView tvRight = view.findViewById(R.id.tv_right_txt);
                tvLeftTile.setText(detailsBean.contentList.get(i).title);
                //0普通文本，1花得知预约单号(点击预约单号)，2花得知采购单号(点击采购单号跳转)，3联系客服(点击弹框联系客服)
                if ("0".equals(detailsBean.contentList.get(i).jumpType)) {
                    // Plain text row: gray value and no click handler.
                    tvRight.setTextColor(Color.parseColor("#ff525866"));
                } else if ("3".equals(detailsBean.contentList.get(i).jumpType)) {
                    // Customer service row: an orange underlined value whose click opens the chat
                    // with the base info from SobotManager and the default title mode.
                    tvRight.setTextColor(Color.parseColor("#E79635"));
                    tvRight.setBackgroundResource(R.drawable.text_underline_yellow);
                    tvRight.setOnClickListener(v -> {
//                    点击联系客服
                        Information initModeBean = SobotManager.getBaseInfo();
                        SobotApi.setChatTitleDisplayMode(mContext, SobotChatTitleDisplayMode.Default, "");
                        SobotApi.startSobotChat(getActivity(), initModeBean);
                    });
                } else {
                    // Every other jumpType is drawn as a blue link with a right arrow. Its click
                    // acts only for "1", "2" and "4", so any other value looks clickable but does
                    // nothing.
                    tvRight.setTextColor(Color.parseColor("#397BE6"));
                    Drawable drawable_bank = mContext.getResources().getDrawable(R.mipmap.arrow_right_blue);
                    tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_bank, null);
                    tvRight.setCompoundDrawablePadding(2);
                    // Copy of the loop index for the lambda, which can only capture effectively
                    // final locals; the click looks the entry up again by this index.
                    int finalI = i;
                    tvRight.setOnClickListener(v -> {
//                        预约单采购单跳转
                        if ("1".equals(detailsBean.contentList.get(finalI).jumpType)) {
                            // Type "1": routes to the sale order screen, passing the entry's jump
                            // value as order_no.
                            ARouter.getInstance().build("/order/SaleOrderDetailActivity")
                                    .withString("order_no",detailsBean.contentList.get(finalI).jump)
                                    .navigation();
                        } else if ("2".equals(detailsBean.contentList.get(finalI).jumpType)) {
                            // Type "2": starts OrderDetailActivity directly, passing jump as
                            // order_no and marking it as a purchase order through from_type.
                            Intent intent = new Intent(mContext, OrderDetailActivity.class);
                            intent.putExtra("order_no",detailsBean.contentList.get(finalI).jump);
                            intent.putExtra("from_type","purchase");
                            mContext.startActivity(intent);
                        }else if("4".equals(detailsBean.contentList.get(finalI).jumpType)){
                            //提现退回详情跳转
                            Fragment fragment = (Fragment) ARouter.getInstance().build("/income/WithdrawDetailsFragment")
                                    .withString(WithdrawDetailsFragment.PAGE_TYPE, WithdrawDetailsFragment.WITHDRAW_DETAILS)
                                    .withString("withdraw_id", detailsBean.contentList.get(finalI).jump)
                                    .navigation();
                            // Type "4": the withdraw details fragment is built by ARouter with the
                            // withdraw page type and jump as withdraw_id, then shown inside
                            // FragmentHostActivity.
                            FragmentHostActivity.openFragment(getActivity(), fragment);
                        }
                    });
                }
                tvRight.setText(detailsBean.contentList.get(i).content);
                viewContent.addView(view);
            }
            viewContent.setVisibility(View.VISIBLE);
        } else {
            viewContent.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Throws NullPointerException if the fragment is detached, since getActivity then
                // returns null.
                Objects.requireNonNull(getActivity()).finish();
                break;
        }
    }

    @Override
    public void showDataFailed(String message) {
        // Presenter failures are shown only as a toast; the screen keeps whatever it already
        // displays.
        ToastUtil.showToast(message);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
