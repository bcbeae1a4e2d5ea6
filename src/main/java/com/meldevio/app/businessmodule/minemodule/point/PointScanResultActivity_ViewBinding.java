/*
 * Connects PointScanResultActivity's title bar, result header, texts, icon and web view to its
 * fields, and sends taps on the query button to the activity's onClick. The one-argument form
 * searches the window's decor view, so the content view must be set first, as onCreate does before
 * ButterKnife.bind. A missing id or wrong view type throws. unbind nulls all seven fields, then
 * removes the query listener, and may run only once.
 */
package com.meldevio.app.businessmodule.minemodule.point;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.TitlebarView;

import wendu.dsbridge.DWebView;

public class PointScanResultActivity_ViewBinding implements Unbinder {
  private PointScanResultActivity target;

  /**
   * Keeps the query view so unbind can detach its listener after target.query has already been set
   * to null.
   */
  private View view7f09077a;

  @UiThread
  public PointScanResultActivity_ViewBinding(PointScanResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointScanResultActivity_ViewBinding(final PointScanResultActivity target, View source) {
    this.target = target;

    View view;
    target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TitlebarView.class);
    // success_layout is declared as a plain View, so it is fetched without a type cast.
    target.success_layout = Utils.findRequiredView(source, R.id.success_layout, "field 'success_layout'");
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", TextView.class);
    target.result_desc = Utils.findRequiredViewAsType(source, R.id.result_desc, "field 'result_desc'", TextView.class);
    // One lookup serves both the query field and its click listener, so its description names both
    // uses if the id is missing.
    view = Utils.findRequiredView(source, R.id.query, "field 'query' and method 'onClick'");
    target.query = Utils.castView(view, R.id.query, "field 'query'", TextView.class);
    view7f09077a = view;
    // Only the query button gets a listener here, and taps arriving too close together are
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.result_icon = Utils.findRequiredViewAsType(source, R.id.result_icon, "field 'result_icon'", ImageView.class);
    target.dwebView = Utils.findRequiredViewAsType(source, R.id.dwebview, "field 'dwebView'", DWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointScanResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_view = null;
    target.success_layout = null;
    target.point = null;
    target.result_desc = null;
    target.query = null;
    target.result_icon = null;
    target.dwebView = null;

    // Removing the listener releases the anonymous listener's reference to the activity.
    view7f09077a.setOnClickListener(null);
    view7f09077a = null;
  }
}
