/*
 * Binds the search result screen's views into a SearchResultActivity. Each required view is looked
 * up under a root view and stored in an activity field. Six of the views also get listeners that
 * forward to the activity's onClick or onEditSearch, and the view behind each listener is kept
 * here so unbind can detach it. Each lookup throws if its view is absent, so the activity's
 * content must already be in place when this is built, on the UI thread.
 */
package com.meldevio.app.modules.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.NonScrollGridView;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so null here means unbinding already happened; that is how a repeated
   * unbind is detected.
   */
  private SearchResultActivity target;

  /**
   * Keeps the view whose listener unbind must remove; the five view fields below do the same for
   * one listener each.
   */
  private View view7f090d58;

  private View view7f090bf9;

  private View view7f090284;

  private View view7f090891;

  private View view7f090445;

  private View view7f090e55;

  /**
   * Searches from the window's decor view, so any view in the activity's content can be found, and
   * leaves all binding to the two-argument constructor.
   */
  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can call back into it, and they keep it reachable
   * until unbind detaches them.
   */
  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    // Reused for each element that needs both a field and a listener: it is found as a plain View,
    // cast for the field, and the listener is set on the plain View.
    View view;
    // Throws when the id is missing or has another type, naming the field in the message; binding
    // stops there and later fields stay unset.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.etMinPrice = Utils.findRequiredViewAsType(source, R.id.et_min_price, "field 'etMinPrice'", EditText.class);
    target.etMaxPrice = Utils.findRequiredViewAsType(source, R.id.et_max_price, "field 'etMaxPrice'", EditText.class);
    target.ivBrandNine = Utils.findRequiredViewAsType(source, R.id.iv_brand_nine, "field 'ivBrandNine'", ImageView.class);
    target.noScrollBrand = Utils.findRequiredViewAsType(source, R.id.noScrollBrand, "field 'noScrollBrand'", NonScrollGridView.class);
    target.llConditionBrand = Utils.findRequiredViewAsType(source, R.id.ll_condition_brand, "field 'llConditionBrand'", LinearLayout.class);
    target.rlBrandNine = Utils.findRequiredViewAsType(source, R.id.rl_brand_nine, "field 'rlBrandNine'", RelativeLayout.class);
    target.rlCateNine = Utils.findRequiredViewAsType(source, R.id.rl_cate_nine, "field 'rlCateNine'", RelativeLayout.class);
    target.ivCateNine = Utils.findRequiredViewAsType(source, R.id.iv_cate_nine, "field 'ivCateNine'", ImageView.class);
    target.noScrollCate = Utils.findRequiredViewAsType(source, R.id.noScrollCate, "field 'noScrollCate'", NonScrollGridView.class);
    target.llConditionCategory = Utils.findRequiredViewAsType(source, R.id.ll_condition_category, "field 'llConditionCategory'", LinearLayout.class);
    target.llConditionOther = Utils.findRequiredViewAsType(source, R.id.ll_condition_other, "field 'llConditionOther'", LinearLayout.class);
    // tvReset, tvComplete, searchClear, iv_back and view_back all route to the same onClick, so
    // the activity must tell them apart from the View it receives.
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onClick'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    view7f090d58 = view;
    // Ignores further clicks, on this or any other debouncing listener, until a re-enable task
    // posted to the view runs, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    view7f090bf9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.leftDrawer = Utils.findRequiredViewAsType(source, R.id.left_drawer, "field 'leftDrawer'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    // The search box gets an editor-action listener instead of a click listener; onEditSearch's
    // result is passed straight back, and true tells the TextView the action was handled.
    view = Utils.findRequiredView(source, R.id.et_search_text, "field 'etSearchText' and method 'onEditSearch'");
    target.etSearchText = Utils.castView(view, R.id.et_search_text, "field 'etSearchText'", EditText.class);
    view7f090284 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditSearch(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_result_clear, "field 'searchClear' and method 'onClick'");
    target.searchClear = Utils.castView(view, R.id.search_result_clear, "field 'searchClear'", FrameLayout.class);
    view7f090891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitleActivity = Utils.findRequiredViewAsType(source, R.id.rl_title_activity, "field 'rlTitleActivity'", RelativeLayout.class);
    target.llActivity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'llActivity'", LinearLayout.class);
    target.noScrollPromotion = Utils.findRequiredViewAsType(source, R.id.noScrollPromotion, "field 'noScrollPromotion'", NonScrollGridView.class);
    target.recyclerSearchAssociate = Utils.findRequiredViewAsType(source, R.id.recycler_search_associate, "field 'recyclerSearchAssociate'", RecyclerView.class);
    // iv_back and view_back are not stored in activity fields; only the holder fields keep them,
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_back, "method 'onClick'");
    view7f090e55 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears target before anything else, so a second call hits the null check and throws. It then
   * nulls every bound field and removes each listener, so no view keeps the activity reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.textView = null;
    target.etMinPrice = null;
    target.etMaxPrice = null;
    target.ivBrandNine = null;
    target.noScrollBrand = null;
    target.llConditionBrand = null;
    target.rlBrandNine = null;
    target.rlCateNine = null;
    target.ivCateNine = null;
    target.noScrollCate = null;
    target.llConditionCategory = null;
    target.llConditionOther = null;
    target.tvReset = null;
    target.tvComplete = null;
    target.llBottom = null;
    target.leftDrawer = null;
    target.drawerLayout = null;
    target.etSearchText = null;
    target.searchClear = null;
    target.rlTitleActivity = null;
    target.llActivity = null;
    target.noScrollPromotion = null;
    target.recyclerSearchAssociate = null;

    // Listeners are removed through the kept references because the activity's fields were nulled
    // just above; the cast matches how the editor listener was set.
    view7f090d58.setOnClickListener(null);
    view7f090d58 = null;
    view7f090bf9.setOnClickListener(null);
    view7f090bf9 = null;
    ((TextView) view7f090284).setOnEditorActionListener(null);
    view7f090284 = null;
    view7f090891.setOnClickListener(null);
    view7f090891 = null;
    view7f090445.setOnClickListener(null);
    view7f090445 = null;
    view7f090e55.setOnClickListener(null);
    view7f090e55 = null;
  }
}
