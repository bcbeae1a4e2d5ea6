/*
 * Declares every HTTP call the app makes to its backend, as one Retrofit service interface. Each
 * method pairs an HTTP verb and path with how its arguments are encoded: query string, form body,
 * path segment, multipart part or a caller-built RequestBody. It also names the bean the JSON
 * reply is parsed into. Retrofit turns the interface into a proxy, and each method returns an
 * RxJava 2 Observable, so a request goes out only when a caller subscribes. The methods share no
 * state of their own: the base URL, converter and call adapter all come from the Retrofit instance
 * that builds the proxy. Paths that start with a slash resolve from the host root, other paths
 * resolve against the base URL's path, and the @Url methods take their whole address from the
 * caller.
 */
package com.meldevio.app.httpservice;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselibrary.bean.address.AddResultBean;
import com.dralabex.baselibrary.bean.address.AddressBean;
import com.dralabex.baselibrary.bean.address.AddressListBean;
import com.dralabex.baselibrary.bean.address.DefaultAddressBean;
import com.dralabex.baselibrary.bean.address.UpdateAddressBean;
import com.dralabex.baselibrary.bean.aftersale.AfterSaleBean;
import com.dralabex.baselibrary.bean.aftersale.AfterSaleDetailData;
import com.dralabex.baselibrary.bean.aftersale.AfterSaleListBean;
import com.dralabex.baselibrary.bean.aftersale.AfterSalePurchaseBtnData;
import com.dralabex.baselibrary.bean.aftersale.AfterSalePurchaseListData;
import com.dralabex.baselibrary.bean.aftersale.AfterSaleServeInfoBean;
import com.dralabex.baselibrary.bean.aftersale.CommentProductBean;
import com.dralabex.baselibrary.bean.aftersale.ExpressBean;
import com.dralabex.baselibrary.bean.aftersale.LogisticsSplitListBean;
import com.dralabex.baselibrary.bean.aftersale.NewRefundDetailsBean;
import com.dralabex.baselibrary.bean.aftersale.RefundBtnBean;
import com.dralabex.baselibrary.bean.aftersale.ReturnGoodsBean;
import com.dralabex.baselibrary.bean.aftersale.SendLogisticInfoBean;
import com.dralabex.baselibrary.bean.aftersale.ShipmentsBean;
import com.dralabex.baselibrary.bean.firstpager.AllBrandBean;
import com.dralabex.baselibrary.bean.firstpager.AllSpecailBean;
import com.dralabex.baselibrary.bean.firstpager.AwesomeDetailBean;
import com.dralabex.baselibrary.bean.firstpager.BrandListBean;
import com.dralabex.baselibrary.bean.firstpager.GoodProduct;
import com.dralabex.baselibrary.bean.firstpager.NewGoodDiscountBean;
import com.dralabex.baselibrary.bean.firstpager.NewProductDiscountBean;
import com.dralabex.baselibrary.bean.firstpager.SearchVideoBean;
import com.dralabex.baselibrary.bean.firstpager.SignBean;
import com.dralabex.baselibrary.bean.firstpager.VideoBrandBean;
import com.dralabex.baselibrary.bean.firstpager.VideoListBean;
import com.dralabex.baselibrary.bean.goods.AddFavoriteBean;
import com.dralabex.baselibrary.bean.goods.CommentBean;
import com.dralabex.baselibrary.bean.goods.CommentTabBean;
import com.dralabex.baselibrary.bean.goods.CommodityDetailBean;
import com.dralabex.baselibrary.bean.goods.GoodDetailBean;
import com.dralabex.baselibrary.bean.goods.GoodsCommentBean;
import com.dralabex.baselibrary.bean.goods.MiniProgramBean;
import com.dralabex.baselibrary.bean.goods.ProductSpecificationData;
import com.dralabex.baselibrary.bean.goods.ProductTeamBean;
import com.dralabex.baselibrary.bean.goods.ProductTeamViewBean;
import com.dralabex.baselibrary.bean.goods.ShopBean;
import com.dralabex.baselibrary.bean.goods.SimpleProductDetailData;
import com.dralabex.baselibrary.bean.order.AliPayInfoBean;
import com.dralabex.baselibrary.bean.order.CheckRefundBean;
import com.dralabex.baselibrary.bean.order.ConfirmOrderBean;
import com.dralabex.baselibrary.bean.order.ConfirmPriceBean;
import com.dralabex.baselibrary.bean.order.CreateOrderBean;
import com.dralabex.baselibrary.bean.order.OrderDetailBean;
import com.dralabex.baselibrary.bean.order.OrderListBean;
import com.dralabex.baselibrary.bean.order.OrderSendDeliveryBean;
import com.dralabex.baselibrary.bean.order.PayInfoBean;
import com.dralabex.baselibrary.bean.order.PaySuccessBean;
import com.dralabex.baselibrary.bean.order.PaymentBean;
import com.dralabex.baselibrary.bean.order.PresentationShareBean;
import com.dralabex.baselibrary.bean.order.RefreshOrderBean;
import com.dralabex.baselibrary.bean.order.SaleOrderDetailData;
import com.dralabex.baselibrary.bean.order.StorageOrderDetailData;
import com.dralabex.baselibrary.bean.order.StorageOrderListData;
import com.dralabex.baselibrary.bean.order.TradeStatusBean;
import com.dralabex.baselibrary.bean.order.WxPayInfoBean;
import com.dralabex.baselibrary.bean.pay.PaymentInfoBean;
import com.dralabex.baselibrary.bean.pay.WechatPayInfoBean;
import com.dralabex.baselibrary.bean.personal.CheckMobileBean;
import com.dralabex.baselibrary.bean.personal.CollectVideoBean;
import com.dralabex.baselibrary.bean.personal.CouponMsgBean;
import com.dralabex.baselibrary.bean.personal.FootprintBean;
import com.dralabex.baselibrary.bean.personal.GoodsBean;
import com.dralabex.baselibrary.bean.personal.MessageCenterBean;
import com.dralabex.baselibrary.bean.personal.MobileChangeStateBean;
import com.dralabex.baselibrary.bean.personal.MobileUpdateBean;
import com.dralabex.baselibrary.bean.personal.TeamMessageBean;
import com.dralabex.baselibrary.bean.personal.UploadImgBean;
import com.dralabex.baselibrary.bean.purchase.DeliveryDetailBean;
import com.dralabex.baselibrary.bean.purchase.PurchaseCartData;
import com.dralabex.baselibrary.bean.purchase.PurchaseProductData;
import com.dralabex.baselibrary.bean.shop.DealerProductManagerData;
import com.dralabex.baselibrary.bean.shop.DealerShippingDetailBean;
import com.dralabex.baselibrary.bean.shop.DealerShippingListBean;
import com.dralabex.baselibrary.bean.shop.DealerStockItemBean;
import com.dralabex.baselibrary.bean.shop.DealerStoreInfoBean;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.dralabex.commonbean.popup.CommonPopUpBean;
import com.dralabex.commonbean.product.ShareProductDataBean;
import com.meldevio.app.businessmodule.minemodule.cash.bean.BalanceCashBean;
import com.meldevio.app.businessmodule.minemodule.cash.bean.BalanceGainBean;
import com.meldevio.app.businessmodule.minemodule.cash.bean.BalanceOrderBean;
import com.meldevio.app.businessmodule.minemodule.cash.bean.CashDetailBean;
import com.meldevio.app.businessmodule.minemodule.cash.bean.CashInfoBean;
import com.meldevio.app.businessmodule.minemodule.point.model.PointDrawBean;
import com.meldevio.app.businessmodule.minemodule.point.model.PointExchangeBean;
import com.meldevio.app.businessmodule.minemodule.point.model.PointNotesBean;
import com.meldevio.app.businessmodule.minemodule.point.model.PointProductBean;
import com.meldevio.app.businessmodule.minemodule.store.bean.CollectShopBean;
import com.meldevio.app.businessmodule.settingmodule.bankcard.bean.OperateResultBean;
import com.meldevio.app.businessmodule.usermodule.login.beans.AuthBindBean;
import com.meldevio.app.businessmodule.usermodule.login.beans.AuthLoginBean;
import com.meldevio.app.businessmodule.usermodule.login.beans.CaptchaBean;
import com.meldevio.app.businessmodule.usermodule.login.beans.LoginBean;
import com.meldevio.app.modules.bridge.BackGuideBean;
import com.meldevio.app.modules.bridge.TaskRetainBean;
import com.meldevio.app.modules.cart.beans.AddShopCartBean;
import com.meldevio.app.modules.cart.beans.GatherBean;
import com.meldevio.app.modules.cart.beans.ShopCartBean;
import com.meldevio.app.modules.category.beans.CategoryAllIndexBean;
import com.meldevio.app.modules.category.beans.CategoryDetailBean;
import com.meldevio.app.modules.coupon.beans.NewCouponBean;
import com.meldevio.app.modules.coupon.beans.RedPackedDetailsBean;
import com.meldevio.app.modules.coupon.beans.RedPackedListBean;
import com.meldevio.app.modules.goods.beans.CloseLiveBean;
import com.meldevio.app.modules.goods.beans.LiveDetailBean;
import com.meldevio.app.modules.goods.beans.LivePlaybackBean;
import com.meldevio.app.modules.goods.beans.LiveRecommendedBean;
import com.meldevio.app.modules.goods.beans.LiveReminderBean;
import com.meldevio.app.modules.goods.beans.MaterialsDetailBean;
import com.meldevio.app.modules.goods.beans.RoomShareBean;
import com.meldevio.app.modules.goods.beans.StudioNumBean;
import com.meldevio.app.modules.income.dealer.model.DealerBankCardBean;
import com.meldevio.app.modules.income.dealer.model.DealerBankCardMoreBean;
import com.meldevio.app.modules.income.model.AccumulatedIncomeBean;
import com.meldevio.app.modules.income.model.ApplyWithdrawBean;
import com.meldevio.app.modules.income.model.BillBean;
import com.meldevio.app.modules.income.model.UnClearAccountBean;
import com.meldevio.app.modules.income.model.UnClearAccountDetailsBean;
import com.meldevio.app.modules.income.model.UnFreezeBean;
import com.meldevio.app.modules.income.model.UnfreezeDetailsBean;
import com.meldevio.app.modules.income.model.WithdrawChargeBean;
import com.meldevio.app.modules.income.model.WithdrawDetailsBean;
import com.meldevio.app.modules.main.beans.ScanDataBean;
import com.meldevio.app.modules.main.beans.ScanReceiveBean;
import com.meldevio.app.modules.main.beans.ScanWelfareBean;
import com.meldevio.app.modules.order.beans.ConfirmCartBean;
import com.meldevio.app.modules.pickgoods.beans.CheckOrderBean;
import com.meldevio.app.modules.pickgoods.beans.PickGoodsBean;
import com.meldevio.app.modules.pickgoods.beans.PickGoodsOrderBean;
import com.meldevio.app.modules.search.HotSearchBean;
import com.meldevio.app.modules.search.SearchBrandBean;
import com.meldevio.app.modules.search.SearchGoodBean;
import com.meldevio.app.modules.search.SearchShopBean;
import com.meldevio.app.modules.search.beans.SearchNewAssociateBean;
import com.meldevio.app.modules.search.beans.SearchProductsBean;
import com.meldevio.app.modules.shop.beans.DealerBean;
import com.meldevio.app.modules.shop.beans.StockChangeBean;
import com.meldevio.app.modules.shop.beans.StockDetailsBean;
import com.meldevio.app.modules.shop.beans.StockExplainBean;
import com.meldevio.app.modules.shop.beans.StoreBean;
import com.meldevio.app.modules.shop.beans.StoreClassifyBean;
import com.meldevio.app.modules.timelimited.model.TimeLimitedTabBean;
import com.meldevio.app.modules.timelimited.model.TimeProductsBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit checks each method's annotations on first invocation, so a badly annotated method
 * throws IllegalArgumentException only when it is first called. The Observable return type needs
 * an RxJava 2 call adapter on the Retrofit builder. Replies typed CommonBaseResponse<T> carry a
 * typed payload inside the wrapper. Raw CommonBaseResponse and CommonBaseBean replies expose only
 * the wrapper's own fields.
 */
