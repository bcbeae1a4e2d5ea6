/*
 * Binds BridgeActivity's web view, title bar, close button and two plain views by id, and routes
 * clicks on the close button to the activity's onClick. unbind sets every bound field to null,
 * removes the click listener and can run only once.
 */
package com.meldevio.app.modules.bridge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.TitlebarView;

import wendu.dsbridge.DWebView;

public class BridgeActivity_ViewBinding implements Unbinder {
  private BridgeActivity target;

  /**
   * Keeps a reference to the close view after the activity's field is cleared, so unbind can still
   * remove its listener.
   */
  private View view7f090155;

  @UiThread
  public BridgeActivity_ViewBinding(BridgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BridgeActivity_ViewBinding(final BridgeActivity target, View source) {
    this.target = target;

    View view;
    target.dwebView = Utils.findRequiredViewAsType(source, R.id.dwebview, "field 'dwebView'", DWebView.class);
    target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TitlebarView.class);
    // The lookup is split into findRequiredView and castView, so the untyped view can take the
    // listener below while the typed view goes to target.close.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view7f090155 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click has
    // been handled, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewDevice = Utils.findRequiredView(source, R.id.view_divice, "field 'viewDevice'");
    target.barView = Utils.findRequiredView(source, R.id.bar_view, "field 'barView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BridgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dwebView = null;
    target.title_view = null;
    target.close = null;
    target.viewDevice = null;
    target.barView = null;

    // The listener has to be removed through the saved view, because target.close was already set
    // to null above.
    view7f090155.setOnClickListener(null);
    view7f090155 = null;
  }
}
