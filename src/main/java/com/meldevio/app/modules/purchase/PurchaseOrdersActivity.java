/*
 * Lists orders in a tab strip over a ViewPager, with one OrderListFragment per tab, set up
 * according to the from_type route extra. "purchase" gives a fixed title and a guide dialog shown
 * once, while any other value gives a title that opens a popup menu for picking the order kind.
 * titleType is shared state handed to every fragment, and picking a menu item rebuilds all the
 * fragments with the new value. A broadcast carrying the action string makes every fragment
 * refresh. onCreate binds the views and injects the extras before it reads any of them.
 */
package com.meldevio.app.modules.purchase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselibrary.base.FragmentHostActivity;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.widget.CommonTabLayout;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.order.OrderListFragment;
import com.meldevio.app.modules.purchase.adapter.PurchaseOrderTypeAdapter;
import com.meldevio.app.modules.purchase.widget.GuidePurchaseOrderDialog;
import com.meldevio.app.modules.shop.adapter.CommonViewPagerAdapter;
import com.meldevio.app.widget.MyPopupWindow;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//采购订单列表
@Route(path = "/purchase/PurchaseOrdersActivity")
public
class PurchaseOrdersActivity extends BaseActivity {

  /**
   * These view fields are filled by ButterKnife.bind in onCreate.
   */
  @BindView(R.id.purchase_orders_bg)
  ImageView         purchaseOrdersBg;
  @BindView(R.id.purchase_orders_back)
  FrameLayout       purchaseOrdersBack;
  @BindView(R.id.purchase_orders_title)
  TextView          purchaseOrdersTitle;
  @BindView(R.id.purchase_orders_after_sale)
  TextView          purchaseOrdersAfterSale;
  @BindView(R.id.purchase_orders_tab)
  CommonTabLayout   purchaseOrdersTab;
  @BindView(R.id.purchase_orders_content)
  ViewPager         purchaseOrdersContent;
  @BindView(R.id.purchase_orders_desc)
  TextView          purchaseOrdersDesc;
  @BindView(R.id.purchase_orders_title_arrow)
  ImageView         purchaseOrdersTitleArrow;
  /**
   * Parallel to tabs, so index i in both lists belongs to the same page; this same list instance
   * is given to the adapter.
   */
  private List<Fragment>                fragments;
  private List<String>                  tabs;
  private CommonViewPagerAdapter        viewPagerAdapter;
  /**
   * Page shown first after setup; 0 when the extra is absent.
   */
  @Autowired(name = "position")
  int position = 0;
  private MyPopupWindow popupMenu;
  /**
   * Menu labels: the item at index i sets titleType to i + 1.
   */
  String[] strings = new String[]{"全部", "零售订单", "采购订单"};
  @Autowired(name = "from_type")
  String fromType;
  /**
   * "" for purchase, "1" otherwise at start, then "1" to "3" after a menu pick.
   */
  private String titleType = "";