public interface Api {

    /**
     * The caller's RequestBody is sent unchanged, so its JSON layout and media type are fixed
     * where the body is built. A null body makes Retrofit throw IllegalArgumentException instead
     * of posting nothing. The leading slash resolves the path from the host root and drops any
     * path segment on the base URL.
     */
    @POST("/v1/trade/payment/commit")
    Observable<PayInfoBean> aliPrePay(@Body RequestBody requestBody);

    /**
     * Form-encoded: the value travels as trade_no=<value> in an application/x-www-form-urlencoded
     * body. A null tradeNo is skipped, so the POST then carries an empty form.
     */
    @FormUrlEncoded
    @POST("1/payment/card_alipay_perpay")
    Observable<AliPayInfoBean> aliCardPrePay(@Field("trade_no") String tradeNo);

    /**
     * Same single trade_no form as aliCardPrePay; only the path and the reply bean differ.
     */
    @FormUrlEncoded
    @POST("1/payment/card_wx_perpay")
    Observable<WxPayInfoBean> wxCardPrePay(@Field("trade_no") String tradeNo);

    /**
     * 最优搜索
     **/
    @GET
    Observable<SearchGoodBean> getSearchGoodList(@Url String type, @Query("attributes") String attributes, @Query("brand_ids") String brand_ids, @Query("cids") String cids,
                                                 @Query("start_price") String start_price, @Query("end_price") String end_price, @Query("kw") String kw, @Query("page") String page,
                                                 @Query("page_size") String page_size, @Query("sort") String sort, @Query("promotion_type") String promotion_type);

    @GET
    Observable<HotSearchBean> getHotSearchList(@Url String url);

    /**
     * Without a leading slash the path is appended to the base URL's path. With a base path of
     * /gw/, the request goes to /gw/1/search/brand_list?kw=... A null kw leaves the parameter out
     * rather than sending the text null.
     */
    @GET("1/search/brand_list")
    Observable<SearchBrandBean> getSearchBrandList(@Query("kw") String kw);

    /**
     * Retrofit adds nothing to type here, so any query string the call needs must already be part
     * of the value.
     */
    @GET
    Observable<MessageCenterBean> getMessageCenter(@Url String type);

    /**
     * Paging numbers are strings, so callers convert them first. For kw "tea", page "1" and
     * page_size "20", the query is ?kw=tea&page=1&page_size=20, in declaration order.
     */
    @GET("1/search/seller_list")
    Observable<SearchShopBean> getSearchSellerList(@Query("kw") String kw, @Query("page") String page, @Query("page_size") String page_size);

    @GET
    Observable<SearchVideoBean> videoSearch(@Url String url);

    /**
     * Posts a caller-built body; the reply is read only through the common fields of
     * CommonBaseBean.
     */
    @POST("v1/product/favorite/add")
    Observable<CommonBaseBean> favoriteAdd(@Body RequestBody requestBody);

    /**
     * Overloads the form-based removeFavorite further down, and Java picks by argument types. One
     * RequestBody reaches v1/product/favorite/remove. Three strings reach
     * 1/customer/remove_favorite.html.
     */
    @POST("v1/product/favorite/remove")
    Observable<CommonBaseBean> removeFavorite(@Body RequestBody requestBody);

    /**
     * The converter parses the payload into ShareProductDataBean inside the CommonBaseResponse
     * wrapper; product_id is the only query value.
     */
    @GET("v1/product/share/info/get")
    Observable<CommonBaseResponse<ShareProductDataBean>> productShare(@Query("product_id") String product_id);

    /**
     * id and code are both query values, and each is omitted from the URL when null.
     */
    @GET("1/product/share_detail")
    Observable<MiniProgramBean> getMiniProgram(@Query("id") String id, @Query("code") String code);

    /**
     * The reservation details travel only in the caller's JSON body. The reply payload is
     * unwrapped to LiveReminderBean.
     */
    @POST("/v1/live/reminder/reserve")
    Observable<CommonBaseResponse<LiveReminderBean>> setLiveReminder(@Body RequestBody requestBody);

    /**
     * Appends page to whatever the caller's URL already holds. A type of p/list?x=1 with page "3"
     * becomes p/list?x=1&page=3, because Retrofit adds to an existing query string.
     */
    @GET
    Observable<PointProductBean> getPointProducts(@Url String type, @Query("page") String page);

    /**
     * Takes no arguments, so each subscription sends an identical request. Nothing in this
     * interface caches the result.
     */
    @GET("/v1/activity/trial/guide/back")
    Observable<BackGuideBean> getBackDialogData();

    /**
     * Same no-argument pattern as getBackDialogData, parsed into TaskRetainBean.
     */
    @GET("/v1/mission/leave/notice")
    Observable<TaskRetainBean> getTaskBackDialogData();

    /**
     * The payload is a List, so the converter needs a JSON array in the wrapper's payload
     * position. Any other shape fails parsing and reaches subscribers through onError.
     */
    @POST("/v1/popup/get")
    Observable<CommonBaseResponse<List<CommonPopUpBean>>> commonDialogData(@Body RequestBody requestBody);


    @FormUrlEncoded
    @POST("api/customer/get_integral")
    Observable<PointDrawBean> drawPointBean(@Field("code") String code, @Query("version") String version);

    @GET
    Observable<PointExchangeBean> getPointExchange(@Url String type, @Query("page") String page, @Query("page_size") String page_size);

