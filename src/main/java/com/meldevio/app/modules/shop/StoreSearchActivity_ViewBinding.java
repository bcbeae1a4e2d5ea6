/*
 * Binds the views of the store search screen to fields of a StoreSearchActivity, sends their
 * events to the activity's handlers, and undoes all of it on unbind. The constructor looks up each
 * view by resource id and stores it on the activity. For each interactive view it also attaches a
 * listener that forwards to the activity and keeps the view in a private field here. unbind clears
 * the activity fields first and then uses those private references to detach the listeners, so it
 * relies on the constructor having completed.
 */
package com.meldevio.app.modules.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.meldevio.app.widget.TitlebarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private StoreSearchActivity target;

  /**
   * Views that carry listeners are kept here rather than read back from the activity, so unbind
   * can still detach their listeners after the activity fields are nulled.
   */
  private View storeSearchEditViewRef;
  private View storeSearchClearViewRef;
  private View storeSearchBackViewRef;
  private View storeSequenceSaleViewRef;
  private View storeSequenceCommissionViewRef;
  private View storeSequenceNewViewRef;
  private View storeSequencePricellViewRef;
  private View storeSequenceSwitchViewRef;
  private View ivBackTopViewRef;

  @UiThread
  public StoreSearchActivity_ViewBinding(StoreSearchActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must
    // already be set when this runs; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: Butterknife's Utils throws an IllegalStateException naming the field
   * when an id is missing from the source hierarchy or the view has the wrong type, so a layout
   * change that drops any of these ids fails here at bind time.
   */
  @UiThread
  public StoreSearchActivity_ViewBinding(final StoreSearchActivity target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a listener; it holds the raw view before it
    // is cast and stored.
    View view;
    target.storeSearchTitlebar = Utils.findRequiredViewAsType(source, R.id.store_search_titlebar, "field 'storeSearchTitlebar'", TitlebarView.class);
    view = Utils.findRequiredView(source, R.id.store_search_edit, "field 'storeSearchEdit' and method 'onEditSearch'");
    target.storeSearchEdit = Utils.castView(view, R.id.store_search_edit, "field 'storeSearchEdit'", EditText.class);
    storeSearchEditViewRef = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditSearch(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_search_clear, "field 'storeSearchClear' and method 'onViewClicked'");
    target.storeSearchClear = Utils.castView(view, R.id.store_search_clear, "field 'storeSearchClear'", FrameLayout.class);
    storeSearchClearViewRef = view;
    // Butterknife's debouncing listener ignores further clicks until its re-enable is posted back
    // to the main thread, so fast repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share onViewClicked, which must tell them apart by the view it
        // receives, such as by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_search_back, "field 'storeSearchBack' and method 'onViewClicked'");
    target.storeSearchBack = Utils.castView(view, R.id.store_search_back, "field 'storeSearchBack'", TextView.class);
    storeSearchBackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener go straight through findRequiredViewAsType, so no reference is kept
    // for unbind.
    target.storeSearchFramelayout = Utils.findRequiredViewAsType(source, R.id.store_search_framelayout, "field 'storeSearchFramelayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.store_sequence_sale, "field 'storeSequenceSale' and method 'onViewClicked'");
    target.storeSequenceSale = Utils.castView(view, R.id.store_sequence_sale, "field 'storeSequenceSale'", TextView.class);
    storeSequenceSaleViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_sequence_commission, "field 'storeSequenceCommission' and method 'onViewClicked'");
    target.storeSequenceCommission = Utils.castView(view, R.id.store_sequence_commission, "field 'storeSequenceCommission'", TextView.class);
    storeSequenceCommissionViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_sequence_new, "field 'storeSequenceNew' and method 'onViewClicked'");
    target.storeSequenceNew = Utils.castView(view, R.id.store_sequence_new, "field 'storeSequenceNew'", TextView.class);
    storeSequenceNewViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price text and icon get no listener of their own; taps on the price control are handled
    // through storeSequencePricell below.
    target.storeSequencePrice = Utils.findRequiredViewAsType(source, R.id.store_sequence_price, "field 'storeSequencePrice'", TextView.class);
    target.storeSequencePriceicon = Utils.findRequiredViewAsType(source, R.id.store_sequence_priceicon, "field 'storeSequencePriceicon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.store_sequence_pricell, "field 'storeSequencePricell' and method 'onViewClicked'");
    target.storeSequencePricell = Utils.castView(view, R.id.store_sequence_pricell, "field 'storeSequencePricell'", LinearLayout.class);
    storeSequencePricellViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.storeSequenceSwitchicon = Utils.findRequiredViewAsType(source, R.id.store_sequence_switchicon, "field 'storeSequenceSwitchicon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.store_sequence_switch, "field 'storeSequenceSwitch' and method 'onViewClicked'");
    target.storeSequenceSwitch = Utils.castView(view, R.id.store_sequence_switch, "field 'storeSequenceSwitch'", FrameLayout.class);
    storeSequenceSwitchViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.storeSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.store_search_recyclerView, "field 'storeSearchRecyclerView'", RecyclerView.class);
    target.storeSearchRefresh = Utils.findRequiredViewAsType(source, R.id.store_search_refresh, "field 'storeSearchRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onViewClicked'");
    target.ivBackTop = Utils.castView(view, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
    ivBackTopViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", TextView.class);
    target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'emptyRoot'", LinearLayout.class);
    target.storeSearchSequencelayout = Utils.findRequiredViewAsType(source, R.id.store_search_sequencelayout, "field 'storeSearchSequencelayout'", RelativeLayout.class);
  }

  /**
   * Calling unbind a second time throws, and subclasses that override it must call this version,
   * as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    StoreSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so even if a later step throws, a repeat call
    // still reports the bindings as cleared.
    this.target = null;

    // Nulls every view field the constructor set, so the activity holds no view references after
    // unbind.
    target.storeSearchTitlebar = null;
    target.storeSearchEdit = null;
    target.storeSearchClear = null;
    target.storeSearchBack = null;
    target.storeSearchFramelayout = null;
    target.storeSequenceSale = null;
    target.storeSequenceCommission = null;
    target.storeSequenceNew = null;
    target.storeSequencePrice = null;
    target.storeSequencePriceicon = null;
    target.storeSequencePricell = null;
    target.storeSequenceSwitchicon = null;
    target.storeSequenceSwitch = null;
    target.storeSearchRecyclerView = null;
    target.storeSearchRefresh = null;
    target.ivBackTop = null;
    target.emptyTitle = null;
    target.emptyRoot = null;
    target.storeSearchSequencelayout = null;

    ((TextView) storeSearchEditViewRef).setOnEditorActionListener(null);
    storeSearchEditViewRef = null;
    // Each anonymous listener captures the activity, so removing them, the edit field's editor
    // listener included, keeps views that outlive the screen from holding on to it.
    storeSearchClearViewRef.setOnClickListener(null);
    storeSearchClearViewRef = null;
    storeSearchBackViewRef.setOnClickListener(null);
    storeSearchBackViewRef = null;
    storeSequenceSaleViewRef.setOnClickListener(null);
    storeSequenceSaleViewRef = null;
    storeSequenceCommissionViewRef.setOnClickListener(null);
    storeSequenceCommissionViewRef = null;
    storeSequenceNewViewRef.setOnClickListener(null);
    storeSequenceNewViewRef = null;
    storeSequencePricellViewRef.setOnClickListener(null);
    storeSequencePricellViewRef = null;
    storeSequenceSwitchViewRef.setOnClickListener(null);
    storeSequenceSwitchViewRef = null;
    ivBackTopViewRef.setOnClickListener(null);
    ivBackTopViewRef = null;
  }
}
