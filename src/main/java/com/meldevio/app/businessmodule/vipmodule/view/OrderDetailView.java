/*
 * A vertical panel that inflates order_detail_view and binds, with ButterKnife, text views for the
 * order's values along with LinearLayout and FrameLayout rows that group them. It exposes
 * setOrder, which takes a SellerOrderDetail. The views are ready only after the constructor has
 * run initView.
 */
package com.meldevio.app.businessmodule.vipmodule.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldevio.app.R;
import com.meldevio.app.businessmodule.vipmodule.bean.SellerOrderDetail;

public class OrderDetailView extends LinearLayout {
    /**
     * Text views and their row containers are bound in pairs; the row containers are LinearLayouts
     * or FrameLayouts, matching the types the binding class casts to.
     */
    @BindView(R.id.biaohao_tv)
    TextView biaohaoTv;
    @BindView(R.id.create_tv)
    TextView createTv;
    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.fksj_view)
    LinearLayout fksjView;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.zffs_view)
    LinearLayout zffsView;
    @BindView(R.id.send_tv)
    TextView sendTv;
    @BindView(R.id.fhsj_view)
    LinearLayout fhsjView;
    @BindView(R.id.receive_tv)
    TextView receiveTv;
    @BindView(R.id.shsj_view)
    LinearLayout shsjView;
    @BindView(R.id.transfer_tv)
    TextView transferTv;
    @BindView(R.id.yjsj_view)
    LinearLayout yjsjView;
    @BindView(R.id.tuik_tv)
    TextView tuikTv;
    @BindView(R.id.tkje_view)
    FrameLayout tkjeView;
    @BindView(R.id.yongjin_tv)
    TextView yongjinTv;
    @BindView(R.id.daoztv)
    TextView daoztv;
    @BindView(R.id.xjyj_view)
    FrameLayout xjyjView;
    @BindView(R.id.srdz_view)
    FrameLayout srdzView;

    public OrderDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Orientation is set before inflating so that the inflated rows stack vertically.
        this.setOrientation(VERTICAL);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.order_detail_view, this);
        // Binding must follow inflation, since ButterKnife looks the ids up in the inflated views.
        ButterKnife.bind(this);
    }

    public void setOrder(SellerOrderDetail purchaseInfo) {
    }
}
