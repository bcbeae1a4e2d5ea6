/*
 * Connects UpdateMobileActivity to its layout. It looks up each required view by id into the
 * activity's fields and routes clicks on next and tv_get_yan to the activity's onClick. unbind
 * clears those fields and listeners and may run only once.
 */
package com.meldevio.app.businessmodule.usermodule.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class UpdateMobileActivity_ViewBinding implements Unbinder {
  private UpdateMobileActivity target;

  private View nextClick;
  private View getYanClick;

  @UiThread
  public UpdateMobileActivity_ViewBinding(UpdateMobileActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateMobileActivity_ViewBinding(final UpdateMobileActivity target, View source) {
    this.target = target;

    View view;
    target.input_new_mobile = Utils.findRequiredViewAsType(source, R.id.input_new_mobile, "field 'input_new_mobile'", EditText.class);
    // findRequiredView throws IllegalStateException, naming this field and method, if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextClick = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap does not submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_yan, "field 'tv_get_yan' and method 'onClick'");
    target.tv_get_yan = Utils.castView(view, R.id.tv_get_yan, "field 'tv_get_yan'", TextView.class);
    getYanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_verify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'et_verify'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateMobileActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input_new_mobile = null;
    target.next = null;
    target.tv_get_yan = null;
    target.et_verify = null;

    // Removing the listeners stops the views from holding references back to the activity.
    nextClick.setOnClickListener(null);
    nextClick = null;
    getYanClick.setOnClickListener(null);
    getYanClick = null;
  }
}
