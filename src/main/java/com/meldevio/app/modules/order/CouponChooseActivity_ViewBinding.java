/*
 * Attaches CouponChooseActivity's tabLayout and viewPager fields and its back-button click to
 * views in its layout, and undoes this in unbind. The one-argument constructor searches the
 * activity's decor view. The two-argument constructor looks each view up in the given source and
 * fails if a required id is missing. Clicks pass through a DebouncingOnClickListener to the
 * activity's onClick.
 */
package com.meldevio.app.modules.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.baselibrary.widget.EnhanceTabLayout;
import com.meldevio.app.R;

public class CouponChooseActivity_ViewBinding implements Unbinder {
  private CouponChooseActivity target;

  /**
   * Holds the view_back view so that unbind can detach its listener.
   */
  private View view2131299925;

  @UiThread
  public CouponChooseActivity_ViewBinding(CouponChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponChooseActivity_ViewBinding(final CouponChooseActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", EnhanceTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.view_back, "method 'onClick'");
    view2131299925 = view;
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
    CouponChooseActivity target = this.target;
    // Bindings may be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    view2131299925.setOnClickListener(null);
    view2131299925 = null;
  }
}
