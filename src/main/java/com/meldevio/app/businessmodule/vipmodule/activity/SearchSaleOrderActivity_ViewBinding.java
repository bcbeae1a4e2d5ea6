/*
 * Binds the search screen's views to SearchSaleOrderActivity fields, and routes clicks on the
 * clear icon and the cancel view to the activity's onViewClicked. Lookups are made by id under a
 * root view and cast to each field's type, failing with an exception that names the field when a
 * view is missing. The two clickable views are kept here so unbind can detach their listeners
 * before it nulls the fields. unbind may be called only once.
 */
package com.meldevio.app.businessmodule.vipmodule.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchSaleOrderActivity_ViewBinding implements Unbinder {
    private SearchSaleOrderActivity target;
    /**
     * The same view as target.ivClear, kept so unbind can remove its listener.
     */
    private View view2131297380;
    /**
     * The cancel view has no field on the activity; this reference exists only for unbind.
     */
    private View view2131299894;

    @UiThread
    public SearchSaleOrderActivity_ViewBinding(SearchSaleOrderActivity target) {
        // Searches the whole window from its decor view, so the activity's layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchSaleOrderActivity_ViewBinding(final SearchSaleOrderActivity target, View source) {
        this.target = target;
        target.vfEdit = Utils.findRequiredViewAsType(source, R.id.vf_edit, "field 'vfEdit'", EditText.class);
        // Fetched as a plain View first because it needs both the typed field and a click
        // listener.
        View view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        this.view2131297380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        // The activity's recyclerView field is filled from common_recycler_view here.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.common_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
        // Only the click is bound for this view.
        View view2 = Utils.findRequiredView(source, R.id.vf_cancel, "method 'onViewClicked'");
        this.view2131299894 = view2;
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
        SearchSaleOrderActivity target = this.target;
        // Clearing target first makes any later call fail here instead of touching nulled fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.vfEdit = null;
        target.ivClear = null;
        target.smartRefresh = null;
        target.recyclerView = null;
        target.statusIv = null;
        target.statusTv = null;
        target.emptyView = null;
        // Removing the listeners releases the activity they capture.
        this.view2131297380.setOnClickListener(null);
        this.view2131297380 = null;
        this.view2131299894.setOnClickListener(null);
        this.view2131299894 = null;
    }
}
