/*
 * Shows the user's shipping addresses in a list screen reached through the router path
 * /mine/address_manager. The list is loaded on every resume and shown in a RecyclerView, or as an
 * empty state with an add button. Each row can be made the default, opened in EditAddressActivity,
 * or deleted after a confirmation dialog. Every presenter reply to these actions, success or
 * failure, triggers a fresh load. The presenter's list is replaced on each load and is what row
 * positions index into. isPurchase and form come from the router and pick the dialog color and the
 * title.
 */
package com.meldevio.app.businessmodule.minemodule.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.widget.empty.FCPageStateView;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.bean.address.AddressBean;
import com.meldevio.app.R;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.minemodule.address.adapter.ManageAddressAdapter;
import com.meldevio.app.businessmodule.minemodule.address.contract.ManageAddressContract;
import com.meldevio.app.businessmodule.minemodule.address.contract.ManageAddressPresenter;

@Route(path = "/mine/address_manager")
public class ManageAddressActivity extends FCBusinessActivity<ManageAddressPresenter> implements ManageAddressContract.View {
    @BindView(R.id.empty_view)
    FCPageStateView emptyView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add_addre)
    TextView tvAddAddress;

    /**
     * Passed on to the adapter, the delete dialog and the add and edit screens.
     */
    @Autowired(name = "isPurchase")
    String isPurchase = "0";

    @Autowired(name = "form")
    String form = "";

    ManageAddressAdapter adapter;
    private ConfirmDialog confirmDialog;
    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar bar) {
        bar.setTitle(getString(R.string.address_manage));
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_manage_address;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // Only form "dealer" switches the title to the return-address text.
        if (!TextUtils.isEmpty(form) && "dealer".equals(form)) {
            mNavigationBar.setTitle(getString(R.string.return_address));
        }
        // One dialog is built here and reused for every delete; its color string is "#FF5000" when
        // isPurchase is "1" and "#F23051" otherwise.
        confirmDialog = new ConfirmDialog(mContext, getString(R.string.whether_delete_address), getString(R.string.cancel), getString(R.string.determine), "1".equals(isPurchase) ? "#FF5000" : "#F23051");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ManageAddressAdapter(isPurchase);
        recyclerView.setAdapter(adapter);
        // The empty state gets its own add-address button and is then hidden until a load comes
        // back empty.
        emptyView.setViewState(1, R.mipmap.icon_empty_address, getString(R.string.leave_an_address));
        TextView tvRefresh = (TextView) emptyView.findViewById(R.id.tv_base_state_refresh);
        tvRefresh.setText(getString(R.string.add_address));
        tvRefresh.setVisibility(View.VISIBLE);
        tvRefresh.setOnClickListener(v -> {
            startActivitry(AddNewAddressActivity.class, new String[][]{{"isPurchase", isPurchase}});
        });
        adapter.bindToRecyclerView(recyclerView);
        emptyView.setVisibility(View.GONE);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cb_check:
                        CheckBox cbView = (CheckBox) view;
                        // The box is forced back to checked, so tapping the current default still
                        // shows it selected and repeats the request; the true state arrives with
                        // the reload that follows.
                        if (!cbView.isChecked()) {
                            cbView.setChecked(true);
                        }
                        // Positions index mPresenter.list, which getAddressSuccess sets from the
                        // same response as the adapter data.
                        mPresenter.setAddressDefault(mPresenter.list.get(position).getSh_id());
                        break;
                    case R.id.tv_edit:
                        Intent intent = new Intent(mContext, EditAddressActivity.class);
                        // The row bean is sent serialized as the "bean" extra that
                        // EditAddressActivity dereferences at once.
                        intent.putExtra("bean", mPresenter.list.get(position));
                        intent.putExtra("isPurchase", isPurchase);
                        startActivity(intent);
                        break;
                    case R.id.tv_delete:
                        // The listener is replaced on each delete tap, so confirm acts on the row
                        // tapped last. Its id is taken now, so a reload while the dialog is open
                        // cannot make confirm delete a different row.
                        final String shId = mPresenter.list.get(position).getSh_id();
                        confirmDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                            @Override
                            public void cancel() {
                                confirmDialog.dismiss();
                            }

                            @Override
                            public void confirm() {
                                mPresenter.deleteAddress(shId);
                                confirmDialog.dismiss();
                            }
                        });
                        confirmDialog.show();

                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        //获取地址列表
        mPresenter.getAddressList();
        super.onResume();
    }

    @Override
    public void getAddressSuccess(AddressBean.DataBean dataBean) {
        // The presenter list and the adapter data come from the same response so click positions
        // match rows; a null or empty list shows the empty state.
        mPresenter.list = dataBean.getSh_items();
        adapter.setNewData(dataBean.getSh_items());
        // The add button becomes visible only once a load has succeeded.
        tvAddAddress.setVisibility(View.VISIBLE);
        if (mPresenter.list == null || mPresenter.list.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

    }

    @Override
    public void showDeleteSuccess() {
        showToast(getString(R.string.del_address_succeed));
        mPresenter.getAddressList();
    }

    @Override
    public void showDeleteFailed() {
        showToast(getString(R.string.del_address_fail));
        mPresenter.getAddressList();
    }

    @Override
    public void changeDefaultSuccess() {
        mPresenter.getAddressList();
    }

    @Override
    public void changeDefaultfailed() {
        showToast(getString(R.string.set_default_address_fail));
        mPresenter.getAddressList();
    }

    @Override
    public void baseShowError() {
        super.baseShowError();
        // The empty state is hidden so that only the error state shows.
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        // Tapping the error view retries the load.
        mPresenter.getAddressList();
    }


    @OnClick({R.id.tv_add_addre})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_addre:
                startActivitry(AddNewAddressActivity.class, new String[][]{{"isPurchase", isPurchase}});
                break;
        }
    }

}
