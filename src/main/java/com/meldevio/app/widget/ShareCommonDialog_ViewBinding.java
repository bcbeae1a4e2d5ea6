/*
 * Connects a ShareCommonDialog to the views of its layout and sends their clicks to it. The
 * constructor looks up each view by resource id under a root view, casts it to the field's type
 * and stores it in the dialog's field. Nine of these views also get a debouncing click listener
 * that forwards to the dialog's onViewClicked, and each of those nine is kept in a private field
 * here. unbind reverses all of this: it nulls every dialog field, detaches the nine listeners and
 * drops the kept views. Construct after the layout exists, and call unbind at most once.
 */
package com.meldevio.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class ShareCommonDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. The constructor sets it and unbind clears it, so null here means the
   * bindings are already released and a further unbind throws.
   */
  private ShareCommonDialog target;

  /**
   * Keeps the share_pic_rl view so unbind can detach the listener set on it. Each View field below
   * does the same for one clickable id.
   */
  private View view2131298519;

  /**
   * Keeps the share_link_fl view.
   */
  private View view2131298502;

  /**
   * Keeps the share_pic_fl view.
   */
  private View view2131298517;

  /**
   * Keeps the ll_wx view.
   */
  private View view2131297804;

  /**
   * Keeps the ll_pyq view.
   */
  private View view2131297755;

  /**
   * Keeps the ll_copy view.
   */
  private View view2131297650;

  /**
   * Keeps the ll_qr view.
   */
  private View view2131297756;

  /**
   * Keeps the share_close view.
   */
  private View view2131298483;

  /**
   * Keeps the share_scroll view.
   */
  private View view2131298529;

  /**
   * Binds against the dialog's window decor view, so the dialog's content must already be set.
   * Otherwise the first required lookup finds nothing and throws.
   */
  @UiThread
  public ShareCommonDialog_ViewBinding(ShareCommonDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. Butter Knife's Utils throws IllegalStateException naming the quoted
   * field when the id is absent under source or the view is not of the requested class, so
   * statement order only decides which failure is reported first.
   */
  @UiThread
  public ShareCommonDialog_ViewBinding(final ShareCommonDialog target, View source) {
    this.target = target;

    // A temporary that is reused for each view needing both a field and a click listener.
    View view;
    target.shareLl = Utils.findRequiredViewAsType(source, R.id.share_ll, "field 'shareLl'", LinearLayout.class);
    // Bound as a plain View, so no cast check applies and any view type under this id is accepted.
    target.shareLine = Utils.findRequiredView(source, R.id.share_line, "field 'shareLine'");
    // Looked up as a plain View first, because the same object is cast for the field, remembered
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.share_pic_rl, "field 'sharePicRl' and method 'onViewClicked'");
    target.sharePicRl = Utils.castView(view, R.id.share_pic_rl, "field 'sharePicRl'", RelativeLayout.class);
    view2131298519 = view;
    // Butter Knife's debouncing listener ignores further clicks on any bound view until a
    // re-enable it posts to the main thread has run. The anonymous class captures the final
    // target, so this view keeps the dialog reachable until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All nine clickable views share this one handler, so the dialog must tell them apart from
        // the clicked view it receives.
        target.onViewClicked(clicked);
      }
    });
    target.shareLinkTv = Utils.findRequiredViewAsType(source, R.id.share_link_tv, "field 'shareLinkTv'", TextView.class);
    target.shareLinkLine = Utils.findRequiredView(source, R.id.share_link_line, "field 'shareLinkLine'");
    view = Utils.findRequiredView(source, R.id.share_link_fl, "field 'shareLinkFl' and method 'onViewClicked'");
    target.shareLinkFl = Utils.castView(view, R.id.share_link_fl, "field 'shareLinkFl'", FrameLayout.class);
    view2131298502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.sharePicTv = Utils.findRequiredViewAsType(source, R.id.share_pic_tv, "field 'sharePicTv'", TextView.class);
    target.sharePicLine = Utils.findRequiredView(source, R.id.share_pic_line, "field 'sharePicLine'");
    view = Utils.findRequiredView(source, R.id.share_pic_fl, "field 'sharePicFl' and method 'onViewClicked'");
    target.sharePicFl = Utils.castView(view, R.id.share_pic_fl, "field 'sharePicFl'", FrameLayout.class);
    view2131298517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The four rows ll_wx, ll_pyq, ll_copy and ll_qr follow the same pattern: a field, a kept
    // reference and a listener to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onViewClicked'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    view2131297804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pyq, "field 'llPyq' and method 'onViewClicked'");
    target.llPyq = Utils.castView(view, R.id.ll_pyq, "field 'llPyq'", LinearLayout.class);
    view2131297755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_copy, "field 'llCopy' and method 'onViewClicked'");
    target.llCopy = Utils.castView(view, R.id.ll_copy, "field 'llCopy'", LinearLayout.class);
    view2131297650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qr, "field 'llQr' and method 'onViewClicked'");
    target.llQr = Utils.castView(view, R.id.ll_qr, "field 'llQr'", LinearLayout.class);
    view2131297756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.shareBottomLl = Utils.findRequiredViewAsType(source, R.id.share_bottom_ll, "field 'shareBottomLl'", LinearLayout.class);
    // share_close is an ImageView. Its clicks also reach onViewClicked, which alone decides what
    // the tap does.
    view = Utils.findRequiredView(source, R.id.share_close, "field 'shareClose' and method 'onViewClicked'");
    target.shareClose = Utils.castView(view, R.id.share_close, "field 'shareClose'", ImageView.class);
    view2131298483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The views from here through share_vip_qr are bound only as fields, without listeners, and
    // unbind only nulls them.
    target.shareH5Logo = Utils.findRequiredViewAsType(source, R.id.share_h5_logo, "field 'shareH5Logo'", ImageView.class);
    target.shareH5Life = Utils.findRequiredViewAsType(source, R.id.share_h5_life, "field 'shareH5Life'", ImageView.class);
    target.shareH5Name = Utils.findRequiredViewAsType(source, R.id.share_h5_name, "field 'shareH5Name'", TextView.class);
    target.shareH5Qr = Utils.findRequiredViewAsType(source, R.id.share_h5_qr, "field 'shareH5Qr'", ImageView.class);
    target.shareH5Image = Utils.findRequiredViewAsType(source, R.id.share_h5_image, "field 'shareH5Image'", ImageView.class);
    target.shareH5Rl = Utils.findRequiredViewAsType(source, R.id.share_h5_rl, "field 'shareH5Rl'", RelativeLayout.class);
    target.shareH5bottomLogo = Utils.findRequiredViewAsType(source, R.id.share_h5bottom_logo, "field 'shareH5bottomLogo'", ImageView.class);
    target.shareH5bottomLife = Utils.findRequiredViewAsType(source, R.id.share_h5bottom_life, "field 'shareH5bottomLife'", ImageView.class);
    target.shareH5bottomName = Utils.findRequiredViewAsType(source, R.id.share_h5bottom_name, "field 'shareH5bottomName'", TextView.class);
    target.shareH5bottomQr = Utils.findRequiredViewAsType(source, R.id.share_h5bottom_qr, "field 'shareH5bottomQr'", ImageView.class);
    target.shareH5bottomRl = Utils.findRequiredViewAsType(source, R.id.share_h5bottom_rl, "field 'shareH5bottomRl'", RelativeLayout.class);
    target.shareVipBg = Utils.findRequiredViewAsType(source, R.id.share_vip_bg, "field 'shareVipBg'", ImageView.class);
    target.shareVipAvatarBg = Utils.findRequiredViewAsType(source, R.id.share_vip_avatar_bg, "field 'shareVipAvatarBg'", LinearLayout.class);
    target.shareVipHead = Utils.findRequiredViewAsType(source, R.id.share_vip_head, "field 'shareVipHead'", ImageView.class);
    target.shareVipName = Utils.findRequiredViewAsType(source, R.id.share_vip_name, "field 'shareVipName'", TextView.class);
    target.shareVipQr = Utils.findRequiredViewAsType(source, R.id.share_vip_qr, "field 'shareVipQr'", ImageView.class);
    // Although it is a ScrollView, share_scroll is clickable too, and a tap on it reaches
    // onViewClicked like the other listened views.
    view = Utils.findRequiredView(source, R.id.share_scroll, "field 'shareScroll' and method 'onViewClicked'");
    target.shareScroll = Utils.castView(view, R.id.share_scroll, "field 'shareScroll'", ScrollView.class);
    view2131298529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Another plain View binding with no type check.
    target.shareGoodsdetailLl = Utils.findRequiredView(source, R.id.share_goodsdetail_ll, "field 'shareGoodsdetailLl'");
    target.shareVipFl = Utils.findRequiredViewAsType(source, R.id.share_vip_fl, "field 'shareVipFl'", FrameLayout.class);
    target.shareH5Ll = Utils.findRequiredViewAsType(source, R.id.share_h5_ll, "field 'shareH5Ll'", LinearLayout.class);
    target.shareH5Bigqr = Utils.findRequiredViewAsType(source, R.id.share_h5_bigqr, "field 'shareH5Bigqr'", ImageView.class);
    target.shareH5Bigll = Utils.findRequiredViewAsType(source, R.id.share_h5_bigll, "field 'shareH5Bigll'", LinearLayout.class);
    target.shareTabLl = Utils.findRequiredViewAsType(source, R.id.share_tab_ll, "field 'shareTabLl'", LinearLayout.class);
    target.shareProductImg = Utils.findRequiredViewAsType(source, R.id.share_product_img, "field 'shareProductImg'", ImageView.class);
    // PriceIntegralLayout is this package's own view class. The layout must declare that type, or
    // a subclass of it, under share_product_pricegold, or the cast throws.
    target.shareProductPricegold = Utils.findRequiredViewAsType(source, R.id.share_product_pricegold, "field 'shareProductPricegold'", PriceIntegralLayout.class);
    target.shareProductCommonPriceline = Utils.findRequiredViewAsType(source, R.id.share_product_common_priceline, "field 'shareProductCommonPriceline'", TextView.class);
    target.shareProductTitle = Utils.findRequiredViewAsType(source, R.id.share_product_title, "field 'shareProductTitle'", TextView.class);
    target.shareProductAvatar = Utils.findRequiredViewAsType(source, R.id.share_product_avatar, "field 'shareProductAvatar'", ImageView.class);
    target.shareProductName = Utils.findRequiredViewAsType(source, R.id.share_product_name, "field 'shareProductName'", TextView.class);
    target.mShareProductNameDesc = Utils.findRequiredViewAsType(source, R.id.share_product_name_desc, "field 'shareProductNameDesc'", TextView.class);
    target.shareProductQr = Utils.findRequiredViewAsType(source, R.id.share_product_qr, "field 'shareProductQr'", ImageView.class);
    target.shareDealerView = Utils.findRequiredViewAsType(source, R.id.share_dealer_ll, "field 'shareDealerView'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // After this returns, every field holds a view. If a lookup throws partway through, the
    // earlier fields stay assigned and the earlier listeners stay attached.
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and clears the field before any other work, so a second call hits
    // the null check and throws instead of releasing twice.
    ShareCommonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields lets it drop its view references. The dialog must not use these
    // fields after unbind.
    target.shareLl = null;
    target.shareLine = null;
    target.sharePicRl = null;
    target.shareLinkTv = null;
    target.shareLinkLine = null;
    target.shareLinkFl = null;
    target.sharePicTv = null;
    target.sharePicLine = null;
    target.sharePicFl = null;
    target.llWx = null;
    target.llPyq = null;
    target.llCopy = null;
    target.llQr = null;
    target.tvMsg = null;
    target.shareBottomLl = null;
    target.shareClose = null;
    target.shareH5Logo = null;
    target.shareH5Life = null;
    target.shareH5Name = null;
    target.shareH5Qr = null;
    target.shareH5Image = null;
    target.shareH5Rl = null;
    target.shareH5bottomLogo = null;
    target.shareH5bottomLife = null;
    target.shareH5bottomName = null;
    target.shareH5bottomQr = null;
    target.shareH5bottomRl = null;
    target.shareVipBg = null;
    target.shareVipAvatarBg = null;
    target.shareVipHead = null;
    target.shareVipName = null;
    target.shareVipQr = null;
    target.shareScroll = null;
    target.shareGoodsdetailLl = null;
    target.shareVipFl = null;
    target.shareH5Ll = null;
    target.shareH5Bigqr = null;
    target.shareH5Bigll = null;
    target.shareTabLl = null;
    target.shareProductImg = null;
    target.shareProductPricegold = null;
    target.shareProductCommonPriceline = null;
    target.shareProductTitle = null;
    target.shareProductAvatar = null;
    target.shareProductName = null;
    target.mShareProductNameDesc = null;
    target.shareProductQr = null;
    target.shareDealerView = null;
    target.ivHead = null;
    target.tvShopName = null;
    target.tvTitle = null;
    target.ivQrCode = null;

    // Detaching each listener removes the view's link to the listener, which holds the dialog, and
    // stops onViewClicked from running against nulled fields.
    view2131298519.setOnClickListener(null);
    view2131298519 = null;
    view2131298502.setOnClickListener(null);
    view2131298502 = null;
    view2131298517.setOnClickListener(null);
    view2131298517 = null;
    view2131297804.setOnClickListener(null);
    view2131297804 = null;
    view2131297755.setOnClickListener(null);
    view2131297755 = null;
    view2131297650.setOnClickListener(null);
    view2131297650 = null;
    view2131297756.setOnClickListener(null);
    view2131297756 = null;
    view2131298483.setOnClickListener(null);
    view2131298483 = null;
    view2131298529.setOnClickListener(null);
    view2131298529 = null;
  }
}
