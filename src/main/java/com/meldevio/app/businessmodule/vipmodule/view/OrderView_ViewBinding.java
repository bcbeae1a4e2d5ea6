/*
 * Connects OrderView's bound fields and its click handler. The constructor looks up each id in the
 * source view, requires the view to exist with the expected type, and assigns it to the target
 * field. It also registers a debouncing click listener on no_tv that forwards to onViewClicked.
 * unbind reverses this by nulling every field and removing the listener; a second unbind throws
 * because target is already cleared.
 */
package com.meldevio.app.businessmodule.vipmodule.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.CircleImage;

public class OrderView_ViewBinding implements Unbinder {
    private OrderView target;

    /**
     * Kept so unbind can still detach the listener after target.noTv has been nulled.
     */
    private View noTvView;

    @UiThread
    public OrderView_ViewBinding(OrderView target) {
        // Uses the OrderView itself as the view tree to search, matching ButterKnife.bind(this).
        this(target, target);
    }

    @UiThread
    public OrderView_ViewBinding(final OrderView target, View source) {
        this.target = target;

        View view;
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
        // The view is fetched once, then cast and kept, because it serves both as a field and as
        // the click source; the description string names both for the failure message.
        view = Utils.findRequiredView(source, R.id.no_tv, "field 'noTv' and method 'onViewClicked'");
        target.noTv = Utils.castView(view, R.id.no_tv, "field 'noTv'", TextView.class);
        noTvView = view;
        // ButterKnife's debouncing listener drops a click that arrives while one is already being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.shifuTv = Utils.findRequiredViewAsType(source, R.id.shifu_tv, "field 'shifuTv'", TextView.class);
        target.containerProduct = Utils.findRequiredViewAsType(source, R.id.container_product, "field 'containerProduct'", LinearLayout.class);
        target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
        target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", CircleImage.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeated unbind hit the check above.
        this.target = null;

        target.nameTv = null;
        target.timeTv = null;
        target.statusTv = null;
        target.noTv = null;
        target.shifuTv = null;
        target.containerProduct = null;
        target.totalTv = null;
        target.amountTv = null;
        target.avatarIv = null;

        noTvView.setOnClickListener(null);
        noTvView = null;
    }
}
