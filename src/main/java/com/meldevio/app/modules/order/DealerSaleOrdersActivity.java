/*
 * Shows a dealer's order lists in one of two modes chosen by autoType. When autoType is 0 the
 * screen shows a full header with an after-sale button, an auto-order card and a help icon; any
 * other value hides all three. onCreate binds the views and injects the route extras, sizes the
 * header, then builds one OrderListFragment per tab name and pages them under the tab bar.
 * setDesc, addAutoNum and isDestroy are public for callers outside this class. setDesc writes to
 * bound views, so it must run after onCreate, and it is also what supplies the help link.
 */
package com.meldevio.app.modules.order;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselibrary.base.FragmentHostActivity;
import com.dralabex.baselibrary.bean.order.OrderListBean;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.widget.CommonTabLayout;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.bridge.BridgeActivity;
import com.meldevio.app.modules.shop.adapter.CommonViewPagerAdapter;
import com.meldevio.app.modules.purchase.widget.GuideSaleOrderDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/order/DealerSaleOrdersActivity")
public class DealerSaleOrdersActivity extends BaseActivity {

    /**
     * Becomes true in onDestroy and is never reset afterwards.
     */
    public boolean isDestroy = false;
    /**
     * Filled from the "auto_type" extra during ARouter injection. The value 0 selects the
     * sale-orders mode and any other value selects the auto mode.
     */
    @Autowired(name = "auto_type")
    int autoType = 0;
    /**
     * Index of the page shown first. It goes straight to setCurrentItem at the end of onCreate.
     */
    @Autowired(name = "position")
    int position = 0;
    /**
     * Stays null until setDesc supplies it, so a help click before that call passes a null url.
     */
    private String helpUrl;
    @BindView(R.id.sale_orders_title)
    TextView saleOrdersTitle;
    @BindView(R.id.sale_orders_help)
    ImageView saleOrdersHelp;
    @BindView(R.id.sale_orders_bg)
    ImageView saleOrdersBg;
    @BindView(R.id.sale_orders_desc)
    TextView saleOrdersDesc;
    @BindView(R.id.sale_orders_auto_title)
    TextView saleOrdersAutoTitle;
    @BindView(R.id.sale_orders_auto_total)
    TextView saleOrdersAutoTotal;
    @BindView(R.id.sale_orders_auto_unit)
    TextView saleOrdersAutoUnit;
    @BindView(R.id.sale_orders_auto_desc)
    TextView saleOrdersAutoDesc;
    @BindView(R.id.sale_orders_auto_right)
    LinearLayout saleOrdersAutoRight;
    @BindView(R.id.sale_orders_auto_layout)
    LinearLayout saleOrdersAutoLayout;
    @BindView(R.id.sale_orders_back)
    RelativeLayout saleOrdersBack;
    @BindView(R.id.sale_orders_after_sale)
    TextView saleOrdersAfterSale;
    @BindView(R.id.sale_orders_bar)
    Toolbar saleOrdersBar;
    @BindView(R.id.sale_orders_head)
    CollapsingToolbarLayout saleOrdersHead;
    @BindView(R.id.sale_orders_tab)
    CommonTabLayout saleOrdersTab;
    @BindView(R.id.sale_orders_coordinator)
    CoordinatorLayout saleOrdersCoordinator;
    @BindView(R.id.sale_orders_appbar)
    AppBarLayout saleOrdersAppbar;
    @BindView(R.id.sale_orders_pager)
    ViewPager saleOrdersPager;
    private List<Fragment> fragments;
    private CommonViewPagerAdapter viewPagerAdapter;
    private List<String> tabs;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_sale_orders);
        ButterKnife.bind(this);
        // Injection has to happen before autoType is read below; if it ran later, the field would
        // still be 0 and the screen would always open in the sale-orders mode.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).init();
        int statusBar = ImmersionBar.getStatusBarHeight(this);
        // ImmersionBar draws the window under the status bar, so the toolbar is padded down by
        // exactly the status bar height.
        saleOrdersBar.setPadding(0, statusBar, 0, 0);
        if (autoType == 0) {
            saleOrdersTitle.setText("销售订单");
            saleOrdersAfterSale.setVisibility(View.VISIBLE);
            // The header image spans the status bar plus 240 dp. For example, a 72 px status bar
            // at a 3x density gives 72 + 720 = 792 px.
            saleOrdersBg.getLayoutParams().height = statusBar + ScreenUtils.dp2px(240);
            saleOrdersBg.setImageResource(R.mipmap.sale_order_head_bg);
            saleOrdersAutoLayout.setVisibility(View.VISIBLE);
            saleOrdersHelp.setVisibility(View.VISIBLE);
        } else {
            saleOrdersTitle.setText("自动代发单");
            saleOrdersAfterSale.setVisibility(View.GONE);
            // The auto mode has no auto-order card, so its header is 32 dp shorter: 72 + 624 = 696
            // px with the same example.
            saleOrdersBg.getLayoutParams().height = statusBar + ScreenUtils.dp2px(240 - 32);
            saleOrdersBg.setImageResource(R.mipmap.sale_order_head_bg_auto);
            saleOrdersAutoLayout.setVisibility(View.GONE);
            saleOrdersHelp.setVisibility(View.GONE);
        }
        // Gives the three views rounded backgrounds. A stroke width of 0, as used for the
        // description box, skips the border entirely.
        bntBg(saleOrdersAfterSale, 0.5f, Color.parseColor("#80FFFFFF"), 12, Color.parseColor("#40FFFFFF"));
        bntBg(saleOrdersDesc, 0, Color.parseColor("#F7FCFF"), 14, Color.parseColor("#F7FCFF"));
        bntBg(saleOrdersAutoRight, 0.5f, Color.parseColor("#2611A6FE"), 10, Color.parseColor("#EBF9FF"));
        // Tab names and tab codes come from different arrays in each mode. The loop below indexes
        // autoCodes by tab position, so the code array needs at least as many entries as the name
        // array.
        tabs = Arrays.asList(getResources().getStringArray(autoType == 0 ? R.array.purchase_order_tabs_name : R.array.sale_order_auto_tabs_name));
        fragments = new ArrayList<>();
        String[] autoCodes = getResources().getStringArray(autoType == 1 ? R.array.purchase_order_auto_tabs_code : R.array.purchase_order_tabs_code);
        for (int i = 0; i < tabs.size(); i++) {
            saleOrdersTab.addTab(tabs.get(i), i == 0);
            // The first tab always passes an empty code; any other tab passes its own entry, so
            // tab 2 passes autoCodes[2]. The mode is passed as a decimal string, such as "0" or
            // "1".
            fragments.add(OrderListFragment.getInstance(i == 0 ? "" : autoCodes[i], "", "sale", autoType + ""));
        }
        viewPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragments, tabs);
        saleOrdersPager.setAdapter(viewPagerAdapter);
        // This listener moves the tab indicator when the user swipes. The setupWithViewPager call
        // below links tab taps back to pages.
        saleOrdersPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(saleOrdersTab.getTabLayout()));
        saleOrdersTab.setupWithViewPager(saleOrdersPager);
        // Keeps one page on each side of the current page alive.
        saleOrdersPager.setOffscreenPageLimit(1);
        // ViewPager clamps an out-of-range position to the nearest existing page.
        saleOrdersPager.setCurrentItem(position);
    }

    /**
     * Raises the shown auto-order count by one by parsing the current text, so "12" becomes "13".
     * The text must hold a whole number, or parseLong throws.
     */
    public void addAutoNum() {
        saleOrdersAutoTotal.setText((Long.parseLong(saleOrdersAutoTotal.getText().toString()) + 1) + "");
    }

    /**
     * A single handler serves four views. The view binding attaches a debouncing click listener to
     * each one.
     */
    @OnClick({R.id.sale_orders_back, R.id.sale_orders_after_sale, R.id.sale_orders_auto_layout, R.id.sale_orders_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sale_orders_back:
                finish();
                break;
            case R.id.sale_orders_after_sale:
                Fragment fragment = (Fragment) ARouter.getInstance().build("/aftersale/AfterSaleServeFragment").navigation();
                FragmentHostActivity.openFragment(mContext, fragment);
                break;
            case R.id.sale_orders_auto_layout:
                // Opens a new instance of this same screen in the auto mode instead of switching
                // the current one.
                ARouter.getInstance().build("/order/DealerSaleOrdersActivity").withInt("auto_type", 1).navigation();
                break;
            case R.id.sale_orders_help:
                // Passes whatever link the most recent setDesc call stored.
                startActivitry(BridgeActivity.class, new String[][]{{"url", helpUrl}});
                break;
            default:
                break;
        }
    }

    /**
     * Builds the rounded rectangle in code rather than from a resource. Stroke width and corner
     * radius are given in dp and converted to pixels, so a radius of 12 becomes dp2px(12).
     */
    private void bntBg(View view, float strokeWidth, @ColorInt int strokeColor, float roundRadius, @ColorInt int bgColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        if (strokeWidth > 0) {
            shape.setStroke(ScreenUtils.dp2px(strokeWidth), strokeColor);
        }
        shape.setCornerRadius(ScreenUtils.dp2px(roundRadius));
        shape.setColor(bgColor);
        view.setBackground(shape);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroy = true;
    }

    /**
     * Fills the header from loaded order data and stores the help link. Each call adds another
     * layout listener for the guide dialog.
     */
    public void setDesc(String desc, OrderListBean.DataBean.AutoOrderInfoBean autoOrderInfo, String helpurl) {
        helpUrl = helpurl;
        if (TextUtils.isEmpty(desc)) {
            saleOrdersDesc.setVisibility(View.GONE);
        } else {
            // Turns each literal backslash-n pair into a real line break, so the text a\nb shows
            // on two lines.
            saleOrdersDesc.setText(desc.replace("\\n", "\n"));
            saleOrdersDesc.setVisibility(View.VISIBLE);
        }
        // A null info object leaves the card showing its previous text.
        if (autoOrderInfo != null) {
            saleOrdersAutoTitle.setText(autoOrderInfo.getLeft_title());
            saleOrdersAutoTotal.setText(autoOrderInfo.getAuto_order_num());
            saleOrdersAutoUnit.setText(autoOrderInfo.getLeft_sub_title());
            saleOrdersAutoDesc.setText(autoOrderInfo.getRight_title());
        }
        // Waits for a layout pass so the description's height is known, then places the dialog at
        // that height plus 56 dp. The listener stays registered and runs on later layout passes as
        // well.
        saleOrdersDesc.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> {
                    boolean isFirstSalOrderNew = SPUtils.getInstance().getBoolean("is_first_sale_order_new", true);
                    // The guide appears only in the sale-orders mode and only while the stored
                    // flag is still true.
                    if (autoType == 0 && isFirstSalOrderNew) {
                        new GuideSaleOrderDialog(this, saleOrdersDesc.getHeight() + ScreenUtils.dp2px(56)).show();
                        // The flag is stored as false right after the dialog shows, so every later
                        // layout pass and every later visit skips the guide.
                        SPUtils.getInstance().put("is_first_sale_order_new", false);
                    }
                });
    }
}