    /**
     * The Java parameter index is sent under the key type, while the parameter named type is the
     * address. The call becomes <type>?page=..&page_size=..&type=<index>.
     */
    @GET
    Observable<PointNotesBean> getPointNotes(@Url String type, @Query("page") String page, @Query("page_size") String page_size, @Query("type") String index);

    /**
     * The caller builds the full address; the reply is parsed into FootprintBean.
     */
    @GET
    Observable<FootprintBean> getProductHistory(@Url String type);

    /**
     * Same caller-built address pattern as getProductHistory, parsed into VideoListBean.
     */
    @GET
    Observable<VideoListBean> getVideoList(@Url String type);

    /**
     * page fills the {page} segment: page "2" with type "a" gives
     * 1/collection/recommended/2?type=a. A null page makes Retrofit throw, since path values
     * cannot be dropped the way queries are. A slash inside the value is percent-encoded, so it
     * stays one segment.
     */
    @GET("1/collection/recommended/{page}")
    Observable<AllSpecailBean> getSpecailList(@Path("page") String page, @Query("type") String type);

    /**
     * Parameterless GET on a relative path, resolved under the base URL's path.
     */
    @GET("1/video/all")
    Observable<VideoBrandBean> getVideoBrands();

    /**
     * The caller-supplied address decides which brands are listed; no parameters are added here.
     */
    @GET
    Observable<AllBrandBean> getAllBrands(@Url String type);

    /**
     * Parameterless GET; the .html suffix is part of the path and is sent literally.
     */
    @GET("1/new_product.html")
    Observable<NewGoodDiscountBean> getNewGoodDiscount();

    /**
     * Reply parsed into GoodProduct; everything else comes from the caller's URL.
     */
    @GET
    Observable<GoodProduct> getNewGoodProducts(@Url String type);

    /**
     * Reply parsed into NewProductDiscountBean; everything else comes from the caller's URL.
     */
    @GET
    Observable<NewProductDiscountBean> getNewGoodDiscountList(@Url String type);

    /**
     * The product identity must be inside the caller's URL, because this method adds no id
     * parameter.
     */
    @GET
    Observable<GoodDetailBean> getGoodsDetail(@Url String type);

    /**
     * A single id query on a fixed .html path.
     */
    @GET("1/good_product/detail.html")
    Observable<AwesomeDetailBean> getAwesomeDetail(@Query("id") String id);

    /**
     * Caller-built address, parsed into BrandListBean.
     */
    @GET
    Observable<BrandListBean> getBrandList(@Url String url);

    /**
     * Caller-built address, parsed into ShopBean.
     */
    @GET
    Observable<ShopBean> getSeller(@Url String url);

    /**
     * Caller-built address, parsed into ProductTeamBean.
     */
    @GET
    Observable<ProductTeamBean> productTeam(@Url String url);

    /**
     * Caller-built address, parsed into ProductTeamViewBean.
     */
    @GET
    Observable<ProductTeamViewBean> productTeamView(@Url String url);

    @GET
    Observable<CommonBaseResponse<CategoryAllIndexBean>> getCategoryData(@Url String url);


    @POST("1/product/add_share_info")
    @FormUrlEncoded
    Observable<CommonBaseBean> addShareInfo(@Field("product_id") String product_id);

    /**
     * Fields are written in parameter order. product_id "12", qty "2" and timestamp "1700" give
     * the body product_id=12&qty=2&timestamp=1700.
     */
    @POST("1/cart/add_to_cart")
    @FormUrlEncoded
    Observable<CommonBaseBean> addToCart(@Field("product_id") String product_id, @Field("qty") String qty, @Field("timestamp") String timestamp);

    /**
     * Overloaded by addFavorite(String) below. Three strings select this form to
     * 1/customer/add_favorite.html. One string selects 1/partner/add_favorite, which replies with
     * AddFavoriteBean.
     */
    @FormUrlEncoded
    @POST("1/customer/add_favorite.html")
    Observable<CommonBaseBean> addFavorite(@Field("timestamp") String timestamp, @Field("id") String id, @Field("type") String type);

    /**
     * Takes the same timestamp/id/type form as addFavorite. type is forwarded unchanged, so its
     * allowed values are settled by callers and the server.
     */
    @FormUrlEncoded
    @POST("1/customer/remove_favorite.html")
    Observable<CommonBaseBean> removeFavorite(@Field("timestamp") String timestamp, @Field("id") String id, @Field("type") String type);

    /**
     * Parses into OrderDetailBean, the same bean orderDetail gets from a form POST to
     * 1/order_refund/orderDetail. Code that handles one reply can handle the other.
     */
    @GET("api/distribution/new_profit_order_detail")
    Observable<OrderDetailBean> getIncomeDetails(@Query("order_no") String order_no);

    /**
     * 邀请码相关api
     **/
    @POST("api/distribution/invite_by_code")
    @FormUrlEncoded
    Observable<CommonBaseResponse<Map<String, String>>> getInviteInfo(@Field("code") String code);

    /**
     * Four form fields, each dropped when null. The payload arrives as a flat string-to-string map
     * rather than a bean.
     */
    @POST("api/distribution/edit_note")
    @FormUrlEncoded
    Observable<CommonBaseResponse<Map<String, String>>> editNote(@Field("invite_id") String invite_id, @Field("customer_id") String customer_id, @Field("note_name") String note_name, @Field("note_id") String note_id);

    /**
     * 登录
     */

    @FormUrlEncoded
    @POST("1/customer/login")
    Observable<LoginBean> pwdLogin(@Field("mobile") String mobile, @Field("pwd") String pwd);

    /**
     * Two form fields, written as captcha=..&mobile=.. in parameter order.
     */
    @FormUrlEncoded
    @POST("1/customer/bind_mobile")
    Observable<CommonBaseBean> bindMobile(@Field("captcha") String captcha, @Field("mobile") String mobile);

    /**
     * The parameter is an opaque RequestBody despite its name, so the caller must build the JSON.
     * The leading slash resolves from the host root.
     */
    @POST("/v1/customer/sms_captcha_get")
    Observable<CaptchaBean> getCaptcha(@Body RequestBody captchaBean);

    @Multipart
    @POST("1/helper/upload")
    Observable<UploadImgBean> uploadImage(@Part List<MultipartBody.Part> part);

    /**
     * 个人中心
     **/
    @FormUrlEncoded
    @POST("1/customer/favorite_seller_items")
    Observable<CommonBaseResponse<CollectShopBean>> getCollectShopList(@Field("page") String page, @Field("page_size") String page_size);

    /**
     * Paging goes in the form body, not the URL. The reply is the bare GoodsBean with no wrapper.
     */
    @FormUrlEncoded
    @POST("1/customer/favorite_product_items")
    Observable<GoodsBean> getCollectGoodsList(@Field("page") String page, @Field("page_size") String page_size);

    /**
     * Caller-built address, parsed into GoodsCommentBean.
     */
    @GET
    Observable<GoodsCommentBean> getCommentGoodsList(@Url String type);

    /**
     * Three query values; any null one is left out of the URL.
     */
    @GET("/v1/product/review/list")
    Observable<CommentBean> getCommentList(@Query("product_id") String product_id, @Query("type") String type, @Query("page") String page);
    /**
     * Sends only product_id. It has no page or type, unlike getCommentList, which adds both to the
     * same product_id query.
     */
    @GET("/v1/product/review/tab")
    Observable<CommentTabBean> getCommentTab(@Query("product_id") String product_id);

    /**
     * The path starts with 2/ instead of 1/. It is still relative, so it is appended to the base
     * URL's path.
     */
    @FormUrlEncoded
    @POST("2/customer/team_change_list")
    Observable<TeamMessageBean> getTeamMessage(@Field("page") String page);

    /**
     * The form key is default even though the Java parameter is is_default, because Retrofit uses
     * only the annotation value. An example body is
     * a_id=5&address=..&default=1&full_name=..&mobile=..
     */
    @FormUrlEncoded
    @POST("1/customer/add_address")
    Observable<AddResultBean> addAddress(@Field("a_id") String a_id, @Field("address") String address, @Field("default") String is_default,
                                         @Field("full_name") String full_name, @Field("mobile") String mobile);

    /**
     * Each map entry becomes one form field, in the map's iteration order. A null map, key or
     * value makes Retrofit throw IllegalArgumentException before sending, so callers must remove
     * nulls first.
     */
    @FormUrlEncoded
    @POST("1/customer/update_address")
    Observable<UpdateAddressBean> updateAddress(@FieldMap Map<String, String> params);

    /**
     * A single id form field; the reply carries only the common wrapper fields.
     */
    @FormUrlEncoded
    @POST("1/customer/remove_address")
    Observable<CommonBaseBean> deleteAddress(@Field("id") String id);

