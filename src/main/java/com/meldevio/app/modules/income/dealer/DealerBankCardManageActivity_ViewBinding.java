/*
 * Connects the activity's view fields and click handlers to the views in its layout, and detaches
 * them again on unbind. The constructor looks up each view by id in the source view and stores it
 * in the target's fields. It gives both add-card views debouncing listeners that call
 * target.onClick. unbind clears fields and listeners and can run only once.
 */
package com.meldevio.app.modules.income.dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.TitlebarView;

public class DealerBankCardManageActivity_ViewBinding implements Unbinder {
  private DealerBankCardManageActivity target;

  private View viewAddBankCardClick;

  private View viewAddBankCard2Click;

  @UiThread
  public DealerBankCardManageActivity_ViewBinding(DealerBankCardManageActivity target) {
    // Uses the activity's decor view as the source, so each id is searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealerBankCardManageActivity_ViewBinding(final DealerBankCardManageActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type throws, with the quoted
    // field description in the message.
    target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TitlebarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.view_empty, "field 'emptyView'");
    view = Utils.findRequiredView(source, R.id.view_add_bank_card, "field 'viewAddBankCard' and method 'onClick'");
    target.viewAddBankCard = view;
    viewAddBankCardClick = view;
    // The debouncing listener ignores repeated clicks in quick succession, so one burst of taps
    // runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The second add button has no field in the activity and is kept here only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.view_add_bank_card2, "method 'onClick'");
    viewAddBankCard2Click = view;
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
    DealerBankCardManageActivity target = this.target;
    // Setting target to null first makes a second unbind call throw instead of running on cleared
    // bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_view = null;
    target.recyclerView = null;
    target.nestedScrollView = null;
    target.emptyView = null;
    target.viewAddBankCard = null;

    viewAddBankCardClick.setOnClickListener(null);
    viewAddBankCardClick = null;
    viewAddBankCard2Click.setOnClickListener(null);
    viewAddBankCard2Click = null;
  }
}
