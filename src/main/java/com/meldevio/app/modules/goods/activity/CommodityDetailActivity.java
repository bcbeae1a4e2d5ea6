/*
 * Shows one product's detail page. onCreate injects the route extras, sets up a vlayout
 * RecyclerView and asks the presenter for the product by id. The presenter answers through
 * showCommodityDetail, which rebuilds the stacked one-item sections, records where the comment,
 * detail and recommend sections start, and lays out the bottom buttons. A scroll listener reads
 * those start positions to fade in the title bar and highlight one of four tabs, and tapping a tab
 * scrolls back to its position. Cart, buy and coupon actions go through SKU selection, then
 * through the presenter's addCart, pickUpSalesrule and confirm_order, whose results return through
 * the View callbacks here; the field data holds the latest product for all of them.
 */
package com.meldevio.app.modules.goods.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.utils.status.StatusBarUtils;
import com.dralabex.baselibrary.bean.goods.CommodityDetailData;
import com.dralabex.baselibrary.bean.goods.CommodityShareMessage;
import com.dralabex.baselibrary.bean.goods.CouponMessage;
import com.dralabex.baselibrary.bean.order.ConfirmOrderData;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.commonbean.product.ProductMessage;
import com.dralabex.commonbean.product.ProductTag;
import com.dralabex.managerlibrary.sobot.SobotHyperlinkListener;
import com.dralabex.managerlibrary.sobot.SobotManager;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.dralabex.middlelib.eventbus.event.LoginSuccessEvent;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.base.FragmentHostActivity;
import com.meldevio.app.base.MainViewHolder;
import com.meldevio.app.businessmodule.usermodule.login.index.QuickLoginActivity;
import com.meldevio.app.modules.bridge.BridgeActivity;
import com.meldevio.app.modules.cart.beans.AddShopCartBean;
import com.meldevio.app.modules.goods.ActivityDialog;
import com.meldevio.app.modules.goods.CommodityCouponDialog;
import com.meldevio.app.modules.goods.adapter.CommodityDetailBannerAdapter;
import com.meldevio.app.modules.goods.adapter.CommodityDetailCommentAdapter;
import com.meldevio.app.modules.goods.adapter.CommodityDetailDescriptionAdapter;
import com.meldevio.app.modules.goods.adapter.CommodityDetailFansTimeLimitAdapter;
import com.meldevio.app.modules.goods.adapter.CommodityDetailFootAdapter;
import com.meldevio.app.modules.goods.adapter.CommodityDetailInformationAdapter;
import com.meldevio.app.modules.goods.adapter.CommodityDetailRecommendProductAdapter;
import com.meldevio.app.modules.goods.adapter.CommodityDetailSellerAdapter;
import com.meldevio.app.modules.goods.adapter.CommodityDetailServiceAdapter;
import com.meldevio.app.modules.goods.adapter.CommodityDetailTimeLimitAdapter;
import com.meldevio.app.modules.goods.adapter.CommodityServiceAdapter;
import com.meldevio.app.modules.goods.beans.ShareProductBean;
import com.meldevio.app.modules.goods.contract.CommodityDetailContract;
import com.meldevio.app.modules.goods.contract.CommodityDetailPresenter;
import com.meldevio.app.modules.goods.widget.PurchaseDialog;
import com.meldevio.app.modules.goods.widget.SkuSelectDialog;
import com.meldevio.app.utils.CommonUtil;
import com.meldevio.app.widget.ImageDialog;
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

/**
 * Implements the contract's View callbacks, so the presenter can report detail, coupon, favourite,
 * cart and order results back to this screen on top of what BaseActivity provides.
 */
public class CommodityDetailActivity extends BaseActivity<CommodityDetailPresenter> implements CommodityDetailContract.View {

    /**
     * The route extras below are filled by the generated injector when onCreate calls ARouter
     * inject. Each annotation name must match the key the caller put in the Intent.
     */
    @Autowired(name = "id")
    String id;

    @Autowired(name = "anchor_id")
    String anchor_id;

    @Autowired(name = "button_name")
    String button_name;

    @Autowired(name = "isAnalytics")
    boolean isAnalytics;

    @Autowired(name = "isPlayBack")
    boolean isPlayBack;

    /**
     * share() uses this as the source page name when ad_name is empty, ahead of sourcePage.
     */
    @Autowired(name = "product_sourcepage")
    String product_sourcepage;


    /**
     * share() passes this to the share dialog as the source id only when ad_id is empty.
     */
    @Autowired(name = "source_page_id")
    String sourcePageId;

    @Autowired(name = "source_page")
    String sourcePage;

    @Autowired(name = "source_module")
    String sourceModule;//来源模块

    @Autowired(name = "source_element")
    String sourceElement;//来源元素

    @Autowired(name = "source_position")
    String sourcePosition;//来源位置

    //广告id
    @Autowired(name = "ad_id")
    String ad_id;

    //广告名称
    @Autowired(name = "ad_name")
    String ad_name;

    //关键词
    @Autowired(name = "key_word")
    String key_word;
    //关键词类型
    @Autowired(name = "key_word_type")
    String key_word_type;

    //是否来自直播间
    @Autowired(name = "isFromLive")
    boolean isFromLive;
    /**
     * Sent as live_room_id when the order page opens, with null replaced by "0". It is also sent
     * as liveId to the purchase page.
     */
    @Autowired(name = "liveId")
    String liveId;

    /**
     * When true, showCommodityDetail skips display_bottom_btn, so the bottom bar keeps its layout
     * defaults. The seller section also receives the negated flag, and the detail request sends it
     * as well.
     */
    @Autowired(name = "isFormDealer")
    boolean isFormDealer = false;//是否来自经销商