    /**
     * A POST with no parameters and no form encoding. Because POST needs a body, Retrofit sends an
     * empty one with no content type.
     */
    @POST("1/customer/get_address_list")
    Observable<AddressBean> getAddressList();

    /**
     * A null region_id omits the query value entirely.
     */
    @GET("1/helper/region")
    Observable<AddressListBean> getRegionList(@Query("region_id") String region_id);

    /**
     * Single id field; the reply is parsed into DefaultAddressBean.
     */
    @FormUrlEncoded
    @POST("1/customer/set_address_default")
    Observable<DefaultAddressBean> setAddressDefault(@Field("id") String id);

    /**
     * Three form fields. The reply is wrapped, unlike the two list calls that follow, which return
     * RedPackedListBean directly.
     */
    @FormUrlEncoded
    @POST("1/customer/get_bupiao_detail")
    Observable<CommonBaseResponse<RedPackedDetailsBean>> getRedPackedDetails(@Field("id") String id, @Field("page") String page, @Field("page_size") String page_size);

    /**
     * Same page/page_size form and reply bean as getRedPackedPayFor; only the path differs.
     */
    @FormUrlEncoded
    @POST("1/customer/get_bupiao_obtain_list")
    Observable<RedPackedListBean> getRedPackedFrom(@Field("page") String page, @Field("page_size") String page_size);

    /**
     * Shares its form shape and parser with getRedPackedFrom.
     */
    @FormUrlEncoded
    @POST("1/customer/get_bupiao_spending_list")
    Observable<RedPackedListBean> getRedPackedPayFor(@Field("page") String page, @Field("page_size") String page_size);

    /**
     * The int is turned into text, so pickup 1 sends with_zt=1. As a primitive it cannot be null,
     * so the field is present in every request.
     */
    @FormUrlEncoded
    @POST("1/helper/shipmentList")
    Observable<ShipmentsBean> getShipmentItems(@Field("with_zt") int pickup);

    /**
     * Same map-to-form encoding and null rules as updateAddress.
     */
    @FormUrlEncoded
    @POST("1/customer/customer_edit_profile")
    Observable<CommonBaseBean> updateUserInfo(@FieldMap Map<String, String> params);

    /**
     * url fills the last segment of 1/order/{url}, so a value of "x" posts to 1/order/x. The form
     * carries page, page_size and type.
     */
    @FormUrlEncoded
    @POST("1/order/{url}")
    Observable<OrderListBean> getJoiningOrderList(@Path("url") String url, @Field("page") String page, @Field("page_size") String page_size, @Field("type") String type);

    /**
     * The leading slash resolves /1/order/... from the host root. getOrderList's 1/order/{type} is
     * appended to the base path instead. The two reach the same place only when the base URL's
     * path is just "/".
     */
    @FormUrlEncoded
    @POST("/1/order/get_spell_group_order_list")
    Observable<OrderListBean> getJoiningShareOrderList(@Field("group_status") String group_status, @Field("page") String page, @Field("page_size") String page_size);

    /**
     * Here type selects the endpoint segment, whereas getJoiningOrderList sends type as a form
     * field.
     */
    @FormUrlEncoded
    @POST("1/order/{type}")
    Observable<OrderListBean> getOrderList(@Path("type") String type, @Field("page") String page, @Field("page_size") String page_size);

    /**
     * Sends the order as id=<value>; the reply carries only the common wrapper fields.
     */
    @FormUrlEncoded
    @POST("1/order/receiver_order")
    Observable<CommonBaseBean> recieverOrder(@Field("id") String id);

    /**
     * Keyed by order_no rather than id, unlike recieverOrder.
     */
    @FormUrlEncoded
    @POST("1/order/remove_order")
    Observable<CommonBaseBean> removeOrder(@Field("order_no") String order_no);

    @GET
    Observable<CommonBaseResponse<CategoryDetailBean>> getCategoryDetail(@Url String url, @Query("top_cid") String top_cid, @Query("type") String type, @Query("cid") String cid, @Query("bid") String bid,
                                                                         @Query("page") String page, @Query("page_size") String page_size, @Query("attributes") String attributes, @Query("brand_ids") String brand_ids,
                                                                         @Query("cids") String cids, @Query("sort") String sort,
                                                                         @Query("promotion_type") String promotion_type, @Query("start_price") String start_price, @Query("end_price") String end_price);


    /**
     * The path ends in a slash, so the request URL does too. The review content is entirely in the
     * caller's JSON body.
     */
    @POST("1/order/add_order_review/")
    Observable<CommonBaseBean> addOrderReview(@Body RequestBody requestBody);

    /**
     * Single order_no form field, parsed into CommentProductBean.
     */
    @FormUrlEncoded
    @POST("1/order/get_review_product")
    Observable<CommentProductBean> getCommentProduct(@Field("order_no") String order_no);

    /**
     * Paging travels in the form body, as with the other get_balance lists below.
     */
    @FormUrlEncoded
    @POST("1/customer/get_balance_cash")
    Observable<BalanceCashBean> getBalanceCash(@Field("page") String page, @Field("page_size") String page_size);


    /**
     * Single id form field, parsed into CashInfoBean.
     */
    @FormUrlEncoded
    @POST("1/customer/get_balance_cash_info")
    Observable<CashInfoBean> getBalanceCashInfo(@Field("id") String id);


    /**
     * Single id form field, parsed into CashDetailBean.
     */
    @FormUrlEncoded
    @POST("1/customer/get_balance_detail")
    Observable<CashDetailBean> getBalanceDetail(@Field("id") String id);


    /**
     * Same paged form as getBalanceCash, parsed into BalanceGainBean.
     */
    @FormUrlEncoded
    @POST("1/customer/get_balance_gain")
    Observable<BalanceGainBean> getBalanceGain(@Field("page") String page, @Field("page_size") String page_size);

    /**
     * Same paged form as getBalanceCash, parsed into BalanceOrderBean.
     */
    @FormUrlEncoded
    @POST("1/customer/get_balance_order")
    Observable<BalanceOrderBean> getBalanceOrder(@Field("page") String page, @Field("page_size") String page_size);


    /**
     * Four form fields in the order auth_type, captcha, mobile, union_id. Null ones are omitted.
     */
    @FormUrlEncoded
    @POST("1/customer/auth_bind")
    Observable<AuthBindBean> authBind(@Field("auth_type") String auth_type, @Field("captcha") String captcha, @Field("mobile") String mobile, @Field("union_id") String union_id);

    /**
     * Shares auth_type and union_id with authBind, but sends profile fields instead of captcha and
     * mobile.
     */
    @FormUrlEncoded
    @POST("1/customer/auth_login")
    Observable<AuthLoginBean> authLogin(@Field("auth_type") String auth_type, @Field("head_url") String head_url, @Field("nickname") String nickname, @Field("union_id") String union_id);


    /**
     * Uses the fully qualified bean.pay.AliPayInfoBean because the imported AliPayInfoBean from
     * bean.order, used by aliCardPrePay, would otherwise clash.
     */
    @POST("v1/third_party/payment/get_alipay_prepay")
    Observable<com.dralabex.baselibrary.bean.pay.AliPayInfoBean> get_alipay_prepay(@Body RequestBody requestBody);
    /**
     * Shares the v1/third_party/payment prefix with the two prepay calls. With no leading slash,
     * all three resolve under the base URL's path, while /v1/trade routes resolve from the host
     * root.
     */
    @POST("v1/third_party/payment/get_payment_info")
    Observable<PaymentInfoBean> get_payment_info(@Body RequestBody requestBody);
    /**
     * Caller-built JSON body; parsed into WechatPayInfoBean.
     */
    @POST("v1/third_party/payment/get_wx_prepay")
    Observable<WechatPayInfoBean> get_wx_prepay(@Body RequestBody requestBody);

    /**
     * Status lookup by caller-built body; the leading slash roots it at the host.
     */
    @POST("/v1/trade/status/get")
    Observable<TradeStatusBean> get_trade_status(@Body RequestBody requestBody);

    /**
     * Two form fields, trade_no then type, parsed into PaySuccessBean.
     */
    @FormUrlEncoded
    @POST("1/payment/pay_success")
    Observable<PaySuccessBean> paySuccess(@Field("trade_no") String trade_no, @Field("type") String type);

    /**
     * Caller-built address, parsed into CouponMsgBean.
     */
    @GET
    Observable<CouponMsgBean> getSalesruleMessage(@Url String url);

    /**
     * The payload is a string map, so callers read values by key rather than through bean getters.
     */
    @FormUrlEncoded
    @POST("1/customer/pick_up_salesrule")
    Observable<CommonBaseResponse<Map<String, String>>> pickUpSalesrule(@Field("coupon_code") String coupon_code);

