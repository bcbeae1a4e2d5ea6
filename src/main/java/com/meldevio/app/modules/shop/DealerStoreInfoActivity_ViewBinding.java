/*
 * Binds the shop settings screen's nine fields onto the activity and routes taps on five views to
 * onViewClicked. Both constructors end up in the two-argument one, which looks views up under the
 * given root. unbind may run only once: it clears every field and detaches every listener, and a
 * second call throws.
 */
package com.meldevio.app.modules.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.TitlebarView;

/**
 * Binds the shop settings screen and sends five click views to onViewClicked.
 */
public class DealerStoreInfoActivity_ViewBinding implements Unbinder {
  private DealerStoreInfoActivity target;

  /**
   * Keeps the five click views so unbind can detach their listeners; the array order follows ids.
   */
  private View[] clickViews;

  @UiThread
  public DealerStoreInfoActivity_ViewBinding(DealerStoreInfoActivity target) {
    // For an activity the lookup root is its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealerStoreInfoActivity_ViewBinding(final DealerStoreInfoActivity target, View source) {
    this.target = target;

    target.dealerStoreInfoTitlebar = Utils.findRequiredViewAsType(source, R.id.dealer_store_info_titlebar, "field 'dealerStoreInfoTitlebar'", TitlebarView.class);
    target.dealerStoreInfoAddress = Utils.findRequiredViewAsType(source, R.id.dealer_store_info_address, "field 'dealerStoreInfoAddress'", TextView.class);
    target.dealerStoreInfoName = Utils.findRequiredViewAsType(source, R.id.dealer_store_info_name, "field 'dealerStoreInfoName'", EditText.class);
    target.dealerStoreInfoNameDesc = Utils.findRequiredViewAsType(source, R.id.dealer_store_info_name_desc, "field 'dealerStoreInfoNameDesc'", TextView.class);
    target.dealerStoreInfoRadio = Utils.findRequiredViewAsType(source, R.id.dealer_store_info_radio, "field 'dealerStoreInfoRadio'", ImageView.class);
    target.dealerStoreInfoDefaultRadio = Utils.findRequiredViewAsType(source, R.id.dealer_store_info_default_radio, "field 'dealerStoreInfoDefaultRadio'", ImageView.class);
    target.dealerStoreInfoDefaultLogo = Utils.findRequiredViewAsType(source, R.id.dealer_store_info_default_logo, "field 'dealerStoreInfoDefaultLogo'", ImageView.class);
    target.dealerStoreInfoLogoUpdate = Utils.findRequiredViewAsType(source, R.id.dealer_store_info_logo_update, "field 'dealerStoreInfoLogoUpdate'", TextView.class);
    target.dealerStoreInfoLogo = Utils.findRequiredViewAsType(source, R.id.dealer_store_info_logo, "field 'dealerStoreInfoLogo'", ImageView.class);
    // The logo update text, the logo and the radio are also bound as fields above; the same views
    // are looked up again here to receive the listener.
    int[] ids = {R.id.dealer_store_info_address_layout, R.id.dealer_store_info_logo_update, R.id.dealer_store_info_logo,
        R.id.dealer_store_info_radio, R.id.dealer_store_info_default_layout};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Butterknife's findRequiredView throws if a view is missing, so each of these ids must
      // exist in the layout.
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All five views share one handler, which must tell them apart by the clicked view's id.
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerStoreInfoActivity target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dealerStoreInfoTitlebar = null;
    target.dealerStoreInfoAddress = null;
    target.dealerStoreInfoName = null;
    target.dealerStoreInfoNameDesc = null;
    target.dealerStoreInfoRadio = null;
    target.dealerStoreInfoDefaultRadio = null;
    target.dealerStoreInfoDefaultLogo = null;
    target.dealerStoreInfoLogoUpdate = null;
    target.dealerStoreInfoLogo = null;

    // Dropping the listeners also drops the anonymous classes' hold on the activity.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
