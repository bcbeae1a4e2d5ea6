/*
 * Connects PointActivity's annotated fields and its onClick handler to the inflated layout. The
 * constructor looks up each id under the given root, casts it to the field type, and writes it
 * straight into the activity's package-private fields. The four clickable views also get a
 * debouncing listener that forwards to the activity's onClick. unbind reverses this once, nulling
 * every field and detaching every listener.
 */
package com.meldevio.app.businessmodule.minemodule.point;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.widget.EnhanceTabLayout;
import com.meldevio.app.R;

public class PointActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Once it is set to null, the bindings count as cleared.
   */
  private PointActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View tvTixianView;
  private View earnBtnView;
  private View backView;
  private View ruleLlView;

  @UiThread
  public PointActivity_ViewBinding(PointActivity target) {
    // The default root is the window's decor view, so the layout must already be set; otherwise
    // each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointActivity_ViewBinding(final PointActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing or the view has another type. A layout change can therefore fail here rather than
    // later.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", EnhanceTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // A clickable view is looked up first, cast separately, then stored so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onClick'");
    target.tvTixian = Utils.castView(view, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    tvTixianView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.customNavigationBar = Utils.findRequiredViewAsType(source, R.id.custom_navbar, "field 'customNavigationBar'", FCNavigationBar.class);
    target.pointMainTotal = Utils.findRequiredViewAsType(source, R.id.point_main_total, "field 'pointMainTotal'", TextView.class);
    // Bound as a plain View, so no cast is needed.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.pointMainBg = Utils.findRequiredViewAsType(source, R.id.point_main_bg, "field 'pointMainBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.point_main_earn_btn, "field 'pointMainEarnBtn' and method 'onClick'");
    target.pointMainEarnBtn = Utils.castView(view, R.id.point_main_earn_btn, "field 'pointMainEarnBtn'", TextView.class);
    earnBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.pointMainRecycler = Utils.findRequiredViewAsType(source, R.id.point_main_recycler, "field 'pointMainRecycler'", RecyclerView.class);
    target.pointMainHeadLayout = Utils.findRequiredViewAsType(source, R.id.point_main_head_layout, "field 'pointMainHeadLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.pointMainRuleName = Utils.findRequiredViewAsType(source, R.id.point_main_rule_name, "field 'pointMainRuleName'", TextView.class);
    target.pointMainRuleIcon = Utils.findRequiredViewAsType(source, R.id.point_main_rule_icon, "field 'pointMainRuleIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.point_rule_ll, "field 'pointRuleLl' and method 'onClick'");
    target.pointRuleLl = Utils.castView(view, R.id.point_rule_ll, "field 'pointRuleLl'", LinearLayout.class);
    ruleLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.pointMainRuleTitle = Utils.findRequiredViewAsType(source, R.id.point_main_rule_title, "field 'pointMainRuleTitle'", TextView.class);
    target.pointMainBar = Utils.findRequiredViewAsType(source, R.id.point_main_bar, "field 'pointMainBar'", FrameLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.pointMainCardview = Utils.findRequiredViewAsType(source, R.id.point_main_cardview, "field 'pointMainCardview'", CardView.class);
    target.pointMainValidityLayout = Utils.findRequiredViewAsType(source, R.id.point_main_validity_layout, "field 'pointMainValidityLayout'", LinearLayout.class);
    target.pointMainValidityText = Utils.findRequiredViewAsType(source, R.id.point_main_validity_text, "field 'pointMainValidityText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views held by the activity.
    target.tabLayout = null;
    target.viewPager = null;
    target.llContent = null;
    target.tvTixian = null;
    target.customNavigationBar = null;
    target.pointMainTotal = null;
    target.statusBar = null;
    target.pointMainBg = null;
    target.pointMainEarnBtn = null;
    target.pointMainRecycler = null;
    target.pointMainHeadLayout = null;
    target.rlBack = null;
    target.pointMainRuleName = null;
    target.pointMainRuleIcon = null;
    target.pointRuleLl = null;
    target.pointMainRuleTitle = null;
    target.pointMainBar = null;
    target.rlBottom = null;
    target.pointMainCardview = null;
    target.pointMainValidityLayout = null;
    target.pointMainValidityText = null;

    // Detaching the listeners drops their reference to the activity before the stored views are
    // released.
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
    earnBtnView.setOnClickListener(null);
    earnBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    ruleLlView.setOnClickListener(null);
    ruleLlView = null;
  }
}