    /**
     * The one-string overload of addFavorite, posting product_id to the partner path.
     */
    @FormUrlEncoded
    @POST("1/partner/add_favorite")
    Observable<AddFavoriteBean> addFavorite(@Field("product_id") String product_id);

    /**
     * Parameterless GET with a string-map payload.
     */
    @GET("1/car_owner/car_owner_bind")
    Observable<CommonBaseResponse<Map<String, String>>> czbAuth();

    /**
     * Order creation from a caller-built body; the path is rooted at the host.
     */
    @POST("/v1/trade/order/create")
    Observable<CreateOrderBean> createOrder(@Body RequestBody requestBody);

    /**
     * Posts to the same 1/order/set_trade_cancel path as cancleOrder, adding trade_id after reason
     * and trade_no.
     */
    @FormUrlEncoded
    @POST("1/order/set_trade_cancel")
    Observable<CommonBaseBean> cancelGroupOrder(@Field("reason") String reason, @Field("trade_no") String trade_no,
                                                @Field("trade_id") String trade_id);

    /**
     * Sends only reason and trade_no to the path cancelGroupOrder also uses.
     */
    @FormUrlEncoded
    @POST("1/order/set_trade_cancel")
    Observable<CommonBaseBean> cancleOrder(@Field("reason") String reason, @Field("trade_no") String trade_no);

    /**
     * Each array element becomes its own pair. ids {"7","9"} add product_id[]=7&product_id[]=9,
     * with the brackets percent-encoded, after the map's fields. Map nulls throw, as in
     * updateAddress. Overloaded by confirmOrder(RequestBody) below.
     */
    @FormUrlEncoded
    @POST("api/order/confirm_v2")
    Observable<ConfirmCartBean> confirmOrder(@FieldMap Map<String, String> params, @Field("product_id[]") String[] ids);

    /**
     * Same map-plus-array form as confirmOrder(Map, String[]), sent to the price endpoint.
     */
    @FormUrlEncoded
    @POST("api/order/price_v2")
    Observable<ConfirmPriceBean> confirmOrderPrice(@FieldMap Map<String, String> params, @Field("product_id[]") String[] ids);

    /**
     * Paged form POST, parsed into CollectVideoBean.
     */
    @FormUrlEncoded
    @POST("1/customer/favorite_video_items")
    Observable<CollectVideoBean> getCollectVideoList(@Field("page") String page, @Field("page_size") String page_size);


    /**
     * Four query values, each omitted when null; the path is rooted at the host.
     */
    @GET("/v1/promotion/meet_reduce/spell/list")
    Observable<GatherBean> getGatherGoodsList(@Query("page") String page, @Query("page_size") String page_size,
                                              @Query("activity_id") String activity_id, @Query("sort") String sort);

    /**
     * A 2/ path with a .html suffix, carrying three form fields. The reply is OperateResultBean, a
     * bean from the bank-card settings module.
     */
    @FormUrlEncoded
    @POST("2/time_preference/sale_reminder.html")
    Observable<OperateResultBean> setSaleRemain(@Field("event_map_id") String event_map_id,
                                                @Field("product_id") String product_id,
                                                @Field("type") String type);

    /**
     * The caller's URL plus an event_map_id query.
     */
    @GET
    Observable<TimeLimitedTabBean> getTimeLimitedTab(@Url String type, @Query("event_map_id") String event_map_id);

    /**
     * Pages with the key page_no, not page.
     */
    @GET
    Observable<TimeProductsBean> getTimeProducts(@Url String type, @Query("event_map_id") String event_map_id, @Query("page_no") String page_no);

    /**
     * Reading, updating, deleting and moving cart lines to favourites all reply with ShopCartBean,
     * so any of those replies is parsed and consumed the same way.
     */
    @POST("/v1/trade/cart/get")
    Observable<ShopCartBean> getShopCartLists(@Body RequestBody requestBody);

    /**
     * Caller-built body; the reply has the same ShopCartBean shape as getShopCartLists.
     */
    @POST("/v1/trade/cart/update")
    Observable<ShopCartBean> updateShopCartLists(@Body RequestBody requestBody);
    /**
     * Caller-built body; the reply has the same ShopCartBean shape as getShopCartLists.
     */
    @POST("/v1/trade/cart/delete")
    Observable<ShopCartBean> deleteShopCartLists(@Body RequestBody requestBody);
    /**
     * Caller-built body; the reply has the same ShopCartBean shape as getShopCartLists.
     */
    @POST("/v1/trade/cart/remove_to_favorite")
    Observable<ShopCartBean> collectShopCartLists(@Body RequestBody requestBody);

    /**
     * Unlike the other cart calls, this one replies with AddShopCartBean.
     */
    @POST("/v1/trade/cart/add")
    Observable<AddShopCartBean> addShopCart(@Body RequestBody requestBody);


    /**
     * String paging; getReceiveCouponList pages the same reply bean with ints.
     */
    @GET("/v1/coupon/list/get")
    Observable<NewCouponBean> getCouponList(@Query("type") String type, @Query("page") String page, @Query("page_size") String page_size);

    /**
     * Caller-built body; only the common wrapper fields come back.
     */
    @POST("/v1/coupon/receive")
    Observable<CommonBaseBean> coupon_receive(@Body RequestBody requestBody);

    /**
     * Parameterless GET; the payload is unwrapped to DealerBean.
     */
    @GET("/v1/dealer/index/get")
    Observable<CommonBaseResponse<DealerBean>> getDealerData();

    /**
     * Single seller_id query.
     */
    @GET("v1/seller/nav/get")
    Observable<CommonBaseResponse<StoreClassifyBean>> storeClassift(@Query("seller_id") String seller_id);

    /**
     * Five query values; any null one is omitted, so filters can be left unset.
     */
    @GET("v1/seller/index/get")
    Observable<CommonBaseResponse<StoreBean>> storeIndex(@Query("seller_id") String seller_id, @Query("page") String page,
                                                         @Query("sort") String sort, @Query("is_dealer") String is_dealer,
                                                         @Query("is_agent") String is_agent);

    /**
     * Single order_no query on a host-rooted path.
     */
    @GET("/v1/event/presentation/share")
    Observable<PresentationShareBean> getPresentationShare(@Query("order_no") String order_no);

    /**
     * Parameterless GET, parsed into StockExplainBean inside the wrapper.
     */
    @GET("/v1/dealer/stock/explain")
    Observable<CommonBaseResponse<StockExplainBean>> getExplain();

    /**
     * applyWithdraw, getWithdrawPreviewData and bindBankCard all parse their payload into
     * ApplyWithdrawBean.
     */
    @POST("/v1/dealer/income_center/withdraw_apply")
    Observable<CommonBaseResponse<ApplyWithdrawBean>> applyWithdraw(@Body RequestBody requestBody);

    /**
     * No parameters; the preview comes back in the same bean applyWithdraw uses.
     */
    @GET("/v1/dealer/income_center/withdraw_preview")
    Observable<CommonBaseResponse<ApplyWithdrawBean>> getWithdrawPreviewData();

    /**
     * Pages with page only; no page_size is sent.
     */
    @GET("/v1/dealer/income_center/bill_list")
    Observable<CommonBaseResponse<BillBean>> getWithdrawList(@Query("biz_type") String biz_type, @Query("page") String page);

    /**
     * Same biz_type/page query shape as getWithdrawList.
     */
    @GET("/v1/dealer/income_center/frozen_list")
    Observable<CommonBaseResponse<UnFreezeBean>> getUnFreezeList(@Query("biz_type") String biz_type, @Query("page") String page);

    /**
     * Pages with both page and page_size, unlike the two lists above.
     */
    @GET("/v1/dealer/income_center/wait_settle_list")
    Observable<CommonBaseResponse<UnClearAccountBean>> getWaitSettleList(@Query("page") String page, @Query("page_size") String page_size);

    /**
     * getWaitSettleDetail, getInComeDetail and getInComeBankDetail share
     * UnClearAccountDetailsBean. This one is keyed by trans_id, the other two by book_id.
     */
    @GET("/v1/dealer/income_center/wait_settle_detail")
    Observable<CommonBaseResponse<UnClearAccountDetailsBean>> getWaitSettleDetail(@Query("trans_id") String trans_id);

    /**
     * Keyed by book_id; shares the detail bean with getWaitSettleDetail.
     */
    @GET("/v1/dealer/income_center/detail")
    Observable<CommonBaseResponse<UnClearAccountDetailsBean>> getInComeDetail(@Query("book_id") String book_id);
    /**
     * Keyed by book_id on the back_detail path; shares the detail bean with getWaitSettleDetail.
     */
    @GET("/v1/dealer/income_center/back_detail")
    Observable<CommonBaseResponse<UnClearAccountDetailsBean>> getInComeBankDetail(@Query("book_id") String book_id);
    /**
     * Keyed by book_id, parsed into WithdrawDetailsBean.
     */
    @GET("/v1/dealer/income_center/withdraw_detail_get")
    Observable<CommonBaseResponse<WithdrawDetailsBean>> getWithdrawDetails(@Query("book_id") String book_id);

