/*
 * Shows the user's bank cards in a list opened by the route /bank/list, in one of two modes chosen
 * by fromPageType. In the "setting" mode, tapping a card does nothing and the bottom button opens
 * the add-card page. In any other mode, a placeholder entry at the end opens the add-card page,
 * tapping a card marks it selected in the adapter, and the button returns the selected card to the
 * caller as a result. The presenter delivers cards to showData, and a successful return from the
 * add-card page reloads them.
 */
package com.meldevio.app.businessmodule.vipmodule.financial_management.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.vipmodule.financial_management.adapter.BankListAdapter;
import com.meldevio.app.businessmodule.vipmodule.financial_management.bean.BankCardBean;
import com.meldevio.app.businessmodule.vipmodule.financial_management.contract.BankListContract;
import com.meldevio.app.businessmodule.vipmodule.financial_management.contract.BankListPresenter;

import java.io.Serializable;
import java.util.List;

@Route(path = "/bank/list")
public class BankListActivity extends FCBaseActivity<BankListPresenter>
        implements BankListContract.View {

    @BindView(R.id.bank_list_recycler)
    RecyclerView recyclerView;

    @BindView(R.id.bank_list_confirm)
    TextView bankListConfirm;

    private BankListAdapter bankListAdapter;

    private View emptyView;
    /**
     * Request code for the add-card page; onActivityResult reloads the list only for this code
     * together with RESULT_OK.
     */
    private static final int REQUEST_CODE = 1;

    @Autowired(name = "bank_card_id")
    String bankCardId = "";
    @Autowired(name = "fromPageType")
    String fromPageType = "";
    /**
     * Index of the last tapped card, used as the default selection when the confirm button finds
     * no card with the selected id.
     */
    private int position = 0;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle("银行卡列表");
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_bank_list;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        if (!"setting".equals(fromPageType)) {
            bankListConfirm.setText("确定");
        } else {
            bankListConfirm.setText("添加新的银行卡");
        }
        // The 12dp bottom padding and the 4dp top offset on every item space out the cards.
        recyclerView.setPadding(0, 0, 0, ScreenUtils.dp2px(12f));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = ScreenUtils.dp2px(4f);
            }
        });
        bankListAdapter = new BankListAdapter(fromPageType);
        emptyView = View.inflate(getActivity(), R.layout.view_base_state, null);
        ImageView img = emptyView.findViewById(R.id.img_base_state);
        img.setImageResource(R.drawable.flower_empty_bank);
        TextView emptyTips = emptyView.findViewById(R.id.tv_base_state);
        emptyTips.setText("购物怎能没有银行卡");
        TextView emptyTipsRefresh =  emptyView.findViewById(R.id.tv_base_state_refresh);
        emptyTipsRefresh.setText("添加银行卡");
        emptyTipsRefresh.setVisibility(View.VISIBLE);
        emptyTipsRefresh.setOnClickListener(v ->
                ARouter.getInstance().build("/cash/dealer/DealerBankCardInsertActivity").navigation(BankListActivity.this,REQUEST_CODE));
        // The empty view and the button both start hidden; showData shows one of them depending on
        // whether any cards came back.
        emptyView.setVisibility(View.GONE);
        bankListConfirm.setVisibility(View.GONE);
        bankListAdapter.setEmptyView(emptyView);
        bankListAdapter.bindToRecyclerView(recyclerView);
        // Inside this lambda, this refers to the activity, so this.position sets the field while
        // the plain position parameter is the tapped index.
        bankListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!"setting".equals(fromPageType)) {
                // the last item is the placeholder that opens the add-card page
                if (position == bankListAdapter.getData().size() - 1) {
                    ARouter.getInstance().build("/cash/dealer/DealerBankCardInsertActivity").navigation(BankListActivity.this, REQUEST_CODE);
                } else {
                    this.position = position;
                    bankListAdapter.setBankCardId(bankListAdapter.getData().get(position).bankcardCertId);
                }
            }
        });
        // A card id passed in by the caller goes to the adapter as the initial selection before
        // any data loads.
        if (!TextUtils.isEmpty(bankCardId)) {
            bankListAdapter.setBankCardId(bankCardId);
        }
        bankListConfirm.setOnClickListener(v -> {
            if (!"setting".equals(fromPageType)) {
                if (TextUtils.isEmpty(bankListAdapter.getBankCardId())) {
                    ToastUtil.showToast("请选择银行卡");
                    return;
                }
                Intent intent = new Intent();
                // The card at the last tapped position is the default, but a card whose
                // bankcardCertId matches the adapter's selected id takes its place; for example,
                // with cards A, B and the placeholder, no tap (position 0) and a preselected id
                // equal to B's, the loop picks B.
                BankCardBean selected = bankListAdapter.getData().get(position);
                for (BankCardBean bean : bankListAdapter.getData()) {
                    if (TextUtils.equals(bankListAdapter.getBankCardId(), bean.bankcardCertId)) {
                        selected = bean;
                        break;
                    }
                }
                intent.putExtra("bank_card", (Serializable) selected);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ARouter.getInstance().build("/cash/dealer/DealerBankCardInsertActivity").navigation(BankListActivity.this,REQUEST_CODE);
            }
        });
        // Loading starts only after the adapter, empty view and listeners are set up, because
        // showData uses all of them.
        mPresenter.getData();
    }

    @Override
    public void showData(List<BankCardBean> result) {
        // A null or empty result clears the adapter's list and shows the empty view, with its
        // add-card link, in place of the button.
        if (result == null || result.size() <= 0) {
            bankListAdapter.getData().clear();
            emptyView.setVisibility(View.VISIBLE);
            bankListConfirm.setVisibility(View.GONE);
        } else {
            if (!"setting".equals(fromPageType)) {
                // placeholder entry shown as "add bank card"
                result.add(new BankCardBean());
            }
            // Outside the setting mode, the list passed here already ends with the placeholder,
            // and the item click handler depends on it being the last entry.
            bankListAdapter.setNewData(result);
            bankListConfirm.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            mPresenter.getData();
        }
    }
}
