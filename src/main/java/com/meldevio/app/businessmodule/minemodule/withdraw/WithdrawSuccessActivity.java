/*
 * Shows the confirmation screen after a withdrawal request. It reads the "amount" string from the
 * launch bundle, shows it in amount_desc, sets a white status bar and a fixed title, and closes
 * when next is tapped. It is typed against the point-draw presenter and view contract, but its
 * showData, loadFail and loadError callbacks are empty, so no presenter result changes the screen.
 */
package com.meldevio.app.businessmodule.minemodule.withdraw;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralabex.baselib.utils.status.StatusBarUtil;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.minemodule.point.model.PointDrawData;
import com.meldevio.app.businessmodule.settingmodule.auth.contract.PointDrawContract;
import com.meldevio.app.businessmodule.settingmodule.auth.contract.PointDrawContractPresenter;

public class WithdrawSuccessActivity extends FCBusinessActivity<PointDrawContractPresenter> implements PointDrawContract.View {

    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.amount_desc)
    TextView amount_desc;

    /**
     * Holds the amount text read in init; its empty default is shown only if the bundle value is
     * not read first.
     */
    String amount = "";

    @Override
    protected int requireGetLayoutId() {
        return R.layout.cash_withdraw_success;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle("申请成功");
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(getActivity(), Color.parseColor("#FFFFFF"));
        // init must run before the setText below, because setText uses the field that init fills
        // from the bundle.
        init();

        amount_desc.setText(amount);
    }

    private void init(){
        amount = getBundleString("amount");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Bound to the next view by the binding class; its only case is that id, so a tap just
     * finishes the activity.
     */
    @OnClick(R.id.next)
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.next:
                finish();
                break;
        }
    }

    @Override
    public void showData(PointDrawData pointDrawData) {

    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void loadError(String msg) {

    }
}
