/*
 * Assigns OtherCard's background image and three text views from the item view by id, and nulls
 * them in unbind. The lookups must succeed before onBindViewHolder touches the fields.
 */
package com.meldevio.app.businessmodule.vipmodule.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class OtherCard_ViewBinding implements Unbinder {
  private OtherCard target;

  @UiThread
  public OtherCard_ViewBinding(OtherCard target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the requested
    // class.
    target.bgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bgIv'", ImageView.class);
    target.title1Tv = Utils.findRequiredViewAsType(source, R.id.title1_tv, "field 'title1Tv'", TextView.class);
    target.title2Tv = Utils.findRequiredViewAsType(source, R.id.title2_tv, "field 'title2Tv'", TextView.class);
    target.openTv = Utils.findRequiredViewAsType(source, R.id.open_tv, "field 'openTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherCard target = this.target;
    // A repeated unbind throws because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgIv = null;
    target.title1Tv = null;
    target.title2Tv = null;
    target.openTv = null;
  }
}