    /**
     * Used only to post the delayed tab highlight in delay_show_tag.
     */
    @BindView(R.id.root)
    View root;
    /**
     * Starts fully transparent in onCreate. After that, the scroll listener sets its background
     * colour and its alpha on every scroll.
     */
    @BindView(R.id.title_layout)
    View title_layout;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_share)
    ImageView tv_share;
    @BindView(R.id.rl_recommend)
    View rl_recommend;
    @BindView(R.id.iv_back_top)
    View iv_back_top;
    /**
     * The four tvTag views are underline markers and the tvTag...1 views are their labels. showTag
     * toggles the markers between INVISIBLE and VISIBLE and recolours the labels.
     */
    @BindView(R.id.tv_tag_goods)
    View tvTagGoods;
    @BindView(R.id.tv_tag_comment)
    View tvTagComment;
    @BindView(R.id.tv_tag_detail)
    View tvTagDetail;
    @BindView(R.id.tv_tag_recommend)
    View tvTagRecommend;
    @BindView(R.id.tv_tag_goods1)
    TextView tvTagGoods1;
    @BindView(R.id.tv_tag_comment1)
    TextView tvTagComment1;
    @BindView(R.id.tv_tag_detail1)
    TextView tvTagDetail1;
    @BindView(R.id.tv_tag_recommend1)
    TextView tvTagRecommend1;
    @BindView(R.id.rl_kefu)
    View rl_kefu;
    @BindView(R.id.rl_cart)
    View rl_cart;
    @BindView(R.id.ll_bottom)
    View ll_bottom;
    /**
     * The tab strip's alpha follows the title fade, so the tabs cannot be seen while the page sits
     * at its top.
     */
    @BindView(R.id.ll_jump_con)
    LinearLayout ll_jump_con;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.normal_add_cart_btn)
    TextView normal_add_cart_btn;
    @BindView(R.id.normal_buy_now_btn)
    TextView normal_buy_now_btn;
    @BindView(R.id.single_btn)
    TextView single_btn;
    /**
     * The vip_* views form the alternative bottom bar that display_bottom_btn picks for product
     * type "1" under the conditions checked there.
     */
    @BindView(R.id.vip_buy)
    View vip_buy;
    @BindView(R.id.vip_buy_name)
    TextView vip_buy_name;
    @BindView(R.id.vip_save_money)
    TextView vip_save_money;
    @BindView(R.id.vip_earn_money)
    TextView vip_earn_money;
    @BindView(R.id.vip_sell)
    View vip_sell;
    @BindView(R.id.vip_bottom_layout)
    View vip_bottom_layout;
    @BindView(R.id.vip_earn_name)
    TextView vipEarnName;
    /**
     * Shown in place of ll_bottom when the activity type parses to 3.
     */
    @BindView(R.id.ll_bottom_zsq)
    RelativeLayout zsqBottomView;
    @BindView(R.id.normal_layout)
    View normal_layout;
    @BindView(R.id.single_btn_layout)
    View single_btn_layout;
    @BindView(R.id.material)
    View material;
    @BindView(R.id.brand_introduction)
    View brandIntroduction;
    @BindView(R.id.commodity_detail_zsq_btn)
    TextView zsqBtn;
    @BindView(R.id.view_live)
    View viewLive;
    RxBus rxBus;
    /**
     * Badge on the cart icon. It is set from cart_num when the detail loads and from the count
     * returned after each add to cart.
     */
    @BindView(R.id.tvCartBadge)
    MaterialBadgeTextView tvCartBadge;

    /**
     * A single DelegateAdapter holds every section, and showCommodityDetail replaces its adapter
     * list in display order.
     */
    DelegateAdapter delegateAdapter;
    /**
     * Ordered section list. Every section holds one item, so a section's place in this list is
     * also its adapter position; that is the value stored in comment_index, detail_index and
     * recommend_index.
     */
    final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

    /**
     * The latest product from the presenter. It is null until the first showCommodityDetail, which
     * is why the scroll listener, shareIconCom and show_sku_select_dialog check it first.
     */
    CommodityDetailData data;

    CommodityDetailBannerAdapter adapter_banner;
    CommodityDetailTimeLimitAdapter adapter_time_limit;
    CommodityDetailFansTimeLimitAdapter adapter_fans_time_limit;
    CommodityDetailInformationAdapter adapter_information;
    CommodityDetailServiceAdapter adapter_service;
    CommodityDetailCommentAdapter adapter_comment;
    CommodityDetailSellerAdapter adapter_seller;
    CommodityDetailDescriptionAdapter adapter_description;
    CommodityDetailRecommendProductAdapter adapter_recommend_product;
    CommodityDetailFootAdapter adapter_foot;


    ConfirmDialog confirmDialog;
    /**
     * index counts sections while showCommodityDetail builds them. The other four hold the
     * position where each tab's section starts; commodity_index is not set in this class, so it
     * stays 0, the top of the list.
     */
    int index = 0, commodity_index, comment_index, detail_index, recommend_index;
    /**
     * Adds up every scroll delta and is reset to 0 when the back-to-top button is pressed.
     */
    int distanceY;

    /**
     * Created on the first cart or buy tap for a product whose can_purchase flag is set, then
     * reused by both buttons. Both listeners open the purchase page for id and liveId.
     */
    private PurchaseDialog purchaseDialog;
    private ImageDialog vipExclusiveDialog;
    /**
     * A new dialog is built on each show_sku_select_dialog call. addCartSuccess dismisses the most
     * recent one.
     */
    SkuSelectDialog skuSelectDialog;
    CommodityCouponDialog commodityCouponDialog;

    /**
     * Passed unchanged to every confirm_order call.
     */
    String buy_type = "2";
    /**
     * The coupon picked in the SKU dialog for an immediate buy, where "0" means none. When it is
     * non-zero, the order is confirmed only after the pickUpSalesrule result arrives, and
     * receive_coupon_result_next then resets it to "0".
     */
    String max_discount_coupon_id = "0";

    /**
     * Maps the chosen product id to its quantity, for example {"123":2}. It is rebuilt in the SKU
     * callback, sent to confirm_order, and forwarded to the order page.
     */
    JSONObject buy_product;

    /**
     * True while the four-tick countdown toast runs after confirm code "20001". While it is set,
     * every buy path skips confirm_order.
     */
    private boolean isCountDown;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commodity_detail_activity);
        // Views are bound first because init and add_listener touch them. Injection must come
        // before the detail request below, which sends the injected id.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        EventBusManager.register(this);

        StatusBarUtils.immersive(getActivity());
        // Pads the title bar by the status bar height so its icons sit below the status bar in
        // immersive mode.
        StatusBarUtils.setPaddingSmart(mContext, title_layout);

        // Recomputes the fade distance now that the real status bar height is known: 44dp of title
        // bar plus the status bar. If 44dp is 132px and the status bar is 24px, the title becomes
        // fully opaque after 156px of scroll.
        status_bar_height = ImmersionBar.getStatusBarHeight(getActivity());
        search_layout_height = ScreenUtils.dp2px(44.0F) + status_bar_height;
        title_layout.setAlpha(0);

        init();
        add_listener();

        // Only the id and the dealer flag carry data here. The result arrives through
        // showCommodityDetail, or through getCommodityDetailFailed on failure.
        mPresenter.getCommodityDetail(id, "",isFormDealer,"","","");
    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Unregistering stops loginSuccessEvent from reaching a destroyed activity. The banner
        // adapter is also destroyed, and the same happens to the old banner whenever the sections
        // are rebuilt.
        super.onDestroy();
        EventBusManager.unRegister(this);
        if (adapter_banner != null) adapter_banner.destroy();
    }

    private void init() {

        // The vlayout manager lets each section adapter supply its own layout helper. All of them
        // here use SingleLayoutHelper, one full-width item each.
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(mContext);
        virtualLayoutManager.setInitialPrefetchItemCount(10);
        recyclerView.setLayoutManager(virtualLayoutManager);

        // Keeps up to 16 off-screen views attached, plus a private pool that stores 10 views for
        // each view type from 0 to 12.
        recyclerView.setItemViewCacheSize(16);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        for (int i = 0; i < 13; i++) {
            viewPool.setMaxRecycledViews(i, 10);
        }
        // With hasConsistItemType false, vlayout keeps view types separate for each sub-adapter,
        // so view holders are not shared between sections.
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);

        recyclerView.setAdapter(delegateAdapter);

        // Runs before any detail has loaded, so shareIconCom decides with data null.
        if (shareIconCom()) {
            tv_share.setImageResource(R.mipmap.goods_detail_share_icon);
        }

        rxBus = RxBus.$();
        // Asks UserDataManager to refresh the customer profile, with no callback attached.
        UserDataManager.getInstance().requestCustomerInfo(null);


    }

    /**
     * Field initializers run before onCreate, so search_layout_height first equals 44dp with a
     * zero status bar. onCreate then reassigns it.
     */
    int status_bar_height = 0;
    // onCreate 取得 status_bar_height 后会重新计算
    float search_layout_height = ScreenUtils.dp2px(44.0F) + status_bar_height;

    private void add_listener() {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Adds the scroll step to distanceY; nothing in the listener below reads it.
                distanceY += dy;
                VirtualLayoutManager layoutManager = (VirtualLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int totalItemCount = recyclerView.getAdapter().getItemCount();

                // Only the first visible item's height is recorded, so the loop over earlier
                // positions adds 0. scrollDistance therefore equals how far the top child has
                // moved off screen.
                SparseIntArray itemRecord = new SparseIntArray();
                View itemView = recyclerView.getLayoutManager().getChildAt(0);
                int scrollDistance = 0;
                if (itemView != null) {
                    scrollDistance = -itemView.getTop();
                    itemRecord.put(firstVisibleItemPosition, itemView.getHeight());
                    for (int i = 0; i < firstVisibleItemPosition; i++) {
                        scrollDistance += itemRecord.get(i);
                    }
                }
                // Scales the distance over search_layout_height to 0-255. With a fade distance of
                // 156px, 78px gives 127 and 300px is clamped to 255.
                int alpha2 = (int) ((Math.abs(scrollDistance) / search_layout_height) * 255);
                if (alpha2 > 255) {
                    alpha2 = 255;
                } else if (alpha2 < 0) {
                    alpha2 = 0;
                }

                // Once the first item has scrolled out of view, the bar stays fully opaque
                // whatever the offset inside the current item.
                if (firstVisibleItemPosition != 0) {
                    alpha2 = 255;
                }

                // Pads the alpha to two hex digits for the ARGB colour string. For example, alpha
                // 10 gives "0a" and the colour "#0aFFFFFF".
                String hex = Integer.toHexString(alpha2);
                if (hex.length() < 2) {
                    hex = "0" + hex;
                }

                // Any opacity switches to the icon set used over a white bar and hides the
                // material and brand buttons. At zero, the other icons come back and each of those
                // buttons reappears only when data allows it.
                if (alpha2 > 0) {
                    iv_back.setImageResource(R.mipmap.goods_detail_back_icon0);
                    if (shareIconCom()) {
                        tv_share.setImageResource(R.mipmap.goods_detail_share_icon0);
                    }
                    material.setVisibility(View.GONE);
                    brandIntroduction.setVisibility(View.GONE);
                } else {
                    iv_back.setImageResource(R.mipmap.goods_detail_back_icon);
                    if (data != null && data.isShow_material_label()) {
                        material.setVisibility(View.VISIBLE);
                    }
                    if (data != null && !TextUtils.isEmpty(data.getBrand_intro_location_url())) {
                        brandIntroduction.setVisibility(View.VISIBLE);
                    }
                    if (shareIconCom()) {
                        tv_share.setImageResource(R.mipmap.goods_detail_share_icon);
                    }
                }

                title_layout.setBackgroundColor(Color.parseColor("#" + hex + "FFFFFF"));
                ll_jump_con.setAlpha(alpha2 / 255f);
                // At alpha 0 the layout itself stays at 1, so the back and share icons stay
                // visible over the banner. The fully transparent background colour and the
                // zero-alpha tab strip do the hiding.
                title_layout.setAlpha(alpha2 == 0 ? 1 : alpha2 / 255f);

                // The back-to-top button appears once the description section, or anything after
                // it, is the first visible item.
                if (firstVisibleItemPosition > detail_index - 1) {
                    iv_back_top.setVisibility(View.VISIBLE);
                } else {
                    iv_back_top.setVisibility(View.GONE);
                }

                // With no comment section, comment_index is 0 and falls back to detail_index. The
                // comment tab's range is then empty, and the comparisons below stay in ascending
                // order.
                if (comment_index == 0) {
                    comment_index = detail_index;
                }

                // Picks the tab from the first visible position compared with the section starts.
                // Example: banner 0, information 1, service 2, comment 3, seller 4, description 5,
                // recommend 6. Position 4 selects tab 1 and position 5 selects tab 2.
                if (firstVisibleItemPosition < comment_index) {
                    showTag(0);
                } else if (firstVisibleItemPosition < detail_index) {
                    showTag(1);
                } else if (firstVisibleItemPosition < recommend_index) {
                    showTag(2);
                } else {
                    showTag(3);
                }
            }
        });

    }

    /**
     * One handler serves all the bound buttons. The single_btn, vip_buy and normal cart and buy
     * branches read data without a null check, so they expect showCommodityDetail to have run
     * first.
     */
    @OnClick({R.id.vip_buy, R.id.vip_sell, R.id.tv_share, R.id.single_btn, R.id.rl_kefu, R.id.rl_cart, R.id.normal_add_cart_btn,
            R.id.normal_buy_now_btn, R.id.rl_detail, R.id.rl_comment, R.id.rl_goods, R.id.rl_recommend, R.id.iv_back_layout,
            R.id.iv_back_top, R.id.commodity_detail_zsq_btn, R.id.material,R.id.brand_introduction})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.brand_introduction:
                // Opens the brand page in BridgeActivity only when a non-empty brand intro url
                // exists.
                if (data != null && !TextUtils.isEmpty(data.getBrand_intro_location_url())) {
                    startActivitry(BridgeActivity.class, new String[][]{{"url", data.getBrand_intro_location_url()}});
                }
                break;
            case R.id.material:
                if (data != null && !TextUtils.isEmpty(data.getProduct_id())) {
                    ARouter.getInstance().build("/material/MaterialProductDetailsActivity").withString("product_id", data.getProduct_id()).navigation();
                }
                break;
            // Jumps to the section start and sets the tab 200ms later. The delay lets this
            // highlight land after the scroll listener's own showTag call caused by the jump.
            case R.id.rl_detail:
                recyclerView.scrollToPosition(detail_index);
                delay_show_tag(2);
                break;
            case R.id.rl_recommend:
                recyclerView.scrollToPosition(recommend_index);
                delay_show_tag(3);
                break;
            case R.id.rl_comment:
                recyclerView.scrollToPosition(comment_index);
                delay_show_tag(1);
                break;
            case R.id.rl_goods:
                recyclerView.scrollToPosition(commodity_index);
                delay_show_tag(0);
                break;
            case R.id.iv_back_layout:
                finish();
                break;
            case R.id.tv_share:
                share_click();
                break;
            case R.id.iv_back_top:
                // Resets the accumulated scroll together with the jump to the top.
                distanceY = 0;
                recyclerView.scrollToPosition(0);
                break;
            case R.id.rl_kefu:

                // Login here means a non-empty stored customer_id; without one, the user goes to
                // quick login.
                if (!TextUtils.isEmpty(SPUtils.getInstance().getString("customer_id"))) {
                    Information info = SobotManager.getBaseInfo();
                    SobotApi.setChatTitleDisplayMode(mContext, SobotChatTitleDisplayMode.Default, "");
                    String sobot_app_key = "";
                    String sobot_flow_company_id = "";
                    String sobot_flow_group_id = "";
                    if (data != null && data.getSeller() != null) {
                        sobot_app_key = data.getSeller().getSobot_app_key();
                        sobot_flow_company_id = data.getSeller().getSobot_flow_company_id();
                        sobot_flow_group_id = data.getSeller().getSobot_flow_group_id();
                    }
                    // A seller-specific app key moves the chat to that seller's key and flow
                    // company and group ids. With no seller key, the base info's key is kept.
                    if (!TextUtils.isEmpty(sobot_app_key)) {
                        info.setAppkey(sobot_app_key);
                        SobotManager.setSobotFlow(mContext, sobot_flow_company_id, sobot_flow_group_id, "0");
                    }
                    // Attaches the product name and first image as custom info. It also builds a
                    // goods card, marks it for auto-send and sends it with the product title,
                    // image and price.
                    if (data != null) {
                        Map<String, String> map = new HashMap<>();
                        map.put("product_name", data.getTitle());
                        String image = "";
                        if (data.getImages() != null && data.getImages().size() > 0) {
                            image = data.getImages().get(0);
                        }
                        map.put("product_image", image);
                        info.setCustomInfo(map);

                        //显示商品卡片
                        ConsultingContent consultingContent = new ConsultingContent();
                        consultingContent.setSobotGoodsTitle(data.getTitle());
                        consultingContent.setSobotGoodsImgUrl(image);
                        consultingContent.setSobotGoodsFromUrl(image);
                        consultingContent.setSobotGoodsLable("¥" + data.getPrice());
                        consultingContent.setAutoSend(true);
                        info.setConsultingContent(consultingContent);
                        SobotApi.sendCardMsg(mContext, consultingContent);
                    }


                    SobotApi.setHyperlinkListener(new SobotHyperlinkListener());
                    SobotApi.startSobotChat(this, info);
                } else {
                    startActivitry(QuickLoginActivity.class, new String[][]{{"intentSource", "商品详情"}});
                }
                break;
            case R.id.rl_cart:
                if (!TextUtils.isEmpty(SPUtils.getInstance().getString("customer_id"))) {
                    // The cart is a fragment fetched by route with from=activity and hosted in a
                    // separate activity. It is only opened for users with a customer_id.
                    Fragment fragment = (Fragment) ARouter.getInstance().build("/cart/ShopCartFragment").withString("from", "activity").navigation();
                    FragmentHostActivity.openFragment(getActivity(), fragment);
                } else {
                    startActivitry(QuickLoginActivity.class, new String[][]{{"intentSource", "商品详情"}});
                }
                break;
            case R.id.single_btn:
                // Stock is parsed as a long, and an empty stock counts as 0. With no stock, or
                // with status "0", the tap does nothing; display_bottom_btn shows the matching
                // sold-out and off-shelf labels.
                long stock = 0;
                if (!TextUtils.isEmpty(data.getStock())) {
                    stock = Long.valueOf(data.getStock());
                }
                if (stock < 1) {
                    return;
                }

                if ("0".equals(data.getStatus())) {
                    return;
                }

                // The button's own label decides the action. display_bottom_btn sets the share
                // label for product type "4" when the role level is above 0; any other label opens
                // SKU selection in buy mode 1.
                if ("立即分享".equals(single_btn.getText().toString().trim())) {
                    share_click();
                } else {
                    show_sku_select_dialog(1);
                }
                break;
            case R.id.vip_sell:
                share_click();
                break;
            case R.id.vip_buy:
                // Activity type "1" buys with the coupon chosen in the dialog (mode 1). Any other
                // type uses mode 2, which ignores the coupon.
                if ("1".equals(data.getActivity_type())) {
                    show_sku_select_dialog(1);
                } else {
                    show_sku_select_dialog(2);
                }
                break;
            case R.id.normal_add_cart_btn:
                // These buttons check login with isSystemLogin, not with the stored customer_id
                // used elsewhere.
                if (!UserDataManager.getInstance().isSystemLogin()) {
                    startActivitry(QuickLoginActivity.class, new String[][]{{"intentSource", "商品详情"}});
                    return;
                }
                // Products with can_purchase set go to the purchase page through a confirm dialog
                // and never reach SKU selection.
                if (data.isCan_purchase()) {
                    if (purchaseDialog == null) {
                        purchaseDialog = new PurchaseDialog(this, new PurchaseDialog.OnChooseListener() {
                            @Override
                            public void cancel() {
                                purchaseDialog.dismiss();
                            }

                            @Override
                            public void confirm() {
                                ARouter.getInstance().build("/purchase/PurchaseProductDetailActivity").withString("product_id", id).withString("liveId", liveId).navigation();
                                purchaseDialog.dismiss();
                            }
                        });
                    }
                    purchaseDialog.show();
                } else if (!TextUtils.isEmpty(data.getIntegral_product_vip_exclusive()) && "1".equals(data.getIntegral_product_vip_exclusive()) && (TextUtils.isEmpty(UserDataManager.getInstance().getRoleLevel()) || Integer.parseInt(UserDataManager.getInstance().getRoleLevel()) < 10)) {
                    // Reached when the vip-exclusive flag is "1" and the role level is empty or
                    // below 10; an empty level counts as below.
                    showVipExclusiveDialog();
                } else {
                    // Mode 0 makes the SKU callback add the choice to the cart.
                    show_sku_select_dialog(0);
                }
                break;
            case R.id.normal_buy_now_btn:
                if (!UserDataManager.getInstance().isSystemLogin()) {
                    startActivitry(QuickLoginActivity.class, new String[][]{{"intentSource", "商品详情"}});
                    return;
                }
                if (data.isCan_purchase()) {
                    if (purchaseDialog == null) {
                        purchaseDialog = new PurchaseDialog(this, new PurchaseDialog.OnChooseListener() {
                            @Override
                            public void cancel() {
                                purchaseDialog.dismiss();
                            }

                            @Override
                            public void confirm() {
                                ARouter.getInstance().build("/purchase/PurchaseProductDetailActivity").withString("product_id", id).withString("liveId", liveId).navigation();
                                purchaseDialog.dismiss();
                            }
                        });
                    }
                    purchaseDialog.show();
                } else if (!TextUtils.isEmpty(data.getIntegral_product_vip_exclusive()) && "1".equals(data.getIntegral_product_vip_exclusive()) && (TextUtils.isEmpty(UserDataManager.getInstance().getRoleLevel()) || Integer.parseInt(UserDataManager.getInstance().getRoleLevel()) < 10)) {
                    showVipExclusiveDialog();
                } else {
                    // Repeats the stock and status gates of single_btn before opening SKU
                    // selection in buy mode 1.
                    long stock1 = 0;
                    if (!TextUtils.isEmpty(data.getStock())) {
                        stock1 = Long.valueOf(data.getStock());
                    }
                    if (stock1 < 1) {
                        return;
                    }

                    if ("0".equals(data.getStatus())) {
                        return;
                    }
                    show_sku_select_dialog(1);
                }

                break;
            case R.id.commodity_detail_zsq_btn:
                // The bottom bar for activity type 3 always buys in mode 1, with none of the gates
                // above.
                show_sku_select_dialog(1);
                break;
        }
    }

    private void share_click() {
        // Logged-in users share at once. Others see a dialog whose cancel callback still shares
        // and whose confirm callback opens quick login.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("customer_id"))) {
            share();
        } else {
            confirmDialog = new ConfirmDialog(this, "您暂未登录", "未登录状态的分享将会无法绑定粉丝\n继续分享吗", "继续分享", "去登录", 0);
            confirmDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                @Override
                public void cancel() {
                    confirmDialog.dismiss();
                    share();
                }

                @Override
                public void confirm() {
                    confirmDialog.dismiss();
                    startActivitry(QuickLoginActivity.class, new String[][]{{"intentSource", "商品详情"}});
                }
            });
            confirmDialog.show();
        }
    }

    private void showVipExclusiveDialog() {
        if (vipExclusiveDialog == null) {
            // Built once with the fans url from system config, then reused on later taps.
            vipExclusiveDialog = new ImageDialog("会员权益商品", this, "", SystemConfigStorage.getInstance().getFansUrl(), "", "", null);
        }
        vipExclusiveDialog.show();
    }

    /**
     * type is the SKU dialog mode, and the callback reads it back: 0 adds to the cart, 1 buys now
     * with the chosen coupon, and 2 buys now without a coupon.
     */
    private void show_sku_select_dialog(int type) {
        if (data == null) {
            showToast("商品不存在");
            return;
        }

        // Agent products the user may not buy stop here, with the toast text taken from the agent
        // info.
        if (data.isProduct_is_agent() && data.getAgent_info() != null && !data.getAgent_info().isCan_buy_agent()) {
            showToast(data.getAgent_info().getToast_info());
            return;
        }

        if (TextUtils.isEmpty(SPUtils.getInstance().getString("customer_id"))) {
            startActivitry(QuickLoginActivity.class, new String[][]{{"intentSource", "商品详情"}});
        } else {
            // Every call builds a new dialog from the current data.
            skuSelectDialog = new SkuSelectDialog(this, data, type,"0",false);
            skuSelectDialog.setSkuSelectCallBack(new SkuSelectDialog.SkuSelectCallBack() {
                @Override
                public void onSkuSelect(String buy_product_id, String buy_sku, String quantity, int type, String after_coupon_id, String useCoupnFlag, String useIntegralFlag, String background) {
                    if (type == 0) {                  //加入购物车
                        show_progressDialog();
                        mPresenter.addCart(buy_product_id, quantity);
                    } else if (type == 1) {           //立即购买
                        // Keeps the coupon from the dialog so receive_coupon_result_next can tell
                        // whether a buy is waiting on the claim.
                        max_discount_coupon_id = after_coupon_id;
                        buy_product = new JSONObject();
                        try {
                            // Stores the quantity as an Integer. A non-numeric quantity is only
                            // printed, which leaves buy_product as {}.
                            buy_product.put(buy_product_id, Integer.valueOf(quantity));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A chosen coupon is claimed first. confirm_order then runs from
                        // receive_coupon_result_next, whether the claim succeeds or fails.
                        if (!"0".equals(max_discount_coupon_id)) {
                            show_progressDialog();
                            mPresenter.pickUpSalesrule(max_discount_coupon_id, id);
                        } else {
                            // Skips the order while a countdown from an earlier confirm is still
                            // running.
                            if (!isCountDown) {
                                show_progressDialog();
                                mPresenter.confirm_order(buy_product.toString(), buy_type, data.getSale_type(), "", "0", "");
                            }
                        }
                    } else if (type == 2) {
                        // Mode 2 forces "no coupon", so a coupon picked in the dialog is dropped
                        // and the order goes straight to confirm_order.
                        max_discount_coupon_id = "0";
                        buy_product = new JSONObject();
                        try {
                            buy_product.put(buy_product_id, Integer.valueOf(quantity));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!isCountDown) {
                            show_progressDialog();
                            mPresenter.confirm_order(buy_product.toString(), buy_type, data.getSale_type(), "", "0", "");
                        }
                    }
                }
            });
            skuSelectDialog.show();
        }
    }

    private void delay_show_tag(int index) {
        tabPosition = index;
        // The runnable captures the parameter index, which shadows the field of the same name; the
        // field is left untouched.
        root.postDelayed(new Runnable() {
            @Override
            public void run() {
                showTag(index);
            }
        }, 200);
    }

    private int tabPosition = 0;

    public void showTag(int index) {
        tabPosition = index;
        // Product type "4" hides the recommend tab in showCommodityDetail, so tab 3 shows as tab 2
        // for it. tabPosition keeps the value before this mapping.
        if (data != null && data.getProduct_type() != null && "4".equals(data.getProduct_type()) && index == 3) {
            index = 2;
        }
        // Every tab is reset to its hidden marker and grey label, then at most one is highlighted.
        // An index outside 0-3 leaves all tabs cleared.
        tvTagGoods.setVisibility(View.INVISIBLE);
        tvTagComment.setVisibility(View.INVISIBLE);
        tvTagDetail.setVisibility(View.INVISIBLE);
        tvTagRecommend.setVisibility(View.INVISIBLE);
        tvTagGoods1.setTextColor(0xFF525866);
        tvTagComment1.setTextColor(0xFF525866);
        tvTagDetail1.setTextColor(0xFF525866);
        tvTagRecommend1.setTextColor(0xFF525866);
        switch (index) {
            case 0:
                tvTagGoods.setVisibility(View.VISIBLE);
                tvTagGoods1.setTextColor(getResources().getColor(R.color.our_gongzhu_color));
                break;
            case 1:
                tvTagComment.setVisibility(View.VISIBLE);
                tvTagComment1.setTextColor(getResources().getColor(R.color.our_gongzhu_color));
                break;
            case 2:
                tvTagDetail.setVisibility(View.VISIBLE);
                tvTagDetail1.setTextColor(getResources().getColor(R.color.our_gongzhu_color));
                break;
            case 3:
                tvTagRecommend.setVisibility(View.VISIBLE);
                tvTagRecommend1.setTextColor(getResources().getColor(R.color.our_gongzhu_color));
                break;

        }
    }

    private void share() {
        // Does nothing until a detail has loaded.
        if (data == null) return;
        String commision = data.getMax_commission();

        String max_commission = data.getMax_double_commission();

        // Shows the larger of the two commission strings: with a max of 5.00 and a double max of
        // 8.00, 8.00 is used. Both strings must parse as floats.
        if (Float.valueOf(max_commission) > Float.valueOf(commision)) {
            //使用双返佣金额
            commision = data.getMax_double_commission();
        }
        CommodityShareMessage share = data.getShare();
        ShareCommonDialog shareCommonDialog = new ShareCommonDialog(this);
        // The dialog is shown before its data is set, so the setters below fill an already visible
        // dialog.
        shareCommonDialog.show();
        String product_type = data.getProduct_type();
        // The source id is ad_id when present, otherwise sourcePageId. The source name prefers
        // ad_name, then product_sourcepage, then sourcePage.
        shareCommonDialog.setSData("商品",
                TextUtils.isEmpty(ad_id) ? sourcePageId : ad_id,
                data.getProduct_id(),
                data.getTitle(),
                TextUtils.isEmpty(ad_name) ? TextUtils.isEmpty(product_sourcepage) ? sourcePage : product_sourcepage : ad_name,
                data.getShare().getUrl());
        shareCommonDialog.setShareData(share.getTitle(), share.getUrl(), share.getDesc(), share.getImage(),share.getJumpType(),share.getPath(),share.getMini_program_image());
        // product_type must parse as an int for the dialog.
        shareCommonDialog.setProduct_type(Integer.parseInt(product_type));
        // Product types "2", "3" and "4" pass "0" as the base commission, and every other type
        // passes data.getCommission(). Each is paired with the larger max commission found above.
        shareCommonDialog.setCommission("4".equals(product_type) || "3".equals(product_type) || "2".equals(product_type) ? "0" : data.getCommission(), commision);
        shareCommonDialog.shareGoodsDetail(new ShareProductBean(
                data.getPrice(),
                data.getIntegral_price(),
                data.getPriceTagBean().getMarket_price_tag(),
                data.getMarket_price(),
                data.getPriceTagBean().getBase_price_tag(),
                data.getDaily_price(),
                data.getPriceTagBean().getActivity_price_tag(),
                product_type, data.getShare().getMini_program_qr_code()));
    }

    @Override
    public void showCommodityDetail(CommodityDetailData data) {

        // A non-empty vip level in the response updates the stored user level.
        if (!TextUtils.isEmpty(data.getVip_level())) {
            UserDataManager.getInstance().updateUserLevel(data.getVip_level());
        }

        // Runs before this.data is replaced, so the check still sees the previous product, which
        // is null on the first load.
        if (shareIconCom()) {
            tv_share.setImageResource(R.mipmap.goods_detail_share_icon);
        }


        this.data = data;

        // Clearing the list and re-setting the adapter empties the page, so a refetch after login
        // rebuilds every section from scratch. The contains and remove checks below then find
        // nothing to remove.
        adapters.clear();
        delegateAdapter.setAdapters(adapters);
        recyclerView.setAdapter(delegateAdapter);

        // index restarts at 0 and goes up once per section added. Since each section holds one
        // item, index is always the position the next section will take.
        index = 0;
        //0商品信息
        List<String> imgs = data.getImages();
        if (adapters.contains(adapter_banner)) adapters.remove(adapter_banner);
        // The banner section is added only when the image list is non-null. Any previous banner
        // adapter is destroyed before the new one replaces it.
        if (imgs != null) {
            SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
            if (adapter_banner != null) adapter_banner.destroy();
            adapter_banner = new CommodityDetailBannerAdapter(this, layoutHelper, 1, null, data) {

                @Override
                public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new MainViewHolder(LayoutInflater.from(CommodityDetailActivity.this.mContext).inflate(R.layout.commodity_detail_banner, parent, false));
                }

                @Override
                public void onBindViewHolder(MainViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
            adapters.add(adapter_banner);
            index++;

        }
        //0商品信息
        if (adapters.contains(adapter_time_limit)) adapters.remove(adapter_time_limit);
        // The time-limit section appears only for activity type "1" with a single promotion
        // present.
        if (data.getSingle_promotion() != null && "1".equals(data.getActivity_type())) {
            SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
            adapter_time_limit = new CommodityDetailTimeLimitAdapter(this, layoutHelper, 1, null, data) {

                @Override
                public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new MainViewHolder(LayoutInflater.from(CommodityDetailActivity.this.mContext).inflate(R.layout.commodity_detail_time_limit, parent, false));
                }

                @Override
                public void onBindViewHolder(MainViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
            adapters.add(adapter_time_limit);
            index++;

        }

        //0商品信息
        if (adapters.contains(adapter_fans_time_limit)) adapters.remove(adapter_fans_time_limit);
        // The fans time-limit section needs activity type "2", a single promotion and a non-null
        // promotion type.
        if (data.getSingle_promotion() != null && data.getSingle_promotion().getType() != null && "2".equals(data.getActivity_type())) {
            SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
            adapter_fans_time_limit = new CommodityDetailFansTimeLimitAdapter(this, layoutHelper, 1, null, data) {

                @Override
                public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new MainViewHolder(LayoutInflater.from(CommodityDetailActivity.this.mContext).inflate(R.layout.commodity_detail_time_fans_limit, parent, false));
                }

                @Override
                public void onBindViewHolder(MainViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
            adapters.add(adapter_fans_time_limit);
            index++;

        }
        //0商品信息
        if (adapters.contains(adapter_information)) adapters.remove(adapter_information);
        // The information section is always added, whatever the response holds.
        SingleLayoutHelper layoutHelper0 = new SingleLayoutHelper();
        adapter_information = new CommodityDetailInformationAdapter(this, layoutHelper0, 1, null, data, true) {

            @Override
            public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new MainViewHolder(LayoutInflater.from(CommodityDetailActivity.this.mContext).inflate(R.layout.commodity_detail_information, parent, false));
            }

            @Override
            public void onBindViewHolder(MainViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        //收藏&进货
        adapter_information.setOnInformationCallback(new CommodityDetailInformationAdapter.OnInformationCallback() {
            @Override
            public void favoriteClick() {
                // Favourite taps need a stored customer_id. The current flag picks remove or add,
                // and the matching success callback flips the flag afterwards.
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("customer_id"))) {
                    startActivitry(QuickLoginActivity.class, new String[][]{{"intentSource", "商品详情"}});

                } else {
                    if (data.isIs_favorite()) {
                        mPresenter.removeFavorite(data.getProduct_id());
                    } else {
                        mPresenter.addFavorite(data.getProduct_id());
                    }
                }
            }

            @Override
            public void upgradeClick() {
                // The upgrade action opens SKU selection in buy mode 1.
                show_sku_select_dialog(1);
            }
        });
        adapters.add(adapter_information);
        index++;
        //0服务说明
        if (adapters.contains(adapter_service)) adapters.remove(adapter_service);
        // The service section is always added, right after information.
        SingleLayoutHelper layoutHelper1 = new SingleLayoutHelper();
        adapter_service = new CommodityDetailServiceAdapter(this, layoutHelper1, 1, null, data) {

            @Override
            public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new MainViewHolder(LayoutInflater.from(CommodityDetailActivity.this.mContext).inflate(R.layout.commodity_detail_service, parent, false));
            }

            @Override
            public void onBindViewHolder(MainViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };

        adapter_service.setOnServiceCallBack(new CommodityDetailServiceAdapter.OnServiceCallBack() {
            @Override
            public void couponClick() {
                // A new coupon dialog is built on each tap from the product's coupons, promotions
                // and reduction data.
                commodityCouponDialog = new CommodityCouponDialog(mContext, "优惠", data.getCoupons(), data.getPromotions(), data.getPromotion_desc(),data.getMeet_reduce_promotion());
                commodityCouponDialog.show();
                commodityCouponDialog.setOnButtonClickListener(new CommodityCouponDialog.OnButtonClickListener() {
                    @Override
                    public void btnClick(String coupon_code, int position) {
                        if (TextUtils.isEmpty(SPUtils.getInstance().getString("customer_id"))) {
                            startActivitry(QuickLoginActivity.class, new String[][]{{"intentSource", "商品详情"}});

                        } else {
                            // Claims the tapped coupon for this product id. max_discount_coupon_id
                            // is not changed here, so receive_coupon_result_next does not start an
                            // order unless an earlier buy left a coupon id pending.
                            show_progressDialog();
                            mPresenter.pickUpSalesrule(coupon_code, id);
                            CouponMessage message = data.getCoupons().get(position);
                        }

                    }

                    @Override
                    public void meetReduceCallback() {

                    }

                    @Override
                    public void giveawayCallback(String name, String desc) {

                    }
                });
            }

            @Override
            public void serviceClick() {
                // Opens the service list in a generic dialog each time it is tapped.
                new ActivityDialog(mContext, "服务说明", new CommodityServiceAdapter(mContext, data.getServices())).show();
            }
        });
        adapters.add(adapter_service);
        index++;

        //1用户评论
        if (adapters.contains(adapter_comment)) adapters.remove(adapter_comment);
        // comment_index is set only here, when a comment section exists, to the position that
        // section is about to take.
        if (data.getComment() != null) {
            comment_index = index;
            SingleLayoutHelper layoutHelper3 = new SingleLayoutHelper();
            adapter_comment = new CommodityDetailCommentAdapter(this, layoutHelper3, 1, null, data) {

                @Override
                public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new MainViewHolder(LayoutInflater.from(CommodityDetailActivity.this.mContext).inflate(R.layout.commodity_detail_comment, parent, false));
                }

                @Override
                public void onBindViewHolder(MainViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
            adapters.add(adapter_comment);
            index++;
        }

        //2商品卖家
        if (adapters.contains(adapter_seller)) adapters.remove(adapter_seller);
        // The seller section appears only when seller data exists, and it receives the negated
        // dealer flag.
        if (data.getSeller() != null) {
            SingleLayoutHelper layoutHelper4 = new SingleLayoutHelper();
            adapter_seller = new CommodityDetailSellerAdapter(this, layoutHelper4, 1, null, data, !isFormDealer) {

                @Override
                public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new MainViewHolder(LayoutInflater.from(CommodityDetailActivity.this.mContext).inflate(R.layout.commodity_detail_seller, parent, false));
                }

                @Override
                public void onBindViewHolder(MainViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
            adapters.add(adapter_seller);
            index++;
        }


        //2商品详情数据
        if (adapters.contains(adapter_description)) adapters.remove(adapter_description);
        // detail_index is always set because the description section is always added. The scroll
        // listener also uses it as the comment fallback.
        detail_index = index;
        SingleLayoutHelper layoutHelper5 = new SingleLayoutHelper();
        adapter_description = new CommodityDetailDescriptionAdapter(this, layoutHelper5, 1, null, data) {

            @Override
            public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new MainViewHolder(LayoutInflater.from(CommodityDetailActivity.this.mContext).inflate(R.layout.commodity_detail_description, parent, false));
            }

            @Override
            public void onBindViewHolder(MainViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        adapters.add(adapter_description);
        index++;

        //3推荐中心
        if (adapters.contains(adapter_recommend_product)) adapters.remove(adapter_recommend_product);
        List<ProductMessage> recommendProducts = data.getRecommend_products();
        if (recommendProducts != null && recommendProducts.size() > 0) {
            // The recommend section is added only for a non-empty list. Otherwise recommend_index
            // points at the position after the description.
            recommend_index = index;
            SingleLayoutHelper layoutHelper6 = new SingleLayoutHelper();
            adapter_recommend_product = new CommodityDetailRecommendProductAdapter(this, layoutHelper6, 1, null, data) {

                @Override
                public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new MainViewHolder(LayoutInflater.from(CommodityDetailActivity.this.mContext).inflate(R.layout.commodity_detail_recommend_products, parent, false));
                }

                @Override
                public void onBindViewHolder(MainViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);

                }
            };
            adapters.add(adapter_recommend_product);
            index++;
        } else {
            // With no recommendations this equals the position of the foot section, so the
            // recommend tab scrolls to the foot.
            recommend_index = index;
        }


        //底部
        if (adapters.contains(adapter_foot)) adapters.remove(adapter_foot);
        SingleLayoutHelper layoutHelper7 = new SingleLayoutHelper();
        // The foot section is always added last.
        adapter_foot = new CommodityDetailFootAdapter(this, layoutHelper7, 1, null, data) {

            @Override
            public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new MainViewHolder(LayoutInflater.from(CommodityDetailActivity.this.mContext).inflate(R.layout.commodity_detail_foot, parent, false));
            }

            @Override
            public void onBindViewHolder(MainViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        adapters.add(adapter_foot);
        index++;
        // Only now does the delegate receive the full list; the earlier call with the cleared list
        // emptied the view.
        delegateAdapter.setAdapters(adapters);
        // Dealer entries leave the bottom buttons as the layout defines them.
        if (!isFormDealer)
            display_bottom_btn(data);
        // data.getShare() must be non-null here, as it must in share().
        if (data.getShare().isCan_share()) {
            tv_share.setVisibility(View.VISIBLE);
        } else {
            tv_share.setVisibility(View.GONE);
        }

        // The brand and material buttons are set from the new data here. The scroll listener and
        // the login event re-check them against the same fields later.
        if (!TextUtils.isEmpty(data.getBrand_intro_location_url())) {
            brandIntroduction.setVisibility(View.VISIBLE);
        } else {
            brandIntroduction.setVisibility(View.GONE);
        }

        if (data.isShow_material_label()) {
            material.setVisibility(View.VISIBLE);
        } else {
            material.setVisibility(View.GONE);
        }
        // Product type "4" hides the recommend tab; showTag maps its index 3 to 2 to match.
        if ("4".equals(data.getProduct_type())) {
            rl_recommend.setVisibility(View.GONE);
        }
    }


    /**
     * Chooses between the two share icon sets. It returns true for agent products, for anyone not
     * logged in, and for a logged-in user on a dealer product whose role level parses to 10 or
     * more; all other cases return false. Example: logged in, dealer product, level 12 gives true
     * and level 3 gives false.
     */
    private boolean shareIconCom() {
        boolean result;
        if (data != null && data.isProduct_is_agent()) {
            return true;
        }
        if (!UserDataManager.getInstance().isSystemLogin()) {
            result = true;
        } else {

            if (data != null && data.isIs_dealer()) {
                result = Integer.parseInt(UserDataManager.getInstance().getRoleLevel()) < 10 ? false : true;
            } else {
                result = false;
            }
        }

        return result;
    }


    private void display_bottom_btn(CommodityDetailData data) {

        // The activity type must parse as an int. Type 3 swaps the regular bottom bar for the zsq
        // bar.
        if (Integer.parseInt(data.getActivity_type()) == 3) {
            ll_bottom.setVisibility(View.GONE);
            zsqBottomView.setVisibility(View.VISIBLE);
        } else {
            ll_bottom.setVisibility(View.VISIBLE);
            zsqBottomView.setVisibility(View.GONE);
        }

        // The after-coupon price and cart_num must both parse. A positive cart count shows the
        // badge and zero hides it.
        float after_coupon_price = Float.valueOf(data.getAfter_coupon_price());
        int count = Integer.valueOf(data.getCart_num());
        if (count > 0) {
            tvCartBadge.setBadgeCount(data.getCart_num());
            tvCartBadge.setVisibility(View.VISIBLE);
        } else {
            tvCartBadge.setVisibility(View.INVISIBLE);
        }
        String product_type = data.getProduct_type();

        // An empty stock is treated as 0, the same way onClick treats it.
        long stock = 0;
        if (!TextUtils.isEmpty(data.getStock())) {
            stock = Long.valueOf(data.getStock());
        }
        // Status "0" is checked before stock, so an off-shelf product shows the off-shelf label
        // even when it has stock. Both cases show only the buy button, with the sellout background
        // and its own label.
        if ("0".equals(data.getStatus())) {
            normal_layout.setVisibility(View.VISIBLE);
            vip_bottom_layout.setVisibility(View.GONE);
            single_btn_layout.setVisibility(View.GONE);
            normal_add_cart_btn.setVisibility(View.GONE);
            normal_buy_now_btn.setVisibility(View.VISIBLE);
            normal_buy_now_btn.setText("已下架");
            normal_buy_now_btn.setBackgroundResource(R.drawable.detail_sellout_bkg);
        } else if (stock < 1) {
            normal_layout.setVisibility(View.VISIBLE);
            vip_bottom_layout.setVisibility(View.GONE);
            single_btn_layout.setVisibility(View.GONE);
            normal_add_cart_btn.setVisibility(View.GONE);
            normal_buy_now_btn.setVisibility(View.VISIBLE);
            normal_buy_now_btn.setText("已售罄");
            normal_buy_now_btn.setBackgroundResource(R.drawable.detail_sellout_bkg);
        } else {
            // Product type "1" gets the vip bar only when all of these hold: the after-coupon
            // price is 0 or less, the product is not an agent product, the user is logged in, and
            // the product is either not a dealer product or the role level is below 10. Otherwise
            // it gets the regular cart and buy pair.
            if ("1".equals(product_type)) {
                if (after_coupon_price <= 0 && !data.isProduct_is_agent() && UserDataManager.getInstance().isSystemLogin() && (!data.isIs_dealer() || (data.isIs_dealer() && Integer.parseInt(UserDataManager.getInstance().getRoleLevel()) < 10))) {
                    // A role level of exactly 0 relabels the vip buy button and hides the savings
                    // text.
                    if (Integer.parseInt(UserDataManager.getInstance().getRoleLevel()) == 0) {
                        vip_buy_name.setText("立即购买");
                        vip_save_money.setVisibility(View.GONE);
                    }
                    normal_layout.setVisibility(View.GONE);
                    vip_bottom_layout.setVisibility(View.VISIBLE);
                    single_btn_layout.setVisibility(View.GONE);

                } else {
                    normal_layout.setVisibility(View.VISIBLE);
                    vip_bottom_layout.setVisibility(View.GONE);
                    single_btn_layout.setVisibility(View.GONE);
                    normal_add_cart_btn.setText("加入购物车");
                    normal_buy_now_btn.setText("立即购买");
                    {
                        // Activity type "1" shows only the buy button, with the one-line price
                        // text.
                        if ("1".equals(data.getActivity_type())) {
                            normal_add_cart_btn.setVisibility(View.GONE);
                            normal_buy_now_btn.setVisibility(View.VISIBLE);
                            normal_buy_now_btn.setBackgroundResource(R.drawable.detail_buy_bkg1);
                            display_after_coupon_price_btn(after_coupon_price, normal_buy_now_btn, 1);
                        } else {
                            normal_add_cart_btn.setVisibility(View.VISIBLE);
                            normal_buy_now_btn.setVisibility(View.VISIBLE);
                            normal_add_cart_btn.setBackgroundResource(R.drawable.detail_shopcart_bkg);
                            normal_buy_now_btn.setBackgroundResource(R.drawable.detail_buy_bkg0);
                            display_after_coupon_price_btn(after_coupon_price, normal_buy_now_btn, 0);
                        }
                    }
                }
            } else if ("2".equals(product_type)) {
                // Product type "2" keeps both buttons with the exchange label. Its buy button gets
                // the two-line price text.
                normal_layout.setVisibility(View.VISIBLE);
                vip_bottom_layout.setVisibility(View.GONE);
                single_btn_layout.setVisibility(View.GONE);
                normal_add_cart_btn.setText("加入购物车");
                normal_buy_now_btn.setText("立即兑换");
                display_after_coupon_price_btn(after_coupon_price, normal_buy_now_btn, 0);
            } else if ("3".equals(product_type)) {
                // Product type "3" uses the single button with the claim label and the one-line
                // price text.
                normal_layout.setVisibility(View.GONE);
                vip_bottom_layout.setVisibility(View.GONE);
                single_btn_layout.setVisibility(View.VISIBLE);
                single_btn.setText("立即领取");
                display_after_coupon_price_btn(after_coupon_price, single_btn, 1);
            } else if ("4".equals(product_type)) {
                normal_layout.setVisibility(View.GONE);
                vip_bottom_layout.setVisibility(View.GONE);
                single_btn_layout.setVisibility(View.VISIBLE);


                // A role level of 0 or below gets the buy label, and anything else gets the share
                // label; onClick later compares the button text against the share label.
                single_btn.setText(Integer.parseInt(UserDataManager.getInstance().getRoleLevel()) <= 0 ? "立即购买" : "立即分享");
                display_after_coupon_price_btn(after_coupon_price, single_btn, 1);

            }


            // Any tag of type "2" overrides the layout chosen above with the buy button alone and
            // the one-line price. The tag list must be non-null.
            List<ProductTag> tags = data.getTags();
            for (ProductTag tag : tags) {
                if ("2".equals(tag.getType())) {
                    normal_layout.setVisibility(View.VISIBLE);
                    vip_bottom_layout.setVisibility(View.GONE);
                    single_btn_layout.setVisibility(View.GONE);
                    normal_add_cart_btn.setText("加入购物车");
                    normal_buy_now_btn.setText("立即购买");

                    normal_add_cart_btn.setVisibility(View.GONE);
                    normal_buy_now_btn.setVisibility(View.VISIBLE);
                    normal_buy_now_btn.setBackgroundResource(R.drawable.detail_buy_bkg1);
                    display_after_coupon_price_btn(after_coupon_price, normal_buy_now_btn, 1);
                }
            }
            // The double commission replaces the base commission whenever it parses to a value
            // above 0.
            String commision = "";
            commision = data.getCommission();
            String max_commission = data.getDouble_commission();

            if (!TextUtils.isEmpty(max_commission) && Float.valueOf(max_commission)>0) {
                //使用双返佣金额
                commision = data.getDouble_commission();
            }
            // The save and earn amounts appear only when they are non-zero; for example, a
            // save_price of 12.5 gives "(省¥12.5)".
            if (!TextUtils.isEmpty(data.getSave_price()) && Double.parseDouble(data.getSave_price()) != 0) {
                vip_save_money.setText("(省¥" + data.getSave_price() + ")");
            } else {
                vip_save_money.setText("");
            }
            if (!TextUtils.isEmpty(commision) && Double.parseDouble(commision) != 0) {
                vip_earn_money.setText("(赚¥" + commision + ")");
            } else {
                vip_earn_money.setText("");
            }
            // A role level of 0 or below shows the share label in place of the sell label and
            // hides the earn amount.
            if (Integer.valueOf(UserDataManager.getInstance().getRoleLevel()) <= 0) {
                vipEarnName.setText("分享");
                vip_earn_money.setVisibility(View.GONE);
            } else {
                vipEarnName.setText("卖");
                vip_earn_money.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * Writes the coupon price into the button only when after_coupon_price is 0 or more; a
     * negative price keeps the caller's label. Type 0 puts the price on a second line in smaller
     * text, and any other type keeps it on one line. The "起" suffix is added unless
     * isIs_same_coupon_price is true.
     */
    private void display_after_coupon_price_btn(float after_coupon_price, TextView btn, int type) {
        if (after_coupon_price >= 0) {
            if (type == 0) {
                String content = "领券购买\n¥" +
                        data.getAfter_coupon_price() +
                        (data.isIs_same_coupon_price() ? "" : "起");
                SpannableString ss = new SpannableString(content);
                // The first span covers the four-character prefix (0-4), and the second starts at
                // 5, after the newline at 4. For a price of 99 with the suffix, the content has 9
                // characters and the second span covers "¥99起" at 5-9.
                ss.setSpan(new RelativeSizeSpan(0.87f), 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                ss.setSpan(new RelativeSizeSpan(0.73f), 5, content.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                btn.setText(ss);
            } else {
                btn.setText("领券购买" +
                        "¥" +
                        data.getAfter_coupon_price() +
                        (data.isIs_same_coupon_price() ? "" : "起"));
            }
        }
    }


    @Override
    public void getCommodityDetailFailed(String msg) {
        // The progress dialog is dismissed even on a first load that never showed one.
        dismiss_progressDialog();
        showToast(msg);
    }

    @Override
    public void pickUpSalesruleSuccess(String code, String msg) {
        // Success and failure both continue to receive_coupon_result_next, so a pending buy goes
        // ahead whether or not the claim succeeded.
        dismiss_progressDialog();
        showToast(msg);
        receive_coupon_result_next();
    }

    @Override
    public void pickUpSalesruleFailed(String msg) {
        dismiss_progressDialog();
        showToast(msg);
        receive_coupon_result_next();
    }

    private void receive_coupon_result_next() {
        // Continues only a buy that was waiting on a coupon claim; when max_discount_coupon_id is
        // "0", nothing more happens. The id goes back to "0" before the order call, so a later
        // coupon result cannot start a second order.
        if (!"0".equals(max_discount_coupon_id)) {
            if (!isCountDown) {
                max_discount_coupon_id = "0";
                mPresenter.confirm_order(buy_product.toString(), buy_type, data.getSale_type(), "", "0", "");
            }
        }
    }

    @Override
    public void favoriteFailed(String msg) {
        dismiss_progressDialog();
        showToast(msg);
    }

    @Override
    public void removeFavoriteSuccess() {
        dismiss_progressDialog();
        showToast("移除收藏成功");
        // Flips the flag that favoriteClick read and redraws the information section so its
        // favourite state matches.
        data.setIs_favorite(!data.isIs_favorite());
        adapter_information.notifyDataSetChanged();
    }

    @Override
    public void addFavoriteSuccess() {
        dismiss_progressDialog();
        showToast("收藏成功");
        data.setIs_favorite(!data.isIs_favorite());
        adapter_information.notifyDataSetChanged();
    }

    @Override
    public void addCartSuccess(AddShopCartBean bean) {
        dismiss_progressDialog();
        showToast("加入购物车成功");
        // The badge count comes from the add response, and the SKU dialog closes only on success.
        tvCartBadge.setVisibility(View.VISIBLE);
        tvCartBadge.setBadgeCount(bean.data.cartNum);
        if (skuSelectDialog != null) skuSelectDialog.dismiss();
    }

    @Override
    public void addCartFailed(String msg) {
        showToast(msg);
        dismiss_progressDialog();
    }

    @Override
    public void confirm_order_success(ConfirmOrderData data, String code, String msg) {
        dismiss_progressDialog();

        // A single Toast is reused for every tick, so each tick replaces the text instead of
        // stacking new toasts.
        final Toast tst = Toast.makeText(this, "", Toast.LENGTH_LONG);
        // For code "20001", interval(0, 1s).take(4) emits 0, 1, 2 and 3, so the toast reads the
        // server text followed by 3s, 2s, 1s and 0s. onComplete then clears isCountDown and opens
        // the returned url if there is one.
        if (code.equals("20001")) {

            isCountDown = true;
            Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.computation())
                    .take(4)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Long value) {
                            tst.setText(data.getText() + (3 - value) + "s");
                            tst.show();
                        }

                        @Override
                        public void onError(Throwable e) {
                            isCountDown = false;
                        }

                        @Override
                        public void onComplete() {
                            isCountDown = false;
                            if (!TextUtils.isEmpty(data.getUrl())) {
                                CommonUtil.goAnyWhere(CommodityDetailActivity.this, data.getUrl(), "", "", "", "");
                            }
                        }
                    });
        } else {
            // Every other code opens the order page, using this.data for the product because the
            // parameter data holds the confirm result. It passes buy_type "2", the live room id
            // and buy_product.
            ARouter.getInstance().build("/order/SubmitOrderActivity")
                    .withString("convert", this.data.getProduct_type())
                    .withString("buy_type", "2")
                    .withString("live_room_id", liveId == null ? "0" : liveId)
                    .withString("saleType", this.data.getSale_type())
                    .withString("buy_product", buy_product.toString())
                    .withSerializable("confirm_order_data", data)
                    .navigation();
        }


    }

    @Override
    public void confirm_order_failed(String msg) {
        dismiss_progressDialog();
        showToast(msg);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs on the main thread when a login elsewhere posts the event. It re-checks the material
     * and brand buttons against the current data, refreshes customer info and refetches the
     * detail, which rebuilds every section through showCommodityDetail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent event) {
        if (data != null && data.isShow_material_label()) {
            material.setVisibility(View.VISIBLE);
        } else {
            material.setVisibility(View.GONE);
        }

        if (data != null && !TextUtils.isEmpty(data.getBrand_intro_location_url())) {
            brandIntroduction.setVisibility(View.VISIBLE);
        } else {
            brandIntroduction.setVisibility(View.GONE);
        }

        UserDataManager.getInstance().requestCustomerInfo(null);
        if (mPresenter != null) mPresenter.getCommodityDetail(id, "",isFormDealer,"","","");
    }

    @Override
    public void setSaleRemainSuccess() {

    }

    @Override
    public void setSaleRemainFail(String message) {

    }

}
