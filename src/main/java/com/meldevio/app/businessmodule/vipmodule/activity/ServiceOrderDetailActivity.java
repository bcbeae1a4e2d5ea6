/*
 * Shows the detail of one after-sale order. The refund number from the intent is sent to the
 * presenter; its succ callback fills the product rows and the label/text rows, and its error
 * callback swaps the content for an error view. Until the first response, the product container
 * holds two placeholder rows inflated from the product layout, and setOrder removes them.
 * onViewClicked re-requests the detail from the empty view and opens NegotiationActivity from the
 * negotiation text.
 */
package com.meldevio.app.businessmodule.vipmodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.utils.TextUtils;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.vipmodule.bean.ServiceOrderDetail;
import com.meldevio.app.businessmodule.vipmodule.persenter.SellerRefundContract;
import com.meldevio.app.businessmodule.vipmodule.persenter.SellerRefundPresenter;
import com.meldevio.app.utils.CommonUtil;

import java.util.List;

public class ServiceOrderDetailActivity extends FCBusinessActivity<SellerRefundPresenter> implements SellerRefundContract.View {


    @BindView(R.id.step_iv)
    ImageView stepIv;
    @BindView(R.id.negotiation_tv)
    TextView negotiationTv;
    @BindView(R.id.btn1_tv)
    TextView btn1Tv;
    @BindView(R.id.btn2_tv)
    TextView btn2Tv;
    @BindView(R.id.btn_view)
    LinearLayout btnView;
    @BindView(R.id.supplier_tv)
    TextView supplierTv;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.youhui_tv)
    TextView youhuiTv;
    @BindView(R.id.coupon_tv)
    TextView couponTv;
    @BindView(R.id.jinka_tv)
    TextView jinkaTv;
    @BindView(R.id.amount_tv)
    TextView amountTv;
    @BindView(R.id.container_product)
    LinearLayout containerProduct;
    @BindView(R.id.container_content)
    LinearLayout containerContent;
    @BindView(R.id.root_view)
    NestedScrollView rootView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.error_iv)
    ImageView errorIv;
    @BindView(R.id.error_tv)
    TextView errorTv;
    private String id;
    /**
     * Refund number read from the "refund_no" extra, kept so that the retry in onViewClicked asks
     * for the same order.
     */
    private String refund_no;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navBar) {
         // The refund number and title are read from the intent, and the detail request is sent
         // while the navigation bar is being set up.
         refund_no = getIntent().getStringExtra("refund_no");
        navBar.setTitle(getIntent().getStringExtra("title"));
        mPresenter.sellerRefundDetail(refund_no);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // Two placeholder product rows with tk_tv hidden; setOrder clears them when data arrives.
        View view = LayoutInflater.from(this).inflate(R.layout.detail_product_item, null);
        view.findViewById(R.id.tk_tv).setVisibility(View.GONE);
        containerProduct.addView(view);

        View view1 = LayoutInflater.from(this).inflate(R.layout.detail_product_item, null);
        view1.findViewById(R.id.tk_tv).setVisibility(View.GONE);
        containerProduct.addView(view1);

        setOrderStatus();
    }

    private void setBtn(String btn1, String btn2) {
        btnView.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(btn1)) {
            btn1Tv.setVisibility(View.GONE);
        } else {
            btn1Tv.setVisibility(View.VISIBLE);
        }
        btn1Tv.setText(btn1);
        btn2Tv.setText(btn2);
    }

    @OnClick({2131297529, 2131299064, 2131296478, 2131296479, 2131297914, 2131296840})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Hides both views before asking again, so neither shows until succ or error makes one
            // visible.
            case R.id.empty_view:
                rootView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                mPresenter.sellerRefundDetail(refund_no);
                break;
            case R.id.negotiation_tv:
                startActivity(new Intent(this, NegotiationActivity.class));
                break;
            default:
                break;
        }
    }


    @Override
    public void succ(ServiceOrderDetail body) {
        // A null body changes nothing, so the placeholders or earlier content stay as they were.
        if (body != null) {
            setOrder(body);
        }
    }

    private void setOrder(ServiceOrderDetail body) {

        // Switches from the error view back to the content, which also covers a retry that
        // succeeds.
        emptyView.setVisibility(View.GONE);
        rootView.setVisibility(View.VISIBLE);

        id = body.getId();
        List<ServiceOrderDetail.ProductsBean> products = body.getProducts();
        // Old rows are removed before new ones are added, so a repeated response does not
        // duplicate products. For example, a detail with three products leaves exactly three rows.
        containerProduct.removeAllViews();
        for (ServiceOrderDetail.ProductsBean p : products) {
            View view = addProductItem(p);
            containerProduct.addView(view);
        }

        List<ServiceOrderDetail.ContentArrBean> contentArr = body.getContent_arr();
        containerContent.removeAllViews();
        // A missing content list leaves that section empty.
        if (contentArr != null) {
            for (ServiceOrderDetail.ContentArrBean c : contentArr) {
                View view = addContentItem(c);
                containerContent.addView(view);
            }
        }
    }

    @Override
    public void error(String msg) {
        // Shows msg in the error view and hides the content.
        emptyView.setVisibility(View.VISIBLE);
        rootView.setVisibility(View.GONE);
          errorTv.setText(msg);

    }

    @Override
    public void orderPushsucc(String body) {

    }


    private void setOrderStatus() {

    }


    /**
     * Builds one product row. The image loads only when its URL is non-null, with product_default
     * as the placeholder. Price and quantity are formatted through string resources with the value
     * as the argument.
     */
    private View addProductItem(ServiceOrderDetail.ProductsBean p) {
        View view = LayoutInflater.from(this).inflate(R.layout.detail_product_item, null);
        ImageView productIv = view.findViewById(R.id.product_iv);
        String productUrl = p.getImage();
        if (productUrl != null) {
            GlideUtil.displayImage(this, productUrl, productIv, R.drawable.product_default);


        }
        ((TextView) view.findViewById(R.id.title_tv)).setText(p.getName());
        ((TextView) view.findViewById(R.id.price_tv)).setText(getString(R.string.text_dollar_sign, p.getAmount()));
        ((TextView) view.findViewById(R.id.num_tv)).setText(getString(R.string.total_order_num, p.getQty_ordered()));
        ((TextView) view.findViewById(R.id.specifications_tv)).setText(p.getAttribute_desc());
        return view;
    }

    /**
     * Builds one row as "label:" followed by the text. For example, label "Refund no" shows as
     * "Refund no:". A copyable row gets a copy icon at the end and copies the text when any part
     * of the row is tapped.
     */
    private View addContentItem(ServiceOrderDetail.ContentArrBean c) {
        View view = LayoutInflater.from(this).inflate(R.layout.detail_content_item, null);
        TextView label = view.findViewById(R.id.label_tv);
        TextView text = view.findViewById(R.id.text_tv);
        String labelS = c.getLabel();
        String textS = c.getText();
        boolean copyable = c.isCopyable();
        label.setText(labelS + ":");
        text.setText(textS);
        if (copyable) {
            text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_copy, 0);
            view.setOnClickListener(v -> CommonUtil.copy(ServiceOrderDetailActivity.this, textS));
        }
        return view;
    }


    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_service_detail;
    }

}
