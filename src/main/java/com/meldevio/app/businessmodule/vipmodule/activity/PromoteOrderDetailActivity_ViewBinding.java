/*
 * Wires a PromoteOrderDetailActivity to its layout with Butter Knife. The constructor finds
 * thirteen views by id, stores them in the activity's fields, and attaches a click listener to
 * ll_joining_members that forwards to the activity's onClick. Unbind nulls those fields and
 * removes that listener, and it throws if called a second time.
 */
package com.meldevio.app.businessmodule.vipmodule.activity;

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

public class PromoteOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check in unbind relies on it.
   */
  private PromoteOrderDetailActivity target;

  /**
   * Keeps the clickable view so unbind can detach its listener, since the activity holds no field
   * for it.
   */
  private View view2131297703;

  @UiThread
  public PromoteOrderDetailActivity_ViewBinding(PromoteOrderDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoteOrderDetailActivity_ViewBinding(final PromoteOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is missing or the view has
    // another class.
    target.containerProduct = Utils.findRequiredViewAsType(source, R.id.container_product_ll, "field 'containerProduct'", LinearLayout.class);
    target.containerContent = Utils.findRequiredViewAsType(source, R.id.container_content, "field 'containerContent'", LinearLayout.class);
    target.productContent = Utils.findRequiredViewAsType(source, R.id.product_content, "field 'productContent'", LinearLayout.class);
    target.commissionTv = Utils.findRequiredViewAsType(source, R.id.commission_tv, "field 'commissionTv'", TextView.class);
    target.orderTotalNum = Utils.findRequiredViewAsType(source, R.id.order_details_total_num, "field 'orderTotalNum'", TextView.class);
    target.orderTotalPrice = Utils.findRequiredViewAsType(source, R.id.order_details_total_price, "field 'orderTotalPrice'", TextView.class);
    target.tvSubordinateCommission = Utils.findRequiredViewAsType(source, R.id.tv_subordinate_commission, "field 'tvSubordinateCommission'", TextView.class);
    target.llSubordinateCommission = Utils.findRequiredViewAsType(source, R.id.ll_subordinate_commission, "field 'llSubordinateCommission'", LinearLayout.class);
    target.rlGroupMembers = Utils.findRequiredViewAsType(source, R.id.rl_group_members, "field 'rlGroupMembers'", RelativeLayout.class);
    target.llGroupMembers = Utils.findRequiredViewAsType(source, R.id.ll_group_members, "field 'llGroupMembers'", LinearLayout.class);
    target.tvGroupStatus = Utils.findRequiredViewAsType(source, R.id.tv_group_status, "field 'tvGroupStatus'", TextView.class);
    target.ivMoreMembers = Utils.findRequiredViewAsType(source, R.id.iv_more_members, "field 'ivMoreMembers'", ImageView.class);
    target.tvCommissionTitle = Utils.findRequiredViewAsType(source, R.id.tv_commission_title, "field 'tvCommissionTitle'", TextView.class);
    // Found only so the listener can be attached. Its description names the method it triggers,
    // and that name appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_joining_members, "method 'onClick'");
    view2131297703 = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // handled on the main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it. The call still reaches the
        // activity after this.target is cleared, until unbind removes the listener.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoteOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerProduct = null;
    target.containerContent = null;
    target.productContent = null;
    target.commissionTv = null;
    target.orderTotalNum = null;
    target.orderTotalPrice = null;
    target.tvSubordinateCommission = null;
    target.llSubordinateCommission = null;
    target.rlGroupMembers = null;
    target.llGroupMembers = null;
    target.tvGroupStatus = null;
    target.ivMoreMembers = null;
    target.tvCommissionTitle = null;

    // Detaching the listener drops the reference to the activity that the view holds through the
    // captured target.
    view2131297703.setOnClickListener(null);
    view2131297703 = null;
  }
}
