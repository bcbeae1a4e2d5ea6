/*
 * Binds the views of a CashAccountActivity layout to the activity's fields and sends clicks on
 * four of them to the activity's single onClick method. unbind reverses both steps. The
 * two-argument constructor does all the work. Each lookup goes through Butter Knife's Utils, which
 * throws if a required id is missing or the view has the wrong type. Each clickable view is also
 * kept in a private field of this class, so unbind can still remove its listener after the
 * activity's fields are cleared. unbind may run only once; a second call throws because target is
 * already null.
 */
package com.meldevio.app.businessmodule.minemodule.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.baselibrary.widget.EnhanceTabLayout;
import com.meldevio.app.R;

public class CashAccountActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and nulled at the start of unbind, and
   * that null is what makes a second unbind fail.
   */
  private CashAccountActivity target;

  /**
   * The four *View fields hold the clickable views only so that unbind can detach their listeners.
   * The activity's own fields for these views are nulled before that happens.
   */
  private View rlBackView;

  private View rlRuleView;

  private View tvTixianView;

  private View uploadIdsView;

  @UiThread
  public CashAccountActivity_ViewBinding(CashAccountActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs, or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashAccountActivity_ViewBinding(final CashAccountActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views the code finds the view first, then casts it. The raw View is what gets
    // the listener, and the string is used only in the exception message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still being handled. All four views forward to the same target.onClick, which must
    // tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_rule, "field 'rlRule' and method 'onClick'");
    target.rlRule = Utils.castView(view, R.id.rl_rule, "field 'rlRule'", LinearLayout.class);
    rlRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvRedPackNum = Utils.findRequiredViewAsType(source, R.id.tv_red_pack_num, "field 'tvRedPackNum'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", EnhanceTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onClick'");
    target.tvTixian = Utils.castView(view, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    tvTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvFreez = Utils.findRequiredViewAsType(source, R.id.tv_freez, "field 'tvFreez'", TextView.class);
    // statusBar and id_card_layout are bound as plain View with no cast, so any view type under
    // these ids is accepted.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.upload_ids, "field 'upload_ids' and method 'onClick'");
    // upload_ids is stored as a plain View, unlike the other clickable views, which are cast to a
    // concrete type first.
    target.upload_ids = view;
    uploadIdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.id_card_layout = Utils.findRequiredView(source, R.id.id_card_layout, "field 'id_card_layout'");
    target.headRl = Utils.findRequiredViewAsType(source, R.id.head_rl, "field 'headRl'", RelativeLayout.class);
    target.ids_message = Utils.findRequiredViewAsType(source, R.id.ids_message, "field 'ids_message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashAccountActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer refers to its views after unbind.
    target.rlBack = null;
    target.tvTitle = null;
    target.rlRule = null;
    target.rlHead = null;
    target.tvRedPackNum = null;
    target.llMoney = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.llContent = null;
    target.tvTixian = null;
    target.tvFreez = null;
    target.statusBar = null;
    target.upload_ids = null;
    target.id_card_layout = null;
    target.headRl = null;
    target.ids_message = null;

    // These four fields are always non-null here, because the constructor either sets them all or
    // throws before the binding exists.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlRuleView.setOnClickListener(null);
    rlRuleView = null;
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
    uploadIdsView.setOnClickListener(null);
    uploadIdsView = null;
  }
}
