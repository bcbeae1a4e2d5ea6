/*
 * Connects a ReturnRedeliverActivity to its layout. The constructor looks up each view by id and
 * stores it in the matching activity field. It also attaches click handling to six of those views,
 * and each one forwards to the activity's onViewClicked with the clicked view. unbind reverses
 * this: it nulls the activity fields and removes the six listeners. It must come after the
 * constructor and can run only once per binding. Both the constructor and unbind are marked for
 * the UI thread.
 */
package com.meldevio.app.modules.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.TitlebarView;

public class ReturnRedeliverActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected
   * and rejected.
   */
  private ReturnRedeliverActivity target;

  /**
   * Held only so unbind can detach the click listener. There is one such field for each of the six
   * clickable views, assigned in the constructor in the same order unbind clears them.
   */
  private View view2131298231;

  private View view2131296835;

  private View view2131296834;

  private View view2131298219;

  private View view2131298246;

  private View view2131298233;

  @UiThread
  public ReturnRedeliverActivity_ViewBinding(ReturnRedeliverActivity target) {
    // Uses the window's decor view as the search root, so each id below must exist somewhere in
    // the activity's whole window hierarchy. Call this only after the activity's content view is
    // set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnRedeliverActivity_ViewBinding(final ReturnRedeliverActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class. The quoted text names the field in that error message so the failing binding can be
    // identified.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitlebarView.class);
    target.returnRedeliverGoodsimg = Utils.findRequiredViewAsType(source, R.id.return_redeliver_goodsimg, "field 'returnRedeliverGoodsimg'", ImageView.class);
    target.returnRedeliverGoodsname = Utils.findRequiredViewAsType(source, R.id.return_redeliver_goodsname, "field 'returnRedeliverGoodsname'", TextView.class);
    target.returnRedeliverGoodsattr = Utils.findRequiredViewAsType(source, R.id.return_redeliver_goodsattr, "field 'returnRedeliverGoodsattr'", TextView.class);
    target.returnRedeliverReasonicon = Utils.findRequiredViewAsType(source, R.id.return_redeliver_reasonicon, "field 'returnRedeliverReasonicon'", ImageView.class);
    target.returnRedeliverReason = Utils.findRequiredViewAsType(source, R.id.return_redeliver_reason, "field 'returnRedeliverReason'", TextView.class);
    // Clickable views are first fetched as a plain View and then cast for the field. That keeps
    // the same reference for later listener removal. The reason row, both quantity buttons, the
    // address block, the add-image row and the submit button all share the single onViewClicked
    // handler.
    view = Utils.findRequiredView(source, R.id.return_redeliver_reasonrl, "field 'returnRedeliverReasonrl' and method 'onViewClicked'");
    target.returnRedeliverReasonrl = Utils.castView(view, R.id.return_redeliver_reasonrl, "field 'returnRedeliverReasonrl'", RelativeLayout.class);
    view2131298231 = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so a quick double tap on the reason
    // row results in one onViewClicked call rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through unchanged, so onViewClicked has to tell the six click
        // sources apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // The quantity controls use the ids edit_num_reduce, edit_num and edit_num_plus rather than
    // return_redeliver_ names. Renaming either the ids in the layout or here makes the lookup
    // throw when binding.
    view = Utils.findRequiredView(source, R.id.edit_num_reduce, "field 'returnRedeliverNumreduce' and method 'onViewClicked'");
    target.returnRedeliverNumreduce = Utils.castView(view, R.id.edit_num_reduce, "field 'returnRedeliverNumreduce'", TextView.class);
    view2131296835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.returnRedeliverNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'returnRedeliverNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_num_plus, "field 'returnRedeliverNumplus' and method 'onViewClicked'");
    target.returnRedeliverNumplus = Utils.castView(view, R.id.edit_num_plus, "field 'returnRedeliverNumplus'", TextView.class);
    view2131296834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.returnRedeliverNumtotal = Utils.findRequiredViewAsType(source, R.id.return_redeliver_numtotal, "field 'returnRedeliverNumtotal'", TextView.class);
    target.returnRedeliverAddressno = Utils.findRequiredViewAsType(source, R.id.return_redeliver_addressno, "field 'returnRedeliverAddressno'", TextView.class);
    target.returnRedeliverAddressarrow = Utils.findRequiredViewAsType(source, R.id.return_redeliver_addressarrow, "field 'returnRedeliverAddressarrow'", ImageView.class);
    target.returnRedeliverAddressdefault = Utils.findRequiredViewAsType(source, R.id.return_redeliver_addressdefault, "field 'returnRedeliverAddressdefault'", TextView.class);
    target.returnRedeliverAddressuser = Utils.findRequiredViewAsType(source, R.id.return_redeliver_addressuser, "field 'returnRedeliverAddressuser'", TextView.class);
    target.returnRedeliverAddressphone = Utils.findRequiredViewAsType(source, R.id.return_redeliver_addressphone, "field 'returnRedeliverAddressphone'", TextView.class);
    target.returnRedeliverAddressdetails = Utils.findRequiredViewAsType(source, R.id.return_redeliver_addressdetails, "field 'returnRedeliverAddressdetails'", TextView.class);
    target.returnRedeliverAddressll = Utils.findRequiredViewAsType(source, R.id.return_redeliver_addressll, "field 'returnRedeliverAddressll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.return_redeliver_addresslayout, "field 'returnRedeliverAddresslayout' and method 'onViewClicked'");
    target.returnRedeliverAddresslayout = Utils.castView(view, R.id.return_redeliver_addresslayout, "field 'returnRedeliverAddresslayout'", RelativeLayout.class);
    view2131298219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.returnRedeliverRemark = Utils.findRequiredViewAsType(source, R.id.return_redeliver_remark, "field 'returnRedeliverRemark'", TextView.class);
    // The description is the only EditText bound here. The other text views are read-only
    // TextViews, so this is the one field the user types into directly.
    target.returnRedeliverDesc = Utils.findRequiredViewAsType(source, R.id.return_redeliver_desc, "field 'returnRedeliverDesc'", EditText.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_img, "field 'rlAddImg' and method 'onViewClicked'");
    target.rlAddImg = Utils.castView(view, R.id.rl_add_img, "field 'rlAddImg'", RelativeLayout.class);
    view2131298246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.gridLayout, "field 'gridLayout'", GridLayout.class);
    view = Utils.findRequiredView(source, R.id.return_redeliver_submit, "field 'returnRedeliverSubmit' and method 'onViewClicked'");
    target.returnRedeliverSubmit = Utils.castView(view, R.id.return_redeliver_submit, "field 'returnRedeliverSubmit'", TextView.class);
    view2131298233 = view;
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
    ReturnRedeliverActivity target = this.target;
    // A second call throws instead of silently doing nothing, because target was already cleared
    // by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the activity fields, so the binding no longer holds the activity even if a
    // later step fails.
    this.target = null;

    // Nulling the activity's view fields lets those views be released once the activity is torn
    // down. After unbind the activity must not touch any of these fields.
    target.titleView = null;
    target.returnRedeliverGoodsimg = null;
    target.returnRedeliverGoodsname = null;
    target.returnRedeliverGoodsattr = null;
    target.returnRedeliverReasonicon = null;
    target.returnRedeliverReason = null;
    target.returnRedeliverReasonrl = null;
    target.returnRedeliverNumreduce = null;
    target.returnRedeliverNum = null;
    target.returnRedeliverNumplus = null;
    target.returnRedeliverNumtotal = null;
    target.returnRedeliverAddressno = null;
    target.returnRedeliverAddressarrow = null;
    target.returnRedeliverAddressdefault = null;
    target.returnRedeliverAddressuser = null;
    target.returnRedeliverAddressphone = null;
    target.returnRedeliverAddressdetails = null;
    target.returnRedeliverAddressll = null;
    target.returnRedeliverAddresslayout = null;
    target.returnRedeliverRemark = null;
    target.returnRedeliverDesc = null;
    target.image = null;
    target.tvLeft = null;
    target.rlAddImg = null;
    target.gridLayout = null;
    target.returnRedeliverSubmit = null;

    // Each anonymous listener captured the target activity. Setting them to null breaks that link
    // from the view side, and then the stored reference itself is dropped.
    view2131298231.setOnClickListener(null);
    view2131298231 = null;
    view2131296835.setOnClickListener(null);
    view2131296835 = null;
    view2131296834.setOnClickListener(null);
    view2131296834 = null;
    view2131298219.setOnClickListener(null);
    view2131298219 = null;
    view2131298246.setOnClickListener(null);
    view2131298246 = null;
    view2131298233.setOnClickListener(null);
    view2131298233 = null;
  }
}
