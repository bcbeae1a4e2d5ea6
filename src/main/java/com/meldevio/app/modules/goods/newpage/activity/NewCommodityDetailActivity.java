/*
 * Shows one product's detail page, reached through the "/goods/CommodityDetailActivity" route.
 * onCreate binds views, injects the routed extras, sets up a vlayout RecyclerView and asks the
 * presenter for the product. showCommodityDetail stores the reply in data and rebuilds the list
 * from up to seven single-item section adapters. While doing so it records where the comment and
 * description sections sit, and the scroll listener's tab highlight and the tab clicks both use
 * those positions. Bottom-bar clicks gate on login, stock, status and preference status before
 * opening a SkuSelectDialog, whose callback adds to cart, claims a coupon or asks for order
 * confirmation. Presenter callbacks update the views, and a "20001" confirmation code starts a
 * countdown that blocks further confirmations until it ends.
 */
package com.meldevio.app.modules.goods.newpage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.utils.status.StatusBarUtils;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.goods.CommodityDetailData;
import com.dralabex.baselibrary.bean.goods.CommodityShareMessage;
import com.dralabex.baselibrary.bean.goods.CouponMessage;
import com.dralabex.baselibrary.bean.order.ConfirmOrderData;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.UtilCollection;
import com.dralabex.managerlibrary.sobot.SobotHyperlinkListener;
import com.dralabex.managerlibrary.sobot.SobotManager;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.dralabex.middlelib.eventbus.event.LoginSuccessEvent;
import com.meldevio.app.App;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.CashCommonDialog;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.base.FragmentHostActivity;
import com.meldevio.app.base.MainViewHolder;
import com.meldevio.app.businessmodule.usermodule.login.index.QuickLoginActivity;
import com.meldevio.app.modules.cart.beans.AddShopCartBean;
import com.meldevio.app.modules.goods.ActivityDialog;
import com.meldevio.app.modules.goods.CommodityCouponDialog;
import com.meldevio.app.modules.goods.JoiningNoticeDialog;
import com.meldevio.app.modules.goods.adapter.CommodityServiceAdapter;
import com.meldevio.app.modules.goods.beans.ShareProductBean;
import com.meldevio.app.modules.goods.contract.CommodityDetailContract;
import com.meldevio.app.modules.goods.contract.CommodityDetailPresenter;
import com.meldevio.app.modules.goods.newpage.adapter.NewCommodityDetailBannerAdapter;
import com.meldevio.app.modules.goods.newpage.adapter.NewCommodityDetailCommentAdapter;
import com.meldevio.app.modules.goods.newpage.adapter.NewCommodityDetailDescriptionAdapter;
import com.meldevio.app.modules.goods.newpage.adapter.NewCommodityDetailInformationAdapter;
import com.meldevio.app.modules.goods.newpage.adapter.NewCommodityDetailSellerAdapter;
import com.meldevio.app.modules.goods.newpage.adapter.NewCommodityDetailServiceAdapter;
import com.meldevio.app.modules.goods.newpage.adapter.NewCommodityDetailTimeLimitAdapter;
import com.meldevio.app.modules.goods.widget.PurchaseDialog;
import com.meldevio.app.modules.goods.widget.SkuSelectDialog;
import com.meldevio.app.modules.groupbuy.activity.JoinGroupActivity;
import com.meldevio.app.utils.CommonUtil;
import com.meldevio.app.widget.MaterialBadgeTextView;
import com.meldevio.app.widget.ShareCommonDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.ConsultingContent;
import com.sobot.chat.api.model.Information;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@Route(path = "/goods/CommodityDetailActivity")
public class NewCommodityDetailActivity extends BaseActivity<CommodityDetailPresenter> implements CommodityDetailContract.View {

    /**
     * Product id, filled by ARouter injection. It is used by every detail request, by coupon
     * pickup, and by the material and purchase routes.
     */
    @Autowired(name = "id")
    String id;
    /**
     * Passed to the detail request and confirm_order, and forwarded as "specialCartType" to the
     * submit-order page.
     */
    @Autowired(name = "gradeType")
    String gradeType;
    /**
     * Only the value "1" is checked here: in the normal-purchase state it hides the whole bottom
     * bar.
     */
    @Autowired(name = "groupType")
    String groupType;
    @Autowired(name = "zone_id")
    String zoneId;
    @Autowired(name = "anchor_id")
    String anchor_id;
    @Autowired(name = "button_name")
    String button_name;
    @Autowired(name = "isAnalytics")
    boolean isAnalytics;
    @Autowired(name = "isPlayBack")
    boolean isPlayBack;
    /**
     * Second choice for the share dialog's title source, used when ad_name is empty; sourcePage is
     * the last fallback.
     */
    @Autowired(name = "product_sourcepage")
    String product_sourcepage;
    /**
     * Share record id used when ad_id is empty.
     */
    @Autowired(name = "source_page_id")
    String sourcePageId;
    @Autowired(name = "source_page")
    String sourcePage;
    @Autowired(name = "source_module")
    String sourceModule;
    @Autowired(name = "source_element")
    String sourceElement;
    @Autowired(name = "source_position")
    String sourcePosition;
    /**
     * Preferred share record id; sourcePageId is used only when this is null or empty.
     */
    @Autowired(name = "ad_id")
    String ad_id;
    @Autowired(name = "ad_name")
    String ad_name;
    @Autowired(name = "key_word")
    String key_word;
    @Autowired(name = "key_word_type")
    String key_word_type;
    @Autowired(name = "isFromLive")
    boolean isFromLive;
    /**
     * Keeps false when the launcher omits the extra. When true, showCommodityDetail skips
     * display_new_bottom_btn, and the seller section receives !isFormDealer.
     */
    @Autowired(name = "isFormDealer")
    boolean isFormDealer = false;
    /**
     * Passed unchanged to every detail request and confirm_order call.
     */
    @Autowired(name = "extra_params")
    String extraParams;
    /**
     * Forwarded to the purchase page. The submit-order route sends "0" for live_room_id when this
     * is null.
     */
    @Autowired(name = "liveId")
    String liveId;


