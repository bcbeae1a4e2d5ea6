/*
 * Links SubmitOrderActivity's list, title bar, price, agreement views, tip texts and submit button
 * to views in the given root by id, and sends submit button clicks to the activity's onClick. The
 * button view is also kept in submitOrderBtnView, so unbind can detach its click listener after
 * clearing the activity's fields. unbind works once: the target is nulled first, so a repeated
 * call throws.
 */
package com.meldevio.app.modules.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.TitlebarView;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
  private SubmitOrderActivity target;

  /**
   * Kept after binding only so that unbind can remove the click listener set on it.
   */
  private View submitOrderBtnView;

  @UiThread
  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    // With no root given, the views are looked up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fl_shop_car, "field 'recyclerView'", RecyclerView.class);
    target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TitlebarView.class);
    target.tvActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'tvActualPrice'", TextView.class);
    // The three agreement views are bound as plain View, so any view type is accepted at these
    // ids.
    target.cross_border_agreement_layout = Utils.findRequiredView(source, R.id.cross_border_agreement_layout, "field 'cross_border_agreement_layout'");
    target.cross_border_agreement_txt = Utils.findRequiredView(source, R.id.cross_border_agreement_txt, "field 'cross_border_agreement_txt'");
    target.cross_border_agreement_layout_item = Utils.findRequiredView(source, R.id.cross_border_agreement_layout_item, "field 'cross_border_agreement_layout_item'");
    target.cross_border_agreement_checkbox = Utils.findRequiredViewAsType(source, R.id.cross_border_agreement_checkbox, "field 'cross_border_agreement_checkbox'", CheckBox.class);
    // The description names both the field and the method, so a missing button fails with a
    // message naming both uses.
    view = Utils.findRequiredView(source, R.id.submit_order_btn, "field 'submitOrderBtn' and method 'onClick'");
    target.submitOrderBtn = Utils.castView(view, R.id.submit_order_btn, "field 'submitOrderBtn'", TextView.class);
    submitOrderBtnView = view;
    // DebouncingOnClickListener drops clicks that come before the previous one has been handled,
    // so a quick double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTopTip = Utils.findRequiredViewAsType(source, R.id.tv_top_tip, "field 'tvTopTip'", TextView.class);
    target.tvBg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field 'tvBg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title_view = null;
    target.tvActualPrice = null;
    target.cross_border_agreement_layout = null;
    target.cross_border_agreement_txt = null;
    target.cross_border_agreement_layout_item = null;
    target.cross_border_agreement_checkbox = null;
    target.submitOrderBtn = null;
    target.tvTopTip = null;
    target.tvBg = null;

    // The listener is removed through the kept view, since the activity's own button field is
    // already null at this point.
    submitOrderBtnView.setOnClickListener(null);
    submitOrderBtnView = null;
  }
}
