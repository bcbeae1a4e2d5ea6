/*
 * Connects a WithdrawDetailsFragment to its inflated layout. The constructor looks up each
 * required child view by id, casts it where a type is given, stores it in the fragment's fields,
 * and hooks the back view's clicks to the fragment's onClick. unbind reverses this by nulling
 * those fields and detaching the click listener, so it must follow the constructor and may run
 * only once.
 */
package com.meldevio.app.modules.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

import pl.droidsonroids.gif.GifImageView;

public class WithdrawDetailsFragment_ViewBinding implements Unbinder {
  private WithdrawDetailsFragment target;

  private View backView;

  /**
   * Each required lookup throws an exception naming the field if its id is absent from source, so
   * the layout must contain all eleven ids used here.
   */
  @UiThread
  public WithdrawDetailsFragment_ViewBinding(final WithdrawDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.ivGifState = Utils.findRequiredViewAsType(source, R.id.iv_gif_state, "field 'ivGifState'", GifImageView.class);
    target.viewUnfreeze = Utils.findRequiredView(source, R.id.view_unfreeze, "field 'viewUnfreeze'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.viewWithdraw = Utils.findRequiredView(source, R.id.view_withdraw, "field 'viewWithdraw'");
    target.tvWithdrawTitle = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_title, "field 'tvWithdrawTitle'", TextView.class);
    target.tvWithdrawAccount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_account, "field 'tvWithdrawAccount'", TextView.class);
    target.tvWithdrawDesc = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_desc, "field 'tvWithdrawDesc'", TextView.class);
    target.viewBottom = Utils.findRequiredViewAsType(source, R.id.view_bottom, "field 'viewBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so rapid taps on back
    // reach target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawDetailsFragment target = this.target;
    // A null target means unbind already ran, so a second call throws rather than touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivState = null;
    target.ivGifState = null;
    target.viewUnfreeze = null;
    target.tvName = null;
    target.viewWithdraw = null;
    target.tvWithdrawTitle = null;
    target.tvWithdrawAccount = null;
    target.tvWithdrawDesc = null;
    target.viewBottom = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
