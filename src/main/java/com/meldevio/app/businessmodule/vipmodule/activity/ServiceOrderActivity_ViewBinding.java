/*
 * Finds the tab layout and view pager in the activity's window and stores them in
 * ServiceOrderActivity's fields. unbind clears them and throws if it is called a second time.
 */
package com.meldevio.app.businessmodule.vipmodule.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralabex.baselibrary.widget.CommonTabLayout;
import com.meldevio.app.R;

public class ServiceOrderActivity_ViewBinding implements Unbinder {
  private ServiceOrderActivity target;

  @UiThread
  public ServiceOrderActivity_ViewBinding(ServiceOrderActivity target) {
    // Uses the decor view as the search root, so both ids must exist somewhere in the activity's
    // layout or the required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceOrderActivity_ViewBinding(ServiceOrderActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
