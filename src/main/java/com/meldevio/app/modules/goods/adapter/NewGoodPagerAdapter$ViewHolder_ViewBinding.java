/*
 * Looks up the image, name and price views of a NewGoodPagerAdapter.ViewHolder by id when
 * constructed, and clears those fields on unbind. findRequiredViewAsType fails when a required
 * view is missing from the source layout, and names the field in its message.
 */
package com.meldevio.app.modules.goods.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class NewGoodPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewGoodPagerAdapter.ViewHolder target;

  @UiThread
  public NewGoodPagerAdapter$ViewHolder_ViewBinding(NewGoodPagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGoodPagerAdapter.ViewHolder target = this.target;
    // unbind can succeed only once. It nulls target, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGood = null;
    target.tvGoodName = null;
    target.tvPrice = null;
  }
}
