/*
 * Fills OrderDetailView's eighteen annotated fields by looking up each id in the inflated layout,
 * and nulls them again in unbind. It is the Unbinder that ButterKnife.bind(this) in
 * OrderDetailView hands back. No click listeners are set here, so unbind only has fields to clear.
 */
package com.meldevio.app.businessmodule.vipmodule.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class OrderDetailView_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings have already been cleared.
     */
    private OrderDetailView target;

    @UiThread
    public OrderDetailView_ViewBinding(OrderDetailView target) {
        // The view itself serves as the root in which ids are looked up.
        this(target, target);
    }

    @UiThread
    public OrderDetailView_ViewBinding(OrderDetailView target, View source) {
        this.target = target;

        // Each lookup fails, naming the field in the quoted description, when its id is missing or
        // the view is not of the class given.
        target.biaohaoTv = Utils.findRequiredViewAsType(source, R.id.biaohao_tv, "field 'biaohaoTv'", TextView.class);
        target.createTv = Utils.findRequiredViewAsType(source, R.id.create_tv, "field 'createTv'", TextView.class);
        target.payTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'payTv'", TextView.class);
        // The row containers are cast to LinearLayout or FrameLayout, so changing a container's
        // type in the layout XML needs the matching change here and in OrderDetailView.
        target.fksjView = Utils.findRequiredViewAsType(source, R.id.fksj_view, "field 'fksjView'", LinearLayout.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
        target.zffsView = Utils.findRequiredViewAsType(source, R.id.zffs_view, "field 'zffsView'", LinearLayout.class);
        target.sendTv = Utils.findRequiredViewAsType(source, R.id.send_tv, "field 'sendTv'", TextView.class);
        target.fhsjView = Utils.findRequiredViewAsType(source, R.id.fhsj_view, "field 'fhsjView'", LinearLayout.class);
        target.receiveTv = Utils.findRequiredViewAsType(source, R.id.receive_tv, "field 'receiveTv'", TextView.class);
        target.shsjView = Utils.findRequiredViewAsType(source, R.id.shsj_view, "field 'shsjView'", LinearLayout.class);
        target.transferTv = Utils.findRequiredViewAsType(source, R.id.transfer_tv, "field 'transferTv'", TextView.class);
        target.yjsjView = Utils.findRequiredViewAsType(source, R.id.yjsj_view, "field 'yjsjView'", LinearLayout.class);
        target.tuikTv = Utils.findRequiredViewAsType(source, R.id.tuik_tv, "field 'tuikTv'", TextView.class);
        target.tkjeView = Utils.findRequiredViewAsType(source, R.id.tkje_view, "field 'tkjeView'", FrameLayout.class);
        target.yongjinTv = Utils.findRequiredViewAsType(source, R.id.yongjin_tv, "field 'yongjinTv'", TextView.class);
        target.daoztv = Utils.findRequiredViewAsType(source, R.id.daoztv, "field 'daoztv'", TextView.class);
        target.xjyjView = Utils.findRequiredViewAsType(source, R.id.xjyj_view, "field 'xjyjView'", FrameLayout.class);
        target.srdzView = Utils.findRequiredViewAsType(source, R.id.srdz_view, "field 'srdzView'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailView target = this.target;
        // A second call fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields, so a repeat call stops at the check above.
        this.target = null;

        // Every bound field is set to null so the panel no longer holds references to its views
        // through this binding.
        target.biaohaoTv = null;
        target.createTv = null;
        target.payTv = null;
        target.fksjView = null;
        target.typeTv = null;
        target.zffsView = null;
        target.sendTv = null;
        target.fhsjView = null;
        target.receiveTv = null;
        target.shsjView = null;
        target.transferTv = null;
        target.yjsjView = null;
        target.tuikTv = null;
        target.tkjeView = null;
        target.yongjinTv = null;
        target.daoztv = null;
        target.xjyjView = null;
        target.srdzView = null;
    }
}
