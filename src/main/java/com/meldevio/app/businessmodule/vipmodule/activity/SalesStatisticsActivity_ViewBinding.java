/*
 * Binds the views of a SalesStatisticsActivity layout to the activity's fields, and routes clicks
 * on the filter text and the back icon to the activity's onViewClicked. The constructor looks up
 * each view by id under a root view and casts it to the field's type, and ButterKnife's required
 * lookups fail with an exception naming the field when an id is absent. The two clickable views
 * are also kept in this object so that unbind can detach their listeners. unbind then nulls every
 * bound field, and it may run only once.
 */
package com.meldevio.app.businessmodule.vipmodule.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SalesStatisticsActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind, which uses null to tell that the bindings were already cleared.
     */
    private SalesStatisticsActivity target;
    /**
     * The same view as target.tvFilter, kept here so unbind can remove its click listener.
     */
    private View view2131299387;
    /**
     * The back view has no field on the activity, so this is the only reference to it that unbind
     * can use.
     */
    private View view2131296407;

    @UiThread
    public SalesStatisticsActivity_ViewBinding(SalesStatisticsActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity window,
        // and the layout must already be set or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SalesStatisticsActivity_ViewBinding(final SalesStatisticsActivity target, View source) {
        this.target = target;
        target.barView = Utils.findRequiredViewAsType(source, R.id.bar_view, "field 'barView'", FrameLayout.class);
        target.salesBg = Utils.findRequiredViewAsType(source, R.id.sales_bg, "field 'salesBg'", ImageView.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.salesHeadLayout = Utils.findRequiredViewAsType(source, R.id.sales_head_layout, "field 'salesHeadLayout'", LinearLayout.class);
        target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
        target.tvSalesCharts = Utils.findRequiredViewAsType(source, R.id.tv_sales_charts, "field 'tvSalesCharts'", TextView.class);
        target.tvOrderCustomer = Utils.findRequiredViewAsType(source, R.id.tv_order_customer, "field 'tvOrderCustomer'", TextView.class);
        target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
        target.tvNewCustomer = Utils.findRequiredViewAsType(source, R.id.tv_new_customer, "field 'tvNewCustomer'", TextView.class);
        target.tvNumberOrder = Utils.findRequiredViewAsType(source, R.id.tv_number_order, "field 'tvNumberOrder'", TextView.class);
        target.tvOldCustomers = Utils.findRequiredViewAsType(source, R.id.tv_old_customers, "field 'tvOldCustomers'", TextView.class);
        target.tvCustomerPrice = Utils.findRequiredViewAsType(source, R.id.tv_customer_price, "field 'tvCustomerPrice'", TextView.class);
        target.tvContributionList = Utils.findRequiredViewAsType(source, R.id.tv_contribution_list, "field 'tvContributionList'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
        // Looked up once as a plain View because it needs both a typed field and a click listener,
        // so the cast is done separately.
        View view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
        target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        this.view2131299387 = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive before the current one
        // is handled; both click targets call the same onViewClicked, which must tell them apart
        // by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only the click is bound here, since the activity declares no field for this view.
        View view2 = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        this.view2131296407 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SalesStatisticsActivity target = this.target;
        // A second call to unbind throws rather than nulling the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.barView = null;
        target.salesBg = null;
        target.tvTitleName = null;
        target.salesHeadLayout = null;
        target.tvUpdateTime = null;
        target.tvSalesCharts = null;
        target.tvOrderCustomer = null;
        target.tvSales = null;
        target.tvNewCustomer = null;
        target.tvNumberOrder = null;
        target.tvOldCustomers = null;
        target.tvCustomerPrice = null;
        target.tvContributionList = null;
        target.mRecyclerView = null;
        target.smartRefreshLayout = null;
        target.relativeLayout = null;
        target.tvFilter = null;
        // The anonymous listeners capture the activity, so removing them stops the views from
        // keeping the activity reachable.
        this.view2131299387.setOnClickListener(null);
        this.view2131299387 = null;
        this.view2131296407.setOnClickListener(null);
        this.view2131296407 = null;
    }
}
