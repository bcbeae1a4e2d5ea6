/*
 * Attaches CustomerOrderActivity's rlBack, tabLayout, viewPager and tvBack fields to views in its
 * layout. It routes clicks on rl_back and iv_search through debouncing listeners to the activity's
 * onClick. The one-argument constructor searches the activity's decor view. Each lookup fails if a
 * required id is missing. unbind clears the four fields and both listeners and may run only once.
 */
package com.meldevio.app.modules.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.baselibrary.widget.EnhanceTabLayout;
import com.meldevio.app.R;

public class CustomerOrderActivity_ViewBinding implements Unbinder {
  private CustomerOrderActivity target;

  /**
   * Holds rl_back so that unbind can detach its listener.
   */
  private View view2131298251;

  /**
   * Holds iv_search, which has a click handler but no field in the activity.
   */
  private View view2131297477;

  @UiThread
  public CustomerOrderActivity_ViewBinding(CustomerOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerOrderActivity_ViewBinding(final CustomerOrderActivity target, View source) {
    this.target = target;

    View view;
    // rl_back serves as both a field and a click target, so it is found once and cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131298251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", EnhanceTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", ImageView.class);
    // iv_search is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view2131297477 = view;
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
    CustomerOrderActivity target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvBack = null;

    // Both stored click views must be detached here, since they hold listeners that reference the
    // activity.
    view2131298251.setOnClickListener(null);
    view2131298251 = null;
    view2131297477.setOnClickListener(null);
    view2131297477 = null;
  }
}
