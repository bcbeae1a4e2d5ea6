/*
 * Wires a NegotiationActivity to its layout with Butter Knife. The constructor looks up
 * twenty-three views by resource id and stores each one in the matching activity field, and unbind
 * clears every one of those fields again. The one-argument constructor searches the window's decor
 * view, so the activity's content view must already be set when it runs. Unbind may run once; a
 * second call throws because the target reference is cleared first.
 */
package com.meldevio.app.businessmodule.vipmodule.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

/**
 * Holds the activity only between construction and unbind; while it is set, the activity's view
 * fields point at live views.
 */
public class NegotiationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how unbind detects a repeated call.
   */
  private NegotiationActivity target;

  @UiThread
  public NegotiationActivity_ViewBinding(NegotiationActivity target) {
    // Uses the whole window's decor view as the search root, so a view at any depth of the
    // activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NegotiationActivity_ViewBinding(NegotiationActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from source or
    // the view is not of the given class. A layout missing any of these ids stops binding here
    // instead of leaving a null field.
    target.time1Tv = Utils.findRequiredViewAsType(source, R.id.time1_tv, "field 'time1Tv'", TextView.class);
    target.content1Tv = Utils.findRequiredViewAsType(source, R.id.content1_tv, "field 'content1Tv'", TextView.class);
    target.item1View = Utils.findRequiredViewAsType(source, R.id.item1_view, "field 'item1View'", LinearLayout.class);
    target.time2Tv = Utils.findRequiredViewAsType(source, R.id.time2_tv, "field 'time2Tv'", TextView.class);
    target.content2Tv = Utils.findRequiredViewAsType(source, R.id.content2_tv, "field 'content2Tv'", TextView.class);
    target.item2View = Utils.findRequiredViewAsType(source, R.id.item2_view, "field 'item2View'", LinearLayout.class);
    target.time3Tv = Utils.findRequiredViewAsType(source, R.id.time3_tv, "field 'time3Tv'", TextView.class);
    target.danhaoTv = Utils.findRequiredViewAsType(source, R.id.danhao_tv, "field 'danhaoTv'", TextView.class);
    target.logisticsTv = Utils.findRequiredViewAsType(source, R.id.logistics_tv, "field 'logisticsTv'", TextView.class);
    target.item3View = Utils.findRequiredViewAsType(source, R.id.item3_view, "field 'item3View'", LinearLayout.class);
    target.time4Tv = Utils.findRequiredViewAsType(source, R.id.time4_tv, "field 'time4Tv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.telTv = Utils.findRequiredViewAsType(source, R.id.tel_tv, "field 'telTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.item4View = Utils.findRequiredViewAsType(source, R.id.item4_view, "field 'item4View'", LinearLayout.class);
    target.time5Tv = Utils.findRequiredViewAsType(source, R.id.time5_tv, "field 'time5Tv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reasonTv'", TextView.class);
    target.explainTv = Utils.findRequiredViewAsType(source, R.id.explain_tv, "field 'explainTv'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
  }

  /**
   * Must run at most once per binding; a repeat call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    NegotiationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the check above.
    this.target = null;

    // Nulls exactly the fields the constructor set, in the same order. A field added to the
    // constructor needs a matching line here, or it keeps its view after unbind.
    target.time1Tv = null;
    target.content1Tv = null;
    target.item1View = null;
    target.time2Tv = null;
    target.content2Tv = null;
    target.item2View = null;
    target.time3Tv = null;
    target.danhaoTv = null;
    target.logisticsTv = null;
    target.item3View = null;
    target.time4Tv = null;
    target.nameTv = null;
    target.telTv = null;
    target.addressTv = null;
    target.item4View = null;
    target.time5Tv = null;
    target.typeTv = null;
    target.amountTv = null;
    target.reasonTv = null;
    target.explainTv = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
  }
}
