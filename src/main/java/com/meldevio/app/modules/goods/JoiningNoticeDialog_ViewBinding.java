/*
 * Binds JoiningNoticeDialog's title and content views and routes clicks on the continue button and
 * the close icon to its onViewClicked, using butterknife helpers. unbind detaches all of these and
 * may be called only once.
 */
package com.meldevio.app.modules.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class JoiningNoticeDialog_ViewBinding implements Unbinder {
  private JoiningNoticeDialog target;

  private View tvContinueJoiningView;

  private View ivCloseView;

  @UiThread
  public JoiningNoticeDialog_ViewBinding(JoiningNoticeDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the dialog must already have its
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoiningNoticeDialog_ViewBinding(final JoiningNoticeDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    // findRequiredView throws if the id is missing from the layout. DebouncingOnClickListener
    // suppresses rapid repeated taps before forwarding.
    view = Utils.findRequiredView(source, R.id.tv_continue_joining, "method 'onViewClicked'");
    tvContinueJoiningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoiningNoticeDialog target = this.target;
    // A second unbind throws IllegalStateException, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;

    tvContinueJoiningView.setOnClickListener(null);
    tvContinueJoiningView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
