/*
 * Connects NewCommodityDetailActivity's view fields to the views with matching ids and sends the
 * clicks of every clickable view to the activity's single onClick method. The constructor looks up
 * each view in source and casts it where the field has a narrower type. It also keeps each
 * clickable view in a private field of this class. unbind runs once: it clears the activity's
 * fields, then removes every click listener through those kept references and drops them.
 */
package com.meldevio.app.modules.goods.newpage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.MaterialBadgeTextView;

public class NewCommodityDetailActivity_ViewBinding implements Unbinder {
  private NewCommodityDetailActivity target;

  /**
   * Each of these private fields keeps a view that has a click listener, including the four views
   * that have no activity field, so unbind can detach the listener later.
   */
  private View ivBackTopView;

  private View tvShareView;

  private View ivFavoriteView;

  private View normalAddCartBtnView;

  private View normalBuyNowBtnView;

  private View vipBuyView;

  private View vipSellView;

  private View singleBtnView;

  private View tvCommodityMaterialView;

  private View ivJoinGroupView;

  private View ivJoiningProgressView;

  private View rlKefuView;

  private View rlCartView;

  private View zsqBtnView;

  private View ivBackLayoutView;

  private View rlDetailView;

  private View rlCommentView;

  private View rlGoodsView;

  /**
   * Binds against the window's decor view, which holds the whole activity layout, so every id
   * below is looked up in the activity's own hierarchy.
   */
  @UiThread
  public NewCommodityDetailActivity_ViewBinding(NewCommodityDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCommodityDetailActivity_ViewBinding(final NewCommodityDetailActivity target,
      View source) {
    this.target = target;

    // view is reused for each clickable lookup and holds the current view while its field, kept
    // reference and listener are set.
    View view;
    // findRequiredView throws when the id is absent. The quoted text names the field or method in
    // that error.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.title_layout = Utils.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    // iv_back_top is stored as a plain View, so no cast is needed and the same object goes to the
    // field and to ivBackTopView.
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'iv_back_top' and method 'onClick'");
    target.iv_back_top = view;
    ivBackTopView = view;
    // The debouncing listener ignores a click that arrives before it has re-enabled itself after
    // the previous one. The clicked view is passed to onClick as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // castView checks the found view against ImageView and fails with the field name on a
    // mismatch. tvShareView keeps the same view for unbind.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", ImageView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a listener are looked up and cast in one step by findRequiredViewAsType.
    target.ll_jump_con = Utils.findRequiredViewAsType(source, R.id.ll_jump_con, "field 'll_jump_con'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_favorite, "field 'iv_favorite' and method 'onClick'");
    target.iv_favorite = Utils.castView(view, R.id.iv_favorite, "field 'iv_favorite'", ImageView.class);
    ivFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three tvTag views are kept as plain View, while the three tvTag*1 views are typed as
    // TextView.
    target.tvTagGoods = Utils.findRequiredView(source, R.id.tv_tag_goods, "field 'tvTagGoods'");
    target.tvTagComment = Utils.findRequiredView(source, R.id.tv_tag_comment, "field 'tvTagComment'");
    target.tvTagDetail = Utils.findRequiredView(source, R.id.tv_tag_detail, "field 'tvTagDetail'");
    target.tvTagGoods1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_goods1, "field 'tvTagGoods1'", TextView.class);
    target.tvTagComment1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_comment1, "field 'tvTagComment1'", TextView.class);
    target.tvTagDetail1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_detail1, "field 'tvTagDetail1'", TextView.class);
    // The normal, vip and single-button bottom layouts are bound as separate fields, each with its
    // own buttons bound after it.
    target.normal_layout = Utils.findRequiredView(source, R.id.normal_layout, "field 'normal_layout'");
    view = Utils.findRequiredView(source, R.id.normal_add_cart_btn, "field 'normal_add_cart_btn' and method 'onClick'");
    target.normal_add_cart_btn = Utils.castView(view, R.id.normal_add_cart_btn, "field 'normal_add_cart_btn'", TextView.class);
    normalAddCartBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_buy_now_btn, "field 'normal_buy_now_btn' and method 'onClick'");
    target.normal_buy_now_btn = Utils.castView(view, R.id.normal_buy_now_btn, "field 'normal_buy_now_btn'", TextView.class);
    normalBuyNowBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vip_bottom_layout = Utils.findRequiredView(source, R.id.vip_bottom_layout, "field 'vip_bottom_layout'");
    // vip_buy and vip_sell are kept as plain View, so the whole view takes the click rather than a
    // typed widget.
    view = Utils.findRequiredView(source, R.id.vip_buy, "field 'vip_buy' and method 'onClick'");
    target.vip_buy = view;
    vipBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vip_buy_name = Utils.findRequiredViewAsType(source, R.id.vip_buy_name, "field 'vip_buy_name'", TextView.class);
    target.vip_save_money = Utils.findRequiredViewAsType(source, R.id.vip_save_money, "field 'vip_save_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vip_sell, "field 'vip_sell' and method 'onClick'");
    target.vip_sell = view;
    vipSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vipEarnName = Utils.findRequiredViewAsType(source, R.id.vip_earn_name, "field 'vipEarnName'", TextView.class);
    target.vip_earn_money = Utils.findRequiredViewAsType(source, R.id.vip_earn_money, "field 'vip_earn_money'", TextView.class);
    target.single_btn_layout = Utils.findRequiredView(source, R.id.single_btn_layout, "field 'single_btn_layout'");
    view = Utils.findRequiredView(source, R.id.single_btn, "field 'single_btn' and method 'onClick'");
    target.single_btn = Utils.castView(view, R.id.single_btn, "field 'single_btn'", TextView.class);
    singleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description uses the field name tvCommodityMaterial rather than the id, so a lookup
    // error names the Java field.
    view = Utils.findRequiredView(source, R.id.tv_commodity_material, "field 'tvCommodityMaterial' and method 'onClick'");
    target.tvCommodityMaterial = Utils.castView(view, R.id.tv_commodity_material, "field 'tvCommodityMaterial'", TextView.class);
    tvCommodityMaterialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_join_group, "field 'ivJoinGroup' and method 'onClick'");
    target.ivJoinGroup = Utils.castView(view, R.id.iv_join_group, "field 'ivJoinGroup'", ImageView.class);
    ivJoinGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_joining_progress, "field 'ivJoiningProgress' and method 'onClick'");
    target.ivJoiningProgress = Utils.castView(view, R.id.iv_joining_progress, "field 'ivJoiningProgress'", ImageView.class);
    ivJoiningProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_bottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    view = Utils.findRequiredView(source, R.id.rl_kefu, "field 'rl_kefu' and method 'onClick'");
    target.rl_kefu = view;
    rlKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cart, "field 'rl_cart' and method 'onClick'");
    target.rl_cart = view;
    rlCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvCartBadge is the only field typed with the app's own MaterialBadgeTextView.
    target.tvCartBadge = Utils.findRequiredViewAsType(source, R.id.tvCartBadge, "field 'tvCartBadge'", MaterialBadgeTextView.class);
    target.viewLive = Utils.findRequiredView(source, R.id.view_live, "field 'viewLive'");
    view = Utils.findRequiredView(source, R.id.commodity_detail_zsq_btn, "field 'zsqBtn' and method 'onClick'");
    target.zsqBtn = Utils.castView(view, R.id.commodity_detail_zsq_btn, "field 'zsqBtn'", TextView.class);
    zsqBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zsqBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_zsq, "field 'zsqBottomView'", RelativeLayout.class);
    // From here on the lookups bind only a click listener. Their description names just the
    // method, and the activity gets no field for these views.
    view = Utils.findRequiredView(source, R.id.iv_back_layout, "method 'onClick'");
    ivBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_detail, "method 'onClick'");
    rlDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onClick'");
    rlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goods, "method 'onClick'");
    rlGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called only once, since this binding then holds neither the activity nor any view.
   */
  @Override
  @CallSuper
  public void unbind() {
    // target is nulled before any field is touched, so a second call fails at once with
    // IllegalStateException.
    NewCommodityDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer points at any bound view through these
    // fields.
    target.root = null;
    target.title_layout = null;
    target.iv_back_top = null;
    target.recyclerView = null;
    target.iv_back = null;
    target.tv_share = null;
    target.ll_jump_con = null;
    target.iv_favorite = null;
    target.tvTagGoods = null;
    target.tvTagComment = null;
    target.tvTagDetail = null;
    target.tvTagGoods1 = null;
    target.tvTagComment1 = null;
    target.tvTagDetail1 = null;
    target.normal_layout = null;
    target.normal_add_cart_btn = null;
    target.normal_buy_now_btn = null;
    target.vip_bottom_layout = null;
    target.vip_buy = null;
    target.vip_buy_name = null;
    target.vip_save_money = null;
    target.vip_sell = null;
    target.vipEarnName = null;
    target.vip_earn_money = null;
    target.single_btn_layout = null;
    target.single_btn = null;
    target.tvCommodityMaterial = null;
    target.ivJoinGroup = null;
    target.ivJoiningProgress = null;
    target.ll_bottom = null;
    target.rl_kefu = null;
    target.rl_cart = null;
    target.tvCartBadge = null;
    target.viewLive = null;
    target.zsqBtn = null;
    target.zsqBottomView = null;

    // Each listener is an anonymous class that holds target. Removing it cuts the link from the
    // view back to the activity before the kept reference is dropped.
    ivBackTopView.setOnClickListener(null);
    ivBackTopView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    ivFavoriteView.setOnClickListener(null);
    ivFavoriteView = null;
    normalAddCartBtnView.setOnClickListener(null);
    normalAddCartBtnView = null;
    normalBuyNowBtnView.setOnClickListener(null);
    normalBuyNowBtnView = null;
    vipBuyView.setOnClickListener(null);
    vipBuyView = null;
    vipSellView.setOnClickListener(null);
    vipSellView = null;
    singleBtnView.setOnClickListener(null);
    singleBtnView = null;
    tvCommodityMaterialView.setOnClickListener(null);
    tvCommodityMaterialView = null;
    ivJoinGroupView.setOnClickListener(null);
    ivJoinGroupView = null;
    ivJoiningProgressView.setOnClickListener(null);
    ivJoiningProgressView = null;
    rlKefuView.setOnClickListener(null);
    rlKefuView = null;
    rlCartView.setOnClickListener(null);
    rlCartView = null;
    zsqBtnView.setOnClickListener(null);
    zsqBtnView = null;
    // These last four views have no activity field, so the kept reference is the only place where
    // their listener can be removed.
    ivBackLayoutView.setOnClickListener(null);
    ivBackLayoutView = null;
    rlDetailView.setOnClickListener(null);
    rlDetailView = null;
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
    rlGoodsView.setOnClickListener(null);
    rlGoodsView = null;
  }
}
