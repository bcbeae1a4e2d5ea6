/*
 * Fills GoldCardOrderActivity's saleOrderTab and saleOrderPager fields from the activity's views,
 * and sets them back to null on unbind.
 */
package com.meldevio.app.businessmodule.minemodule.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.flyco.tablayout.SlidingTabLayout;

public class GoldCardOrderActivity_ViewBinding implements Unbinder {
    private GoldCardOrderActivity target;

    @UiThread
    public GoldCardOrderActivity_ViewBinding(GoldCardOrderActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoldCardOrderActivity_ViewBinding(GoldCardOrderActivity target, View source) {
        this.target = target;
        // Fails with an error naming the field if the id is absent or the view is not a
        // SlidingTabLayout.
        target.saleOrderTab = Utils.findRequiredViewAsType(source, R.id.sale_order_tab,
                "field 'saleOrderTab'", SlidingTabLayout.class);
        target.saleOrderPager = Utils.findRequiredViewAsType(source, R.id.sale_order_pager,
                "field 'saleOrderPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldCardOrderActivity target = this.target;
        // Binding can be cleared only once, and a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target before nulling the fields makes any repeat call fail at the check
        // above.
        this.target = null;

        target.saleOrderTab = null;
        target.saleOrderPager = null;
    }
}
