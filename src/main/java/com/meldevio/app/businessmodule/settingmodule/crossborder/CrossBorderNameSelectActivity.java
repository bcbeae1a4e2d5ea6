/*
 * Shows the same customs-clearance real-name list as a picker: tapping a row's item view hands
 * that entry back to the caller and closes the screen. The list is fetched from the presenter on
 * each onResume and on error-view retry, and customer_cross_border_list_success rebuilds the list
 * field that row taps index. The right navigation button opens the management screen at
 * /setting/cross_border, and insert_name opens the upload screen to add an entry; coming back from
 * either runs onResume and a fresh load. Delete and default callbacks come from the contract it
 * shares with the management screen, and here too they toast and reload.
 */
package com.meldevio.app.businessmodule.settingmodule.crossborder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.settingmodule.auth.bean.CustomerOcrBean;
import com.meldevio.app.businessmodule.settingmodule.crossborder.adapter.CrossBorderSelectAdapter;
import com.meldevio.app.businessmodule.settingmodule.crossborder.contract.ManageCrossBorderContract;
import com.meldevio.app.businessmodule.settingmodule.crossborder.contract.ManageCrossBorderPresenter;
import com.meldevio.app.businessmodule.settingmodule.crossborder.model.CrossBorderListBean;
import com.meldevio.app.businessmodule.settingmodule.crossborder.model.NewCrossBorderUserMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the same layout, presenter and view contract as CrossBorderNameManageActivity, but with
 * CrossBorderSelectAdapter and no delete dialog or RxBus.
 */
public class CrossBorderNameSelectActivity extends FCBusinessActivity<ManageCrossBorderPresenter> implements ManageCrossBorderContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    CrossBorderSelectAdapter adapter;
    @BindView(R.id.insert_name)
    TextView insert_name;
    /**
     * Null until the first list result arrives; row positions index into it.
     */
    List<NewCrossBorderUserMessage> list;
    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_cross_border_name_manage;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar v) {
        // Here the right button leads to the management screen instead of a help page.
        v.setTitle("我的清关实名信息").setRightBtnText("管理");

    }

    @Override
    protected void onNavigationRightClick() {
        ARouter.getInstance().build("/setting/cross_border").navigation();
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CrossBorderSelectAdapter();
        recyclerView.setAdapter(adapter);
        View view = View.inflate(mContext,R.layout.null_cross_border_manage,null);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(view);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.item:
                        Intent intent = new Intent();
                        // The chosen entry goes back whole under cross_order_user_message with
                        // result code 104; the calling screen must check for that code to read it.
                        intent.putExtra("cross_order_user_message",list.get(position));
                        setResult(104,intent);
                        finish();
                        break;
                }

            }
        });

    }

    @Override
    protected void onResume() {
        // Reloads on each resume, so changes made on the management or upload screen show when the
        // user comes back.
        get_customer_cross_border_list();
        super.onResume();
    }

    private void get_customer_cross_border_list() {
        mPresenter.customer_cross_border_list("1");
    }

    @Override
    public void customer_cross_border_list_success(CrossBorderListBean bean) {
        // A new list is built each time; missing data or sh_infos gives an empty list and the
        // adapter's empty view. Unlike the management screen, insert_name visibility is not
        // changed here.
        list = new ArrayList<>();
        if(bean.getData()!=null&&bean.getData().getSh_infos()!=null) {
            list.addAll(bean.getData().getSh_infos());
        }
        adapter.setNewData(list);

    }

    @Override
    public void customer_cross_border_list_failed(String msg) {

    }

    @Override
    public void showDeleteSuccess() {
        showToast("删除成功");
        get_customer_cross_border_list();
    }

    @Override
    public void showDeleteFailed() {
        showToast("删除失败");
        get_customer_cross_border_list();
    }

    @Override
    public void changeDefaultSuccess() {
        showToast("设置默认成功");
        get_customer_cross_border_list();
    }

    @Override
    public void changeDefaultfailed() {
        showToast("设置默认失败");
        get_customer_cross_border_list();
    }

    @Override
    public void cross_border_manage_result(String does, String msg) {

    }

    @Override
    public void OnNewOcrResult(CustomerOcrBean customerOcrBean) {

    }

    @Override
    public void OnNewOcrResultFail(String msg) {

    }

    @Override
    public void onClickPageStateErrorView() {
        // After the base class handles the error-view click, the list is requested again.
        super.onClickPageStateErrorView();
        mPresenter.customer_cross_border_list("1");
    }





    @OnClick(R.id.insert_name)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.insert_name:
                ARouter.getInstance().build("/setting/UploadCrossBorderNameActivity").navigation();
                break;

        }
    }
}
