/*
 * Shows a dealer's bound bank cards and lets the user add a card, unbind one or choose the default
 * card. onCreate sets up the adapter, item animator and title bar, then asks the presenter for the
 * card list. getBankSuccess and getBankCardFail then switch between the list and the empty view.
 * An unbind, a default change or a return from the add screen with result 2 each call
 * getBankCardInfo again, so the list shown comes from a fresh load rather than from local edits.
 * bankCardData holds the last loaded list and supplies the card ids sent to the presenter, so
 * adapter positions must match it.
 */
package com.meldevio.app.modules.income.dealer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.utils.status.StatusBarUtil;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.CashCommonDialog;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.businessmodule.vipmodule.auth.UploadIDsActivity;
import com.meldevio.app.modules.income.adapter.ManageBankCardAdapter;
import com.meldevio.app.modules.income.contract.DealerBankCardManageContract;
import com.meldevio.app.modules.income.contract.DealerBankCardManagePresenter;
import com.meldevio.app.modules.income.dealer.model.DealerBankCardBean;
import com.meldevio.app.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.FlipInBottomXAnimator;

/**
 * 经销商银行卡管理页面
 */
@Route(path = "/cash/dealer/DealerBankCardManageActivity")
public class DealerBankCardManageActivity extends BaseActivity<DealerBankCardManagePresenter> implements DealerBankCardManageContract.View {
    /**
     * Used both as the request code for the add-card screen and as the result code that
     * onActivityResult checks before reloading, so only a result of 2 triggers a refresh.
     */
    public static final int REFRESH_CARD = 2;

    @BindView(R.id.title_view)
    TitlebarView title_view;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.scrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.view_empty)
    View emptyView;
    @BindView(R.id.view_add_bank_card)
    View viewAddBankCard;

    private ManageBankCardAdapter manageBankCardAdapter;
    /**
     * Holds the last list from getBankSuccess, or null when nothing was loaded or the list was
     * empty; both the ten-card limit and the ids sent for unbind and default changes read it.
     */
    private List<DealerBankCardBean> bankCardData;
    private ConfirmDialog confirmDialog;
    private CashCommonDialog ids_dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_bankcard_manage);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarColor(getActivity(), Color.parseColor("#FFFFFF"));
        manageBankCardAdapter = new ManageBankCardAdapter(mContext);
        // Only animates the tapped row to the top; the real card order comes back when
        // updateBankCardDefaultSuccess reloads the list.
        manageBankCardAdapter.SetOnDefaultSelectedListener(position -> {
            manageBankCardAdapter.notifyItemMoved(position, 0);
            mPresenter.updateBankCardDefault(bankCardData.get(position).bankcardCertId);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(manageBankCardAdapter);
        manageBankCardAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.view_unbind) {
                bankRemove(position);
            }
        });
        // All four animation kinds run for 1000 ms, so adding, removing, changing and moving cards
        // all play as slow flips.
        FlipInBottomXAnimator animator = new FlipInBottomXAnimator();
        animator.setAddDuration(1000);
        animator.setRemoveDuration(1000);
        animator.setChangeDuration(1000);
        animator.setMoveDuration(1000);
        recyclerView.setItemAnimator(animator);
        title_view.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        mPresenter.getBankCardInfo();
    }

    @OnClick({R.id.view_add_bank_card, R.id.view_add_bank_card2})
    void onClick(View view) {
        // A null list, meaning none loaded yet or an empty one, passes this check; with 10 cards
        // the tap only shows a toast, while with 9 it continues.
        if (bankCardData != null && bankCardData.size() >= 10) {
            ToastUtil.showToast("最多绑定10张银行卡，绑定操作无效");
            return;
        }
        if (view.getId() == R.id.view_add_bank_card || view.getId() == R.id.view_add_bank_card2) {
            // When the user has no stored ID card number, the add screen is not opened and the
            // dialog leading to identity upload is shown instead.
            if (TextUtils.isEmpty(UserDataManager.getInstance().getIdCardNo())) {
                display_upload_ids_dialog();
            } else {
                startActivityForResult(new Intent(this, DealerBankCardInsertActivity.class), REFRESH_CARD);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the result code, not requestCode, so any screen started for a result that returns
        // 2 causes a reload.
        if (resultCode == REFRESH_CARD) {
            mPresenter.getBankCardInfo();
        }
    }

    private void bankRemove(int position) {
        // A new dialog is built on each tap, and its confirm handler looks up the card id in
        // bankCardData at the position captured here.
        confirmDialog = new ConfirmDialog(mContext, "是否解绑当前银行卡？", "暂不解绑", "立即解绑");
        confirmDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
            @Override
            public void cancel() {
                confirmDialog.dismiss();
            }

            @Override
            public void confirm() {
                mPresenter.bankRemove(bankCardData.get(position).bankcardCertId);
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    private void display_upload_ids_dialog() {
        // The dialog is created once and reused, while its listener is set again on every call.
        if (ids_dialog == null) {
            ids_dialog = new CashCommonDialog(mContext,
                    "为保证您的资金账户安全,请您先绑定本人身份证信息再进行绑卡", "取消", "去实名", 1);
        }
        ids_dialog.setOnChooseListerner(new CashCommonDialog.OnChooseListerner() {
            @Override
            public void cancel() {
                ids_dialog.dismiss();
            }

            @Override
            public void confirm() {
                ids_dialog.dismiss();
                Intent intent = new Intent(DealerBankCardManageActivity.this, UploadIDsActivity.class);
                startActivity(intent);
            }
        });
        ids_dialog.show();
    }

    /**
     * 设置空页面的显示与隐藏
     */
    private void setEmptyStatus(int type) {
        // A type of 1 means empty: the empty view is shown and the add button hidden; any other
        // value does the opposite.
        if (type == 1) {
            emptyView.setVisibility(View.VISIBLE);
            viewAddBankCard.setVisibility(View.GONE);
        } else {
            viewAddBankCard.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void getBankSuccess(List<DealerBankCardBean> cardBeans) {
        // A null or empty list counts as no cards; bankCardData and the adapter are then cleared.
        if (cardBeans != null && cardBeans.size() > 0) {
            bankCardData = cardBeans;
            setEmptyStatus(0);
            manageBankCardAdapter.setNewData(cardBeans);
            // Returns the scroll view to the top after each successful reload.
            nestedScrollView.fling(0);
            nestedScrollView.smoothScrollTo(0, 0);
        } else {
            bankCardData = null;
            manageBankCardAdapter.setNewData(new ArrayList<>());
            setEmptyStatus(1);
        }
    }

    @Override
    public void getBankCardFail(String response) {
        // The empty view is shown but bankCardData keeps its previous value, so the ten-card limit
        // still counts the old list.
        setEmptyStatus(1);
        ToastUtil.showToast(response);
    }

    @Override
    public void BankRemoveSuccess() {
        // Reloads rather than removing the row locally, which keeps the adapter and bankCardData
        // in step.
        mPresenter.getBankCardInfo();
    }

    @Override
    public void BankRemoveFailed(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void updateBankCardDefaultSuccess() {
        // The new default only appears once this reload delivers the updated list.
        mPresenter.getBankCardInfo();
    }

    @Override
    public void updateBankCardDefaultFailed(String msg) {
        ToastUtil.showToast(msg);
    }
}
