/*
 * Binds the pay screen's views to PayActivity fields and routes clicks on three of them to the
 * activity's onClick, then undoes both on unbind. The constructor looks up each view by id in the
 * source hierarchy and fails if a required view is absent. It keeps its own references to the
 * three clickable views so unbind can detach their listeners after the activity's fields are
 * cleared. unbind is meant to run once after construction; a second call throws.
 */
package com.meldevio.app.modules.pay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.TitlebarView;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private PayActivity target;

  /**
   * Held separately from the activity field so unbind can still reach this view to remove its
   * click listener.
   */
  private View alipayLayoutView;

  private View rlWxpayView;

  /**
   * pay_btn has no matching field on the activity, so this is the only reference kept to it.
   */
  private View payBtnView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TitlebarView.class);
    target.checkBox_wx = Utils.findRequiredViewAsType(source, R.id.checkBox_wx, "field 'checkBox_wx'", CheckBox.class);
    target.checkBox_zfb = Utils.findRequiredViewAsType(source, R.id.checkBox_zfb, "field 'checkBox_zfb'", CheckBox.class);
    target.tv_actual_price = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'tv_actual_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alipay_layout, "field 'alipay_layout' and method 'onClick'");
    target.alipay_layout = view;
    alipayLayoutView = view;
    // Clicks that arrive before the debounce resets are dropped, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share the activity's single onClick, which has to tell them
        // apart by the view passed in.
        target.onClick(p0);
      }
    });
    target.view_pay_line = Utils.findRequiredView(source, R.id.view_pay_line, "field 'view_pay_line'");
    view = Utils.findRequiredView(source, R.id.rl_wxpay, "field 'rl_wxpay' and method 'onClick'");
    target.rl_wxpay = view;
    rlWxpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wechat_icon = Utils.findRequiredViewAsType(source, R.id.wechat_icon, "field 'wechat_icon'", ImageView.class);
    target.wechat_tag = Utils.findRequiredViewAsType(source, R.id.wechat_tag, "field 'wechat_tag'", TextView.class);
    target.wechat_desc = Utils.findRequiredViewAsType(source, R.id.wechat_desc, "field 'wechat_desc'", TextView.class);
    target.ali_icon = Utils.findRequiredViewAsType(source, R.id.ali_icon, "field 'ali_icon'", ImageView.class);
    target.ali_tag = Utils.findRequiredViewAsType(source, R.id.ali_tag, "field 'ali_tag'", TextView.class);
    target.ali_desc = Utils.findRequiredViewAsType(source, R.id.ali_desc, "field 'ali_desc'", TextView.class);
    // Only the click handler is bound for pay_btn; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'onClick'");
    payBtnView = view;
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
    PayActivity target = this.target;
    // target is read and cleared before anything else, so a second call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_view = null;
    target.checkBox_wx = null;
    target.checkBox_zfb = null;
    target.tv_actual_price = null;
    target.alipay_layout = null;
    target.view_pay_line = null;
    target.rl_wxpay = null;
    target.wechat_icon = null;
    target.wechat_tag = null;
    target.wechat_desc = null;
    target.ali_icon = null;
    target.ali_tag = null;
    target.ali_desc = null;

    // Removing the listeners drops the anonymous listeners, each of which captures the activity.
    alipayLayoutView.setOnClickListener(null);
    alipayLayoutView = null;
    rlWxpayView.setOnClickListener(null);
    rlWxpayView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