    /**
     * Receives top padding for the status bar in onCreate, because the layout draws under it after
     * StatusBarUtils.immersive.
     */
    @BindView(R.id.title_layout)
    View title_layout;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.iv_favorite)
    ImageView iv_favorite;
    @BindView(R.id.iv_back_top)
    View iv_back_top;

    @BindView(R.id.tv_tag_goods1)
    TextView tvTagGoods1;
    @BindView(R.id.tv_tag_goods)
    View tvTagGoods;
    @BindView(R.id.tv_tag_comment1)
    TextView tvTagComment1;
    @BindView(R.id.tv_tag_comment)
    View tvTagComment;
    @BindView(R.id.tv_tag_detail1)
    TextView tvTagDetail1;
    @BindView(R.id.tv_tag_detail)
    View tvTagDetail;

    //购物车布局

    @BindView(R.id.rl_kefu)
    View rl_kefu;
    @BindView(R.id.rl_cart)
    View rl_cart;
    @BindView(R.id.normal_add_cart_btn)
    TextView normal_add_cart_btn;
    @BindView(R.id.normal_buy_now_btn)
    TextView normal_buy_now_btn;
    @BindView(R.id.vip_sell)
    View vip_sell;
    @BindView(R.id.vip_save_money)
    TextView vip_save_money;
    @BindView(R.id.vip_earn_money)
    TextView vip_earn_money;
    @BindView(R.id.vip_buy)
    View vip_buy;
    @BindView(R.id.vip_buy_name)
    TextView vip_buy_name;
    @BindView(R.id.vip_earn_name)
    TextView vipEarnName;
    @BindView(R.id.vip_bottom_layout)
    View vip_bottom_layout;
    @BindView(R.id.normal_layout)
    View normal_layout;
    @BindView(R.id.single_btn_layout)
    View single_btn_layout;
    @BindView(R.id.single_btn)
    TextView single_btn;
    @BindView(R.id.view_live)
    View viewLive;
    @BindView(R.id.ll_bottom)
    View ll_bottom;
    @BindView(R.id.iv_join_group)
    ImageView ivJoinGroup;
    @BindView(R.id.iv_joining_progress)
    ImageView ivJoiningProgress;
    @BindView(R.id.tv_commodity_material)
    TextView tvCommodityMaterial;
    @BindView(R.id.tv_share)
    ImageView tv_share;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Header bar whose alpha follows the scroll position, from 0 at the very top up to 1.
     */
    @BindView(R.id.ll_jump_con)
    LinearLayout ll_jump_con;
    @BindView(R.id.tvCartBadge)
    MaterialBadgeTextView tvCartBadge;
    /**
     * Bottom bar shown in place of ll_bottom when activity_type is 3.
     */
    @BindView(R.id.ll_bottom_zsq)
    RelativeLayout zsqBottomView;
    @BindView(R.id.commodity_detail_zsq_btn)
    TextView zsqBtn;

    /**
     * Section adapters in on-screen order, handed to delegateAdapter. Each section uses a
     * SingleLayoutHelper for one item, so a section's index in this list is also its adapter
     * position.
     */
    final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    NewCommodityDetailServiceAdapter adapter_service;
    NewCommodityDetailSellerAdapter adapter_seller;
    NewCommodityDetailCommentAdapter adapter_comment;
    NewCommodityDetailInformationAdapter adapter_information;
    NewCommodityDetailDescriptionAdapter adapter_description;
    NewCommodityDetailBannerAdapter adapter_banner;
    NewCommodityDetailTimeLimitAdapter adapter_time_limit;


    DelegateAdapter delegateAdapter;

    /**
     * Adapter position of the comment section. It stays 0 when no comment section was ever added,
     * and the scroll listener then replaces it with detail_index.
     */
    int comment_index;
    /**
     * Adapter position of the description section. Both the back-to-top button and the detail tab
     * key off it.
     */
    int detail_index;
    /**
     * Target of the goods tab. Nothing in this class assigns it, so it keeps its default 0, the
     * first section.
     */
    int commodity_index;
    /**
     * Running count used while building sections. After each add it equals the position the next
     * section will take.
     */
    int index;
    /**
     * Latest product detail. It stays null until the first showCommodityDetail, and most click
     * handlers read it directly.
     */
    CommodityDetailData data;
    ConfirmDialog confirmDialog;

    RxBus rxBus;
    int distanceY;

    /**
     * Nothing here assigns it, so it stays 0. A first visible position at or past detail_index
     * therefore always reaches showTag(3), which highlights the same detail tab as 2.
     */
    int recommend_index;
    /**
     * Filled in onCreate, after the field initialisers below have already run.
     */
    int status_bar_height = 0;
    /**
     * Computed during construction, while status_bar_height is still 0, so this equals dp2px(80).
     * The later status-bar height does not change it.
     */
    float search_layout_height = ScreenUtils.dp2px(80) + status_bar_height;

    /**
     * True while the 4-tick countdown after a "20001" confirmation runs. Every confirm_order call
     * site checks it and skips while it is true.
     */
    private boolean isCountDown;
    /**
     * JSON object mapping one sku id to its quantity, such as {"123":2}. It is rebuilt on each
     * purchase selection, then reused by receive_coupon_result_next and the submit-order route.
     */
    JSONObject buy_product;
    /**
     * Sent with every confirm_order call; nothing here changes it.
     */
    String buy_type = "2";
    private CashCommonDialog ids_dialog;
    /**
     * "0" means no coupon claim is pending before order confirmation. Any other value makes
     * receive_coupon_result_next confirm the order once the claim result arrives.
     */
    String max_discount_coupon_id = "0";
    SkuSelectDialog skuSelectDialog;
    CommodityCouponDialog commodityCouponDialog;
    /**
     * Created on first use and then shared by the buy-now and add-cart buttons.
     */
    private PurchaseDialog purchaseDialog;

    /**
     * Order matters here: the content view must exist before ButterKnife binds, and injection must
     * finish before the detail request reads the routed fields.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_commodity_detail_activity);
        ButterKnife.bind(this);
        // Fills id, gradeType, zoneId, isFormDealer, extraParams and the other @Autowired fields
        // from the Intent extras.
        ARouter.getInstance().inject(this);
        // Subscribes to LoginSuccessEvent; onDestroy unregisters.
        EventBusManager.register(this);
        StatusBarUtils.immersive(getActivity());
        StatusBarUtils.setPaddingSmart(mContext, title_layout);
        App.getInstance().addActivity(this);
        status_bar_height = ImmersionBar.getStatusBarHeight(getActivity());
        init();
        add_listener();
        // The reply arrives in showCommodityDetail or getCommodityDetailFailed.
        mPresenter.getCommodityDetail(id, "", isFormDealer,gradeType, zoneId,extraParams);
    }

    /**
     * Sets up the list container. Sections are only added later, when the detail reply arrives.
     */
    private void init() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        layoutManager.setInitialPrefetchItemCount(10);
        recyclerView.setLayoutManager(layoutManager);
        // Keeps up to 16 off-screen item views attached for reuse, on top of the recycled pool
        // below.
        recyclerView.setItemViewCacheSize(16);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // A dedicated pool holds up to 10 views for each view type 0 through 12. Higher types keep
        // the pool's default limit.
        for(int i = 0; i < 13; i++) {
            viewPool.setMaxRecycledViews(i, 10);
        }

        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);

        rxBus = RxBus.$();

        // Refreshes the customer profile without a callback, so the page does not wait for it.
        UserDataManager.getInstance().requestCustomerInfo(null);
    }

    /**
     * Registers the one scroll listener. It drives the header alpha, the back-to-top button and
     * the highlighted tab.
     */
    private void add_listener() {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                distanceY += dy;

                // The cast holds because init installs a VirtualLayoutManager.
                VirtualLayoutManager layoutManager = (VirtualLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                SparseIntArray itemsHeightList = new SparseIntArray(); //索引从小到大排序的map


                // Child 0 is the topmost attached view, which is the first visible item.
                View firstVisibleItemView = recyclerView.getLayoutManager().getChildAt(0);
                int itemRecordHeight = 0;
                if (firstVisibleItemView != null) {
                    //看不见的部分
                    itemRecordHeight = -firstVisibleItemView.getTop();
                    // The map is built fresh on each scroll event and holds only this entry.
                    // Earlier positions therefore read 0 in the loop, and the result is just how
                    // far the top child has scrolled out of view.
                    itemsHeightList.put(firstVisibleItem, firstVisibleItemView.getHeight());
                    //把顶部高度这个点对应的Item的高度也存入集合
                    for (int i = 0; i < firstVisibleItem; i++) {
                        //累加之前的position的高度
                        itemRecordHeight += itemsHeightList.get(i);
                    }
                }

                // Example: with search_layout_height at 240 px and 120 px of the first item
                // hidden, value = 120 / 240 * 255 = 127, giving an alpha of about 0.5.
                int value = (int) (Math.abs(itemRecordHeight) / search_layout_height * 255);

                //设置透明度
                if (value > 255) {
                    value = 255;
                } else if (value < 0) {
                    value = 0;
                }

                // Once any item other than the first is at the top, the header is fully opaque,
                // whatever was measured above.
                if (firstVisibleItem != 0) {
                    value = 255;
                }

                String hex = Integer.toHexString(value);
                if (hex.length() < 2) {
                    hex = hex + "0";
                }
                // Alpha is value scaled back to 0 to 1, for example 127 / 255 ≈ 0.5.
                ll_jump_con.setAlpha(value / 255f);

                // With detail_index 5, the button shows from first visible position 5 onward.
                if (firstVisibleItem > detail_index - 1) {
                    iv_back_top.setVisibility(View.VISIBLE);
                } else {
                    iv_back_top.setVisibility(View.INVISIBLE);
                }

                // Without a comment section, the comment range collapses to nothing, so everything
                // above the description highlights the goods tab.
                if (comment_index == 0) {
                    comment_index = detail_index;
                }

                // Example with comment_index 4 and detail_index 6: positions 0 to 3 highlight
                // goods, 4 and 5 highlight comment, and 6 onward highlight detail.
                if (firstVisibleItem < comment_index) {
                    showTag(0);
                } else if (firstVisibleItem < detail_index) {
                    showTag(1);
                } else if (firstVisibleItem < recommend_index) {
                    showTag(2);
                } else {
                    showTag(3);
                }
            }
        });
    }






    /**
     * Handles every click target bound below. Most cases read data, which is filled only after the
     * first detail reply.
     */
    @OnClick({R.id.iv_back_layout,
            R.id.normal_buy_now_btn,
            R.id.normal_add_cart_btn,
            R.id.single_btn,
            R.id.vip_sell,
            R.id.vip_buy,
            R.id.iv_favorite,
            R.id.rl_kefu,
            R.id.rl_cart,
            R.id.tv_commodity_material,
            R.id.tv_share,
            R.id.iv_back_top,
            R.id.rl_goods,
            R.id.rl_comment,
            R.id.rl_detail,
            R.id.iv_join_group,
            R.id.iv_joining_progress,
            R.id.commodity_detail_zsq_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_layout:
                finish();
                break;
            case R.id.iv_back_top:
                distanceY = 0;
                // distanceY is reset along with the jump back to the top.
                recyclerView.scrollToPosition(0);
                break;
            case R.id.tv_commodity_material:
                // Login here means a non-empty customer_id in SPUtils, while some other buttons
                // check UserDataManager.isSystemLogin instead.
                if (!TextUtils.isEmpty(SPUtils.getInstance().getString("customer_id"))) {
                    ARouter.getInstance().build("/goods/MaterialDetailActivity").withString("product_id", id).navigation();
                } else {
                    startActivitry(QuickLoginActivity.class, new String[][]{{"intentSource", getString(R.string.commodity_detail)}});
                }

                break;
            case R.id.tv_share:
            case R.id.vip_sell:
                share_click();
                break;
            case R.id.vip_buy:
                // Activity type "1" opens the dialog in mode 1, which may claim the best coupon
                // before confirming. Any other type uses mode 2, which confirms without a coupon.
                if ("1".equals(data.getActivity_type())) {
                    show_sku_select_dialog(1, "0", false);
                } else {
                    show_sku_select_dialog(2, "0", false);
                }
                break;
            case R.id.normal_buy_now_btn:
                if (!UserDataManager.getInstance().isSystemLogin()) {
                    startActivitry(QuickLoginActivity.class, new String[][]{{"intentSource", getString(R.string.commodity_detail)}});
                    return;
                }
                // Products flagged can_purchase go through PurchaseDialog to the purchase page
                // instead of the SKU dialog.
                if (data.isCan_purchase()) {
                    if (null == purchaseDialog) {
                        purchaseDialog = new PurchaseDialog(this, new PurchaseDialog.OnChooseListener() {
                            @Override
                            public void cancel() {
                                purchaseDialog.dismiss();
                            }

                            @Override
                            public void confirm() {
                                ARouter.getInstance().build("/purchase/PurchaseProductDetailActivity")
                                        .withString("product_id", id)
                                        .withString("liveId", liveId)
                                        .navigation();
                                purchaseDialog.dismiss();
                            }
                        });
                    }

                    purchaseDialog.show();
                    return;
                }
                // VIP-exclusive integral products do nothing for a role level that is empty or
                // below 10. A non-numeric role level makes Integer.parseInt throw
                // NumberFormatException.
                if (!TextUtils.isEmpty(data.getIntegral_product_vip_exclusive()) && "1".equals(data.getIntegral_product_vip_exclusive()) && (TextUtils.isEmpty(UserDataManager.getInstance().getRoleLevel()) || Integer.parseInt(UserDataManager.getInstance().getRoleLevel()) < 10))
                    return;
                long stock_zero = 0;
                // An empty stock counts as 0, so the click is ignored; the "0" status (removed) is
                // also ignored below.
                stock_zero = TextUtils.isEmpty(data.getStock()) ? stock_zero : Long.valueOf(data.getStock());
                if (stock_zero < 1) return;
                if ("0".equals(data.getStatus())) return;
                // Preference status "1" is the sale-reminder state. After the login and
                // notification checks, the click books a reminder instead of buying.
                if ("1".equals(data.getPreference_status())) {
                    if (isLogin()) {
                        // Without notification permission it asks the user to enable notifications
                        // first. Otherwise setSaleRemain books the reminder, and its success
                        // reloads the page.
                        if (!UtilCollection.isNotificationEnabled(getActivity())) {
                            display_notification_tip_dialog();
                        } else {
                            mPresenter.setSaleRemain(data.getEvent_map_id(), data.getProduct_id(), "1");
                        }
                    } else {
                        startActivity(new Intent(mContext, QuickLoginActivity.class));
                    }
                    return;
                }
                // States "2" and "3" show an inert label, so the click does nothing.
                if ("2".equals(data.getPreference_status()) || "3".equals(data.getPreference_status())) {
                    return;
                }
                show_sku_select_dialog(1, "0", false);
                break;
            case R.id.normal_add_cart_btn:
                if (!UserDataManager.getInstance().isSystemLogin()) {
                    startActivitry(QuickLoginActivity.class, new String[][]{{"intentSource", getString(R.string.commodity_detail)}});
                    return;
                }
                // Same purchase-page and VIP gate as buy now. Stock, status and preference are not
                // checked because display_new_bottom_btn hides this button in those states.
                if (data.isCan_purchase()) {
                    if (null == purchaseDialog) {
                        purchaseDialog = new PurchaseDialog(this, new PurchaseDialog.OnChooseListener() {
                            @Override
                            public void cancel() {
                                purchaseDialog.dismiss();
                            }

                            @Override
                            public void confirm() {
                                ARouter.getInstance().build("/purchase/PurchaseProductDetailActivity")
                                        .withString("product_id", id)
                                        .withString("liveId", liveId)
                                        .navigation();
                                purchaseDialog.dismiss();
                            }
                        });
                    }

                    purchaseDialog.show();
                    return;
                }
                if (!TextUtils.isEmpty(data.getIntegral_product_vip_exclusive()) && "1".equals(data.getIntegral_product_vip_exclusive()) && (TextUtils.isEmpty(UserDataManager.getInstance().getRoleLevel()) || Integer.parseInt(UserDataManager.getInstance().getRoleLevel()) < 10))
                    return;
                // Mode 0 asks the SKU dialog to add to cart; the order is not confirmed.
                show_sku_select_dialog(0, "0", false);

                break;
            case R.id.iv_favorite:
                favoriteClick();
                break;

            case R.id.rl_kefu:

                // Starts a Sobot support chat for logged-in users, preloading the product as a
                // consulting card.
                if (!TextUtils.isEmpty(SPUtils.getInstance().getString("customer_id"))) {
                    Information info = SobotManager.getBaseInfo();
                    SobotApi.setChatTitleDisplayMode(mContext, SobotChatTitleDisplayMode.Default, "");
                    String app_key = "", flow_company_id = "", flow_group_id = "";
                    // The seller's own Sobot app key and routing ids are used only when the detail
                    // includes a seller.
                    if (null != data && null != data.getSeller()) {
                        app_key = data.getSeller().getSobot_app_key();
                        flow_company_id = data.getSeller().getSobot_flow_company_id();
                        flow_group_id = data.getSeller().getSobot_flow_group_id();
                    }


                    // Routing is set only when the seller supplied an app key; otherwise the base
                    // Information from SobotManager is used unchanged.
                    if (!TextUtils.isEmpty(app_key)) {
                        info.setAppkey(app_key);
                        SobotManager.setSobotFlow(mContext, flow_company_id, flow_group_id, "0");
                    }
                    if (null != data) {
                        Map<String, String> map = new HashMap<>();
                        map.put("product_name", data.getTitle());
                        String image = "";
                        // Uses the first product image, or an empty string when there are no
                        // images.
                        if (null != data.getImages() && data.getImages().size() > 0) {
                            image = data.getImages().get(0);
                        }
                        map.put("product_image", image);
                        info.setCustomInfo(map);


                        ConsultingContent content = new ConsultingContent();
                        content.setSobotGoodsTitle(data.getTitle());
                        content.setSobotGoodsImgUrl(image);
                        content.setSobotGoodsFromUrl(image);
                        // The price label is built from the text_dollar_sign string resource with
                        // data.getPrice() as its argument.
                        content.setSobotGoodsLable(getString(R.string.text_dollar_sign, data.getPrice()));
                        content.setAutoSend(true);
                        info.setConsultingContent(content);
                        // With auto-send enabled, the product card is also sent as a message.
                        SobotApi.sendCardMsg(mContext, content);
                    }
                    SobotApi.setHyperlinkListener(new SobotHyperlinkListener());
                    SobotApi.startSobotChat(this, info);
                } else {
                    startActivitry(QuickLoginActivity.class, new String[][]{{"intentSource", getString(R.string.commodity_detail)}});
                }
                break;
            case R.id.rl_cart: {
                if (!TextUtils.isEmpty(SPUtils.getInstance().getString("customer_id"))) {
                    // The cart is a Fragment from the router, hosted inside FragmentHostActivity.
                    Fragment fragment = (Fragment) ARouter.getInstance().build("/cart/ShopCartFragment").withString("from", "activity").navigation();
                    FragmentHostActivity.openFragment(getActivity(), fragment);
                } else {
                    startActivitry(QuickLoginActivity.class, new String[][]{{"intentSource", getString(R.string.commodity_detail)}});
                }
                break;
            }
            case R.id.single_btn:
                long stock = 0;
                stock = TextUtils.isEmpty(data.getStock()) ? stock : Long.valueOf(data.getStock());
                if (stock < 1) return;
                if ("0".equals(data.getStatus())) return;
                // The button's current text decides the action: the share_now label shares, and
                // any other label opens the SKU dialog in buy mode.
                if (getString(R.string.share_now).equals(single_btn.getText().toString().trim())) {
                    share_click();
                } else {
                    show_sku_select_dialog(1, "0", false);
                }
                break;
            case R.id.rl_goods:
                // Jumps to the goods target, which is always position 0 here.
                recyclerView.scrollToPosition(commodity_index);
                // The 200 ms delay lets this call land after the scroll the jump triggers, whose
                // onScrolled also calls showTag, so the tapped tab stays highlighted.
                delay_show_tag(0);
                break;
            case R.id.rl_comment:
                recyclerView.scrollToPosition(comment_index);
                delay_show_tag(1);
                break;
            case R.id.rl_detail:
                recyclerView.scrollToPosition(detail_index);
                delay_show_tag(2);
                break;
            case R.id.iv_join_group:
                if (!UserDataManager.getInstance().isSystemLogin()) {
                    startActivitry(QuickLoginActivity.class, new String[][]{{"intentSource", getString(R.string.commodity_detail)}});
                    return;
                }
                // Shows the group-buy notice first, using the title and content from
                // spell_group_tip.
                JoiningNoticeDialog joiningNoticeDialog = new JoiningNoticeDialog(this, data.getSpell_group_tip().getTitle(), data.getSpell_group_tip().getContent());
                joiningNoticeDialog.setOnContinueJoiningClickListener(new JoiningNoticeDialog.onContinueJoiningClickListener() {
                    @Override
                    public void onContinueJoiningClick() {
                        if (!UserDataManager.getInstance().isSystemLogin()) {
                            startActivitry(QuickLoginActivity.class, new String[][]{{"intentSource", getString(R.string.commodity_detail)}});
                            return;
                        }
                        // b_type "1" and is_spell_group true mark this SKU selection as a
                        // group-buy join.
                        show_sku_select_dialog(1, "1", true);
                        joiningNoticeDialog.dismiss();
                    }
                });
                joiningNoticeDialog.show();
                break;
            case R.id.iv_joining_progress:
                if (!UserDataManager.getInstance().isSystemLogin()) {
                    startActivitry(QuickLoginActivity.class, new String[][]{{"intentSource", getString(R.string.commodity_detail)}});
                    return;
                }
                // Opens group progress only when the detail carries a group id; otherwise the
                // click does nothing.
                if (!TextUtils.isEmpty(data.getSpell_group_id())) {
                    startActivitry(JoinGroupActivity.class, new String[][]{{"spell_group_id", data.getSpell_group_id()}});
                }
                break;
            case R.id.commodity_detail_zsq_btn:
                // The direct-upgrade bottom button (activity_type 3) always opens the SKU dialog
                // in buy mode.
                show_sku_select_dialog(1, "0", false);
                break;
            default:
                break;
        }
    }

    /**
     * Created once and reused. The listener is reset on every show, so confirm always requests
     * notification permission.
     */
    private void display_notification_tip_dialog() {
        if (ids_dialog == null) {
            ids_dialog = new CashCommonDialog(mContext, "系统通知未开启，活动开始后无法第一时间通知到您哦，快去开启通知吧！", getString(R.string.cancel), getString(R.string.turn_on), 2);
        }
        ids_dialog.setOnChooseListerner(new CashCommonDialog.OnChooseListerner() {
            @Override
            public void cancel() {
                ids_dialog.dismiss();
            }

            @Override
            public void confirm() {
                ids_dialog.dismiss();
                UtilCollection.requestNotify(getActivity());
            }
        });
        ids_dialog.show();
    }

    /**
     * Shares right away for logged-in users. Others may still share from the cancel button ("keep
     * sharing") or log in from confirm.
     */
    private void share_click() {
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("customer_id"))) {
            share();
        } else {
            confirmDialog = new ConfirmDialog(this, getString(R.string.you_are_not_logged_in), getString(R.string.not_logged_in_binding_prompt) + getString(R.string.continue_to_share), getString(R.string.keep_sharing), getString(R.string.go_to_login), 0);
            confirmDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                @Override
                public void cancel() {
                    confirmDialog.dismiss();
                    share();
                }

                @Override
                public void confirm() {
                    confirmDialog.dismiss();
                    startActivitry(QuickLoginActivity.class, new String[][]{{"intentSource", getString(R.string.commodity_detail)}});
                }

            });
            confirmDialog.show();
        }
    }

    /**
     * Opens the SKU picker. type selects the action (0 add to cart, 1 buy with an optional coupon
     * claim first, 2 buy without a coupon), and b_type and is_spell_group are passed to the
     * dialog.
     */
    private void show_sku_select_dialog(int type, String b_type, boolean is_spell_group) {
        if (data == null) {
            showToast(getString(R.string.product_does_not_exist));
            return;
        }
        // Agent products whose agent_info disallows buying show the server's toast text and stop
        // there.
        if (data.isProduct_is_agent()
                && null != data.getAgent_info()
                && !data.getAgent_info().isCan_buy_agent()) {
            showToast(data.getAgent_info().getToast_info());
            return;
        }
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("customer_id"))) {
            startActivitry(QuickLoginActivity.class, new String[][]{{"intentSource", getString(R.string.commodity_detail)}});
            return;
        }
        // A new dialog is made for each call. The field keeps the newest one so that
        // addCartSuccess can dismiss it.
        skuSelectDialog = new SkuSelectDialog(this, data, type, b_type, is_spell_group);

        skuSelectDialog.setSkuSelectCallBack(new SkuSelectDialog.SkuSelectCallBack() {
            @Override
            public void onSkuSelect(String sku_id, String sku, String count, int type, String maxDiscountConId, String groupId, String groupType, String isCombine) {
                // isCombine "0" is a normal purchase and "1" a combined one, which always confirms
                // without a coupon. Any other value does nothing.
                if (isCombine.equals("0")) {
                    // The dialog stays open after an add-to-cart request until addCartSuccess
                    // dismisses it.
                    if (type == 0) {
                        show_progressDialog();
                        mPresenter.addCart(sku_id, count);
                    } else if (type == 1) {
                        //立即购买
                        max_discount_coupon_id = maxDiscountConId;
                        // buy_product is replaced with this single sku. For example, sku "88" with
                        // count "2" gives {"88":2}.
                        buy_product = new JSONObject();
                        // A non-numeric count throws NumberFormatException; it is caught, and
                        // buy_product stays {}.
                        try {
                            buy_product.put(sku_id, Integer.valueOf(count));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // When the dialog chose a coupon, the claim runs first. Its result,
                        // success or failure, then triggers confirm_order through
                        // receive_coupon_result_next.
                        if (!"0".equals(maxDiscountConId)) {
                            show_progressDialog();
                            mPresenter.pickUpSalesrule(maxDiscountConId, id);
                        } else if (!isCountDown) {
                            show_progressDialog();

                            mPresenter.confirm_order(buy_product.toString(), buy_type, data.getSale_type(), gradeType, "0",extraParams);
                        }
                        skuSelectDialog.dismiss();

                    } else if (type == 2) {
                        // Clearing the coupon id means a claim result still in flight will not
                        // trigger a second confirmation.
                        max_discount_coupon_id = "0";
                        buy_product = new JSONObject();
                        try {
                            buy_product.put(sku_id, Integer.valueOf(count));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!isCountDown) {
                            show_progressDialog();
                            mPresenter.confirm_order(buy_product.toString(), buy_type, data.getSale_type(), gradeType, "0",extraParams);
                        }
                        skuSelectDialog.dismiss();
                    }
                } else if (isCombine.equals("1")) {
                    // Combined purchases pass "1" as the combine flag to confirm_order.
                    max_discount_coupon_id = "0";
                    buy_product = new JSONObject();
                    try {
                        buy_product.put(sku_id, Integer.valueOf(count));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!isCountDown) {
                        show_progressDialog();
                        mPresenter.confirm_order(buy_product.toString(), buy_type, data.getSale_type(), gradeType, "1",extraParams);
                    }
                    skuSelectDialog.dismiss();
                }


            }
        });
        skuSelectDialog.show();

    }

    /**
     * Highlights the given tab after 200 ms, using the root view's message queue.
     */
    private void delay_show_tag(int index) {
        root.postDelayed(new Runnable() {
            @Override
            public void run() {
                showTag(index);
            }
        }, 200);
    }

    /**
     * Highlights one header tab: 0 is goods, 1 is comment, and anything else is detail.
     */
    public void showTag(int index) {
        // For product type "4", index 3 becomes 2. Both fall into the default branch, so the
        // detail tab is highlighted either way.
        if (null != data && null != data.getProduct_type() && "4".equals(data.getProduct_type()) && index == 3) {
            index = 2;
        }
        tvTagGoods.setVisibility(View.INVISIBLE);
        tvTagComment.setVisibility(View.INVISIBLE);
        tvTagDetail.setVisibility(View.INVISIBLE);

        // All tabs are reset to grey (0xff999999) and underline-hidden first, so exactly one is
        // active afterwards.
        tvTagGoods1.setTextColor(0xff999999);
        tvTagComment1.setTextColor(0xff999999);
        tvTagDetail1.setTextColor(0xff999999);


        switch (index) {
            case 0:
                tvTagGoods.setVisibility(View.VISIBLE);
                tvTagGoods1.setTextColor(0xff333333);
                break;
            case 1:
                tvTagComment.setVisibility(View.VISIBLE);
                tvTagComment1.setTextColor(0xff333333);
                break;
            default:
                tvTagDetail.setVisibility(View.VISIBLE);
                tvTagDetail1.setTextColor(0xff333333);
                break;
        }
    }

    /**
     * Fills the share dialog with links, commission and price data from the current detail.
     */
    private void share() {
        if (data == null) return;
        String commission = data.getMax_commission();

        // Keeps the larger commission. For example, "12.5" against a double commission of "20"
        // leaves commission as "20". A null or non-numeric value makes Float.valueOf throw.
        if (Float.valueOf(data.getMax_double_commission()) > Float.valueOf(commission)) {
            commission = data.getMax_double_commission();
        }


        CommodityShareMessage commodityShareMessage = data.getShare();
        ShareCommonDialog shareCommonDialog = new ShareCommonDialog(this);
        shareCommonDialog.show();
        String product_type = data.getProduct_type();


        // The record id prefers ad_id, then sourcePageId. The title source prefers ad_name, then
        // product_sourcepage, then sourcePage.
        String r_id = !TextUtils.isEmpty(ad_id) ? ad_id : sourcePageId;
        String m_title = !TextUtils.isEmpty(ad_name) ? ad_name : !TextUtils.isEmpty(product_sourcepage) ? product_sourcepage : sourcePage;
        shareCommonDialog.setSData(getString(R.string.commodity), r_id, data.getProduct_id(), data.getTitle(), m_title, data.getShare().getUrl());


        // Product types 2, 3 and 4 share with commission "0"; other types use
        // data.getCommission().
        String share_commission = "4".equals(product_type) || "3".equals(product_type) || "2".equals(product_type) ? "0" : data.getCommission();


        shareCommonDialog.setShareData(commodityShareMessage.getTitle(), commodityShareMessage.getUrl(),
                commodityShareMessage.getDesc(), commodityShareMessage.getImage(), commodityShareMessage.getJumpType(),
                commodityShareMessage.getPath(), commodityShareMessage.getMini_program_image(),
                commodityShareMessage.getMini_program_share_content());
        // product_type must be numeric here, or Integer.parseInt throws NumberFormatException.
        shareCommonDialog.setProduct_type(Integer.parseInt(product_type));
        shareCommonDialog.setCommission(share_commission, commission);


        // Price fields come from three places: the share block, the detail, and its price tags.
        shareCommonDialog.shareGoodsDetail(new ShareProductBean(commodityShareMessage.getShare_price(),
                data.getIntegral_price(),
                data.getPriceTagBean().getMarket_price_tag(),
                commodityShareMessage.getShare_line_price(),
                data.getPriceTagBean().getBase_price_tag(),
                data.getDaily_price(),
                data.getPriceTagBean().getActivity_price_tag(),
                product_type,
                data.getShare().getMini_program_qr_code()));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Unregisters from the event bus and releases the banner adapter when one was built.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.unRegister(this);
        //销毁banner
        if (null != adapter_banner) {
            adapter_banner.destroy();
        }

    }


    /**
     * Rebuilds the whole page from a fresh detail reply. It is called after the first load, after
     * login, after a sale reminder and from the time-limit callback.
     */
    @Override
    public void showCommodityDetail(CommodityDetailData bean) {
        // Updates the cached user level when the reply carries one.
        if (!TextUtils.isEmpty(bean.getVip_level())) {
            UserDataManager.getInstance().updateUserLevel(bean.getVip_level());
        }
        data = bean;
        // Clearing first means every reload rebuilds every section from bean. The contains/remove
        // checks that follow then have nothing to remove.
        adapters.clear();
        delegateAdapter.setAdapters(adapters);
        recyclerView.setAdapter(delegateAdapter);
        // Restarts the position count for the comment_index and detail_index bookkeeping below.
        index = 0;
        List<String> banner_data = bean.getImages();
        if (adapters.contains(adapter_banner)) {
            adapters.remove(adapter_banner);
        }
        // The banner section is added only when the image list is non-null.
        if (null != banner_data) {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();

            adapter_banner = new NewCommodityDetailBannerAdapter(this, singleLayoutHelper, 1, null, bean) {
                @NonNull
                @Override
                public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return new MainViewHolder(LayoutInflater.from(NewCommodityDetailActivity.this.mContext).inflate(R.layout.commodity_new_detail_banner, parent, false));
                }

                @Override
                public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };

            adapters.add(adapter_banner);
            index++;
        }


        if (adapters.contains(adapter_time_limit)) {
            adapters.remove(adapter_time_limit);
        }

        // The time-limit section appears only for activity_type "1" with a single_promotion. Its
        // callback requests the detail again.
        if (null != bean.getSingle_promotion() && "1".equals(bean.getActivity_type())) {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();

            adapter_time_limit = new NewCommodityDetailTimeLimitAdapter(this, singleLayoutHelper, 1, null, bean,()->{
                if (null != mPresenter) {
                    mPresenter.getCommodityDetail(id, "", isFormDealer, gradeType, zoneId, extraParams);
                }
            }) {
                @NonNull
                @Override
                public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return new MainViewHolder(LayoutInflater.from(NewCommodityDetailActivity.this.mContext).inflate(R.layout.commodity_new_detail_time_limit, parent, false));
                }

                @Override
                public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }


            };

            adapters.add(adapter_time_limit);
            index++;
        }


        if (adapters.contains(adapter_information)) {
            adapters.remove(adapter_information);
        }
        // The information section is always present. Its callbacks toggle the favorite and open
        // the SKU dialog in buy mode.
        SingleLayoutHelper singleLayoutHelper1 = new SingleLayoutHelper();


        adapter_information = new NewCommodityDetailInformationAdapter(this, singleLayoutHelper1, 1, null, bean) {
            @NonNull
            @Override
            public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MainViewHolder(LayoutInflater.from(NewCommodityDetailActivity.this.mContext).inflate(R.layout.commodity_new_detail_information, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }


        };
        adapter_information.setOnInformationCallback(new NewCommodityDetailInformationAdapter.OnInformationCallback() {
            @Override
            public void favoriteClick() {
                NewCommodityDetailActivity.this.favoriteClick();
            }

            @Override
            public void upgradeClick() {
                show_sku_select_dialog(1, "0", false);
            }
        });
        adapters.add(adapter_information);
        index++;


        if (adapters.contains(adapter_service)) {
            adapters.remove(adapter_service);
        }
        // The service section is always present. It handles coupon, service-description and
        // membership-ad taps.
        SingleLayoutHelper singleLayoutHelper2 = new SingleLayoutHelper();

        adapter_service = new NewCommodityDetailServiceAdapter(this, singleLayoutHelper2, 1, null, bean) {
            @NonNull
            @Override
            public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MainViewHolder(LayoutInflater.from(NewCommodityDetailActivity.this.mContext).inflate(R.layout.commodity_new_detail_service, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };


        adapter_service.setOnServiceCallBack(new NewCommodityDetailServiceAdapter.OnServiceCallBack() {

            @Override
            public void couponClick() {
                // Shows coupons, promotions and meet-reduce data taken from the same bean this
                // page was built from.
                commodityCouponDialog = new CommodityCouponDialog(mContext, getString(R.string.get_coupons), bean.getCoupons(), bean.getPromotions(), bean.getPromotion_desc(), bean.getMeet_reduce_promotion());
                commodityCouponDialog.show();
                commodityCouponDialog.setOnButtonClickListener(new CommodityCouponDialog.OnButtonClickListener() {
                    @Override
                    public void btnClick(String coupon_id, int position) {
                        if (TextUtils.isEmpty(SPUtils.getInstance().getString("customer_id"))) {
                            startActivitry(QuickLoginActivity.class, new String[][]{{"intentSource", getString(R.string.commodity_detail)}});
                        } else {
                            show_progressDialog();
                            // Claiming here leaves max_discount_coupon_id unchanged. When it is
                            // "0", the result only shows a toast and no order is confirmed.
                            mPresenter.pickUpSalesrule(coupon_id, id);
                            CouponMessage couponMessage = bean.getCoupons().get(position);
                        }
                    }

                    @Override
                    public void giveawayCallback(String gift, String productId) {

                    }

                    @Override
                    public void meetReduceCallback() {

                    }
                });
            }

            @Override
            public void serviceClick() {
                new ActivityDialog(mContext, getString(R.string.service_description), new CommodityServiceAdapter(mContext, bean.getServices())).show();

            }

            @Override
            public void onAdViewClick() {
                // Logged-in users go to the membership URL from SystemConfigStorage; others go to
                // login.
                if (UserDataManager.getInstance().isSystemLogin()) {
                    CommonUtil.goAnyWhere(NewCommodityDetailActivity.this,
                            SystemConfigStorage.getInstance().getMember_ship_url(), "", "", "", "");
                } else {
                    mContext.startActivity(new Intent(NewCommodityDetailActivity.this, QuickLoginActivity.class));
                }
            }
        });
        adapters.add(adapter_service);
        index++;

        if (adapters.contains(adapter_comment)) {
            adapters.remove(adapter_comment);
        }
        // Example order with every optional section except time-limit: banner 0, information 1,
        // service 2, comment 3 (comment_index 3), seller 4, description 5 (detail_index 5).
        if (null != bean.getComment()) {
            SingleLayoutHelper singleLayoutHelper3 = new SingleLayoutHelper();

            adapter_comment = new NewCommodityDetailCommentAdapter(this, singleLayoutHelper3, 1, null, bean) {
                @NonNull
                @Override
                public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return new MainViewHolder(LayoutInflater.from(NewCommodityDetailActivity.this.mContext).inflate(R.layout.commodity_new_detail_comment, parent, false));
                }

                @Override
                public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
            adapters.add(adapter_comment);
            // Records the position before the increment, so comment_index points at this section.
            comment_index = index;
            index++;
        }

        if (adapters.contains(adapter_seller)) {
            adapters.remove(adapter_seller);
        }
        if (null != bean.getSeller()) {
            SingleLayoutHelper singleLayoutHelper4 = new SingleLayoutHelper();

            // The seller section receives !isFormDealer as an extra flag.
            adapter_seller = new NewCommodityDetailSellerAdapter(this, singleLayoutHelper4, 1, null, bean, !isFormDealer) {
                @NonNull
                @Override
                public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return new MainViewHolder(LayoutInflater.from(NewCommodityDetailActivity.this.mContext).inflate(R.layout.commodity_new_detail_seller, parent, false));
                }

                @Override
                public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
            adapters.add(adapter_seller);
            index++;
        }

        if (adapters.contains(adapter_description)) {
            adapters.remove(adapter_description);
        }

        SingleLayoutHelper singleLayoutHelper5 = new SingleLayoutHelper();


        adapter_description = new NewCommodityDetailDescriptionAdapter(this, singleLayoutHelper5, 1, null, bean) {
            @NonNull
            @Override
            public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MainViewHolder(LayoutInflater.from(NewCommodityDetailActivity.this.mContext).inflate(R.layout.new_commodity_detail_description, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        adapters.add(adapter_description);
        // The description always comes last, so detail_index is the final position.
        detail_index = index;
        index++;

        // Publishing the list to the delegate makes the new sections appear.
        delegateAdapter.setAdapters(adapters);


        // Dealer launches keep the layout's default bottom bar and skip all state-dependent
        // buttons.
        if (!isFormDealer) {
            display_new_bottom_btn(bean);
        }

        if (bean.getShare().isCan_share()) {
            tv_share.setVisibility(View.VISIBLE);
        } else {
            tv_share.setVisibility(View.GONE);
        }
        if (bean.isShow_material_button()) {
            tvCommodityMaterial.setVisibility(View.VISIBLE);
        } else {
            tvCommodityMaterial.setVisibility(View.GONE);
        }

        // The join-group button uses an int flag (1), while the progress button below compares the
        // string "1".
        if (bean.getShow_spell_group_button() == 1) {
            ivJoinGroup.setVisibility(View.VISIBLE);
        } else {
            ivJoinGroup.setVisibility(View.GONE);

        }

        if (bean.getShow_spell_group_progress_button().equals("1")) {
            ivJoiningProgress.setVisibility(View.VISIBLE);
        } else {
            ivJoiningProgress.setVisibility(View.GONE);
        }

        // Sets the heart icon from data.isIs_favorite for the freshly loaded product.
        initFavoriteImg();
    }

    /**
     * Picks the bottom bar for the product state. Precedence is activity type, then removed
     * status, then stock, then preference status, and the cart-hidden flag applies last.
     */
    private void display_new_bottom_btn(CommodityDetailData bean) {


        // Type 3 shows the direct-upgrade bar instead of the normal one. A null or non-numeric
        // activity_type makes parseInt throw.
        if (Integer.parseInt(bean.getActivity_type()) == 3) {
            //直升券
            ll_bottom.setVisibility(View.GONE);
            zsqBottomView.setVisibility(View.VISIBLE);
        } else {
            ll_bottom.setVisibility(View.VISIBLE);
            zsqBottomView.setVisibility(View.GONE);
            rl_kefu.setVisibility(View.VISIBLE);
            rl_cart.setVisibility(View.VISIBLE);
        }

        // Shows the cart badge only for a positive cart_num, which must be numeric.
        if (Integer.valueOf(bean.getCart_num()) > 0) {
            tvCartBadge.setBadgeCount(bean.getCart_num());
            tvCartBadge.setVisibility(View.VISIBLE);
        } else {
            tvCartBadge.setVisibility(View.INVISIBLE);
        }

        long stock = 0;
        // An empty stock counts as 0 and falls into the sold-out branch.
        stock = TextUtils.isEmpty(bean.getStock()) ? stock : Long.valueOf(bean.getStock());
        // Status "0" means removed. It overrides stock and preference and shows a greyed label.
        if ("0".equals(bean.getStatus())) {
            //宝贝下架
            normal_layout.setVisibility(View.VISIBLE);
            vip_bottom_layout.setVisibility(View.GONE);
            single_btn_layout.setVisibility(View.GONE);
            normal_add_cart_btn.setVisibility(View.GONE);
            normal_buy_now_btn.setVisibility(View.VISIBLE);
            normal_buy_now_btn.setText(getString(R.string.goods_have_been_removed));
            normal_buy_now_btn.setBackgroundResource(R.drawable.new_detail_sellout_bkg);

        } else if (stock < 1) {
            //售罄
            normal_layout.setVisibility(View.VISIBLE);
            vip_bottom_layout.setVisibility(View.GONE);
            single_btn_layout.setVisibility(View.GONE);
            normal_add_cart_btn.setVisibility(View.GONE);
            normal_buy_now_btn.setVisibility(View.VISIBLE);
            normal_buy_now_btn.setText(getString(R.string.this_item_is_sold_out));
            normal_buy_now_btn.setBackgroundResource(R.drawable.new_detail_sellout_bkg);

        } else {
            // Preference "0" is normal buying with both buttons, "1" is the sale-reminder button,
            // "2" means a reminder is set, and "3" means outside sale time.
            if ("0".equals(bean.getPreference_status())) {
                //正常购买
                if (!TextUtils.isEmpty(groupType) && groupType.equals("1")) {
                    // groupType "1" hides the whole bottom bar. The add-cart button's visibility
                    // is left untouched in this case.
                    ll_bottom.setVisibility(View.GONE);
                } else {
                    normal_add_cart_btn.setVisibility(View.VISIBLE);

                }
                normal_layout.setVisibility(View.VISIBLE);
                vip_bottom_layout.setVisibility(View.GONE);
                single_btn_layout.setVisibility(View.GONE);
                normal_buy_now_btn.setVisibility(View.VISIBLE);

                normal_add_cart_btn.setText(getString(R.string.add_shop_card));
                normal_buy_now_btn.setText(getString(R.string.buy_now));
                normal_add_cart_btn.setBackgroundResource(R.drawable.bg_add_shop_card_black);
                normal_buy_now_btn.setBackgroundResource(R.drawable.shape_radius_20_212121);
            } else if ("1".equals(bean.getPreference_status())) {
                //开售提醒
                normal_layout.setVisibility(View.VISIBLE);
                vip_bottom_layout.setVisibility(View.GONE);
                single_btn_layout.setVisibility(View.GONE);
                normal_add_cart_btn.setVisibility(View.GONE);
                normal_buy_now_btn.setVisibility(View.VISIBLE);
                normal_buy_now_btn.setText(getString(R.string.sales_reminder));
                normal_buy_now_btn.setBackgroundResource(R.drawable.shape_radius_20_212121);
            } else if ("2".equals(bean.getPreference_status())) {
                //预约后
                normal_layout.setVisibility(View.VISIBLE);
                vip_bottom_layout.setVisibility(View.GONE);
                single_btn_layout.setVisibility(View.GONE);
                normal_add_cart_btn.setVisibility(View.GONE);
                normal_buy_now_btn.setVisibility(View.VISIBLE);
                normal_buy_now_btn.setText(getString(R.string.sale_reminder_has_been_set));
                normal_buy_now_btn.setBackgroundResource(R.drawable.new_detail_sellout_bkg);
            } else if ("3".equals(bean.getPreference_status())) {
                //非售卖时间
                rl_kefu.setVisibility(View.GONE);
                // Outside sale time the support and cart entries are hidden too, along with
                // add-to-cart.
                rl_cart.setVisibility(View.GONE);
                normal_layout.setVisibility(View.VISIBLE);
                vip_bottom_layout.setVisibility(View.GONE);
                single_btn_layout.setVisibility(View.GONE);
                normal_add_cart_btn.setVisibility(View.GONE);
                normal_buy_now_btn.setVisibility(View.VISIBLE);
                normal_buy_now_btn.setText(getString(R.string.not_on_sale_time));
                normal_buy_now_btn.setBackgroundResource(R.drawable.new_detail_sellout_bkg);
            }
        }
        // Applied after every branch, so a hidden cart button stays hidden even in the
        // normal-buying state.
        if (bean.isCart_button_hidden()) {
            normal_add_cart_btn.setVisibility(View.GONE);
        }

    }


    /**
     * Sends remove or add depending on the current flag. The flag flips only in the success
     * callbacks.
     */
    private void favoriteClick() {
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("customer_id"))) {
            startActivitry(QuickLoginActivity.class, new String[][]{{"intentSource", getString(R.string.commodity_detail)}});
        } else {
            if (data.isIs_favorite()) {
                mPresenter.removeFavorite(data.getProduct_id());
            } else {
                mPresenter.addFavorite(data.getProduct_id());
            }
        }
    }

    @Override
    public void getCommodityDetailFailed(String error) {
        dismiss_progressDialog();
        showToast(error);
    }

    /**
     * Both claim outcomes continue to receive_coupon_result_next, so a pending purchase is
     * confirmed even when the claim fails.
     */
    @Override
    public void pickUpSalesruleSuccess(String code, String message) {
        dismiss_progressDialog();
        showToast(message);
        receive_coupon_result_next();
    }

    @Override
    public void pickUpSalesruleFailed(String fail_message) {
        dismiss_progressDialog();
        showToast(fail_message);
        receive_coupon_result_next();
    }

    /**
     * Confirms the stored purchase after a coupon claim, but only when a claim was part of a
     * purchase and no countdown is running.
     */
    private void receive_coupon_result_next() {
        if (!"0".equals(max_discount_coupon_id) && !isCountDown) {
            // Resetting to "0" before the call stops a second claim result from confirming the
            // same purchase again.
            max_discount_coupon_id = "0";
            mPresenter.confirm_order(buy_product.toString(), buy_type, data.getSale_type(), gradeType, "0",extraParams);

        }
    }

    @Override
    public void favoriteFailed(String error) {
        dismiss_progressDialog();
        showToast(error);
    }

    @Override
    public void removeFavoriteSuccess() {
        dismiss_progressDialog();
        showToast(getString(R.string.remove_favorite_successfully));
        // Flips the local flag instead of reloading, then redraws the icon.
        data.setIs_favorite(!data.isIs_favorite());
        initFavoriteImg();
    }

    @Override
    public void addFavoriteSuccess() {
        dismiss_progressDialog();
        showToast(getString(R.string.collection_success));
        data.setIs_favorite(!data.isIs_favorite());
        initFavoriteImg();
    }

    /**
     * Picks the filled or empty heart icon; data must already be loaded.
     */
    private void initFavoriteImg() {
        if (data.isIs_favorite()) {
            iv_favorite.setImageResource(R.mipmap.goods_detail_new_favorite_icon);
        } else {
            iv_favorite.setImageResource(R.mipmap.goods_detail_new_not_favorite_icon);
        }
    }

    @Override
    public void addCartSuccess(AddShopCartBean bean) {
        dismiss_progressDialog();
        showToast(getString(R.string.add_shop_card_succeed));
        tvCartBadge.setVisibility(View.VISIBLE);
        // The badge shows the cart total from the server response, not a local count.
        tvCartBadge.setBadgeCount(bean.data.cartNum);


        // The SKU dialog stays open during the request and closes only after the add succeeds.
        if (skuSelectDialog != null) {
            skuSelectDialog.dismiss();
        }
    }

    @Override
    public void addCartFailed(String error) {
        showToast(error);
        dismiss_progressDialog();
    }


    /**
     * The data parameter here shadows the field; the product fields use this.data.
     */
    @Override
    public void confirm_order_success(ConfirmOrderData data, String code, String is_spell_group) {
        dismiss_progressDialog();
        // One toast is created and reused, so each countdown tick replaces its text instead of
        // stacking new toasts.
        Toast tst = Toast.makeText(this, "", Toast.LENGTH_LONG);
        // Code "20001" starts a countdown instead of opening the submit-order page, and
        // isCountDown blocks new confirmations until it ends.
        if (code.equals("20001")) {
            isCountDown = true;
            // interval with take(4) emits 0, 1, 2 and 3, one second apart with the first at once,
            // so the toast counts 3s, 2s, 1s and 0s.
            Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.computation())
                    .take(4)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Long aLong) {
                            // For example, tick 1 gives 3 - 1 = 2, so the toast ends in "2s".
                            Long timeout = 3 - aLong;
                            tst.setText(data.getText() + timeout + "s");
                            tst.show();
                        }

                        @Override
                        public void onError(Throwable e) {
                            isCountDown = false;
                        }

                        @Override
                        public void onComplete() {
                            // Unblocks confirmations before the optional redirect.
                            isCountDown = false;

                            // Opens the URL from the response only when one was sent.
                            if (!TextUtils.isEmpty(data.getUrl())) {
                                CommonUtil.goAnyWhere(NewCommodityDetailActivity.this, data.getUrl(), "", "", "", "");
                            }
                        }
                    });
        } else {
            // Any other code goes to the submit-order page, carrying the same buy_product that was
            // confirmed, the server's extra_params and the whole ConfirmOrderData.
            ARouter.getInstance().build("/order/SubmitOrderActivity")
                    .withString("convert", this.data.getProduct_type())
                    .withString("buy_type", "2")
                    .withString("live_room_id", null == liveId ? "0" : liveId)
                    .withString("saleType", this.data.getSale_type())
                    .withString("buy_product", buy_product.toString())
                    .withString("specialCartType", gradeType)
                    .withString("is_spell_group", is_spell_group)
                    .withString("extra_params", data.getExtra_params())
                    .withSerializable("confirm_order_data", data)
                    .navigation();
        }
    }

    @Override
    public void setSaleRemainSuccess() {
        // Reloads so that the bottom bar switches to the reminder-set state from the server.
        mPresenter.getCommodityDetail(id, "", isFormDealer,gradeType, zoneId, extraParams);
        ToastUtil.showToast(getString(R.string.appointment_successful_tip));
    }

    @Override
    public void confirm_order_failed(String error) {
        dismiss_progressDialog();
        showToast(error);
    }


    @Override
    public void setSaleRemainFail(String message) {
        showToast(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /*接受登陆成功之后的广播，重新请求商品详情*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent event) {
        //获取客户信息
        UserDataManager.getInstance().requestCustomerInfo(null);
        // The reload reuses the injected routing fields, so it asks for the same product and
        // context as onCreate did.
        if (null != mPresenter) {
            mPresenter.getCommodityDetail(id, "", isFormDealer, gradeType, zoneId, extraParams);
        }
    }
}
