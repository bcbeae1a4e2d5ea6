/*
 * Shows the purchase screen: two PurchaseProductFragment pages, gift and normal products, under a
 * custom tab strip, plus seller details, a notice and a cart counter. The presenter's getData
 * reply arrives in showData, which ends the refresh of the fragment named by pageType, retitles
 * the first tab with the cumulative count, fills the seller block and hands the data to each
 * fragment whose product list is non-empty. Fragments report cart changes through setCartNum and
 * ask for reloads through refreshList, which records pageType before calling getData; the bottom
 * bar is redrawn by setBottom from either path.
 */
package com.meldevio.app.modules.purchase;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dralabex.baselibrary.bean.goods.ProductSpecificationData;
import com.dralabex.baselibrary.bean.order.ConfirmOrderData;
import com.dralabex.baselibrary.bean.purchase.PurchaseProductData;
import com.dralabex.baselibrary.utils.IntentUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.baselibrary.widget.PurchaseTabLayout;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.modules.firstpager.HomeFragmentPagerAdapter;
import com.meldevio.app.modules.purchase.contract.PurchaseProductContract;
import com.meldevio.app.modules.purchase.contract.PurchaseProductPresenter;
import com.meldevio.app.widget.TitlebarView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 进货 商品展示Activity
 */
@Route(path = "/aftersale/NewPurchaseProductActivity")
public class NewPurchaseProductActivity extends BaseActivity<PurchaseProductPresenter> implements PurchaseProductContract.View {
    @BindView(R.id.purchase_bg)
    ImageView purchaseBg;
    @BindView(R.id.purchase_bar)
    TitlebarView purchaseBar;
    @BindView(R.id.tabLayout)
    PurchaseTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.purchase_shop)
    ImageView purchaseShop;
    @BindView(R.id.purchase_name)
    TextView purchaseName;
    @BindView(R.id.purchase_tel)
    TextView purchaseTel;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.purchase_bottom_num)
    TextView purchaseBottomNum;
    @BindView(R.id.purchase_bottom_selected_num)
    TextView purchaseBottomSelectedNum;

    /**
     * Both fragments are created once in onCreate and kept so showData and showFailure can reach
     * them directly.
     */
    private PurchaseProductFragment giftPurchaseProductFragment;
    private PurchaseProductFragment retailPurchaseProductFragment;
    /**
     * Last non-null reply from getData; the phone dialog reads the seller's mobile number from it.
     */
    private PurchaseProductData data;
    /**
     * Tab type of the fragment that last asked for a refresh; it is null until then, and showData
     * and showFailure treat null as the normal tab.
     */
    private String pageType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_purchase_product);
        ButterKnife.bind(this);
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).init();
        // The status bar is transparent and not fitted, so the background is padded by the status
        // bar height to keep its content below the bar.
        purchaseBg.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        List<Fragment> list=new ArrayList<>();
        // The gift fragment goes first in the list, matching tab 0 added below.
        giftPurchaseProductFragment= PurchaseProductFragment.getInstance(PurchaseProductFragment.GIF_PRODUCT);
        // Cart changes redraw the bottom bar, and a refresh request reloads the whole page after
        // remembering which tab asked, so the right fragment's refresh is ended later.
        giftPurchaseProductFragment.setCartNumChangeListener(new PurchaseProductFragment.OnCartNumChangeListener() {
            @Override
            public void setCartNum(long cartNum) {
                setBottom(cartNum);
            }

            @Override
            public void refreshList(String type) {
                pageType=type;
                mPresenter.getData();
            }
        });
        list.add(giftPurchaseProductFragment);
        retailPurchaseProductFragment= PurchaseProductFragment.getInstance(PurchaseProductFragment.NORMAL_PRODUCT);
        // Same wiring as the gift fragment, so a refresh from this page records the normal type
        // for finishRefresh.
        retailPurchaseProductFragment.setCartNumChangeListener(new PurchaseProductFragment.OnCartNumChangeListener() {
            @Override
            public void setCartNum(long cartNum) {
                setBottom(cartNum);
            }

            @Override
            public void refreshList(String type) {
                pageType=type;
                mPresenter.getData();
            }
        });
        list.add(retailPurchaseProductFragment);
        // Tab order must match the fragment list; the first tab's subtitle is replaced in showData
        // with a colored count.
        tabLayout.addTab("礼包商品","已累计拿货量 ",true);
        tabLayout.addTab("零售商品","可享受拿货量对应价格",false);
        HomeFragmentPagerAdapter myFragmentPagerAdapter = new HomeFragmentPagerAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(myFragmentPagerAdapter);
        // Page changes in the pager update the inner TabLayout's selection through the standard
        // listener.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(viewPager);
        // Selects the gift tab explicitly so the screen starts on page 0.
        tabLayout.getTabLayout().getTabAt(0).select();

        // First load, once the pager's first layout has made both fragments' views, which showData
        // fills. pageType is still null here.
        viewPager.post(() -> mPresenter.getData());
        initListener();
    }

    /**
     * Both the see link and the bottom image open the cart screen; the phone text opens a confirm
     * dialog before dialing.
     */
    @OnClick({R.id.purchase_see, R.id.purchase_bottom_img, R.id.purchase_tel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.purchase_see:
            case R.id.purchase_bottom_img:
                ARouter.getInstance().build("/purchase/PurchaseShopCartActivity").navigation();
                break;

            case R.id.purchase_tel:
                // The dialog shows and dials the seller's full mobile number from the last reply,
                // while the visible label uses the masked number.
                ConfirmDialog dialog = new ConfirmDialog(this, "是否拨打电话", null,
                        data.getSeller().getMobile(), "取消", "确定", "#FF6809");
                dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                    @Override
                    public void cancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void confirm() {
                        IntentUtil.toPhoneApp(NewPurchaseProductActivity.this, data.getSeller().getMobile());
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Required by the view contract; this screen takes no action here.
     */
    @Override
    public void confirmOrderSuccess(ConfirmOrderData data, String requestMethod) {

    }

    /**
     * 绑定顶部bar点击监听(left 退出 ；right 我的进货单)
     */
    private void initListener(){
        purchaseBar.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // Opens the orders screen with from_type set to "purchase".
                ARouter.getInstance().build("/purchase/PurchaseOrdersActivity").withString("from_type","purchase").navigation();            }
        });
    }

    /**
     * 展示主要数据  tabLayout  商店信息  礼包和零售商品
     * @param data 商品数据返回
     */
    @Override
    public void showData(PurchaseProductData data) {
        // Ends the refresh on the fragment that requested this load; when pageType is null, as on
        // the first load, the normal page's refresh is ended.
        if(PurchaseProductFragment.GIF_PRODUCT.equals(pageType)) {
            giftPurchaseProductFragment.finishRefresh();
        }else {
            retailPurchaseProductFragment.finishRefresh();
        }
        // A null reply still ends the refresh above but leaves the earlier data and views
        // untouched.
        if (data==null) return;
        this.data=data;
        //根据返回的   已累计拿货量 动态更新 tab 文字
        String tabStr="已累计拿货量 "+data.getGrand_total_num()+" 件";
        SpannableString spanableInfo = new SpannableString(tabStr);
        // Example: a grand total of "12" gives the text 已累计拿货量 12 件; the prefix including its
        // space is seven characters, so the span covers indices 7 to 9 and colors only the number.
        spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5000")), 7, 7+data.getGrand_total_num().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tabLayout.updateSbTab(spanableInfo);
        //商店信息初始化
        if (data!=null&&data.getSeller()!=null){
            // The seller logo is center-cropped with 6dp rounded corners, falling back to the
            // default image.
            ViewTransformUtil.glideImageView(this, data.getSeller().getLogo(),
                    purchaseShop,
                    new Transformation[]{new CenterCrop(), new RoundedCornersTransformation(ScreenUtils.dp2px(6.0F), 0)}, R.mipmap.defaults);
            purchaseName.setText(data.getSeller().getStore_name());
            // The phone label shows only when a masked number exists; otherwise it is hidden, so
            // it cannot be tapped.
            if (!TextUtils.isEmpty(data.getSeller().getMask_mobile())){
                purchaseTel.setVisibility(View.VISIBLE);
                purchaseTel.setText(String.format("联系TA %s",data.getSeller().getMask_mobile()));
            }else {
                purchaseTel.setVisibility(View.GONE);
            }
        }
        //重要提醒
        tvNotice.setText(data.getNotice_text());
        //礼包商品  零售商品信息展示
        if (data!=null&&data.getGift_products()!=null&&data.getGift_products().size()>0){
            // Each fragment receives the whole reply but only when its own list is non-empty, so
            // an empty list leaves that fragment showing its previous items.
            giftPurchaseProductFragment.refreshData(data);

        }
        if (data!=null&&data.getNormal_products()!=null&&data.getNormal_products().size()>0){
            retailPurchaseProductFragment.refreshData(data);
        }
        //进货单购物车数量 更新
        setBottom(TextUtils.isEmpty(data.getDealer_cart_num())?0:Long.parseLong(data.getDealer_cart_num()));
    }

    /**
     * 根据 购物车数量 更新底部显示数量
     * @param cartNum 购物车数量
     */
    private void setBottom(long cartNum){
        // The badge is hidden for zero or negative counts, including the 0 used when
        // dealer_cart_num is empty, but the selected text is always updated; for example 3 shows
        // badge "3" and 已选3件商品.
        if (cartNum>0){
            purchaseBottomNum.setText(String.valueOf(cartNum));
            purchaseBottomNum.setVisibility(View.VISIBLE);
        }else {
            purchaseBottomNum.setVisibility(View.GONE);
        }
        purchaseBottomSelectedNum.setText(String.format("已选%d件商品",cartNum));
    }

    @Override
    public void showFailure(int error_code, String msg) {
        // A failure only ends the refresh of the requesting page; the views keep the last shown
        // data.
        if(PurchaseProductFragment.GIF_PRODUCT.equals(pageType)) {
            giftPurchaseProductFragment.finishRefresh();
        }else {
            retailPurchaseProductFragment.finishRefresh();
        }
    }

    /**
     * The specification and add-to-cart callbacks below are not used by this screen and are left
     * empty.
     */
    @Override
    public void showSpecificationData(ProductSpecificationData data) {

    }

    @Override
    public void successAddCart(Map<String, String> params) {

    }
}
