/*
 * Connects CheckMobileActivity to its layout. It looks up each required view by id, stores it in
 * the activity's fields, and routes clicks on next, tv_get_yan and contact_service to the
 * activity's single onClick. unbind reverses this by nulling the fields and removing the
 * listeners, and it may be called only once.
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

public class CheckMobileActivity_ViewBinding implements Unbinder {
  private CheckMobileActivity target;

  private View nextClick;
  private View getYanClick;
  private View contactServiceClick;

  @UiThread
  public CheckMobileActivity_ViewBinding(CheckMobileActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckMobileActivity_ViewBinding(final CheckMobileActivity target, View source) {
    this.target = target;

    View view;
    target.mobile_old_txt = Utils.findRequiredViewAsType(source, R.id.mobile_old_txt, "field 'mobile_old_txt'", TextView.class);
    // findRequiredView throws IllegalStateException, naming this field and method, if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextClick = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap does not run
    // onClick twice.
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
    view = Utils.findRequiredView(source, R.id.contact_service, "field 'contact_service' and method 'onClick'");
    target.contact_service = view;
    contactServiceClick = view;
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
    CheckMobileActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobile_old_txt = null;
    target.next = null;
    target.tv_get_yan = null;
    target.et_verify = null;
    target.contact_service = null;

    // Removing the listeners stops the views from holding references back to the activity.
    nextClick.setOnClickListener(null);
    nextClick = null;
    getYanClick.setOnClickListener(null);
    getYanClick = null;
    contactServiceClick.setOnClickListener(null);
    contactServiceClick = null;
  }
}
