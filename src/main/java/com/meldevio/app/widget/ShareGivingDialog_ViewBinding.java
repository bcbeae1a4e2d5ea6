/*
 * Binds the dialog's views and click handlers, the class ButterKnife.bind(dialog) creates for this
 * dialog. Each of the five clickable views is looked up, cast into its field on the dialog and
 * given a listener that forwards to onViewClicked; the other seven views are only looked up and
 * cast. unbind clears every field and listener and can succeed only once.
 */
package com.meldevio.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class ShareGivingDialog_ViewBinding implements Unbinder {
  private ShareGivingDialog target;

  /**
   * Kept so unbind can remove the click listeners after the dialog's fields have been nulled.
   */
  private View sharePicRlView;
  private View llWxView;
  private View llQrView;
  private View shareCloseView;
  private View shareScrollView;

  @UiThread
  public ShareGivingDialog_ViewBinding(ShareGivingDialog target) {
    // Looks views up under the window's decor view, so setContentView must have run first, as it
    // does in the dialog's onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareGivingDialog_ViewBinding(final ShareGivingDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.share_pic_rl, "field 'sharePicRl' and method 'onViewClicked'");
    target.sharePicRl = Utils.castView(view, R.id.share_pic_rl, "field 'sharePicRl'", RelativeLayout.class);
    sharePicRlView = view;
    // Debouncing ignores repeat taps that arrive before the listener re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onViewClicked'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qr, "field 'llQr' and method 'onViewClicked'");
    target.llQr = Utils.castView(view, R.id.ll_qr, "field 'llQr'", LinearLayout.class);
    llQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_close, "field 'shareClose' and method 'onViewClicked'");
    target.shareClose = Utils.castView(view, R.id.share_close, "field 'shareClose'", ImageView.class);
    shareCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_scroll, "field 'shareScroll' and method 'onViewClicked'");
    target.shareScroll = Utils.castView(view, R.id.share_scroll, "field 'shareScroll'", ScrollView.class);
    shareScrollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These seven views have no click handler, so they are only found and type-checked into their
    // fields.
    target.shareProductImg = Utils.findRequiredViewAsType(source, R.id.share_product_img, "field 'shareProductImg'", ImageView.class);
    target.shareProductTitle = Utils.findRequiredViewAsType(source, R.id.share_product_title, "field 'shareProductTitle'", TextView.class);
    target.shareProductAvatar = Utils.findRequiredViewAsType(source, R.id.share_product_avatar, "field 'shareProductAvatar'", ImageView.class);
    target.shareProductName = Utils.findRequiredViewAsType(source, R.id.share_product_name, "field 'shareProductName'", TextView.class);
    target.shareProductNameDesc = Utils.findRequiredViewAsType(source, R.id.share_product_name_desc, "field 'shareProductNameDesc'", TextView.class);
    target.guige_text_view = Utils.findRequiredViewAsType(source, R.id.guige_text_view, "field 'guige_text_view'", TextView.class);
    target.share_official_price = Utils.findRequiredViewAsType(source, R.id.share_official_price, "field 'share_official_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareGivingDialog target = this.target;
    // A second call throws because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sharePicRl = null;
    target.llWx = null;
    target.llQr = null;
    target.shareClose = null;
    target.shareScroll = null;
    target.shareProductImg = null;
    target.shareProductTitle = null;
    target.shareProductAvatar = null;
    target.shareProductName = null;
    target.shareProductNameDesc = null;
    target.guige_text_view = null;
    target.share_official_price = null;

    // Listeners are removed through the saved view references, since the dialog's fields were set
    // to null above.
    sharePicRlView.setOnClickListener(null);
    sharePicRlView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    llQrView.setOnClickListener(null);
    llQrView = null;
    shareCloseView.setOnClickListener(null);
    shareCloseView = null;
    shareScrollView.setOnClickListener(null);
    shareScrollView = null;
  }
}
