/*
 * Binds the views of PurchaseShippingActivity's layout to the activity's fields and sends clicks
 * on the courier-company row and the confirm view to target.onViewClicked. The constructor looks
 * up each id under the source view and stores the result on the target. The two clickable views
 * are also kept in fields of this object so unbind can detach their listeners. unbind nulls every
 * field it set, so it may run only once; a second call throws IllegalStateException because target
 * is already null.
 */
package com.meldevio.app.modules.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.TitlebarView;

public class PurchaseShippingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is what marks the bindings as
   * cleared.
   */
  private PurchaseShippingActivity target;

  /**
   * Courier-company row, kept only so unbind can remove its click listener.
   */
  private View view2131298142;

  /**
   * Confirm view, kept only so unbind can remove its click listener.
   */
  private View view2131298140;

  @UiThread
  public PurchaseShippingActivity_ViewBinding(PurchaseShippingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseShippingActivity_ViewBinding(final PurchaseShippingActivity target, View source) {
    this.target = target;

    View view;
    // Each quoted description is used only in the exception message when the view is missing or
    // has the wrong type.
    target.purchaseShippingBar = Utils.findRequiredViewAsType(source, R.id.purchase_shipping_bar, "field 'purchaseShippingBar'", TitlebarView.class);
    target.purchaseShippingName = Utils.findRequiredViewAsType(source, R.id.purchase_shipping_name, "field 'purchaseShippingName'", TextView.class);
    target.purchaseShippingMobile = Utils.findRequiredViewAsType(source, R.id.purchase_shipping_mobile, "field 'purchaseShippingMobile'", TextView.class);
    target.purchaseShippingAddress = Utils.findRequiredViewAsType(source, R.id.purchase_shipping_address, "field 'purchaseShippingAddress'", TextView.class);
    target.purchaseShippingCourierNumber = Utils.findRequiredViewAsType(source, R.id.purchase_shipping_courier_number, "field 'purchaseShippingCourierNumber'", EditText.class);
    target.purchaseShippingCourierCompany = Utils.findRequiredViewAsType(source, R.id.purchase_shipping_courier_company, "field 'purchaseShippingCourierCompany'", TextView.class);
    // Fetched as a plain View first because the same view is needed both as a typed field and as a
    // click target.
    view = Utils.findRequiredView(source, R.id.purchase_shipping_courier_company_layout, "field 'purchaseShippingCourierCompanyLayout' and method 'onViewClicked'");
    target.purchaseShippingCourierCompanyLayout = Utils.castView(view, R.id.purchase_shipping_courier_company_layout, "field 'purchaseShippingCourierCompanyLayout'", ConstraintLayout.class);
    view2131298142 = view;
    // The debouncing listener ignores a rapid repeat tap instead of calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both click targets share this one method, so the activity has to tell them apart by the
        // id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase_shipping_confirm, "field 'purchaseShippingConfirm' and method 'onViewClicked'");
    target.purchaseShippingConfirm = Utils.castView(view, R.id.purchase_shipping_confirm, "field 'purchaseShippingConfirm'", TextView.class);
    view2131298140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.purchaseShippingRoot = Utils.findRequiredViewAsType(source, R.id.purchase_shipping_root, "field 'purchaseShippingRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseShippingActivity target = this.target;
    // Guards against a double unbind, which would otherwise hit a null pointer on the listener
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer holds the activity.
    this.target = null;

    target.purchaseShippingBar = null;
    target.purchaseShippingName = null;
    target.purchaseShippingMobile = null;
    target.purchaseShippingAddress = null;
    target.purchaseShippingCourierNumber = null;
    target.purchaseShippingCourierCompany = null;
    target.purchaseShippingCourierCompanyLayout = null;
    target.purchaseShippingConfirm = null;
    target.purchaseShippingRoot = null;

    // Removing the listener drops the anonymous listener's reference to the old target from a view
    // that may outlive it.
    view2131298142.setOnClickListener(null);
    view2131298142 = null;
    view2131298140.setOnClickListener(null);
    view2131298140 = null;
  }
}
