/*
 * Holds the route path strings used to address screens by name, one public static final String per
 * screen. Most values are a slash-led group segment followed by a screen segment, such as
 * /login/PwdLoginFragment, while the two bank card routes add an extra /dealer level. The Chinese
 * heading comments group the constants only loosely, and several constants sit under a heading
 * whose topic differs from their group segment, so the string value, not its position, decides
 * which group a route belongs to. The class has no state or methods and is only read.
 */
package com.dralabex.managerlibrary.router;

/**
 * Each field is a compile-time constant, so Java copies its value into every class that reads it;
 * after changing a value, every module that uses it has to be recompiled or it keeps the old
 * string.
 */
public class AroutePath {

    /**
     * The only route in the /index group; the category screen below uses /home instead.
     */
    public static final String MAIN_ACTIVITY = "/index/MainActivity";
    //分类
    public static final String CATEGORY_FRAGMENT = "/home/CategoryFragment";

    //登录
    public static final String LOGIN_CODE_LOGIN = "/login/CodeLoginActivity";
    /**
     * Shares the /login group with the password and code login screens, although no heading names
     * it.
     */
    public static final String BAN_ACCOUNT_ACTIVITY = "/login/BanAccountActivity";
    //忘记密码
    public static final String FORGET_PED_FRAGMENT = "/login/ForgetPwdFragment";
    //设置新密码
    public static final String SET_NEW_PED_FRAGMENT = "/login/SetNewPwdFragment";
    //登录密码
    public static final String PWD_LOGIN_FRAGMENT = "/login/PwdLoginFragment";

    /**
     * Alone in the /pay group; nothing else in this class begins with that segment.
     */
    public static final String PAY_ACTIVITY = "/pay/PayActivity";
    //营销中心
    public static final String GET_COUPON_FRAGMENT = "/coupon/GetCouponFragment";
    /**
     * Listed under the marketing heading with the coupon route, yet its group segment is /point
     * rather than /coupon.
     */
    public static final String POINT_ACTIVITY = "/point/PointActivity";
    //设置
    public static final String WEB_ACTIVITY = "/web/BridgeActivity";
    /**
     * Uses the /setting group, the same one as the upload screen near the end of the class, while
     * WEB_ACTIVITY above it under the same heading is in /web.
     */
    public static final String ABOUTUS_ACTIVITY = "/setting/AboutUsActivity";

    //订单
    public static final String ORDER_SUBMIT_ACTIVITY = "/order/SubmitOrderActivity";
    /**
     * These four detail, search and list routes share the /order group with the sale order routes
     * listed further down under the order list heading.
     */
    public static final String ORDER_DETAIL_ACTIVITY = "/order/OrderDetailActivity";
    public static final String ORDER_SEARCH_RESULT_ACTIVITY = "/order/OrderSearchResultActivity";
    public static final String STORAGE_ORDER_DETAIL_ACTIVITY = "/order/StorageOrderDetailActivity";
    public static final String STORAGE_ORDER_LIST_ACTIVITY = "/order/StorageOrderListActivity";

    /**
     * STORE_CLASSIFY_FRAGMENT, STORE_SEARCH_ACTIVITY and STORE_FRAGMENT make up the /store group;
     * STORE_ACTIVITY further down looks alike by name but lives in /shop.
     */
    public static final String STORE_CLASSIFY_FRAGMENT = "/store/StoreClassifyFragment";
    //搜索
    public static final String STORE_SEARCH_ACTIVITY = "/store/StoreSearchActivity";
    public static final String STORE_FRAGMENT = "/store/StoreFragment";

    //商品
    public static final String COMMODITY_DETAIL_ACTIVITY = "/goods/CommodityDetailActivity";
    //材料详情
    public static final String MATERIAL_DETAIL_ACTIVITY = "/goods/MaterialDetailActivity";
    //查看大图
    public static final String LOOK_PICTURE_FRAGMENT = "/goods/LookPictureFragment";
    //评论
    public static final String COMMENT_ACTIVITY = "/goods/CommentActivity";
    //收取产品
    public static final String PURCHASE_ACTIVITY = "/aftersale/NewPurchaseProductActivity";


