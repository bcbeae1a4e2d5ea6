/*
 * Looks up the five views of a NewGoodDiscountAdapter.ViewHolder in a given root view, stores them
 * in the holder's fields, and clears those fields again on unbind. Each lookup throws an exception
 * naming the field when its id is missing or the view has the wrong type.
 */
package com.meldevio.app.modules.firstpager.fragments.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class NewGoodDiscountAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; it is null once unbind has run.
     */
    private NewGoodDiscountAdapter.ViewHolder target;

    @UiThread
    public NewGoodDiscountAdapter$ViewHolder_ViewBinding(NewGoodDiscountAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPriceNow = Utils.findRequiredViewAsType(source, R.id.tv_price_now, "field 'tvPriceNow'", TextView.class);
        target.tvPriceOlder = Utils.findRequiredViewAsType(source, R.id.tv_price_older, "field 'tvPriceOlder'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewGoodDiscountAdapter.ViewHolder target = this.target;
        // A second unbind throws, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so the state counts as unbound even while the
        // views are being released.
        this.target = null;

        target.ivGoods = null;
        target.tvSubTitle = null;
        target.tvTitle = null;
        target.tvPriceNow = null;
        target.tvPriceOlder = null;
    }
}