    /**
     * Keyed by id rather than book_id.
     */
    @GET("/v1/dealer/income_center/frozen_detail")
    Observable<CommonBaseResponse<UnfreezeDetailsBean>> getUnfreezeDetails(@Query("id") String id);

    /**
     * Parameterless GET, parsed into AccumulatedIncomeBean inside the wrapper.
     */
    @GET("/v1/dealer/income_center/index")
    Observable<CommonBaseResponse<AccumulatedIncomeBean>> getIncomeCenterInfo();

    /**
     * Three query values; any null one is omitted.
     */
    @GET("/v1/trade/express/track/detail")
    Observable<CommonBaseResponse<ExpressBean>> getTrackDetail(@Query("order_id") String order_id,@Query("track_no") String track_no,@Query("biz_type") String biz_type);

    /**
     * The payload is a JSON array of DealerBankCardBean inside the wrapper.
     */
    @GET("/v1/dealer/income_center/bank_card_list")
    Observable<CommonBaseResponse<List<DealerBankCardBean>>> getBankCardList();

    /**
     * Parameterless GET, parsed into DealerBankCardMoreBean.
     */
    @GET("/v1/dealer/income_center/bank_card_bind_info")
    Observable<CommonBaseResponse<DealerBankCardMoreBean>> getBankCardMoreInfo();

    /**
     * Posts to .../bank_card_bind_verify, while getDealerCaptcha posts to .../bank_card_bind.
     * Check the path, not the method name, when choosing between them.
     */
    @POST("/v1/dealer/income_center/bank_card_bind_verify")
    Observable<CommonBaseResponse<ApplyWithdrawBean>> bindBankCard(@Body RequestBody requestBody);

    /**
     * Raw wrapper: only its own fields are parsed, with no payload type.
     */
    @POST("/v1/dealer/income_center/bank_card_bind")
    Observable<CommonBaseResponse> getDealerCaptcha(@Body RequestBody requestBody);

    /**
     * Raw wrapper reply; the card to act on is named in the caller's body.
     */
    @POST("/v1/dealer/income_center/bank_card_unbinding")
    Observable<CommonBaseResponse> bankCardRemove(@Body RequestBody requestBody);

    /**
     * Raw wrapper reply; the card to act on is named in the caller's body.
     */
    @POST("/v1/dealer/income_center/bank_card_default")
    Observable<CommonBaseResponse> updateBankCardDefault(@Body RequestBody requestBody);

    /**
     * Caller-built body; the payload is parsed into WithdrawChargeBean.
     */
    @POST("/v1/dealer/income_center/withdraw_toast")
    Observable<CommonBaseResponse<WithdrawChargeBean>> withdrawCharge(@Body RequestBody requestBody);

    /**
     * Four query values, including product_biz_type.
     */
    @GET("v1/dealer/product/list")
    Observable<CommonBaseResponse<DealerProductManagerData>> getDealerProductList(@Query("status") String status, @Query("page") String page,
                                                                                  @Query("page_size") String page_size,
                                                                                  @Query("product_biz_type") String product_biz_type);

    /**
     * The payload is a JSON array of stock items for one product_id.
     */
    @GET("v1/dealer/product/stock/manage")
    Observable<CommonBaseResponse<List<DealerStockItemBean>>> dealerStockList(@Query("product_id") String product_id);

    /**
     * Single product_id query, parsed into StockDetailsBean.
     */
    @GET("v1/dealer/product/stock/detail")
    Observable<CommonBaseResponse<StockDetailsBean>> getStockList(@Query("product_id") String product_id);

    /**
     * Raw wrapper reply; the stock change itself is in the caller's body.
     */
    @POST("/v1/dealer/stock/change")
    Observable<CommonBaseResponse> updateStockNum(@Body RequestBody body);

    /**
     * Nine query values, each omitted when null. Callers can filter by any subset of spec, change
     * and stock type, and time range.
     */
    @GET("/v1/dealer/stock/change/record")
    Observable<CommonBaseResponse<StockChangeBean>> getStockChange(@Query("product_id") String product_id,
                                                                   @Query("spec") String spec, @Query("change_type") String change_type,
                                                                   @Query("stock_type") String stock_type, @Query("time_type") String time_type,
                                                                   @Query("time_start") String time_start, @Query("time_end") String time_end,
                                                                   @Query("page") String page, @Query("page_size") String page_size);

    /**
     * Raw wrapper reply; the decision data is in the caller's body.
     */
    @POST("/v1/distribution/seller_refund/deal")
    Observable<CommonBaseResponse> refundDeal(@Body RequestBody body);

    /**
     * Three query values that together pick the refund record.
     */
    @GET("/v1/distribution/seller_refund/detail/get")
    Observable<CommonBaseResponse<NewRefundDetailsBean>> getRefundDetailsInfo(@Query("refund_no") String refund_no,
                                                                              @Query("order_id") String order_id,
                                                                              @Query("order_product_id") String order_product_id);

    /**
     * Paged GET with page and page_size.
     */
    @GET("v1/dealer/order/custody/list")
    Observable<CommonBaseResponse<StorageOrderListData>> storageOrderList(@Query("page") String page,
                                                                          @Query("page_size") String page_size);

    /**
     * Single order_no query, parsed into StorageOrderDetailData.
     */
    @GET("v1/dealer/order/custody/detail")
    Observable<CommonBaseResponse<StorageOrderDetailData>> storageOrderDetail(@Query("order_no") String order_no);

    /**
     * Paged GET for the buyer_refund list.
     */
    @GET("v1/dealer/buyer_refund/list")
    Observable<CommonBaseResponse<AfterSalePurchaseListData>> afterSalePurchaseList(@Query("page") String page,
                                                                                    @Query("page_size") String page_size);

    /**
     * Takes the same order_id/order_product_id/update trio as preAfterSale, but as GET queries
     * rather than form fields. Both parse into ReturnGoodsBean.
     */
    @GET("v1/dealer/buyer_refund/apply/base")
    Observable<ReturnGoodsBean> preAfterSalePurchase(@Query("order_id") String order_id,
                                                     @Query("order_product_id") String order_product_id,
                                                     @Query("update") String update);

    /**
     * Caller-built body; only the common wrapper fields come back.
     */
    @POST("v1/dealer/buyer_refund/apply/put")
    Observable<CommonBaseBean> afterSalePurchaseApply(@Body RequestBody body);

    /**
     * Uses POST with a JSON body even though it fetches button data.
     */
    @POST("v1/dealer/buyer_refund/button/get")
    Observable<CommonBaseResponse<AfterSalePurchaseBtnData>> afterSalePurchaseBtn(@Body RequestBody body);

    /**
     * Raw wrapper reply; the refund to cancel is in the caller's body.
     */
    @POST("v1/dealer/buyer_refund/cancel")
    Observable<CommonBaseResponse> afterSalePurchaseCancel(@Body RequestBody body);

    /**
     * Raw wrapper reply; the shipment details are in the caller's body.
     */
    @POST("v1/dealer/buyer_refund/shipment/set")
    Observable<CommonBaseResponse> afterSalePurchaseShipment(@Body RequestBody body);

    /**
     * Also a POST with a body, parsed into AfterSaleDetailData.
     */
    @POST("v1/dealer/buyer_refund/detail")
    Observable<CommonBaseResponse<AfterSaleDetailData>> afterSalePurchaseDetail(@Body RequestBody body);

    /**
     * Two query values, order_id and order_express_id.
     */
    @GET("v1/trade/delivery/detail")
    Observable<CommonBaseResponse<DeliveryDetailBean>> deliveryDetail(@Query("order_id") String order_id,
                                                                      @Query("order_express_id") String order_express_id);

    /**
     * Takes the same parameters as saleOrdersList; the two differ only by the not/need path
     * segment. Both send paging as pageSize, not page_size.
     */
    @GET("v1/dealer/seller_order/not/need/list")
    Observable<OrderListBean> saleOrdersAutoList(@Query("status") String status, @Query("type") String type,
                                                 @Query("is_screen") String is_screen, @Query("page") String page,
                                                 @Query("pageSize") String pageSize);

    /**
     * Same query shape and OrderListBean reply as saleOrdersAutoList.
     */
    @GET("v1/dealer/seller_order/need/list")
    Observable<OrderListBean> saleOrdersList(@Query("status") String status, @Query("type") String type,
                                             @Query("is_screen") String is_screen, @Query("page") String page,
                                             @Query("pageSize") String pageSize);

