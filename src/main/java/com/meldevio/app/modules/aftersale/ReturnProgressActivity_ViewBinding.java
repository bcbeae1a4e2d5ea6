/*
 * Binds the back button, title and content container of ReturnProgressActivity by id, routes back
 * clicks through a debouncing listener to the activity's onClick, and on unbind clears those
 * fields and detaches the listener.
 */
package com.meldevio.app.modules.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class ReturnProgressActivity_ViewBinding implements Unbinder {
  private ReturnProgressActivity target;

  private View rlBackClick;

  @UiThread
  public ReturnProgressActivity_ViewBinding(ReturnProgressActivity target) {
    // Searches the whole window from its decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnProgressActivity_ViewBinding(final ReturnProgressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llCon = Utils.findRequiredViewAsType(source, R.id.ll_con, "field 'llCon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnProgressActivity target = this.target;
    // A second unbind throws here rather than failing on the cleared click view below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.llCon = null;

    // The listener captures the activity, so it is removed through the private copy, because the
    // activity's rlBack field is already null.
    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
  }
}
