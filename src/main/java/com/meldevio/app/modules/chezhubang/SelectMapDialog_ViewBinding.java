/*
 * Connects a SelectMapDialog's view fields and click handling to its inflated layout, and undoes
 * this later. The constructor finds each id under the given root view and casts the four clickable
 * views to TextView. It sends their clicks through debouncing listeners to onViewClicked. unbind
 * clears the dialog's fields, removes those listeners, and can succeed only once.
 */
package com.meldevio.app.modules.chezhubang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class SelectMapDialog_ViewBinding implements Unbinder {
  private SelectMapDialog target;

  /**
   * Kept here so unbind can still remove the listeners after the dialog's own fields have been set
   * to null.
   */
  private View dialogGdView;

  private View dialogBdView;

  private View dialogTxView;

  private View cancelView;

  @UiThread
  public SelectMapDialog_ViewBinding(SelectMapDialog target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMapDialog_ViewBinding(final SelectMapDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string goes into that
    // error message.
    view = Utils.findRequiredView(source, R.id.dialog_gd, "field 'dialogGd' and method 'onViewClicked'");
    target.dialogGd = Utils.castView(view, R.id.dialog_gd, "field 'dialogGd'", TextView.class);
    dialogGdView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not start two map
    // intents.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineGd = Utils.findRequiredView(source, R.id.line_gd, "field 'lineGd'");
    view = Utils.findRequiredView(source, R.id.dialog_bd, "field 'dialogBd' and method 'onViewClicked'");
    target.dialogBd = Utils.castView(view, R.id.dialog_bd, "field 'dialogBd'", TextView.class);
    dialogBdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineBd = Utils.findRequiredView(source, R.id.line_bd, "field 'lineBd'");
    view = Utils.findRequiredView(source, R.id.dialog_tx, "field 'dialogTx' and method 'onViewClicked'");
    target.dialogTx = Utils.castView(view, R.id.dialog_tx, "field 'dialogTx'", TextView.class);
    dialogTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMapDialog target = this.target;
    // A second call throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogGd = null;
    target.lineGd = null;
    target.dialogBd = null;
    target.lineBd = null;
    target.dialogTx = null;
    target.cancel = null;

    dialogGdView.setOnClickListener(null);
    dialogGdView = null;
    dialogBdView.setOnClickListener(null);
    dialogBdView = null;
    dialogTxView.setOnClickListener(null);
    dialogTxView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
