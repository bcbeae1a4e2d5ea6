/*
 * Connects the order-detail layout to OrderDetailActivity. The constructor looks up views by
 * resource id under a root view and stores most of them in the activity's fields. For ten views it
 * also installs a click listener that forwards to the activity's single onClick(View), and it
 * keeps those ten views in the private *Ref fields here so unbind() can detach the listeners
 * later. The constructor must run on the UI thread after the activity's layout is inflated,
 * because every lookup is required and fails if an id is absent. unbind() then clears the
 * activity's fields and the listeners, and it may be called only once.
 */
package com.meldevio.app.modules.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.PriceIntegralLayout;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null here as the sign that bindings
   * were already cleared, so a second call throws instead of clearing twice.
   */
  private OrderDetailActivity target;

  /**
   * Views that received a click listener, held only so unbind() can remove each listener; the
   * activity's own fields are nulled separately, and tvCopyRef has no matching field on the
   * activity at all.
   */
  private View rlBackRef;
  private View rlMessageRef;
  private View llShopRef;
  private View tvApplyAftersaleRef;
  private View contactSellerRef;
  private View tvCurrentOrderRef;
  private View flCustodyOrderRef;
  private View layoutPickGoodOrderRef;
  private View rlJoiningMembersRef;
  private View tvCopyRef;

  /**
   * Uses the window's decor view as the search root, so any id anywhere in the activity's window
   * hierarchy can be found; the content view must already be set, otherwise the first required
   * lookup below fails.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it. Every bound click reaches
   * target.onClick with the clicked View, so that one method has to tell the ten clickable views
   * apart, for example by id.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view, in the same order each time: look it up, cast
    // it into the activity field, remember it in the matching *Ref field, then attach the
    // listener.
    View view;
    // The description string only feeds the exception thrown when R.id.rl_back is missing from the
    // hierarchy, naming both the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    // castView checks that the found view is a RelativeLayout and throws, again using the
    // description, if the layout declares a different class under this id.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackRef = view;
    // DebouncingOnClickListener calls doClick only when no other debounced click is still pending,
    // so a fast double tap on this or any other bound view triggers onClick once rather than
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Same pattern as rl_back, except that rl_message must be a FrameLayout; a view of another
    // class under this id makes castView throw.
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onClick'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", FrameLayout.class);
    rlMessageRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // From here, plain lookups without listeners: findRequiredViewAsType combines the required
    // lookup and the class check, so each field below is non-null and of the stated class once the
    // constructor returns normally.
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_remain_time, "field 'tvRemainTime'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvShopNameTag = Utils.findRequiredViewAsType(source, R.id.tv_shop_name_tag, "field 'tvShopNameTag'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'ivShopIcon'", ImageView.class);
    target.llShopContainer = Utils.findRequiredViewAsType(source, R.id.ll_shop_container, "field 'llShopContainer'", LinearLayout.class);
    // Invoice details are bound as pairs, a TextView and a LinearLayout under related ids
    // (tv_invoice_type with ll_invoice_type, and so on), followed by llInvoice; the pair llBankNum
    // and tvInvoiceBankNum breaks the naming of the others but follows the same layout ids.
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
    target.llInvoiceType = Utils.findRequiredViewAsType(source, R.id.ll_invoice_type, "field 'llInvoiceType'", LinearLayout.class);
    target.tvInvoiceName = Utils.findRequiredViewAsType(source, R.id.tv_invoice_name, "field 'tvInvoiceName'", TextView.class);
    target.llInvoiceTaitou = Utils.findRequiredViewAsType(source, R.id.ll_invoice_taitou, "field 'llInvoiceTaitou'", LinearLayout.class);
    target.tvInvoiceCompany = Utils.findRequiredViewAsType(source, R.id.tv_invoice_company, "field 'tvInvoiceCompany'", TextView.class);
    target.llInvoiceCompany = Utils.findRequiredViewAsType(source, R.id.ll_invoice_company, "field 'llInvoiceCompany'", LinearLayout.class);
    target.tvInvoiceAddress = Utils.findRequiredViewAsType(source, R.id.tv_invoice_address, "field 'tvInvoiceAddress'", TextView.class);
    target.llInvoiceAddress = Utils.findRequiredViewAsType(source, R.id.ll_invoice_address, "field 'llInvoiceAddress'", LinearLayout.class);
    target.tvInvoiceId = Utils.findRequiredViewAsType(source, R.id.tv_invoice_id, "field 'tvInvoiceId'", TextView.class);
    target.llInvoiceId = Utils.findRequiredViewAsType(source, R.id.ll_invoice_id, "field 'llInvoiceId'", LinearLayout.class);
    target.tvInvoiceBank = Utils.findRequiredViewAsType(source, R.id.tv_invoice_bank, "field 'tvInvoiceBank'", TextView.class);
    target.llInvoiceBank = Utils.findRequiredViewAsType(source, R.id.ll_invoice_bank, "field 'llInvoiceBank'", LinearLayout.class);
    target.tvInvoiceBankNum = Utils.findRequiredViewAsType(source, R.id.tv_invoice_bank_num, "field 'tvInvoiceBankNum'", TextView.class);
    target.llBankNum = Utils.findRequiredViewAsType(source, R.id.ll_bank_num, "field 'llBankNum'", LinearLayout.class);
    target.tvInvoiceEmail = Utils.findRequiredViewAsType(source, R.id.tv_invoice_email, "field 'tvInvoiceEmail'", TextView.class);
    target.llInvoiceEmail = Utils.findRequiredViewAsType(source, R.id.ll_invoice_email, "field 'llInvoiceEmail'", LinearLayout.class);
    target.llInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    // findRequiredView with no type keeps viewVip as a plain View, so any widget class in the
    // layout is accepted under this id; viewDivideCard, viewOrderType, lineRemark, ll_gold_count
    // and layoutPickGood are bound the same way.
    target.viewVip = Utils.findRequiredView(source, R.id.view_vip, "field 'viewVip'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    target.llCardContainer = Utils.findRequiredViewAsType(source, R.id.ll_card_container, "field 'llCardContainer'", LinearLayout.class);
    target.viewDivideCard = Utils.findRequiredView(source, R.id.view_divide_card, "field 'viewDivideCard'");
    target.tvCardDes = Utils.findRequiredViewAsType(source, R.id.tv_card_des, "field 'tvCardDes'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.viewOrderType = Utils.findRequiredView(source, R.id.view_order_type, "field 'viewOrderType'");
    target.tvGoodInfo = Utils.findRequiredViewAsType(source, R.id.tv_good_info, "field 'tvGoodInfo'", TextView.class);
    target.lineRemark = Utils.findRequiredView(source, R.id.line_remark, "field 'lineRemark'");
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    // A clickable view bound in the middle of the plain lookups. Lookup order only matters when
    // ids are missing: the first missing id in this sequence is the one reported, and nothing
    // after it gets bound.
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onClick'");
    target.llShop = Utils.castView(view, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    llShopRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivUnread = Utils.findRequiredViewAsType(source, R.id.iv_unread, "field 'ivUnread'", ImageView.class);
    target.tvOffline = Utils.findRequiredViewAsType(source, R.id.tv_offline, "field 'tvOffline'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    // Despite its view prefix, this field is checked as a RelativeLayout, so the layout must
    // declare that class under view_freight.
    target.viewFreight = Utils.findRequiredViewAsType(source, R.id.view_freight, "field 'viewFreight'", RelativeLayout.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvDiscountNum = Utils.findRequiredViewAsType(source, R.id.tv_discount_num, "field 'tvDiscountNum'", TextView.class);
    target.tvRedPack = Utils.findRequiredViewAsType(source, R.id.tv_red_pack, "field 'tvRedPack'", TextView.class);
    target.tvCashCount = Utils.findRequiredViewAsType(source, R.id.tv_cash_count, "field 'tvCashCount'", TextView.class);
    // The final-pay row must be a PriceIntegralLayout in the layout; castView rejects any other
    // class under ll_final_pay, including a plain LinearLayout.
    target.llFinalPay = Utils.findRequiredViewAsType(source, R.id.ll_final_pay, "field 'llFinalPay'", PriceIntegralLayout.class);
    target.llPromotionDiscount = Utils.findRequiredViewAsType(source, R.id.ll_promotion_discount, "field 'llPromotionDiscount'", LinearLayout.class);
    target.tvPromotionDiscountNum = Utils.findRequiredViewAsType(source, R.id.tv_promotion_discount_num, "field 'tvPromotionDiscountNum'", TextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.llRedPack = Utils.findRequiredViewAsType(source, R.id.ll_red_pack, "field 'llRedPack'", LinearLayout.class);
    target.llCashCount = Utils.findRequiredViewAsType(source, R.id.ll_cash_count, "field 'llCashCount'", LinearLayout.class);
    // The after-sale, contact-seller and current-order entries are TextViews that also feed
    // onClick, each with its own *Ref so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.tv_apply_aftersale, "field 'tvApplyAftersale' and method 'onClick'");
    target.tvApplyAftersale = Utils.castView(view, R.id.tv_apply_aftersale, "field 'tvApplyAftersale'", TextView.class);
    tvApplyAftersaleRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Field names here are snake_case, unlike the rest; the strings and the unbind() code refer to
    // them as they are, so renaming the activity fields means updating all three places.
    target.ll_gold_count = Utils.findRequiredView(source, R.id.ll_gold_count, "field 'll_gold_count'");
    target.tv_gold_count = Utils.findRequiredViewAsType(source, R.id.tv_gold_count, "field 'tv_gold_count'", TextView.class);
    // The activity field is contact_seller while the private reference is contactSellerRef; both
    // point at the same view.
    view = Utils.findRequiredView(source, R.id.contact_seller, "field 'contact_seller' and method 'onClick'");
    target.contact_seller = Utils.castView(view, R.id.contact_seller, "field 'contact_seller'", TextView.class);
    contactSellerRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_current_order, "field 'tvCurrentOrder' and method 'onClick'");
    target.tvCurrentOrder = Utils.castView(view, R.id.tv_current_order, "field 'tvCurrentOrder'", TextView.class);
    tvCurrentOrderRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.orderDetailBg = Utils.findRequiredViewAsType(source, R.id.order_detail_bg, "field 'orderDetailBg'", RelativeLayout.class);
    target.tvPurchaseDesc = Utils.findRequiredViewAsType(source, R.id.tv_purchase_desc, "field 'tvPurchaseDesc'", TextView.class);
    target.rlShopLayout = Utils.findRequiredViewAsType(source, R.id.rl_shop_layout, "field 'rlShopLayout'", RelativeLayout.class);
    // fl_custody_order must be a FrameLayout; like the other clickable views it is stored both on
    // the activity and in flCustodyOrderRef.
    view = Utils.findRequiredView(source, R.id.fl_custody_order, "field 'flCustodyOrder' and method 'onClick'");
    target.flCustodyOrder = Utils.castView(view, R.id.fl_custody_order, "field 'flCustodyOrder'", FrameLayout.class);
    flCustodyOrderRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.layoutPickGood = Utils.findRequiredView(source, R.id.layout_pick_good, "field 'layoutPickGood'");
    target.tvPickGoodType = Utils.findRequiredViewAsType(source, R.id.tv_pick_good_type, "field 'tvPickGoodType'", TextView.class);
    // No castView here: the found view is stored as is, which compiles only because
    // layoutPickGoodOrder is typed as a plain View, so the layout may use any view class under
    // this id.
    view = Utils.findRequiredView(source, R.id.layout_pick_good_order, "field 'layoutPickGoodOrder' and method 'onClick'");
    target.layoutPickGoodOrder = view;
    layoutPickGoodOrderRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvPickGoodOrder = Utils.findRequiredViewAsType(source, R.id.tv_pick_good_order, "field 'tvPickGoodOrder'", TextView.class);
    // The joining-members row is a clickable RelativeLayout; the group fields bound after it are
    // plain lookups without listeners.
    view = Utils.findRequiredView(source, R.id.rl_joining_members, "field 'rlJoiningMembers' and method 'onClick'");
    target.rlJoiningMembers = Utils.castView(view, R.id.rl_joining_members, "field 'rlJoiningMembers'", RelativeLayout.class);
    rlJoiningMembersRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llGroupMembers = Utils.findRequiredViewAsType(source, R.id.ll_group_members, "field 'llGroupMembers'", LinearLayout.class);
    target.tvJoiningStatus = Utils.findRequiredViewAsType(source, R.id.tv_joining_status, "field 'tvJoiningStatus'", TextView.class);
    target.viewGroupLeaderOffer = Utils.findRequiredViewAsType(source, R.id.view_group_leader_offer, "field 'viewGroupLeaderOffer'", RelativeLayout.class);
    target.tvGroupLeaderOffer = Utils.findRequiredViewAsType(source, R.id.tv_group_leader_offer, "field 'tvGroupLeaderOffer'", TextView.class);
    target.tvGroupLeaderOfferPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_leader_offer_price, "field 'tvGroupLeaderOfferPrice'", TextView.class);
    target.llOrderLayout = Utils.findRequiredViewAsType(source, R.id.ll_order_layout, "field 'llOrderLayout'", LinearLayout.class);
    target.llGroupTime = Utils.findRequiredViewAsType(source, R.id.ll_group_time, "field 'llGroupTime'", LinearLayout.class);
    target.tvGroupTime = Utils.findRequiredViewAsType(source, R.id.tv_group_time, "field 'tvGroupTime'", TextView.class);
    // tv_copy is bound only for its click: the activity has no field for it, and the description
    // names just the method, so a missing id reports that onClick needed it.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    tvCopyRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled before anything else, so a repeated
    // call hits the check and throws while the local copy is still used below.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity holding no view references; activity code that
    // runs after unbind() sees null in these fields.
    target.rlBack = null;
    target.rlMessage = null;
    target.rlHead = null;
    target.tvOrderStatus = null;
    target.tvRemainTime = null;
    target.tvUserName = null;
    target.tvTel = null;
    target.tvAddress = null;
    target.tvRemark = null;
    target.tvShopNameTag = null;
    target.tvShopName = null;
    target.ivShopIcon = null;
    target.llShopContainer = null;
    target.tvInvoiceType = null;
    target.llInvoiceType = null;
    target.tvInvoiceName = null;
    target.llInvoiceTaitou = null;
    target.tvInvoiceCompany = null;
    target.llInvoiceCompany = null;
    target.tvInvoiceAddress = null;
    target.llInvoiceAddress = null;
    target.tvInvoiceId = null;
    target.llInvoiceId = null;
    target.tvInvoiceBank = null;
    target.llInvoiceBank = null;
    target.tvInvoiceBankNum = null;
    target.llBankNum = null;
    target.tvInvoiceEmail = null;
    target.llInvoiceEmail = null;
    target.llInvoice = null;
    target.tvOrderNo = null;
    target.viewVip = null;
    target.ivIcon = null;
    target.tvDes = null;
    target.tvUpdate = null;
    target.ivRightIcon = null;
    target.llCardContainer = null;
    target.viewDivideCard = null;
    target.tvCardDes = null;
    target.tvPayWay = null;
    target.tvOrderTime = null;
    target.viewOrderType = null;
    target.tvGoodInfo = null;
    target.lineRemark = null;
    target.llRemark = null;
    target.ivState = null;
    target.llShop = null;
    target.ivUnread = null;
    target.tvOffline = null;
    target.llAddress = null;
    target.viewFreight = null;
    target.tvAllPrice = null;
    target.tvFreight = null;
    target.tvDiscountNum = null;
    target.tvRedPack = null;
    target.tvCashCount = null;
    target.llFinalPay = null;
    target.llPromotionDiscount = null;
    target.tvPromotionDiscountNum = null;
    target.llDiscount = null;
    target.llRedPack = null;
    target.llCashCount = null;
    target.tvApplyAftersale = null;
    target.ll_gold_count = null;
    target.tv_gold_count = null;
    target.contact_seller = null;
    target.tvCurrentOrder = null;
    target.orderDetailBg = null;
    target.tvPurchaseDesc = null;
    target.rlShopLayout = null;
    target.flCustodyOrder = null;
    target.layoutPickGood = null;
    target.tvPickGoodType = null;
    target.layoutPickGoodOrder = null;
    target.tvPickGoodOrder = null;
    target.rlJoiningMembers = null;
    target.llGroupMembers = null;
    target.tvJoiningStatus = null;
    target.viewGroupLeaderOffer = null;
    target.tvGroupLeaderOffer = null;
    target.tvGroupLeaderOfferPrice = null;
    target.llOrderLayout = null;
    target.llGroupTime = null;
    target.tvGroupTime = null;

    // The listeners capture target, so leaving them on the views would keep the activity reachable
    // from any view that outlives it. Each *Ref is non-null here because every lookup in the
    // constructor was required to succeed.
    rlBackRef.setOnClickListener(null);
    rlBackRef = null;
    rlMessageRef.setOnClickListener(null);
    rlMessageRef = null;
    llShopRef.setOnClickListener(null);
    llShopRef = null;
    tvApplyAftersaleRef.setOnClickListener(null);
    tvApplyAftersaleRef = null;
    contactSellerRef.setOnClickListener(null);
    contactSellerRef = null;
    tvCurrentOrderRef.setOnClickListener(null);
    tvCurrentOrderRef = null;
    flCustodyOrderRef.setOnClickListener(null);
    flCustodyOrderRef = null;
    layoutPickGoodOrderRef.setOnClickListener(null);
    layoutPickGoodOrderRef = null;
    rlJoiningMembersRef.setOnClickListener(null);
    rlJoiningMembersRef = null;
    // tvCopyRef is cleared last. It has no activity field to null above, so this is the only place
    // its binding is undone.
    tvCopyRef.setOnClickListener(null);
    tvCopyRef = null;
  }
}
