/*
 * Runs a seller's purchase page: a store header with an optional notice, a list of gift products,
 * a list of normal products and a bottom bar showing the cart count. onCreate sizes the header for
 * the status bar, binds two lists that do not scroll themselves, asks the presenter for data and
 * wires the listeners. The presenter answers through showData, showSpecificationData,
 * successAddCart, confirmOrderSuccess or showFailure. Scroll position is compared with giftY and
 * purchaseY, which are measured after showData, to pick the highlighted side tab, and tab clicks
 * scroll back to those offsets. An item's child click loads specifications and opens a SKU dialog
 * that either adds to the cart or confirms an order.
 */
package com.meldevio.app.modules.purchase;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.goods.ProductSpecificationData;
import com.dralabex.baselibrary.bean.order.ConfirmOrderData;
import com.dralabex.baselibrary.bean.purchase.PurchaseProductData;
import com.dralabex.baselibrary.utils.IntentUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.base.ProgressLoginDialog;
import com.meldevio.app.modules.purchase.adapter.PurchaseProductAdapter;
import com.meldevio.app.modules.purchase.contract.PurchaseProductContract;
import com.meldevio.app.modules.purchase.contract.PurchaseProductPresenter;
import com.meldevio.app.modules.purchase.widget.MyNestedScrollView;
import com.meldevio.app.modules.purchase.widget.PurchaseSkuDialog;
import com.meldevio.app.widget.TitlebarView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * View half of PurchaseProductContract: showData, showFailure, showSpecificationData,
 * successAddCart and confirmOrderSuccess are presenter callbacks that update the bound views.
 */
public class PurchaseProductActivity extends BaseActivity<PurchaseProductPresenter> implements PurchaseProductContract.View {

    @BindView(R.id.purchase_bg)
    ImageView purchaseBg;
    @BindView(R.id.purchase_bar)
    TitlebarView purchaseBar;
    @BindView(R.id.purchase_icon)
    ImageView purchaseIcon;
    @BindView(R.id.purchase_name)
    TextView purchaseName;
    @BindView(R.id.purchase_phone)
    TextView purchasePhone;
    @BindView(R.id.purchase_phone_call)
    ImageView purchasePhoneCall;
    @BindView(R.id.purchase_info_layout)
    ConstraintLayout purchaseInfoLayout;
    @BindView(R.id.purchase_announcement_tag)
    TextView purchaseAnnouncementTag;
    @BindView(R.id.purchase_see)
    TextView purchaseSee;
    @BindView(R.id.purchase_announcement_text)
    TextView purchaseAnnouncementText;
    @BindView(R.id.purchase_tab_dealer)
    TextView purchaseTabDealer;
    @BindView(R.id.purchase_tab_gift)
    TextView purchaseTabGift;
    @BindView(R.id.purchase_tab_layout)
    View purchaseTabLayout;
    @BindView(R.id.purchase_gift_num)
    TextView purchaseGiftNum;
    @BindView(R.id.purchase_gift_layout)
    LinearLayout purchaseGiftLayout;
    @BindView(R.id.purchase_gift_recycler)
    RecyclerView purchaseGiftRecycler;
    @BindView(R.id.purchase_dealer_layout)
    LinearLayout purchaseDealerLayout;
    @BindView(R.id.purchase_dealer_recycler)
    RecyclerView purchaseDealerRecycler;
    @BindView(R.id.purchase_bottom_img)
    ImageView purchaseBottomImg;
    @BindView(R.id.purchase_bottom_num)
    TextView purchaseBottomNum;
    @BindView(R.id.purchase_bottom_selected_num)
    TextView purchaseBottomSelectedNum;
    @BindView(R.id.purchase_bottom_layout)
    ConstraintLayout purchaseBottomLayout;
    @BindView(R.id.purchase_scroll)
    MyNestedScrollView purchaseScroll;


