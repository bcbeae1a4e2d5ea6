/*
 * Attaches LogistInfoActivity's view fields and click handler to a layout. The constructors look
 * up each required view by id and assign it into the activity's package-visible fields. The three
 * clickable views forward clicks to the activity's single onClick through debouncing listeners,
 * and they are also kept here so unbind can detach those listeners. unbind clears every field and
 * may be called only once.
 */
package com.meldevio.app.modules.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class LogistInfoActivity_ViewBinding implements Unbinder {
    private LogistInfoActivity target;

    private View rlBackView;
    private View rlMessageView;
    private View tvCopyView;

    @UiThread
    public LogistInfoActivity_ViewBinding(LogistInfoActivity target) {
        // This form binds against the activity's window decor view, so setContentView must already
        // have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogistInfoActivity_ViewBinding(final LogistInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the layout, and the quoted text names
        // the field and method in the error.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick; the
        // activity's onClick then dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onClick'");
        target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
        rlMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
        target.ivUnread = Utils.findRequiredViewAsType(source, R.id.iv_unread, "field 'ivUnread'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        tvCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivKefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogistInfoActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.rlMessage = null;
        target.tvState = null;
        target.tvCompany = null;
        target.tvNo = null;
        target.llList = null;
        target.rlEmpty = null;
        target.ivUnread = null;
        target.tvCopy = null;
        target.ivKefu = null;

        // The listeners are removed through the views stored in this object, because the
        // activity's fields were already nulled above.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        rlMessageView.setOnClickListener(null);
        rlMessageView = null;
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
    }
}
