/*
 * Connects ChooseAfterSaleActivity's annotated fields to views under a root and sends clicks on
 * the three option rows to the activity's onClick. The one-argument constructor uses the window's
 * decor view as that root, so it must run after setContentView. unbind may be called once; it
 * nulls the fields and removes the three click listeners.
 */
package com.meldevio.app.modules.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.TitlebarView;

public class ChooseAfterSaleActivity_ViewBinding implements Unbinder {
  private ChooseAfterSaleActivity target;

  private View viewTuikuan;

  private View viewTuihuo;

  private View viewBufa;

  /**
   * Searching from the decor view covers the whole window layout set by setContentView.
   */
  @UiThread
  public ChooseAfterSaleActivity_ViewBinding(ChooseAfterSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAfterSaleActivity_ViewBinding(final ChooseAfterSaleActivity target, View source) {
    this.target = target;

    View view;
    // Each row is found once and used both as the field and as the click target; castView throws
    // if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_tuikuan, "field 'rlTuikuan' and method 'onClick'");
    target.rlTuikuan = Utils.castView(view, R.id.rl_tuikuan, "field 'rlTuikuan'", RelativeLayout.class);
    viewTuikuan = view;
    // Each listener forwards to the same onClick, which tells the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tuihuo, "field 'rlTuihuo' and method 'onClick'");
    target.rlTuihuo = Utils.castView(view, R.id.rl_tuihuo, "field 'rlTuihuo'", RelativeLayout.class);
    viewTuihuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title bar is only bound as a field; its clicks are set in onCreate.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitlebarView.class);
    view = Utils.findRequiredView(source, R.id.rl_bufa, "field 'rlBufa' and method 'onClick'");
    target.rlBufa = Utils.castView(view, R.id.rl_bufa, "field 'rlBufa'", RelativeLayout.class);
    viewBufa = view;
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
    ChooseAfterSaleActivity target = this.target;
    // A second unbind call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTuikuan = null;
    target.rlTuihuo = null;
    target.titleView = null;
    target.rlBufa = null;

    // Listeners are removed before the references are dropped, so the rows no longer call into the
    // activity.
    viewTuikuan.setOnClickListener(null);
    viewTuikuan = null;
    viewTuihuo.setOnClickListener(null);
    viewTuihuo = null;
    viewBufa.setOnClickListener(null);
    viewBufa = null;
  }
}