    /**
     * Parameterless GET, parsed into PurchaseProductData.
     */
    @GET("v1/dealer/purchase")
    Observable<CommonBaseResponse<PurchaseProductData>> purchaseProduct();

    /**
     * The payload is a string map read by key.
     */
    @POST("v1/trade/dealer_cart/add")
    Observable<CommonBaseResponse<Map<String, String>>> purchaseCartAdd(@Body RequestBody body);

    /**
     * Also pages with pageSize.
     */
    @GET("v1/dealer/order/purchase/list")
    Observable<OrderListBean> purchaseOrderList(@Query("status") String status, @Query("page") String page,
                                                @Query("pageSize") String pageSize);

    /**
     * Single order_no query, parsed into SaleOrderDetailData.
     */
    @GET("v1/dealer/seller_order/detail")
    Observable<CommonBaseResponse<SaleOrderDetailData>> saleOrderDetail(@Query("order_no") String order_no);

    /**
     * Six query values; any null one, such as zone_id or extra_params, is left out of the URL.
     */
    @GET("/v1/product/detail/get")
    Observable<CommodityDetailBean> getCommodityDetail(@Query("product_id") String product_id, @Query("code") String code,
                                                       @Query("is_dealer_preview") String is_dealer_preview,
                                                       @Query("special_cart_type") String special_cart_type,
                                                       @Query("zone_id") String zone_id,
                                                       @Query("extra_params") String extra_params);

    /**
     * Single product_id query, parsed into ProductSpecificationData.
     */
    @GET("v1/dealer/product/spec/detail")
    Observable<CommonBaseResponse<ProductSpecificationData>> productSpecification(@Query("product_id") String product_id);

    /**
     * Raw wrapper reply, like purchaseCartUpdate; only purchaseCartList returns cart data.
     */
    @POST("v1/trade/dealer_cart/delete")
    Observable<CommonBaseResponse> purchaseCartDel(@Body RequestBody body);

    /**
     * Raw wrapper reply; the changed lines are in the caller's body.
     */
    @POST("v1/trade/dealer_cart/update")
    Observable<CommonBaseResponse> purchaseCartUpdate(@Body RequestBody body);

    /**
     * A POST that returns the cart contents in PurchaseCartData.
     */
    @POST("v1/trade/dealer_cart/get/info")
    Observable<CommonBaseResponse<PurchaseCartData>> purchaseCartList(@Body RequestBody body);

    /**
     * Single product_id query, parsed into SimpleProductDetailData.
     */
    @GET("v1/product/simple/detail/get")
    Observable<CommonBaseResponse<SimpleProductDetailData>> simpleProductDetail(@Query("product_id") String product_id);

    /**
     * Parameterless GET, parsed into DealerStoreInfoBean.
     */
    @GET("v1/dealer/shop/detail/get")
    Observable<CommonBaseResponse<DealerStoreInfoBean>> dealerStoreInfo();

    /**
     * Raw wrapper reply; the edited shop fields are in the caller's body.
     */
    @POST("v1/dealer/shop/edit/do")
    Observable<CommonBaseResponse> updateDealerInfo(@Body RequestBody body);

    /**
     * Raw wrapper reply; the shipping data is in the caller's body.
     */
    @POST("v1/trade/delivery/dealer_delivery")
    Observable<CommonBaseResponse> dealerShipping(@Body RequestBody body);

    /**
     * Single delivery_id query, parsed into DealerShippingListBean.
     */
    @GET("v1/dealer/product/delivery/list")
    Observable<CommonBaseResponse<DealerShippingListBean>> dealerShippingList(@Query("delivery_id") String delivery_id);

    /**
     * Raw wrapper reply, like the update and default-setting calls that follow.
     */
    @POST("v1/trade/delivery/dealer/add/shipment")
    Observable<CommonBaseResponse> dealerAddShipping(@Body RequestBody body);

    /**
     * Raw wrapper reply; the selection is in the caller's body.
     */
    @POST("v1/dealer/product/delivery/update")
    Observable<CommonBaseResponse> dealerShippingSelected(@Body RequestBody body);

    /**
     * Raw wrapper reply; the default choice is in the caller's body.
     */
    @POST("v1/dealer/product/delivery/default/set")
    Observable<CommonBaseResponse> dealerShippingDefault(@Body RequestBody body);

    /**
     * A POST that returns detail data in DealerShippingDetailBean.
     */
    @POST("v1/dealer/product/delivery/view")
    Observable<CommonBaseResponse<DealerShippingDetailBean>> dealerShippingDetail(@Body RequestBody body);

    // task接口
    @POST("/1/mission/mission_complete")
    @FormUrlEncoded
    Observable<CommonBaseBean> taskComplete(@Field("id") String task_id);

    // 分享埋点
    @POST("/v1/material/share/increase")
    Observable<CommonBaseResponse> shareIncrease(@Body RequestBody body);

    // 签到 获取信息
    @GET("/1/mission/sign")
    Observable<CommonBaseResponse<SignBean>> signInfo();

    // 通用直播间api
    @GET("/v1/live/room/detail")
    Observable<CommonBaseResponse<LiveDetailBean>> getLiveDetailBean(@Query("room_id") String room_id);

    /**
     * page and page_size are ints, so both are sent in every request and cannot be omitted. Page 2
     * with size 10 gives &page=2&page_size=10.
     */
    @GET("/v1/live/room/product_list")
    Observable<CommonBaseResponse<LiveRecommendedBean>> getRecommendedProductList(@Query("room_id") String room_id, @Query("page") int page, @Query("page_size") int page_size);

    /**
     * Same int paging as getRecommendedProductList, keyed by product_id.
     */
    @GET("/v1/material/product/detail")
    Observable<CommonBaseResponse<MaterialsDetailBean>> getMaterialDetailInfo(@Query("product_id") String product_id, @Query("page") int page, @Query("page_size") int page_size);

    /**
     * Int paging into the same NewCouponBean that getCouponList fills with string paging.
     */
    @GET("/v1/coupon/receive/list")
    Observable<NewCouponBean> getReceiveCouponList(@Query("page") int page, @Query("page_size") int page_size);

    /**
     * Single room_id query, parsed into LivePlaybackBean.
     */
    @GET("/v1/live/room/play_back/detail")
    Observable<CommonBaseResponse<LivePlaybackBean>> getLivePlaybackBean(@Query("room_id") String room_id);

    /**
     * Parameterless GET, parsed into PickGoodsBean.
     */
    @GET("/v1/dealer/lading/pick/up/get")
    Observable<CommonBaseResponse<PickGoodsBean>> getPickGoodsListInfo();

    /**
     * String paging with page and page_size.
     */
    @GET("/v1/dealer/lading/behalf/get")
    Observable<CommonBaseResponse<PickGoodsOrderBean>> getPickGoodsOrderListInfo(@Query("page") String page, @Query("page_size") String page_size);

    /**
     * orderCheck and pickUpGoods call the same lading/behalf/check endpoint with order_id. This
     * one's leading slash resolves from the host root, while pickUpGoods resolves under the base
     * path. They parse into different beans.
     */
    @GET("/v1/dealer/lading/behalf/check")
    Observable<CommonBaseResponse<CheckOrderBean>> orderCheck(@Query("order_id") String order_ids);

    /**
     * Same endpoint as orderCheck, without the leading slash, reading the payload as a string map.
     */
    @GET("v1/dealer/lading/behalf/check")
    Observable<CommonBaseResponse<Map<String, String>>> pickUpGoods(@Query("order_id") String order_id);

    /**
     * Caller-built body; only the common wrapper fields come back.
     */
    @POST("/v1/live/streamer/open/live/stream")
    Observable<CommonBaseBean> startLiveStreaming(@Body RequestBody requestBody);

    /**
     * Caller-built body; only the common wrapper fields come back.
     */
    @POST("/v1/live/streamer/resume/live/stream")
    Observable<CommonBaseBean> resumeStudio(@Body RequestBody body);

    /**
     * Unlike start and resume, the close call returns a typed payload, CloseLiveBean.
     */
    @POST("/v1/live/streamer/close/live/stream")
    Observable<CommonBaseResponse<CloseLiveBean>> closeStudio(@Body RequestBody body);

    /**
     * Single room_id query, parsed into StudioNumBean.
     */
    @GET("/v1/live/statistic/studio_data")
    Observable<CommonBaseResponse<StudioNumBean>> getStudioData(@Query("room_id") String room_id);

    /**
     * A POST with a body, parsed into RoomShareBean.
     */
    @POST("/v1/live/room/share")
    Observable<CommonBaseResponse<RoomShareBean>> getRoomShare(@Body RequestBody body);

    /**
     * scanData, scanDialogData and scanReceive each post a caller-built body under
     * v1/promotion/qr_code, each with its own payload bean.
     */
    @POST("v1/promotion/qr_code/scan")
    Observable<CommonBaseResponse<ScanDataBean>> scanData(@Body RequestBody requestBody);

