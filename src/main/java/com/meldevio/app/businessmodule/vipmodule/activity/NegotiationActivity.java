/*
 * Shows a negotiation details screen. It sets a fixed navigation title, supplies the
 * activity_negotiation layout and binds its text, image and container views through ButterKnife.
 * requireInitUIAndData has an empty body, so none of the bound views receive values from this
 * class.
 */
package com.meldevio.app.businessmodule.vipmodule.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;

public class NegotiationActivity extends FCBusinessActivity {


    /**
     * The bound fields pair content and time text views, plus detail rows held in the item1 to
     * item4 containers; every one must exist in activity_negotiation for binding to succeed.
     */
    @BindView(R.id.content1_tv)
    TextView content1Tv;
    @BindView(R.id.time1_tv)
    TextView time1Tv;
    @BindView(R.id.content2_tv)
    TextView content2Tv;
    @BindView(R.id.time2_tv)
    TextView time2Tv;
    @BindView(R.id.danhao_tv)
    TextView danhaoTv;
    @BindView(R.id.time3_tv)
    TextView time3Tv;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.time4_tv)
    TextView time4Tv;
    @BindView(R.id.amount_tv)
    TextView amountTv;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.reason_tv)
    TextView reasonTv;
    @BindView(R.id.explain_tv)
    TextView explainTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.item1_view)
    LinearLayout item1View;
    @BindView(R.id.tel_tv)
    TextView telTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.item2_view)
    LinearLayout item2View;
    @BindView(R.id.item3_view)
    LinearLayout item3View;
    @BindView(R.id.logistics_tv)
    TextView logisticsTv;
    @BindView(R.id.item4_view)
    LinearLayout item4View;
    @BindView(R.id.time5_tv)
    TextView time5Tv;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        // The title is a fixed literal, not a string resource, so it does not change with the
        // device locale.
        navigationBar.setTitle("协商详情");
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_negotiation;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {

    }
}
