/*
 * Connects AddLogisticsActivity's title bar, company label, tracking number field and confirm
 * button to its fields, and sends taps on the confirm button and the company row to onClick. The
 * one-argument constructor binds against the window's decor view. unbind clears the fields and
 * click listeners and may run only once.
 */
package com.meldevio.app.businessmodule.vipmodule.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.TitlebarView;

public class AddLogisticsActivity_ViewBinding implements Unbinder {
  private AddLogisticsActivity target;

  private View tvConfirmView;

  private View rlChooseView;

  @UiThread
  public AddLogisticsActivity_ViewBinding(AddLogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLogisticsActivity_ViewBinding(final AddLogisticsActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitlebarView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.etNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'etNo'", EditText.class);
    // The confirm button is both a field and a click source, so it is looked up once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The company row is only clickable, so it gets no field, just a kept view that unbind can
    // detach.
    view = Utils.findRequiredView(source, R.id.rl_choose, "method 'onClick'");
    rlChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLogisticsActivity target = this.target;
    // Clearing target first makes any second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvReason = null;
    target.etNo = null;
    target.tvConfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    rlChooseView.setOnClickListener(null);
    rlChooseView = null;
  }
}
