/*
 * Finds each view that PurchaseProductActivity uses under a source view, casts it to its expected
 * type and stores it in the activity's field. Five of those views also get debounced click
 * listeners that all forward to the activity's onViewClicked. Each of those five views is also
 * kept in a private field of this binding so unbind can detach its listener. unbind clears every
 * activity field and listener and may run only once; a second call throws IllegalStateException.
 * The one-argument constructor searches the window's decor view, so it needs the content view to
 * be set first, or the required lookups fail.
 */
package com.meldevio.app.modules.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.modules.purchase.widget.MyNestedScrollView;
import com.meldevio.app.widget.TitlebarView;

public class PurchaseProductActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PurchaseProductActivity target;

  /**
   * Each of the five View fields keeps one clickable view for unbind: this one purchaseBottomImg,
   * then purchaseSee, purchaseTabGift, purchasePhoneCall and purchaseTabDealer in declaration
   * order.
   */
  private View view2131298087;

  private View view2131298137;

  private View view2131298150;

  private View view2131298119;

  private View view2131298149;

  @UiThread
  public PurchaseProductActivity_ViewBinding(PurchaseProductActivity target) {
    // Uses the decor view as the search root, so every id in the activity's whole window hierarchy
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseProductActivity_ViewBinding(final PurchaseProductActivity target, View source) {
    this.target = target;

    // Temporary reused for each clickable view, so the same reference can be cast into the field,
    // saved for unbind and given a listener.
    View view;
    target.purchaseBg = Utils.findRequiredViewAsType(source, R.id.purchase_bg, "field 'purchaseBg'", ImageView.class);
    target.purchaseBar = Utils.findRequiredViewAsType(source, R.id.purchase_bar, "field 'purchaseBar'", TitlebarView.class);
    // The description string only feeds the error message that is thrown when the id is not found
    // under source.
    view = Utils.findRequiredView(source, R.id.purchase_bottom_img, "field 'purchaseBottomImg' and method 'onViewClicked'");
    target.purchaseBottomImg = Utils.castView(view, R.id.purchase_bottom_img, "field 'purchaseBottomImg'", ImageView.class);
    view2131298087 = view;
    // Butter Knife's debouncing listener drops a click that arrives while a previous click is
    // still being handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, so onViewClicked has to tell the views apart by
        // the view it is passed.
        target.onViewClicked(p0);
      }
    });
    target.purchaseBottomNum = Utils.findRequiredViewAsType(source, R.id.purchase_bottom_num, "field 'purchaseBottomNum'", TextView.class);
    target.purchaseBottomSelectedNum = Utils.findRequiredViewAsType(source, R.id.purchase_bottom_selected_num, "field 'purchaseBottomSelectedNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.purchase_see, "field 'purchaseSee' and method 'onViewClicked'");
    target.purchaseSee = Utils.castView(view, R.id.purchase_see, "field 'purchaseSee'", TextView.class);
    view2131298137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.purchaseBottomLayout = Utils.findRequiredViewAsType(source, R.id.purchase_bottom_layout, "field 'purchaseBottomLayout'", ConstraintLayout.class);
    target.purchaseInfoLayout = Utils.findRequiredViewAsType(source, R.id.purchase_info_layout, "field 'purchaseInfoLayout'", ConstraintLayout.class);
    target.purchaseName = Utils.findRequiredViewAsType(source, R.id.purchase_name, "field 'purchaseName'", TextView.class);
    target.purchaseIcon = Utils.findRequiredViewAsType(source, R.id.purchase_icon, "field 'purchaseIcon'", ImageView.class);
    target.purchasePhone = Utils.findRequiredViewAsType(source, R.id.purchase_phone, "field 'purchasePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.purchase_phone_call, "field 'purchasePhoneCall' and method 'onViewClicked'");
    target.purchasePhoneCall = Utils.castView(view, R.id.purchase_phone_call, "field 'purchasePhoneCall'", ImageView.class);
    view2131298119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.purchaseAnnouncementTag = Utils.findRequiredViewAsType(source, R.id.purchase_announcement_tag, "field 'purchaseAnnouncementTag'", TextView.class);
    target.purchaseAnnouncementText = Utils.findRequiredViewAsType(source, R.id.purchase_announcement_text, "field 'purchaseAnnouncementText'", TextView.class);
    target.purchaseGiftNum = Utils.findRequiredViewAsType(source, R.id.purchase_gift_num, "field 'purchaseGiftNum'", TextView.class);
    target.purchaseGiftLayout = Utils.findRequiredViewAsType(source, R.id.purchase_gift_layout, "field 'purchaseGiftLayout'", LinearLayout.class);
    target.purchaseGiftRecycler = Utils.findRequiredViewAsType(source, R.id.purchase_gift_recycler, "field 'purchaseGiftRecycler'", RecyclerView.class);
    target.purchaseDealerLayout = Utils.findRequiredViewAsType(source, R.id.purchase_dealer_layout, "field 'purchaseDealerLayout'", LinearLayout.class);
    target.purchaseDealerRecycler = Utils.findRequiredViewAsType(source, R.id.purchase_dealer_recycler, "field 'purchaseDealerRecycler'", RecyclerView.class);
    target.purchaseScroll = Utils.findRequiredViewAsType(source, R.id.purchase_scroll, "field 'purchaseScroll'", MyNestedScrollView.class);
    // Bound as a plain View with no cast, so any view type in the layout is accepted for this id.
    target.purchaseTabLayout = Utils.findRequiredView(source, R.id.purchase_tab_layout, "field 'purchaseTabLayout'");
    view = Utils.findRequiredView(source, R.id.purchase_tab_gift, "field 'purchaseTabGift' and method 'onViewClicked'");
    target.purchaseTabGift = Utils.castView(view, R.id.purchase_tab_gift, "field 'purchaseTabGift'", TextView.class);
    view2131298150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase_tab_dealer, "field 'purchaseTabDealer' and method 'onViewClicked'");
    target.purchaseTabDealer = Utils.castView(view, R.id.purchase_tab_dealer, "field 'purchaseTabDealer'", TextView.class);
    view2131298149 = view;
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
    PurchaseProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields marks the binding as used even if a later
    // step throws.
    this.target = null;

    target.purchaseBg = null;
    target.purchaseBar = null;
    target.purchaseBottomImg = null;
    target.purchaseBottomNum = null;
    target.purchaseBottomSelectedNum = null;
    target.purchaseSee = null;
    target.purchaseBottomLayout = null;
    target.purchaseInfoLayout = null;
    target.purchaseName = null;
    target.purchaseIcon = null;
    target.purchasePhone = null;
    target.purchasePhoneCall = null;
    target.purchaseAnnouncementTag = null;
    target.purchaseAnnouncementText = null;
    target.purchaseGiftNum = null;
    target.purchaseGiftLayout = null;
    target.purchaseGiftRecycler = null;
    target.purchaseDealerLayout = null;
    target.purchaseDealerRecycler = null;
    target.purchaseScroll = null;
    target.purchaseTabLayout = null;
    target.purchaseTabGift = null;
    target.purchaseTabDealer = null;

    // Removing the listeners drops the anonymous listeners' captured reference to the activity, so
    // the views no longer keep it reachable.
    view2131298087.setOnClickListener(null);
    view2131298087 = null;
    view2131298137.setOnClickListener(null);
    view2131298137 = null;
    view2131298119.setOnClickListener(null);
    view2131298119 = null;
    view2131298150.setOnClickListener(null);
    view2131298150 = null;
    view2131298149.setOnClickListener(null);
    view2131298149 = null;
  }
}