    /**
     * Both lists use the same adapter class; showData gives the gift adapter a gift icon URL and
     * the dealer adapter an empty one.
     */
    private PurchaseProductAdapter giftAdapter, dealerAdapter;
    /**
     * Scroll offsets in pixels: giftY is where the gift section starts and purchaseY is where the
     * normal list starts. Both stay 0 until the runnable posted in showData measures the layout,
     * so until then any scroll event selects the dealer tab.
     */
    private int purchaseY = 0, giftY = 0;
    /**
     * isSelectDealer records which side tab is highlighted. isShow is true while the tab strip is
     * shown or waiting to slide back in.
     */
    private boolean isSelectDealer = false, isShow = true;
    /**
     * Kept from the confirmOrder request until confirmOrderSuccess, so the same JSON can be passed
     * to the submit screen.
     */
    private String productsJson;
    /**
     * Last loaded page data; the phone-call click reads the seller from it.
     */
    private PurchaseProductData data;
    /**
     * Created on first use and reused for every request.
     */
    private ProgressLoginDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_product);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        // The header background grows by the status bar height, 84dp plus that height, and the
        // title bar is pushed down by the same amount so it sits below the status bar.
        int statusHeight = ImmersionBar.getStatusBarHeight(this);
        purchaseBg.getLayoutParams().height = ScreenUtils.dp2px(84) + statusHeight;
        ((RelativeLayout.LayoutParams) purchaseBar.getLayoutParams()).topMargin = statusHeight;

        giftAdapter = new PurchaseProductAdapter();
        // Vertical scrolling is disabled so each list lays out all its rows inside the outer
        // NestedScrollView, which does all the scrolling and reports the offsets the tabs rely on.
        purchaseGiftRecycler.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        giftAdapter.bindToRecyclerView(purchaseGiftRecycler);

        dealerAdapter = new PurchaseProductAdapter();
        purchaseDealerRecycler.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        dealerAdapter.bindToRecyclerView(purchaseDealerRecycler);

        // Requested after both adapters are bound, so showData can fill them when it is called.
        mPresenter.getData();
        initListener();
    }

    private void initListener() {
        purchaseBar.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // The right title button opens the order list, tagged with from_type "purchase".
                ARouter.getInstance().build("/purchase/PurchaseOrdersActivity").withString("from_type", "purchase").navigation();
            }
        });

        // A tap on a row opens the product detail screen. A tap on a child view inside the row
        // goes to the specification request below.
        giftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/purchase/PurchaseProductDetailActivity").withString("product_id", giftAdapter.getData().get(position).getProduct_id()).navigation();
            }
        });
        giftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The progress dialog stays up until showSpecificationData or showFailure
                // dismisses it.
                showProgress();
                mPresenter.getProductSpecification(giftAdapter.getData().get(position).getProduct_id());
            }
        });

        dealerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/purchase/PurchaseProductDetailActivity").withString("product_id", dealerAdapter.getData().get(position).getProduct_id()).navigation();
            }
        });

        dealerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                showProgress();
                mPresenter.getProductSpecification(dealerAdapter.getData().get(position).getProduct_id());
            }
        });

        // Picks the tab from the scroll position. For example, with purchaseY = 1202, scrollY 1300
        // selects the dealer tab and scrollY 500 selects the gift tab. The flag checks redraw the
        // tabs only when the side actually changes, not on every scroll event.
        purchaseScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY >= purchaseY) {
                    if (!isSelectDealer) {
                        isSelectDealer = true;
                        setTabBg();
                    }
                } else {
                    if (isSelectDealer) {
                        isSelectDealer = false;
                        setTabBg();
                    }
                }
            }
        });

        // While scrolling, the tab strip slides 32dp to the left; when scrolling stops, it slides
        // back. The isShow checks start each animation only once per state change.
        purchaseScroll.setOnScrollStatusListener(new MyNestedScrollView.OnScrollStatusListener() {
            @Override
            public void onScrolling() {
                if (!isShow) {
                    return;
                }
                hideAnim();
            }

            @Override
            public void onScrollStop() {
                if (isShow) {
                    return;
                }
                showAnim();
            }
        });
    }

    private void showAnim() {
        isShow = true;
        // isShow is checked again after 700 ms, so scrolling that resumes within the delay, which
        // sets isShow to false, keeps the strip hidden.
        purchaseTabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShow) {
                    // A translation of 0 returns the strip to its laid-out position.
                    purchaseTabLayout.animate().translationX(ScreenUtils.dp2px(0)).setInterpolator(new AccelerateInterpolator(3.0f));
                }
            }
        }, 700);
    }

    private void hideAnim() {
        isShow = false;
        purchaseTabLayout.animate().translationX(ScreenUtils.dp2px(-32)).setInterpolator(new DecelerateInterpolator(3.0f));
    }

    @Override
    public void showData(PurchaseProductData data) {
        this.data = data;
        // If seller is null, the name and phone views keep whatever they showed before.
        if (data.getSeller() != null) {
            purchaseName.setText(data.getSeller().getStore_name());
            // The phone label and the call icon show only when a masked mobile exists, so the call
            // dialog can be reached only in that case.
            if (!TextUtils.isEmpty(data.getSeller().getMask_mobile())) {
                purchasePhone.setVisibility(View.VISIBLE);
                purchasePhoneCall.setVisibility(View.VISIBLE);
                purchasePhone.setText(new StringBuffer("联系TA：").append(data.getSeller().getMask_mobile()));
            } else {
                purchasePhone.setVisibility(View.GONE);
                purchasePhoneCall.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(data.getNotice_text())) {
            purchaseAnnouncementTag.setVisibility(View.VISIBLE);
            purchaseAnnouncementText.setVisibility(View.VISIBLE);
            purchaseAnnouncementText.setText(data.getNotice_text());
        } else {
            purchaseAnnouncementTag.setVisibility(View.GONE);
            purchaseAnnouncementText.setVisibility(View.GONE);
        }

        if (data.getGift_products() != null && data.getGift_products().size() > 0) {
            purchaseGiftLayout.setVisibility(View.VISIBLE);
            purchaseGiftRecycler.setVisibility(View.VISIBLE);
            giftAdapter.setGift_icon(data.getGift_icon_url());
            giftAdapter.setNewData(data.getGift_products());
            // The gift count label uses getGrand_total_num as given, without parsing it.
            purchaseGiftNum.setText(data.getGrand_total_num());
        } else {
            purchaseGiftLayout.setVisibility(View.GONE);
            purchaseGiftRecycler.setVisibility(View.GONE);
        }

        if (data.getNormal_products() != null && data.getNormal_products().size() > 0) {
            purchaseDealerLayout.setVisibility(View.VISIBLE);
            purchaseDealerRecycler.setVisibility(View.VISIBLE);
            dealerAdapter.setGift_icon("");
            dealerAdapter.setNewData(data.getNormal_products());
        } else {
            purchaseDealerLayout.setVisibility(View.GONE);
            purchaseDealerRecycler.setVisibility(View.GONE);
        }

        // Posted so it runs after the layout pass, when the measured heights are valid. For
        // example, at 1dp = 3px with a 200px info layout and two gifts: giftY = 200 + 30 = 230,
        // and purchaseY = 230 + 192 + 2 × 390 = 1202.
        purchaseInfoLayout.post(new Runnable() {
            @Override
            public void run() {
                giftY = purchaseInfoLayout.getMeasuredHeight() + ScreenUtils.dp2px(10);
                // The offset adds a fixed 64dp plus 130dp for each gift row, so rows of any other
                // height shift where the tab switches and where a tab click scrolls to.
                purchaseY = giftY + ScreenUtils.dp2px(64) + ((data.getGift_products() != null && data.getGift_products().size() > 0) ? data.getGift_products().size() : 0) * ScreenUtils.dp2px(130);
            }
        });

        // An empty or null count becomes 0. Any other non-numeric text makes Long.parseLong throw
        // NumberFormatException.
        setBottom(TextUtils.isEmpty(data.getDealer_cart_num()) ? 0 : Long.parseLong(data.getDealer_cart_num()));
    }

    @Override
    public void showFailure(int code, String msg) {
        // Used for every failed request, so it also closes any progress dialog left open.
        ToastUtil.showToast(msg);
        dismissProgress();
    }

    @Override
    public void showSpecificationData(ProductSpecificationData data) {
        dismissProgress();
        // Type 0 adds the chosen SKU to the cart and type 1 confirms an order at once. Any other
        // type only closes the dialog.
        PurchaseSkuDialog dialog = new PurchaseSkuDialog(this, data, new PurchaseSkuDialog.SkuClickListener() {
            @Override
            public void onSkuClick(PurchaseSkuDialog dialog, int type, String skuId, String sku_num) {
                dialog.dismiss();
                if (type == 0) {
                    showProgress();
                    mPresenter.addCart(skuId, sku_num);
                } else if (type == 1) {
                    showProgress();
                    // Stored before the request because confirmOrderSuccess needs it to open the
                    // next screen.
                    productsJson = getProductsStr(skuId, sku_num);
                    mPresenter.confirmOrder(productsJson, "2", "");
                }
            }
        });
        dialog.show();
    }

    @Override
    public void successAddCart(Map<String, String> hashMap) {
        dismissProgress();
        String cartNum = hashMap.get("cart_num");
        // The cart count is parsed the same way as in showData, with empty or null treated as 0.
        setBottom(TextUtils.isEmpty(cartNum) ? 0 : Long.parseLong(cartNum));
        ToastUtil.showToast("加入采购清单成功");
    }

    @Override
    public void confirmOrderSuccess(ConfirmOrderData confirmOrderData, String sale_type) {
        dismissProgress();
        // Forwards the JSON stored in the SKU dialog callback together with the returned order
        // data.
        ARouter.getInstance().build("/order/SubmitOrderActivity").withString("buy_type", "2")
                .withString("buy_product", productsJson)
                .withString("saleType", "4")
                .withSerializable("confirm_order_data", confirmOrderData).navigation();
    }

    /**
     * Builds a one-entry object mapping the SKU id to the count as a string. For example, ("15",
     * "3") gives {"15":"3"}. If put throws, the exception is printed and "{}" is returned.
     */
    private String getProductsStr(String sku, String goodNum) {
        JSONObject object = new JSONObject();
        try {
            object.put(sku, goodNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * The dialog is created once; its description is set to empty after each show.
     */
    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressLoginDialog(this);
        }
        progressDialog.show();
        progressDialog.setDesc("");
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @OnClick({R.id.purchase_bottom_img, R.id.purchase_phone_call, R.id.purchase_tab_dealer, R.id.purchase_tab_gift, R.id.purchase_see})
    public void onViewClicked(View view) {
        // The bottom image and the "see" text both open the cart screen.
        switch (view.getId()) {
            case R.id.purchase_bottom_img:
            case R.id.purchase_see: {
                ARouter.getInstance().build("/purchase/PurchaseShopCartActivity").navigation();
                break;
            }
            case R.id.purchase_tab_dealer: {
                // A click on the tab that is already selected is ignored. fling(0) stops any
                // ongoing fling before the smooth scroll to the section offset.
                if (isSelectDealer) {
                    return;
                }
                purchaseScroll.fling(0);
                purchaseScroll.smoothScrollTo(0, purchaseY);
                break;
            }
            case R.id.purchase_tab_gift: {
                if (!isSelectDealer) {
                    return;
                }
                purchaseScroll.fling(0);
                purchaseScroll.smoothScrollTo(0, giftY);
                break;
            }
            case R.id.purchase_phone_call: {
                // Reads the seller from data, so it relies on showData having run with a non-null
                // seller; the icon is visible only after showData has found a masked mobile.
                ConfirmDialog dialog = new ConfirmDialog(this, "是否拨打电话", null, data.getSeller().getMobile(), "取消", "确定", "#FF6809");
                dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                    @Override
                    public void cancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void confirm() {
                        IntentUtil.toPhoneApp(PurchaseProductActivity.this, data.getSeller().getMobile());
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            }
        }
    }

    /**
     * The selected tab gets the selected drawable, white text, a 32dp width and 13sp text; the
     * other tab gets the default drawable, orange text, a 28dp width and 12sp text.
     */
    private void setTabBg() {
        purchaseTabDealer.setBackgroundResource(isSelectDealer ? R.drawable.purchase_tab_selected : R.drawable.purchase_tab_default);
        purchaseTabGift.setBackgroundResource(isSelectDealer ? R.drawable.purchase_tab_default : R.drawable.purchase_tab_selected);
        purchaseTabDealer.setTextColor(Color.parseColor(isSelectDealer ? "#FFFFFF" : "#FF6809"));
        purchaseTabGift.setTextColor(Color.parseColor(isSelectDealer ? "#FF6809" : "#FFFFFF"));
        purchaseTabDealer.getLayoutParams().width = ScreenUtils.dp2px(isSelectDealer ? 32 : 28);
        purchaseTabGift.getLayoutParams().width = ScreenUtils.dp2px(isSelectDealer ? 28 : 32);
        purchaseTabDealer.setTextSize(isSelectDealer ? 13 : 12);
        purchaseTabGift.setTextSize(isSelectDealer ? 12 : 13);
    }

    /**
     * The badge number is shown only for counts above 0. The "selected items" text is always
     * updated, so a count of 0 reads 已选0件商品.
     */
    private void setBottom(long number) {
        if (number > 0) {
            purchaseBottomNum.setText(String.valueOf(number));
            purchaseBottomNum.setVisibility(View.VISIBLE);
        } else {
            purchaseBottomNum.setVisibility(View.GONE);
        }
        purchaseBottomSelectedNum.setText(new StringBuffer("已选").append(number).append("件商品").toString());
    }
}
