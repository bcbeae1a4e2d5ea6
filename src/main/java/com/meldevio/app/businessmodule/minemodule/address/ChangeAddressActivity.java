/*
 * Lists the user's shipping addresses and hands the tapped address back to the caller. The
 * presenter reloads the list on every resume. getAddressSuccess stores the rows both in the
 * presenter's list and in the adapter, then shows or hides the empty view. Tapping a row's
 * ll_address child returns that address and the caller's position with result code 103 and closes
 * the screen. The isPurchase extra is passed on to the adapter, the add-address screen and the
 * manager screen.
 */
package com.meldevio.app.businessmodule.minemodule.address;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.widget.empty.FCPageStateView;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.bean.address.AddressBean;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.middlelib.router.intercept.FCBaseIntercept;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.minemodule.address.adapter.AddressAdapter;
import com.meldevio.app.businessmodule.minemodule.address.contract.ChangeAddressContract;
import com.meldevio.app.businessmodule.minemodule.address.contract.ChangeAddressPresenter;

public class ChangeAddressActivity extends FCBusinessActivity<ChangeAddressPresenter> implements ChangeAddressContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView     recyclerView;
    @BindView(R.id.tv_add_addre)
    TextView         tvAddAddress;
    @BindView(R.id.empty_view)
    FCPageStateView  emptyView;
    private AddressAdapter addressAdapter;
    private String         isPurchase = "0";
    /**
     * The caller's position from the "position" extra, or -1 if it is absent. It is returned
     * unchanged together with the chosen address.
     */
    private int            mPosition;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar bar) {
        bar.setTitle("收货地址")
                .setRightBtnText("管理")
                .setRightBtnTextSize(13)
                .setRightBtnTextColor(Color.parseColor("#666666"));
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, including the first, so addresses added or changed on the add
        // or manager screens appear when the user comes back.
        mPresenter.getAddressList();
        super.onResume();
    }

    @Override
    protected void onNavigationRightClick() {
        super.onNavigationRightClick();
        ARouter.getInstance().build("/mine/address_manager").withString("isPurchase",isPurchase).navigation(this,new FCBaseIntercept());
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        isPurchase = getIntent().getStringExtra("isPurchase");
        mPosition = getIntent().getIntExtra("position", -1);
        addressAdapter = new AddressAdapter(isPurchase);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(addressAdapter);
        addressAdapter.bindToRecyclerView(recyclerView);
        // The empty state is configured once here and kept hidden until getAddressSuccess finds no
        // rows. Its refresh button is reused as a shortcut to the add-address screen.
        emptyView.setViewState(1, R.mipmap.icon_empty_address, "留个地址，说不定有惊喜");
        TextView tvRefrsh = emptyView.findViewById(R.id.tv_base_state_refresh);
        tvRefrsh.setText("添加地址");
        tvRefrsh.setVisibility(View.VISIBLE);
        tvRefrsh.setOnClickListener(v -> startActivitry(AddNewAddressActivity.class, new String[][]{{"isPurchase", isPurchase}}));
        emptyView.setVisibility(View.GONE);

        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_address) {
                    // position indexes the presenter's list. getAddressSuccess gives that list and
                    // the adapter the same data, so the tapped row and the returned address match.
                    AddressBean.DataBean.ShItemsBean addressBean = mPresenter.list.get(position);
                    CheckBox cb_check = view.findViewById(R.id.cb_check);
                    // Only ticks the box, since the screen closes right after.
                    if(!cb_check.isChecked()){
                        cb_check.setChecked(true);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("default_address", addressBean);
                    intent.putExtra("position", mPosition);
                    // The caller must check for result code 103. The address travels as an Intent
                    // extra, so its type must be Parcelable or Serializable.
                    setResult(103, intent);
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.tv_add_addre})
    void onClick(View v) {
        if (v.getId() == R.id.tv_add_addre) {
            startActivitry(AddNewAddressActivity.class,new String[][]{{"isPurchase",isPurchase}});
        }
    }

    @Override
    public void getAddressSuccess(AddressBean.DataBean data) {
        mPresenter.list = data.getSh_items();
        addressAdapter.setNewData(data.getSh_items());
        // A null or empty list shows the empty view; any rows hide it.
        if (mPresenter.list == null || mPresenter.list.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_change_address;
    }

    @Override
    public void changeDefaultSuccess() {
        showToast("设置默认地址成功");
        // Both outcomes reload, so the list always reflects what the server returns after the
        // attempt.
        mPresenter.getAddressList();
    }

    @Override
    public void changeDefaultfailed() {
        showToast("设置默认地址失败");
        mPresenter.getAddressList();
    }

    @Override
    public void baseShowError() {
        super.baseShowError();
        // Hides the empty view so it does not cover the error state.
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public FCPageStateView baseRefreshPageState(int pageState) {
        FCPageStateView stateView = super.baseRefreshPageState(pageState);
        // Adds an 80 dp bottom offset each time the base class builds the state view.
        baseRefreshPageStateBottomOffset(ScreenUtils.dp2px(80));
        return stateView;
    }

    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        // Retrying from the error view fetches the list again.
        mPresenter.getAddressList();
    }
}
