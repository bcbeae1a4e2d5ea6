/*
 * Butter Knife binding that fills the row holder's item and sh_temporary_img fields from the
 * inflated view, then nulls them on unbind.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.capsules;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class HomePageXCapsulesRemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomePageXCapsulesRemAdapter.ViewHolder target;

  @UiThread
  public HomePageXCapsulesRemAdapter$ViewHolder_ViewBinding(
      HomePageXCapsulesRemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found in source, and the quoted field name goes into the
    // error message.
    target.item = Utils.findRequiredView(source, R.id.item, "field 'item'");
    target.sh_temporary_img = Utils.findRequiredViewAsType(source, R.id.sh_temporary_img, "field 'sh_temporary_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageXCapsulesRemAdapter.ViewHolder target = this.target;
    // Unbinding works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.sh_temporary_img = null;
  }
}
