/*
 * ButterKnife view binding for GuideDealerBenchDialog. It finds the image and root views by id,
 * stores them in the dialog's fields, and routes clicks on both to onViewClicked. unbind undoes
 * all of this and may be called only once.
 */
package com.meldevio.app.modules.shop.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class GuideDealerBenchDialog_ViewBinding implements Unbinder {
  private GuideDealerBenchDialog target;

  private View dialogGuideDealerBenchIvView;

  private View dialogGuideDealerBenchRootView;

  @UiThread
  public GuideDealerBenchDialog_ViewBinding(GuideDealerBenchDialog target) {
    // Looks the views up in the dialog window's decor view, so the dialog's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideDealerBenchDialog_ViewBinding(final GuideDealerBenchDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method, if the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.dialog_guide_dealer_bench_iv, "field 'dialogGuideDealerBenchIv' and method 'onViewClicked'");
    target.dialogGuideDealerBenchIv = Utils.castView(view, R.id.dialog_guide_dealer_bench_iv, "field 'dialogGuideDealerBenchIv'", ImageView.class);
    dialogGuideDealerBenchIvView = view;
    // Debouncing listener that drops a click following another one too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_guide_dealer_bench_root, "field 'dialogGuideDealerBenchRoot' and method 'onViewClicked'");
    target.dialogGuideDealerBenchRoot = view;
    dialogGuideDealerBenchRootView = view;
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
    GuideDealerBenchDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogGuideDealerBenchIv = null;
    target.dialogGuideDealerBenchRoot = null;

    // Removing the listeners drops their references to the dialog.
    dialogGuideDealerBenchIvView.setOnClickListener(null);
    dialogGuideDealerBenchIvView = null;
    dialogGuideDealerBenchRootView.setOnClickListener(null);
    dialogGuideDealerBenchRootView = null;
  }
}
