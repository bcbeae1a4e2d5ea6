/*
 * Lets the user record the return shipment of an order: pick a courier company from a list screen,
 * type a tracking number and submit. On creation it reads the order id from the intent and asks
 * the presenter for the company list. showShipmnets stores that list, and the picker can open only
 * after it arrives. The picker returns the chosen company through onActivityResult.
 * submitLogistics is answered by showResult, which closes the progress dialog and, on success,
 * posts an Order event and finishes.
 */
package com.meldevio.app.businessmodule.vipmodule.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.aftersale.ShipmentsBean;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.ProgressLoginDialog;
import com.meldevio.app.businessmodule.vipmodule.bean.Order;
import com.meldevio.app.businessmodule.vipmodule.persenter.AddLogisticsContract;
import com.meldevio.app.businessmodule.vipmodule.persenter.AddLogisticsPresenter;
import com.meldevio.app.widget.TitlebarView;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddLogisticsActivity extends BaseActivity<AddLogisticsPresenter> implements AddLogisticsContract.View {
    @BindView(R.id.title_bar)
    TitlebarView titleBar;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.et_no)
    EditText etNo;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * The company name and code arrive together from the picker; the code is the value that gets
     * submitted.
     */
    private String companyName;
    private String code;
    /**
     * Tracking number to submit; it stays null when the chosen code skips the number.
     */
    private String shipment_id;
    List<ShipmentsBean.DataBean.ShShipmentCompanysBean> list;
    private ProgressLoginDialog progressDialog;
    String orderId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addlogist);
        ButterKnife.bind(this);
        orderId=getIntent().getStringExtra("order_id");
        tvConfirm.setBackground(getResources().getDrawable(R.drawable.shape_radius_20_212121));
        progressDialog=new ProgressLoginDialog(getActivity());
        // The title bar's left button just finishes; the right button does nothing.
        titleBar.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        mPresenter.getShipmentItems(1);
    }

    @OnClick({R.id.tv_confirm, R.id.rl_choose})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // A company must be picked first. For every code except "ztortcps", a non-blank
                // trimmed tracking number is also required; otherwise a toast asks for it and
                // nothing is sent.
                if (TextUtils.isEmpty(companyName)) {
                    showToast("请选择快递公司");
                    return;
                }
                if(!code.equals("ztortcps")){
                    shipment_id=etNo.getText().toString().trim();
                    if(TextUtils.isEmpty(shipment_id)){
                        showToast("请填写物流单号");
                        return;
                    }
                }
                // The progress dialog stays up until showResult dismisses it.
                progressDialog.show();
                progressDialog.setDesc("加载中...");
                mPresenter.submitLogistics(shipment_id,code,orderId);
                break;
            case R.id.rl_choose:
                // Tapping before the company list has arrived does nothing.
                if(list==null)return;
                // Request code 279 ties the picker's answer to onActivityResult.
                ARouter.getInstance().build("/purchase/LogisticsCompanyActivity")
                        .withSerializable("list", (Serializable) list)
                        .navigation(AddLogisticsActivity.this, 279);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick for request 279 updates the company name, code and label, and the
        // label's color switches to the dark shade.
        if (requestCode == 279 && resultCode == Activity.RESULT_OK) {
            ShipmentsBean.DataBean.ShShipmentCompanysBean bean = (ShipmentsBean.DataBean.ShShipmentCompanysBean) data.getSerializableExtra("bean");
            companyName = bean.getSh_name();
            code = bean.getSh_code();
            tvReason.setText(companyName);
            tvReason.setTextColor(Color.parseColor("#141922"));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void showShipmnets(List<ShipmentsBean.DataBean.ShShipmentCompanysBean> shShipmentCompanys) {
       list=shShipmentCompanys;
    }

    @Override
    public void showResult(boolean b, String msg) {
        progressDialog.dismiss();
        ToastUtil.showToast(msg);
        if(b){
            // Success posts an Order event on the default EventBus and closes the screen; failure
            // keeps it open after the message toast.
            EventBus.getDefault().post(new Order());
            finish();
        }
    }

}