    //收藏
    public static final String GATHER_GOODS_FRAGMENT = "/cart/GatherGoodsFragment";
    //购物车
    public static final String SHOP_CART_FRAGMENT = "/cart/ShopCartFragment";
    //服务-售后
    public static final String AFTER_SALE_SERVE_FRAGMENT = "/aftersale/AfterSaleServeFragment";
    //退款详情
    public static final String REFUND_DETAILS_FRAGMENT = "/aftersale/RefundDetailsFragment";
    //退货重发
    public static final String RETURN_REDELIVER_ACTIVITY = "/aftersale/ReturnRedeliverActivity";
    //发送物流信息
    public static final String SEND_LOGISTIC_INFO_FRAGMENT = "/aftersale/SendLogisticInfoFragment";
    //售后详情
    public static final String AFTERSALE_DETAIL_ACTIVITY = "/aftersale/AfterSaleDetailActivity";
    //采购售后详情
    public static final String AFTER_SALE_PURCHASE_DETAIL_ACTIVITY = "/aftersale/AfterSalePurchaseDetailActivity";
    //采购售后列表
    public static final String AFTER_SALE_PURCHASE_LIST_ACTIVITY = "/aftersale/AfterSalePurchaseListActivity";


    //拣货
    public static final String  PICK_GOODS_ACTIVITY = "/pickgoods/PickGoodsActivity";
    //拣货订单
    public static final String PICK_GOODS_ORDER_LIST_FRAGMENT = "/pickgoods/PickGoodsOrderListFragment";
    //拣货列表
    public static final String PICK_GOODS_LIST_FRAGMENT = "/pickgoods/PickGoodsListFragment";

    //小店-库存
    public static final String STOCK_CHANGE_FRAGMENT = "/shop/StockChangeFragment";
    /**
     * The stock routes and STORE_ACTIVITY use /shop, the same group as the dealer store management
     * routes below.
     */
    public static final String STOCK_DETAILS_FRAGMENT = "/shop/StockDetailsFragment";
    public static final String STORE_ACTIVITY = "/shop/StoreActivity";

    //收益信息
    public static final String ACCUMULATED_INCOME_FRAGMENT = "/income/AccumulatedIncomeFragment";
    //收益明细
    public static final String INCOME_DETAILS_FRAGMENT = "/income/InComeDetailsFragment";
    //解冻
    public static final String UNFREEZE_ACTIVITY = "/income/UnfreezeActivity";
    //收支明细
    public static final String INCOME_AND_EXPEND_ACTIVITY = "/income/IncomeAndExpendActivity";
    //收益未清算
    public static final String UN_CLEAR_ACCOUNT_FRAGMENT = "/income/UnClearAccountFragment";
    //收益清算明细
    public static final String CLEAR_ACCOUNT_DETAILS_FRAGMENT = "/income/ClearAccountDetailsFragment";
    //收益未清算明细
    public static final String UN_CLEAR_ACCOUNT_DETAILS_FRAGMENT = "/income/UnClearAccountDetailsFragment";
    //收益提现下列表
    public static final String WITHDRAW_LIST_FRAGMENT = "/income/WithdrawListFragment";
    //收益提现明细
    public static final String WITHDRAW_DETAILS_FRAGMENT = "/income/WithdrawDetailsFragment";
    //收益申请提现
    public static final String APPLY_WITHDRAW_FRAGMENT = "/income/ApplyWithdrawFragment";
    //解冻列表
    public static final String UNFREEZE_LIST_FRAGMENT = "/income/UnfreezeListFragment";


