/*
 * Fills CommentActivity's annotated view fields from its layout and routes clicks on the back,
 * message and submit views to its onClick, as ButterKnife.bind(this) expects. Each view is looked
 * up by id and cast, and ButterKnife's Utils throws if one is missing or has the wrong type. The
 * three clickable views are kept so unbind can clear their listeners after nulling the activity's
 * fields.
 */
package com.meldevio.app.modules.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  private View rlBackView;

  private View rlMessageView;

  private View tvLogistView;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onClick'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only assigned; they get no click handling.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivUnread = Utils.findRequiredViewAsType(source, R.id.iv_unread, "field 'ivUnread'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_logist, "field 'tvLogist' and method 'onClick'");
    target.tvLogist = Utils.castView(view, R.id.tv_logist, "field 'tvLogist'", TextView.class);
    tvLogistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etHandle = Utils.findRequiredViewAsType(source, R.id.et_handle, "field 'etHandle'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    // A second unbind throws, because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.rlMessage = null;
    target.recyclerView = null;
    target.ivUnread = null;
    target.tvLogist = null;
    target.etHandle = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    tvLogistView.setOnClickListener(null);
    tvLogistView = null;
  }
}