    /**
     * Caller-built body; the payload is parsed into ScanWelfareBean.
     */
    @POST("v1/promotion/qr_code/popup")
    Observable<CommonBaseResponse<ScanWelfareBean>> scanDialogData(@Body RequestBody requestBody);

    /**
     * Caller-built body; the payload is parsed into ScanReceiveBean.
     */
    @POST("v1/promotion/qr_code/receive")
    Observable<CommonBaseResponse<ScanReceiveBean>> scanReceive(@Body RequestBody body);

    /**
     * order_id and biz_type queries, the same pair getLogisticsSplitList uses.
     */
    @GET("/v1/trade/order/track/get")
    Observable<CommonBaseResponse<SendLogisticInfoBean>> getSendLogisticInfo(@Query("order_id") String order_id,@Query("biz_type") String biz_type);

    /**
     * Same two queries as getSendLogisticInfo, parsed into LogisticsSplitListBean.
     */
    @GET("/v1/trade/express/track/list")
    Observable<CommonBaseResponse<LogisticsSplitListBean>> getLogisticsSplitList(@Query("order_id") String order_id,@Query("biz_type") String biz_type);

    /**
     * Caller-built body; only the common wrapper fields come back.
     */
    @POST("v1/trade/order/modify_address")
    Observable<CommonBaseBean> modifyAddress(@Body RequestBody body);

    /**
     * Single keyword query; a null keyword omits it.
     */
    @GET("v1/search/hot_search_word")
    Observable<CommonBaseResponse<SearchNewAssociateBean>> searchAssociate(@Query("keyword") String keyword);

    /**
     * Eleven query values after keyword, page and page_size; each null filter is dropped from the
     * URL.
     */
    @GET("v1/search/product/list/get")
    Observable<CommonBaseResponse<SearchProductsBean>> searchProduct(@Query("keyword") String keyword,
                                                             @Query("page") String page,
                                                             @Query("page_size") String page_size,
                                                             @Query("sort") String sort,
                                                             @Query("start_price") String start_price,
                                                             @Query("end_price") String end_price,
                                                             @Query("brand_ids") String brand_ids,
                                                             @Query("cids") String cids,
                                                             @Query("attributes") String attributes,
                                                             @Query("seller_id") String seller_id,
                                                             @Query("tag") String tag);

    /**
     * Form POST that pages with pageSize, returning the same OrderListBean as the order lists.
     */
    @FormUrlEncoded
    @POST("1/order/order_search")
    Observable<OrderListBean> searchOrderList(@Field("keyword") String keyword, @Field("page") String page,
                                              @Field("pageSize") String pageSize);

    /**
     * The one-RequestBody overload of confirmOrder, posting JSON to the host-rooted
     * /v1/trade/order/confirm.
     */
    @POST("/v1/trade/order/confirm")
    Observable<ConfirmOrderBean> confirmOrder(@Body RequestBody body);
    /**
     * Caller-built body; the reply is parsed into PaymentBean.
     */
    @POST("/v1/trade/payment/list")
    Observable<PaymentBean> validPayment(@Body RequestBody body);
    /**
     * Caller-built body; the reply is parsed into CheckRefundBean.
     */
    @POST("/v1/trade/refund/check/luckdraw")
    Observable<CheckRefundBean> checkRefund(@Body RequestBody body);
    /**
     * Caller-built body; the reply is parsed into RefreshOrderBean.
     */
    @POST("/v1/trade/order/refresh")
    Observable<RefreshOrderBean> refreshOrder(@Body RequestBody body);

    /**
     * Three query values, status, page and page_size.
     */
    @GET("/v1/dealer/seller_refund/list/get")
    Observable<CommonBaseResponse<AfterSaleServeInfoBean>> getAfterSaleServeList(@Query("status") String status, @Query("page") String page, @Query("page_size") String page_size);

    /**
     * Paged form POST with a type field.
     */
    @FormUrlEncoded
    @POST("1/order_refund/refundList")
    Observable<AfterSaleListBean> refundOrderList(@Field("page") String page, @Field("page_size") String page_size, @Field("type") String type);

    /**
     * Two form fields, order_id then order_product_id.
     */
    @FormUrlEncoded
    @POST("1/order_refund/refundDetail")
    Observable<AfterSaleBean> getAfterSales(@Field("order_id") String order_id, @Field("order_product_id") String order_product_id);

    /**
     * Shares OrderDetailBean with getIncomeDetails.
     */
    @FormUrlEncoded
    @POST("1/order_refund/orderDetail")
    Observable<OrderDetailBean> orderDetail(@Field("order_no") String order_no);

     /**
      * The payload is a string map read by key.
      */
     @GET("v1/dealer/seller_order/delivery/check")
    Observable<CommonBaseResponse<Map<String,String>>> checkSend(@Query("order_id") String order_id);

     /**
      * Same string-map payload as checkSend, on the dealer/order path.
      */
     @GET("v1/dealer/order/delivery/check")
    Observable<CommonBaseResponse<Map<String,String>>> checkDeliveryGoods(@Query("order_id")String order_id);

    /**
     * A POST with a body, parsed into OrderSendDeliveryBean.
     */
    @POST("v1/dealer/order/delivery")
    Observable<CommonBaseResponse<OrderSendDeliveryBean>> toSendDelivery(@Body RequestBody body);

    /**
     * apply_type becomes the final segment of 1/order_refund/{apply_type}. A null value throws,
     * because path values cannot be omitted.
     */
    @POST("1/order_refund/{apply_type}")
    Observable<CommonBaseBean> applyAfterSale(@Path("apply_type") String apply_type,@Body RequestBody object);

    /**
     * Combines a path segment with three form fields. refund_type "x" posts order_id,
     * order_product_id and update to 1/order_refund/x.
     */
    @FormUrlEncoded
    @POST("1/order_refund/{refund_type}")
    Observable<ReturnGoodsBean> preAfterSale(@Path("refund_type") String refund_type, @Field("order_id") String order_id, @Field("order_product_id") String order_product_id, @Field("update") String update);


    /**
     * Raw wrapper reply; the logistics data is in the caller's body.
     */
    @POST("/v1/distribution/seller_order/express/add")
    Observable<CommonBaseResponse> submitLogistics(@Body RequestBody object);

    /**
     * Single refund_id form field, parsed into RefundBtnBean.
     */
    @FormUrlEncoded
    @POST("1/order_refund/refundBtn")
    Observable<RefundBtnBean> getRefundBtn(@Field("refund_id") String refund_id);

    /**
     * Single refund_id form field, the same key getRefundBtn uses.
     */
    @FormUrlEncoded
    @POST("1/order_refund/refundCancel")
    Observable<CommonBaseBean> closeAfterSale(@Field("refund_id") String refund_id);
    /**
     * Four form fields in the order company, refund_id, track_no, code.
     */
    @FormUrlEncoded
    @POST("1/order_refund/refundShipmentSet")
    Observable<CommonBaseBean> setAfterSaleShipment(@Field("company") String company, @Field("refund_id") String refund_id, @Field("track_no") String track_no,@Field("code")String code);

    /**
     * A GET with a mobile query, on a path that starts with 3/.
     */
    @GET("3/customer/mobile_change_state")
    Observable<MobileChangeStateBean> mobile_change_state(@Query("mobile")String mobile);

    /**
     * Two form fields, parsed into CheckMobileBean.
     */
    @FormUrlEncoded
    @POST("3/customer/check_old_mobile")
    Observable<CheckMobileBean> check_old_mobile(@Field("old_mobile")String old_mobile, @Field("captcha")String captcha);

    /**
     * Three form fields, old_mobile, new_mobile and captcha.
     */
    @FormUrlEncoded
    @POST("3/customer/mobile_change")
    Observable<MobileUpdateBean> mobiel_change(@Field("old_mobile")String old_mobile,@Field("new_mobile")String new_mobile,@Field("captcha")String captcha);


    /**
     * The leading slash resolves /api/... from the host root, while api/ routes such as
     * drawPointBean and confirmOrder resolve under the base path. The reply reuses CaptchaBean.
     */
    @FormUrlEncoded
    @POST("/api/distribution/team_leader_check")
    Observable<CaptchaBean> team_leader_check(@Field("team_leader_mobile") String team_leader_mobile, @Field("NECaptchaValidate") String NECaptchaValidate);

    /**
     * Raw wrapper reply; the data is in the caller's body.
     */
    @POST("v1/dealer/seller_order/up/purchase")
    Observable<CommonBaseResponse> upReserve(@Body RequestBody body);
    /**
     * Raw wrapper reply; the logistics change is in the caller's body.
     */
    @POST("v1/trade/express/modify")
    Observable<CommonBaseResponse>dealerUpdateLogistics(@Body RequestBody body);
}
