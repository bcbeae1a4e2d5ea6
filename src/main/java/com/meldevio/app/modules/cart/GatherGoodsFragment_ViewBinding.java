/*
 * Connects GatherGoodsFragment to its inflated layout. The constructor looks up each id in source
 * and stores the cast view in the fragment's field. For the six clickable views it attaches a
 * debouncing listener that forwards to the fragment's onClick. Those six views are also kept in
 * fields here so unbind can detach their listeners later. unbind is meant to run once: it clears
 * the fragment's view fields and the listeners, and a second call throws.
 */
package com.meldevio.app.modules.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class GatherGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private GatherGoodsFragment target;

  /**
   * Holds the tv_default view once bound. The five view fields below hold tv_sale_volume,
   * iv_back_top, fl_back, ll_price and iv_goto_cart in that order, kept only so unbind can remove
   * their listeners.
   */
  private View view2131299352;

  private View view2131299682;

  private View view2131297352;

  private View view2131296934;

  private View view2131297749;

  private View view2131297410;

  @UiThread
  public GatherGoodsFragment_ViewBinding(final GatherGoodsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the layout lacks the id, so the layout and
    // the fragment's fields must stay in step.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // Views that are both a field and a click target are looked up once, cast into the field, then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_default, "field 'tvDefault' and method 'onClick'");
    target.tvDefault = Utils.castView(view, R.id.tv_default, "field 'tvDefault'", TextView.class);
    view2131299352 = view;
    // The debouncing base class drops a click that comes too soon after another one, then hands
    // the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale_volume, "field 'tvSaleVolume' and method 'onClick'");
    target.tvSaleVolume = Utils.castView(view, R.id.tv_sale_volume, "field 'tvSaleVolume'", TextView.class);
    view2131299682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceIcon = Utils.findRequiredViewAsType(source, R.id.tv_price_icon, "field 'tvPriceIcon'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onClick'");
    target.ivBackTop = Utils.castView(view, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
    view2131297352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llActivity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'llActivity'", LinearLayout.class);
    // fl_back, ll_price and iv_goto_cart are click targets only and have no field in the fragment.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view2131296934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onClick'");
    view2131297749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goto_cart, "method 'onClick'");
    view2131297410 = view;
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
    GatherGoodsFragment target = this.target;
    // Rejects a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.tvDefault = null;
    target.tvSaleVolume = null;
    target.tvPrice = null;
    target.tvPriceIcon = null;
    target.tvTag = null;
    target.tvDes = null;
    target.recyclerView = null;
    target.ivBackTop = null;
    target.llActivity = null;

    // Removing the listeners drops their references to the fragment, which each listener captures.
    view2131299352.setOnClickListener(null);
    view2131299352 = null;
    view2131299682.setOnClickListener(null);
    view2131299682 = null;
    view2131297352.setOnClickListener(null);
    view2131297352 = null;
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
    view2131297749.setOnClickListener(null);
    view2131297749 = null;
    view2131297410.setOnClickListener(null);
    view2131297410 = null;
  }
}
