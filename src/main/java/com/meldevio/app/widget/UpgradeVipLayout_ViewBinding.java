/*
 * Connects UpgradeVipLayout's annotated fields to the views inside a root view and routes taps on
 * the button layout to onViewClicked. unbind reverses every step so the layout no longer holds
 * view references or the click listener.
 */
package com.meldevio.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class UpgradeVipLayout_ViewBinding implements Unbinder {
  private UpgradeVipLayout target;

  private View upgradeVipBtnLayoutView;

  @UiThread
  public UpgradeVipLayout_ViewBinding(UpgradeVipLayout target) {
    // Uses the layout itself as the root in which the child views are searched.
    this(target, target);
  }

  @UiThread
  public UpgradeVipLayout_ViewBinding(final UpgradeVipLayout target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of the wrong class fails here
    // instead of leaving a null field.
    target.upgradeVipBg = Utils.findRequiredViewAsType(source, R.id.upgrade_vip_bg, "field 'upgradeVipBg'", ImageView.class);
    target.upgradeVipLogo = Utils.findRequiredViewAsType(source, R.id.upgrade_vip_logo, "field 'upgradeVipLogo'", ImageView.class);
    target.upgradeVipBtn = Utils.findRequiredViewAsType(source, R.id.upgrade_vip_btn, "field 'upgradeVipBtn'", TextView.class);
    target.upgradeVipRight = Utils.findRequiredViewAsType(source, R.id.upgrade_vip_right, "field 'upgradeVipRight'", ImageView.class);
    target.upgradeVipTitle = Utils.findRequiredViewAsType(source, R.id.upgrade_vip_title, "field 'upgradeVipTitle'", TextView.class);
    target.upgradeVipSubtitle = Utils.findRequiredViewAsType(source, R.id.upgrade_vip_subtitle, "field 'upgradeVipSubtitle'", TextView.class);
    target.upgradeVipContentLayout = Utils.findRequiredViewAsType(source, R.id.upgrade_vip_content_layout, "field 'upgradeVipContentLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.upgrade_vip_btn_layout, "field 'upgradeVipBtnLayout' and method 'onViewClicked'");
    target.upgradeVipBtnLayout = Utils.castView(view, R.id.upgrade_vip_btn_layout, "field 'upgradeVipBtnLayout'", LinearLayout.class);
    // Keeps the clicked view so unbind can remove its listener later.
    upgradeVipBtnLayoutView = view;
    // The debouncing listener drops rapid repeated taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeVipLayout target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upgradeVipBg = null;
    target.upgradeVipLogo = null;
    target.upgradeVipBtn = null;
    target.upgradeVipRight = null;
    target.upgradeVipTitle = null;
    target.upgradeVipSubtitle = null;
    target.upgradeVipContentLayout = null;
    target.upgradeVipBtnLayout = null;

    upgradeVipBtnLayoutView.setOnClickListener(null);
    upgradeVipBtnLayoutView = null;
  }
}