  @Override
  protected
  void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_purchase_orders);
    ButterKnife.bind(this);
    ARouter.getInstance().inject(this);
    ImmersionBar.with(this).init();
    // For example, a 24px status bar gives the back button a 24px top margin and the header
    // background a height of 24 plus dp2px(84).
    int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
    ((ConstraintLayout.LayoutParams) purchaseOrdersBack.getLayoutParams()).topMargin = statusBarHeight;
    ((ConstraintLayout.LayoutParams) purchaseOrdersBg.getLayoutParams()).height = statusBarHeight + ScreenUtils.dp2px(84);
    if (fromType.equals("purchase")) {
      titleType = "";
      purchaseOrdersTitle.setText("采购订单");
      purchaseOrdersAfterSale.setText("售后退款");
      purchaseOrdersTitleArrow.setVisibility(View.GONE);
      purchaseOrdersDesc.setVisibility(View.GONE);
      purchaseOrdersTab.setBackgroundResource(R.drawable.shape_round_top_white);
      // The flag defaults to true, so the guide appears on the first visit only and is then
      // switched off.
      if (SPUtils.getInstance().getBoolean("is_first_purchase_order", true)) {
        new GuidePurchaseOrderDialog(this).show();
        SPUtils.getInstance().put("is_first_purchase_order", false);
      }
    } else {
      purchaseOrdersTitle.setText("全部");
      purchaseOrdersAfterSale.setText("处理售后");
      purchaseOrdersBg.setImageResource(R.mipmap.sale_order_head_bg);
      titleType = "1";
      purchaseOrdersTitleArrow.setVisibility(View.VISIBLE);
      purchaseOrdersDesc.setVisibility(View.VISIBLE);
      purchaseOrdersTab.setBackgroundResource(R.color.white);
    }
    // The codes array is read by the same index as the names, so it needs at least as many entries
    // as there are tab names.
    tabs = Arrays.asList(getResources().getStringArray(R.array.purchase_order_tabs_name));
    fragments = new ArrayList<>();
    for (int i = 0; i < tabs.size(); i++) {
      // Only the first tab starts selected.
      purchaseOrdersTab.addTab(tabs.get(i), i == 0);
      fragments.add(OrderListFragment.getInstance(getResources().getStringArray(R.array.purchase_order_tabs_code)[i], "", fromType, titleType));
    }
    viewPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragments, tabs);
    purchaseOrdersContent.setAdapter(viewPagerAdapter);
    // Pager swipes are reported to the underlying TabLayout, so the tab highlight follows the
    // page.
    purchaseOrdersContent.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(purchaseOrdersTab.getTabLayout()));
    purchaseOrdersTab.setupWithViewPager(purchaseOrdersContent);
    // Runs after the adapter is set, so the requested page exists.
    purchaseOrdersContent.setCurrentItem(position);
    IntentFilter filter = new IntentFilter();
    filter.addAction(action);
    // Listens for the refresh action handled by mBoradcastReceiver below.
    registerReceiver(mBoradcastReceiver, filter);
  }

  /**
   * A null or empty text hides the description line; otherwise it is shown with the text.
   */
  public
  void setDesc(String wSOrderDesc) {
    if (TextUtils.isEmpty(wSOrderDesc)) {
      purchaseOrdersDesc.setVisibility(View.GONE);
    } else {
      purchaseOrdersDesc.setText(wSOrderDesc);
      purchaseOrdersDesc.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Action string the receiver matches before it refreshes the pages.
   */
  String action = "refreshUnComemtedFagment";
  private BroadcastReceiver mBoradcastReceiver = new BroadcastReceiver() {
    @Override
    public
    void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (action.equals(PurchaseOrdersActivity.this.action)) {
        // Loops by tabs.size() while reading fragments, which relies on the two lists having one
        // entry per tab.
        if (fragments != null && viewPagerAdapter != null && purchaseOrdersContent != null) {
          for (int i = 0; i < tabs.size(); i++) {
            Fragment fragment1 = fragments.get(i);
            if (fragment1 instanceof OrderListFragment) {
              OrderListFragment fragment = (OrderListFragment) fragment1;
              fragment.refresh();
            }
          }
        }
      }
    }
  };

  @OnClick({R.id.purchase_orders_back, R.id.purchase_orders_title,
      R.id.purchase_orders_title_arrow, R.id.purchase_orders_after_sale})
  public
  void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.purchase_orders_back:
        finish();
        break;
      case R.id.purchase_orders_title:
      case R.id.purchase_orders_title_arrow:
        // The menu opens only for "sale"; in purchase mode the arrow is hidden anyway.
        if ("sale".equals(fromType)) {
          showMenu(purchaseOrdersTitle);
        }
        break;
      case R.id.purchase_orders_after_sale:
        // Purchase mode opens an after-sale activity; other modes show an after-sale fragment
        // inside FragmentHostActivity.
        if (fromType.equals("purchase")) {
          ARouter.getInstance().build("/aftersale/AfterSalePurchaseListActivity").navigation();
        } else {
          Fragment fragment = (Fragment) ARouter.getInstance().build("/aftersale/AfterSaleServeFragment").navigation();
          FragmentHostActivity.openFragment(mContext, fragment);
        }
        break;
    }
  }

  private
  void showMenu(View parentView) {
    // The popup is built on the first call only; later calls reuse it, along with its adapter's
    // selected position.
    if (popupMenu == null) {
      View contentView = View.inflate(this, R.layout.pop_purchase_order_type, null);
      RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.pop_purchase_type_recycler);
      recyclerView.setLayoutManager(new LinearLayoutManager(this) {
        @Override
        public boolean canScrollVertically() {
          return false;
        }
      });
      PurchaseOrderTypeAdapter menuAdapter = new PurchaseOrderTypeAdapter(Arrays.asList(strings));
      recyclerView.setAdapter(menuAdapter);
      menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public
        void onItemClick(BaseQuickAdapter adapter, View view1, int position1) {
          menuAdapter.setSelectPos(position1);
          purchaseOrdersTitle.setText(strings[position1]);
          // For example, tapping the third label (index 2) sets titleType to "3".
          titleType = String.valueOf(position1 + 1);
          popupMenu.dismiss();
          // Refills the shared list with fresh fragments built for the new titleType.
          fragments.clear();
          for (int i = 0; i < tabs.size(); i++) {
            fragments.add(OrderListFragment.getInstance(getResources().getStringArray(R.array.purchase_order_tabs_code)[i], "", fromType, titleType));
          }
          // Returns to the first page, then clears the adapter and sets it again so the pager
          // shows the new fragments.
          purchaseOrdersContent.setCurrentItem(0);
          viewPagerAdapter.clear(purchaseOrdersContent);
          purchaseOrdersContent.setAdapter(viewPagerAdapter);
        }
      });
      int popWidth = ScreenUtils.dp2px(142);
      popupMenu = new MyPopupWindow.Builder(this)
          .setIsShowBg(false)
          .setParams(ViewGroup.LayoutParams.MATCH_PARENT, popWidth)
          .setView(contentView)
          .setOutSideCancel(true)
          .setContentViewClickListener(null)
          .build();
      // Turns the arrow back to 90 degrees on dismiss; opening the menu turns it to 270.
      popupMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
        @Override
        public
        void onDismiss() {
          purchaseOrdersTitleArrow.setRotation(90);
        }
      });
    }
    purchaseOrdersTitleArrow.setRotation(270);
    popupMenu.showVerticalAutomatic(parentView, 0, 0);
  }
}
