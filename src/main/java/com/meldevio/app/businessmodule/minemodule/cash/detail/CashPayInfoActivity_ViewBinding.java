/*
 * Connects CashPayInfoActivity's annotated fields to views in its layout and routes clicks on the
 * service view to the activity's onClick. Construction looks up each view by resource id and
 * assigns it to the target; unbind clears those fields and the click listener. unbind may run only
 * once per instance.
 */
package com.meldevio.app.businessmodule.minemodule.cash.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class CashPayInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it is set to null in unbind, which is how a second unbind
     * is detected.
     */
    private CashPayInfoActivity target;

    /**
     * The service view is kept separately because it is the only view given a listener, and unbind
     * has to detach that listener.
     */
    private View view2131298468;

    @UiThread
    public CashPayInfoActivity_ViewBinding(CashPayInfoActivity target) {
        // With no root view given, the window's decor view is used, so lookups search the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CashPayInfoActivity_ViewBinding(final CashPayInfoActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an exception if the id is absent from the source or the
        // view has another type, so a layout change shows up at bind time instead of as a later
        // null.
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
        target.tvAccountNum = Utils.findRequiredViewAsType(source, R.id.tv_account_num, "field 'tvAccountNum'", TextView.class);
        target.tvCashNo = Utils.findRequiredViewAsType(source, R.id.tv_cash_no, "field 'tvCashNo'", TextView.class);
        target.llInvoiceType = Utils.findRequiredViewAsType(source, R.id.ll_invoice_type, "field 'llInvoiceType'", LinearLayout.class);
        target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvVerifyTime = Utils.findRequiredViewAsType(source, R.id.tv_verify_time, "field 'tvVerifyTime'", TextView.class);
        target.llVerifyTime = Utils.findRequiredViewAsType(source, R.id.ll_verify_time, "field 'llVerifyTime'", LinearLayout.class);
        target.tvRemitTime = Utils.findRequiredViewAsType(source, R.id.tv_remit_time, "field 'tvRemitTime'", TextView.class);
        target.llRemitTime = Utils.findRequiredViewAsType(source, R.id.ll_remit_time, "field 'llRemitTime'", LinearLayout.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
        target.llRealName = Utils.findRequiredViewAsType(source, R.id.ll_real_name, "field 'llRealName'", LinearLayout.class);
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
        target.llPersonalId = Utils.findRequiredViewAsType(source, R.id.ll_personal_id, "field 'llPersonalId'", LinearLayout.class);
        target.tvPersonalId = Utils.findRequiredViewAsType(source, R.id.tv_personal_id, "field 'tvPersonalId'", TextView.class);
        target.service_txt0 = Utils.findRequiredViewAsType(source, R.id.service_txt0, "field 'service_txt0'", TextView.class);
        // The service view is found once and used twice: cast into the service field and given the
        // click listener.
        view2131298468 = Utils.findRequiredView(source, R.id.service, "field 'service' and method 'onClick'");
        target.service = Utils.castView(view2131298468, R.id.service, "field 'service'", TextView.class);
        // DebouncingOnClickListener drops clicks that arrive right after one it has already
        // handled, so a quick double tap does not open two chats.
        view2131298468.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // service_layout is declared as a plain View, so no type check or cast is needed.
        target.service_layout = Utils.findRequiredView(source, R.id.service_layout, "field 'service_layout'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CashPayInfoActivity target = this.target;
        // Reading target into a local first lets this check reject a second unbind before any
        // field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv = null;
        target.tvAccountName = null;
        target.tvAccountNum = null;
        target.tvCashNo = null;
        target.llInvoiceType = null;
        target.tvApplyTime = null;
        target.tvStatus = null;
        target.tvVerifyTime = null;
        target.llVerifyTime = null;
        target.tvRemitTime = null;
        target.llRemitTime = null;
        target.tvReason = null;
        target.llReason = null;
        target.llRealName = null;
        target.tvRealName = null;
        target.llPersonalId = null;
        target.tvPersonalId = null;
        target.service_txt0 = null;
        target.service = null;
        target.service_layout = null;

        // Removing the listener drops the anonymous class's reference to the activity, so the view
        // no longer holds onto it.
        view2131298468.setOnClickListener(null);
        view2131298468 = null;
    }
}