    //品牌精选 小草优选
    public static final String BRAND_GRASS_SPECIAL_ACTIVITY = "/brand/BrandGrassSpecialActivity";
    //品牌精选 品牌甄选
    public static final String BRAND_CAREFULLY_ACTIVITY = "/brand/BrandCarefullyActivity";
    //订单列表
    public static final String SALE_ORDER_DETAIL_ACTIVITY = "/order/SaleOrderDetailActivity";
    /**
     * Placed after the brand routes but belongs to /order, beside ORDER_DETAIL_ACTIVITY and the
     * other order screens.
     */
    public static final String DEALER_SALE_ORDERS_ACTIVITY = "/order/DealerSaleOrdersActivity";


    //订单物流
    //选择物流公司
    public static final String LOGISTICS_COMPANY_ACTIVITY = "/purchase/LogisticsCompanyActivity";
    //采购订单列表
    public static final String PURCHASE_ORDERS_ACTIVITY = "/purchase/PurchaseOrdersActivity";
    //采购订单商品列表
    public static final String PURCHASE_PRODUCT_DETAIL_ACTIVITY = "/purchase/PurchaseProductDetailActivity";
    //订单流程
    public static final String ORDER_FLOW_ACTIVITY = "/purchase/OrderFlowActivity";
    //物流信息
    public static final String PURCHASE_SHIPPING_ACTIVITY = "/purchase/PurchaseShippingActivity";
    //采购购物车
    public static final String PURCHASE_SHOP_CART_ACTIVITY = "/purchase/PurchaseShopCartActivity";


    //经销商店铺
    //经销商店铺商品管理
    public static final String DEALER_PRODUCT_MANAGER_ACTIVITY = "/shop/DealerProductManagerActivity";
    //经销商店铺商品已下架商品
    public static final String DEALER_SOLD_OUT_PRODUCT_ACTIVITY = "/shop/DealerSoldOutProductActivity";
    //经销商店铺物流设置
    public static final String DEALER_SHIPPING_MANAGER_ACTIVITY = "/shop/DealerShippingManagerActivity";
    //经销商店铺信息
    public static final String DEALER_STORE_INFO_ACTIVITY = "/shop/DealerStoreInfoActivity";
    //经销商工作台
    public static final String DEALER_BENCH_FRAGMENT = "/shop/DealerBenchFragment";
    //经销商物流详情
    public static final String DEALER_SHIPPING_DETAIL_ACTIVITY = "/shop/DealerShippingDetailActivity";
    //经销商物流列表
    public static final String DEALER_SHIPPING_LIST_ACTIVITY = "/shop/DealerShippingListActivity";






    //代销商银行卡
    //银行卡管理
    public static final String DEALER_BACK_CARD_MANAGE_ACTIVITY = "/cash/dealer/DealerBankCardManageActivity";
    //添加银行卡
    public static final String DEALER_BACK_CARD_INSERT_ACTIVITY = "/cash/dealer/DealerBankCardInsertActivity";


    /**
     * The screen segment here starts with a lowercase u, unlike its neighbours; string comparison
     * is case-sensitive, so the value has to be used exactly as written.
     */
    public static final String PERSONAL_UPDATE_MOBILE = "/personal/updateMobileActivity";
    /**
     * Second route in the /personal group.
     */
    public static final String PERSONAL_UPDATE_ENVIRONMENT = "/personal/UpdateEnvironmentActivity";
    /**
     * ANCHOR_LIVE and COMMODITY_STUDIO open the /studio group, which also holds the playback and
     * preview routes that follow.
     */
    public static final String ANCHOR_LIVE = "/studio/AnchorLiveActivity";
    public static final String COMMODITY_STUDIO = "/studio/CommodityStudioActivity";
    //直播回放
    public static final String LIVE_PLAYBACK = "/studio/LivePlaybackActivity";
    //视频预览
    public static final String LIVE_PREVIEW = "/studio/LivePreviewActivity";
//设置 资料上传
    public static final String SETTING_UPLOAD_CROSS_BORDER_NAME = "/setting/UploadCrossBorderNameActivity";
//    替货商品
    public static final String MATERIAL_PRODUCT_DETAILS_ACTIVITY = "/material/MaterialProductDetailsActivity";
}
