/*
 * Binds the views of the after-sale detail screen to fields of AfterSaleDetailActivity, and sends
 * clicks on thirteen of those views to the activity's single onClick method. The constructor looks
 * up each view by resource id under a root view and casts it to the field's declared type. It
 * assigns the result to the activity, and it also keeps every view that received a listener in a
 * field of this object. unbind reverses all of this: it nulls the activity's fields and detaches
 * the listeners through the stored views. The target reference is the state the two phases share.
 * It is set once at construction, and a successful unbind clears it, so a second unbind call
 * throws.
 */
package com.meldevio.app.modules.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the activity plus one View per click-bound view, and exists only between binding and
 * unbinding.
 */
public class AfterSaleDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null first, and that null is how
     * a repeated unbind is detected.
     */
    private AfterSaleDetailActivity target;

    /**
     * These thirteen fields hold the views given a click listener. Four of those views
     * (copy_address, tv_copy, tv_kefu, tv_progress) have no activity field, so without these
     * references unbind could not reach them to remove their listeners.
     */
    private View view2131298251;
    private View view2131296507;
    private View view2131296508;
    private View view2131296503;
    private View view2131296502;
    private View view2131296505;
    private View view2131296501;
    private View view2131296619;
    private View view2131297631;
    private View view2131296639;
    private View view2131299328;
    private View view2131299485;
    private View view2131299637;

    /**
     * Uses the window's decor view as the search root, so ids are looked up across the whole
     * window. The activity must already have set its content view, or every required lookup below
     * fails.
     */
    @UiThread
    public AfterSaleDetailActivity_ViewBinding(AfterSaleDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view. A lookup or cast that fails throws, leaving the fields
     * set so far already assigned and no binder returned.
     */
    @UiThread
    public AfterSaleDetailActivity_ViewBinding(final AfterSaleDetailActivity target, View source) {
        this.target = target;

        // A single local is reused for each click-bound view. It is only a handle between the
        // lookup, the cast, the stored field and the listener.
        View view;
        // findRequiredView throws when the id is absent under source. The description string only
        // makes that error name the field and method that needed the view.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        // castView throws if the found view is not a RelativeLayout, rather than leaving a wrongly
        // typed field to fail later.
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        // Stored so unbind can clear this view's listener even though the activity field is nulled
        // at the same time.
        view2131298251 = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has run its next posted task. A fast double tap on the back row, for example,
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards to the same onClick, passing the tapped view. The
                // activity must tell the views apart by that view's id.
                target.onClick(p0);
            }
        });
        // Views that only need a field use the combined lookup-and-cast helper. No listener is
        // attached, so nothing is kept here for unbind.
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvSubTime = Utils.findRequiredViewAsType(source, R.id.tv_sub_time, "field 'tvSubTime'", TextView.class);
        target.tvLabelTitle = Utils.findRequiredViewAsType(source, R.id.tv_label_title, "field 'tvLabelTitle'", TextView.class);
        target.tvLabelDesc = Utils.findRequiredViewAsType(source, R.id.tv_label_desc, "field 'tvLabelDesc'", TextView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
        target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
        target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
        target.llReturnGood = Utils.findRequiredViewAsType(source, R.id.ll_return_good, "field 'llReturnGood'", LinearLayout.class);
        target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv6, "field 'iv6'", ImageView.class);
        target.iv7 = Utils.findRequiredViewAsType(source, R.id.iv7, "field 'iv7'", ImageView.class);
        target.iv8 = Utils.findRequiredViewAsType(source, R.id.iv8, "field 'iv8'", ImageView.class);
        target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
        target.llRetrunMoney = Utils.findRequiredViewAsType(source, R.id.ll_retrun_money, "field 'llRetrunMoney'", LinearLayout.class);
        target.tvAftersaleType = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_type, "field 'tvAftersaleType'", TextView.class);
        target.tvAftersaleReason = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_reason, "field 'tvAftersaleReason'", TextView.class);
        target.tvAftersaleMoney = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_money, "field 'tvAftersaleMoney'", TextView.class);
        target.tvAftersaleIntegral = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_integral, "field 'tvAftersaleIntegral'", TextView.class);
        target.tvAftersaleId = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_id, "field 'tvAftersaleId'", TextView.class);
        target.tvAftersaleTime = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_time, "field 'tvAftersaleTime'", TextView.class);
        target.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", LinearLayout.class);
        target.llDesc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'llDesc'", LinearLayout.class);
        target.gridLayout = Utils.findRequiredViewAsType(source, R.id.gridLayout, "field 'gridLayout'", GridLayout.class);
        target.llImgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'llImgs'", LinearLayout.class);
        target.llGood = Utils.findRequiredViewAsType(source, R.id.ll_good, "field 'llGood'", LinearLayout.class);
        // Same pattern as the back row: required lookup, TextView cast, stored reference, then a
        // debounced listener into onClick.
        view = Utils.findRequiredView(source, R.id.button_see_logistics, "field 'buttonSeeLogistics' and method 'onClick'");
        target.buttonSeeLogistics = Utils.castView(view, R.id.button_see_logistics, "field 'buttonSeeLogistics'", TextView.class);
        view2131296507 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each of the logistics, apply and seller buttons below is bound the same way. Each has
        // its own stored field, so unbind can detach each listener separately.
        view = Utils.findRequiredView(source, R.id.button_update_logistics, "field 'buttonUpdateLogistics' and method 'onClick'");
        target.buttonUpdateLogistics = Utils.castView(view, R.id.button_update_logistics, "field 'buttonUpdateLogistics'", TextView.class);
        view2131296508 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_edit_apply, "field 'buttonEditApply' and method 'onClick'");
        target.buttonEditApply = Utils.castView(view, R.id.button_edit_apply, "field 'buttonEditApply'", TextView.class);
        view2131296503 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_cancel_apply, "field 'buttonCancelApply' and method 'onClick'");
        target.buttonCancelApply = Utils.castView(view, R.id.button_cancel_apply, "field 'buttonCancelApply'", TextView.class);
        view2131296502 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_restart_apply, "field 'buttonRestartApply' and method 'onClick'");
        target.buttonRestartApply = Utils.castView(view, R.id.button_restart_apply, "field 'buttonRestartApply'", TextView.class);
        view2131296505 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_add_logistics, "field 'buttonAddLogistics' and method 'onClick'");
        target.buttonAddLogistics = Utils.castView(view, R.id.button_add_logistics, "field 'buttonAddLogistics'", TextView.class);
        view2131296501 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Plain containers and labels follow; the activity sets their text and visibility itself,
        // as this binder only assigns them.
        target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
        target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
        target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
        target.tvAddressTel = Utils.findRequiredViewAsType(source, R.id.tv_address_tel, "field 'tvAddressTel'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        target.aftersaleDetailTip = Utils.findRequiredViewAsType(source, R.id.aftersale_detail_tip, "field 'aftersaleDetailTip'", TextView.class);
        // The refresh container must be a SmartRefreshLayout (or subclass) in the layout, or the
        // cast throws.
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
        target.tvAftersaleMoneyfact = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_moneyfact, "field 'tvAftersaleMoneyfact'", TextView.class);
        target.tvAftersaleIntegralfact = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_integralfact, "field 'tvAftersaleIntegralfact'", TextView.class);
        target.tvAftersaleShipping = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_shipping, "field 'tvAftersaleShipping'", TextView.class);
        // The id in the description string matches the field name exactly, so lookup errors name
        // contact_seller.
        view = Utils.findRequiredView(source, R.id.contact_seller, "field 'contact_seller' and method 'onClick'");
        target.contact_seller = Utils.castView(view, R.id.contact_seller, "field 'contact_seller'", TextView.class);
        view2131296619 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvAftersaleNum = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_num, "field 'tvAftersaleNum'", TextView.class);
        target.tvAftersaleAddressuser = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_addressuser, "field 'tvAftersaleAddressuser'", TextView.class);
        target.tvAftersaleAddressphone = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_addressphone, "field 'tvAftersaleAddressphone'", TextView.class);
        target.tvAftersaleAddress = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_address, "field 'tvAftersaleAddress'", TextView.class);
        // The click listener is attached to the LinearLayout itself. A tap anywhere inside the row
        // reaches onClick with this container as the view, unless a child consumes the tap first.
        view = Utils.findRequiredView(source, R.id.ll_bufa_orderno, "field 'llBufaOrderno' and method 'onClick'");
        target.llBufaOrderno = Utils.castView(view, R.id.ll_bufa_orderno, "field 'llBufaOrderno'", LinearLayout.class);
        view2131297631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvBufaTitle = Utils.findRequiredViewAsType(source, R.id.tv_bufa_title, "field 'tvBufaTitle'", TextView.class);
        target.tvBufaOrderno = Utils.findRequiredViewAsType(source, R.id.tv_bufa_orderno, "field 'tvBufaOrderno'", TextView.class);
        target.tvTagOrderno = Utils.findRequiredViewAsType(source, R.id.tv_tag_order_no, "field 'tvTagOrderno'", TextView.class);
        // A method-only binding: the view gets a listener but no activity field. The stored
        // reference below is the only handle unbind has to it.
        view = Utils.findRequiredView(source, R.id.copy_address, "method 'onClick'");
        view2131296639 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same method-only binding. onClick must recognise tv_copy by id, because the activity has
        // no field for it.
        view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
        view2131299328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Method-only binding for tv_kefu, handled the same way.
        view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onClick'");
        view2131299485 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Method-only binding for tv_progress; it is the last listener attached and the last one
        // cleared in unbind.
        view = Utils.findRequiredView(source, R.id.tv_progress, "method 'onClick'");
        view2131299637 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Tears down the bindings; callable once. Afterwards the activity's bound fields are null, so
     * any activity code that runs later must not use them.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local so the field can be cleared before the activity's fields
        // are nulled through the copy.
        AfterSaleDetailActivity target = this.target;
        // A second call finds the target already null and throws. Repeated unbinding is treated as
        // a usage error, not ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the remaining work means this binder no longer holds the
        // activity, even if a later step throws.
        this.target = null;

        // Nulling each field drops the activity's references to its views, so the activity no
        // longer holds them through these fields after unbind.
        target.rlBack = null;
        target.rlHead = null;
        target.tvStatus = null;
        target.tvSubTime = null;
        target.tvLabelTitle = null;
        target.tvLabelDesc = null;
        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
        target.iv4 = null;
        target.iv5 = null;
        target.llReturnGood = null;
        target.iv6 = null;
        target.iv7 = null;
        target.iv8 = null;
        target.tv8 = null;
        target.llRetrunMoney = null;
        target.tvAftersaleType = null;
        target.tvAftersaleReason = null;
        target.tvAftersaleMoney = null;
        target.tvAftersaleIntegral = null;
        target.tvAftersaleId = null;
        target.tvAftersaleTime = null;
        target.llOperate = null;
        target.llDesc = null;
        target.gridLayout = null;
        target.llImgs = null;
        target.llGood = null;
        target.buttonSeeLogistics = null;
        target.buttonUpdateLogistics = null;
        target.buttonEditApply = null;
        target.buttonCancelApply = null;
        target.buttonRestartApply = null;
        target.buttonAddLogistics = null;
        target.llButton = null;
        target.llProgress = null;
        target.tvAddressName = null;
        target.tvAddressTel = null;
        target.tvAddress = null;
        target.llAddress = null;
        target.aftersaleDetailTip = null;
        target.swipeLayout = null;
        target.tvAftersaleMoneyfact = null;
        target.tvAftersaleIntegralfact = null;
        target.tvAftersaleShipping = null;
        target.contact_seller = null;
        target.tvAftersaleNum = null;
        target.tvAftersaleAddressuser = null;
        target.tvAftersaleAddressphone = null;
        target.tvAftersaleAddress = null;
        target.llBufaOrderno = null;
        target.tvBufaTitle = null;
        target.tvBufaOrderno = null;
        target.tvTagOrderno = null;

        // Each anonymous listener captured the final target parameter. Removing it stops the view
        // from keeping the activity reachable through its listener. These fields are all non-null
        // here, because a constructor that failed partway returned no binder to unbind.
        view2131298251.setOnClickListener(null);
        view2131298251 = null;
        view2131296507.setOnClickListener(null);
        view2131296507 = null;
        view2131296508.setOnClickListener(null);
        view2131296508 = null;
        view2131296503.setOnClickListener(null);
        view2131296503 = null;
        view2131296502.setOnClickListener(null);
        view2131296502 = null;
        view2131296505.setOnClickListener(null);
        view2131296505 = null;
        view2131296501.setOnClickListener(null);
        view2131296501 = null;
        view2131296619.setOnClickListener(null);
        view2131296619 = null;
        view2131297631.setOnClickListener(null);
        view2131297631 = null;
        // The four method-only views are cleared through these stored fields alone, since the
        // activity never held them.
        view2131296639.setOnClickListener(null);
        view2131296639 = null;
        view2131299328.setOnClickListener(null);
        view2131299328 = null;
        view2131299485.setOnClickListener(null);
        view2131299485 = null;
        view2131299637.setOnClickListener(null);
        view2131299637 = null;
    }
}
