/*
 * Connects each of the fragment's ten bound view fields to the view with the matching id in the
 * inflated layout, and clears them again on unbind. The constructor fills all ten fields, and
 * unbind sets every one back to null. A second unbind throws instead of clearing twice.
 */
package com.meldevio.app.modules.timelimited;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class TimeLimitedBuyFragment_ViewBinding implements Unbinder {
  private TimeLimitedBuyFragment target;

  @UiThread
  public TimeLimitedBuyFragment_ViewBinding(TimeLimitedBuyFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.hour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hour'", TextView.class);
    target.minute = Utils.findRequiredViewAsType(source, R.id.minute, "field 'minute'", TextView.class);
    target.seconds = Utils.findRequiredViewAsType(source, R.id.seconds, "field 'seconds'", TextView.class);
    // These three are bound as plain View because the fragment only changes their visibility.
    target.day_layout = Utils.findRequiredView(source, R.id.day_layout, "field 'day_layout'");
    target.time_layout = Utils.findRequiredView(source, R.id.time_layout, "field 'time_layout'");
    target.time_left_layout = Utils.findRequiredView(source, R.id.time_left_layout, "field 'time_left_layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeLimitedBuyFragment target = this.target;
    // target is cleared on the first call, so a repeat unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, fragment code that touches the views must check for null, as showData
    // and loadFail do for swipeLayout.
    target.recyclerView = null;
    target.swipeLayout = null;
    target.desc = null;
    target.day = null;
    target.hour = null;
    target.minute = null;
    target.seconds = null;
    target.day_layout = null;
    target.time_layout = null;
    target.time_left_layout = null;
  }
}
