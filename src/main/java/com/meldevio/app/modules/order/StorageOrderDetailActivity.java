/*
 * Shows one custody order: onCreate binds the views, injects the order number from the intent,
 * wires the title bar's back action and asks the presenter for the order's details. The presenter
 * reports back through showData or showFailure. showData fills the notice, three labelled header
 * lines and one inflated row per product into a plain LinearLayout.
 */
package com.meldevio.app.modules.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.order.StorageOrderDetailData;
import com.dralabex.baselibrary.bean.order.StorageOrderDetailProductItemBean;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.order.contract.StorageOrderDetailContract;
import com.meldevio.app.modules.order.contract.StorageOrderDetailPresenter;
import com.meldevio.app.widget.TitlebarView;

/**
 * 保管单详情
 */
@Route(path = "/order/StorageOrderDetailActivity")
public class StorageOrderDetailActivity extends BaseActivity<StorageOrderDetailPresenter> implements StorageOrderDetailContract.View {
    /**
     * Filled by ARouter.inject from the "order_no" extra; it is the only input to the detail
     * request.
     */
    @Autowired(name = "order_no")
    String orderNo;
    @BindView(R.id.storage_order_detail_bar)
    TitlebarView storageOrderDetailBar;
    @BindView(R.id.storage_order_detail_notice)
    TextView storageOrderDetailNotice;
    @BindView(R.id.storage_order_detail_notice_layout)
    LinearLayout storageOrderDetailNoticeLayout;
    @BindView(R.id.storage_order_detail_name)
    TextView storageOrderDetailName;
    @BindView(R.id.storage_order_detail_no)
    TextView storageOrderDetailNo;
    @BindView(R.id.storage_order_detail_time)
    TextView storageOrderDetailTime;
    @BindView(R.id.storage_order_detail_recycler)
    LinearLayout storageOrderDetailRecycler;
    @BindView(R.id.storage_order_detail_scroll)
    NestedScrollView storageOrderDetailScroll;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storage_order_detail);
        // Binding comes first so the title bar exists below, and injection comes before the
        // request so orderNo is already set when it is sent.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        storageOrderDetailBar.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // mPresenter comes from BaseActivity; the result arrives later through showData or
        // showFailure.
        mPresenter.getDetailData(orderNo);
    }

    @Override
    public void showFailure(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void showData(StorageOrderDetailData data) {
        // The scroll area is made visible here, when data arrives, and not on failure.
        storageOrderDetailScroll.setVisibility(View.VISIBLE);
        // A null or empty tip hides the notice layout; otherwise the notice shows the tip text.
        if (TextUtils.isEmpty(data.getTop_tips())) {
            storageOrderDetailNoticeLayout.setVisibility(View.GONE);
        } else {
            storageOrderDetailNoticeLayout.setVisibility(View.VISIBLE);
            storageOrderDetailNotice.setText(data.getTop_tips());
        }
        // Each header line is a fixed label plus a value; a null value is appended as the text
        // "null".
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("购买经销商: ");
        stringBuffer.append(data.getSeller_name());
        storageOrderDetailName.setText(stringBuffer);

        stringBuffer = new StringBuffer();
        stringBuffer.append("保管单号：");
        stringBuffer.append(data.getOrder_no());
        storageOrderDetailNo.setText(stringBuffer);

        stringBuffer = new StringBuffer();
        stringBuffer.append("保管时间：");
        stringBuffer.append(data.getShow_at());
        storageOrderDetailTime.setText(stringBuffer);

        // Old rows are removed first, so a repeated showData call replaces the list instead of
        // appending to it.
        storageOrderDetailRecycler.removeAllViews();
        // getProducts must not be null, or the loop throws; an empty list leaves the container
        // empty.
        for (StorageOrderDetailProductItemBean bean : data.getProducts()) {
            View item = View.inflate(this, R.layout.item_storage_order_detail, null);
            TextView name = item.findViewById(R.id.item_storage_order_detail_name);
            // The row text joins name and attribute with a hyphen, e.g. name "A" and attribute
            // "500ml" give "A-500ml"; a null name throws in the StringBuffer constructor.
            stringBuffer = new StringBuffer(bean.getName());
            stringBuffer.append("-");
            stringBuffer.append(bean.getAttribute_text());
            name.setText(stringBuffer);

            TextView num = item.findViewById(R.id.item_storage_order_detail_num);
            num.setText(bean.getCustody_qty());

            // Rows are inflated without a parent and attached here, in the order the products
            // arrive.
            storageOrderDetailRecycler.addView(item);
        }
    }
}
