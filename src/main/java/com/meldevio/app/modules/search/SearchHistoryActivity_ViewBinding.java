/*
 * Connects SearchHistoryActivity's bound fields and handlers to views found by id under a root
 * view, and undoes that in unbind. The constructor finds, casts and assigns each view. Each view
 * that gets a listener is also kept in one of the view2131… fields so unbind can detach it later.
 * Clicks are wrapped in DebouncingOnClickListener, which ignores rapid repeat taps. The search
 * field sends editor actions to onEditSearch.
 */
package com.meldevio.app.modules.search;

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
import com.meldevio.app.widget.FlowLayout;

public class SearchHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind. A second unbind finds it null and throws.
   */
  private SearchHistoryActivity target;

  private View view2131299281;

  private View view2131298271;

  private View view2131296900;

  private View view2131298443;

  private View view2131298449;

  private View view2131299925;

  private View view2131296613;

  private View view2131296594;

  @UiThread
  public SearchHistoryActivity_ViewBinding(SearchHistoryActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHistoryActivity_ViewBinding(final SearchHistoryActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field, and the library uses it in the error it raises when
    // the id is not in the layout.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle', method 'back', and method 'onClick'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    view2131299281 = view;
    // This one view calls back first and then onClick, so a tap on tv_cancle runs the search in
    // back before onClick's finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
        target.onClick(p0);
      }
    });
    target.rlSearchMain = Utils.findRequiredViewAsType(source, R.id.rl_search_main, "field 'rlSearchMain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_delete_history, "field 'rlDeleteHistory' and method 'onClick'");
    target.rlDeleteHistory = Utils.castView(view, R.id.rl_delete_history, "field 'rlDeleteHistory'", RelativeLayout.class);
    view2131298271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.edit_ll, "field 'llEdit'", LinearLayout.class);
    target.flowHistory = Utils.findRequiredViewAsType(source, R.id.flow_history, "field 'flowHistory'", FlowLayout.class);
    target.searchHistory = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistory'", LinearLayout.class);
    target.flowHot = Utils.findRequiredViewAsType(source, R.id.flow_hot, "field 'flowHot'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.et_search_text, "field 'etSearchText' and method 'onEditSearch'");
    target.etSearchText = Utils.castView(view, R.id.et_search_text, "field 'etSearchText'", EditText.class);
    view2131296900 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditSearch(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_history_more, "field 'searchMore' and method 'onClick'");
    target.searchMore = Utils.castView(view, R.id.search_history_more, "field 'searchMore'", LinearLayout.class);
    view2131298443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchHistoryMoreicon = Utils.findRequiredViewAsType(source, R.id.search_history_moreicon, "field 'searchHistoryMoreicon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search_result_clear, "field 'searchClear' and method 'onClick'");
    target.searchClear = Utils.castView(view, R.id.search_result_clear, "field 'searchClear'", FrameLayout.class);
    view2131298449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerSearchAssociate = Utils.findRequiredViewAsType(source, R.id.recycler_search_associate, "field 'recyclerSearchAssociate'", RecyclerView.class);
    // view_back, complete and clear_history have handlers but no activity fields, so only the
    // view… fields keep them for unbind.
    view = Utils.findRequiredView(source, R.id.view_back, "method 'back'");
    view2131299925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete, "method 'onClick'");
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_history, "method 'onClick'");
    view2131296594 = view;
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
    SearchHistoryActivity target = this.target;
    // Guards against unbinding twice. target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field on the activity, so later code that reads them gets null instead of
    // detached views.
    target.ivSearch = null;
    target.tvCancle = null;
    target.rlSearchMain = null;
    target.rlDeleteHistory = null;
    target.llEdit = null;
    target.flowHistory = null;
    target.searchHistory = null;
    target.flowHot = null;
    target.etSearchText = null;
    target.searchMore = null;
    target.searchHistoryMoreicon = null;
    target.searchClear = null;
    target.recyclerSearchAssociate = null;

    // Removing each listener stops the views from holding anonymous listeners that refer to the
    // old activity.
    view2131299281.setOnClickListener(null);
    view2131299281 = null;
    view2131298271.setOnClickListener(null);
    view2131298271 = null;
    ((TextView) view2131296900).setOnEditorActionListener(null);
    view2131296900 = null;
    view2131298443.setOnClickListener(null);
    view2131298443 = null;
    view2131298449.setOnClickListener(null);
    view2131298449 = null;
    view2131299925.setOnClickListener(null);
    view2131299925 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
  }
}
