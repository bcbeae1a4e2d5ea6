/*
 * Static helpers for an Android shopping app: number formatting, turning a string target key into
 * a screen launch, clipboard copy, opening URLs or other installed apps, a click throttle and
 * member level labels. goNewAnyWhere first checks a platform list and then hands off to
 * goAnyWhere. targetIdMultiFormat packs refund ids as "orderId,productId", and goAnyWhere splits
 * them back apart. goAnyWhere and goAnyWhereBundle end either in ARouter navigation, in a fragment
 * host, or in startActivitryWithBundle, which adds FLAG_ACTIVITY_NEW_TASK and string extras.
 * isFastClick keeps a single static timestamp that every caller shares.
 */
package com.meldevio.app.utils;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.activity.UtilActivity;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.base.FragmentHostActivity;
import com.dralabex.common.config.Config;
import com.dralabex.managerlibrary.sobot.SobotManager;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.middlelib.router.intercept.FCBaseIntercept;
import com.meldevio.app.MainActivity;
import com.meldevio.app.base.FrozenDialog;
import com.meldevio.app.businessmodule.minemodule.index.PersonalFragment;
import com.meldevio.app.businessmodule.minemodule.point.PointActivity;
import com.meldevio.app.businessmodule.minemodule.point.PointProductsActivity;
import com.meldevio.app.businessmodule.minemodule.redpack.RedPackedActivity;
import com.meldevio.app.businessmodule.usermodule.login.index.QuickLoginActivity;
import com.meldevio.app.businessmodule.vipmodule.activity.InComeActivity;
import com.meldevio.app.businessmodule.vipmodule.activity.PromotionProfitActivity;
import com.meldevio.app.businessmodule.vipmodule.activity.SaleOrderDetailActivity;
import com.meldevio.app.businessmodule.vipmodule.fragment.VipCenterFragment;
import com.meldevio.app.modules.aftersale.LogistInfoActivity;
import com.meldevio.app.modules.bridge.BridgeActivity;
import com.meldevio.app.modules.category.CategoryDetailActivity;
import com.meldevio.app.modules.coupon.CouponActivity;
import com.meldevio.app.modules.goods.newpage.activity.NewCommodityDetailActivity;
import com.meldevio.app.modules.order.CustomerOrderActivity;
import com.meldevio.app.modules.timelimited.TimeLimitedBuyActivity;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class CommonUtil {

    /**
     * Formats to four decimals first, then cuts the text to two decimals, so digits past the
     * fourth are rounded and the rest are truncated. For example, 1.999 becomes "1.9990" and then
     * "1.99", and 3.14159 becomes "3.1416" and then "3.14".
     */
    public static String d2(double dou){
        DecimalFormat df = new DecimalFormat( "#.0000" );
        String df2 = df.format(dou);
        // The "#.0000" pattern prints no integer digit for values below one, so 0.5 comes out as
        // ".5000". The "0" is prepended here so the cut below gives "0.50".
        if (".".equals(df2.substring(0, 1))) {
            df2 = "0" + df2;
        }
        // The end index is the dot position plus three, which keeps the dot and two digits. For
        // "12.3456" the dot is at 2, so the substring is 0..5, giving "12.34".
        return df2.substring(0, firstIndexOf(df2, ".") + 3);
    }

    /**
     * Only the integer part's digit count decides the unit. The digits that are kept are taken
     * from the front of the original string, so the string is expected to start with its integer
     * digits.
     */
    public static String numberFormat(String number, boolean needW) {
        // Truncates toward zero through the long cast, so "1234567.8" gives "1234567" with length
        // 7. A non-numeric input throws NumberFormatException from parseDouble.
        String length = (long) Double.parseDouble(number) + "";
        // Values with fewer than six integer digits (below 100000) are always returned unchanged.
        if (length.length() >= 6) {
            // Nine or more digits always get the 亿 unit. Six to eight digits get the W unit only
            // when needW is true; otherwise they are returned as given.
            if (needW || length.length() >= 9) {
                if (length.length() >= 9) {
                    //亿单位
                    number = number.substring(0, length.length() - 8) + "亿+";
                } else {
                    //万单位
                    number = number.substring(0, length.length() - 4) + "W+";
                }
            }
        }
        return number;
    }

    /**
     * Plain brute-force substring search that returns the first start index, or -1 when there is
     * no match. An empty substr matches at 0. The outer bound stops early enough that i + j never
     * runs past the end of str.
     */
    public static int firstIndexOf(String str, String substr) {
        for (int i = 0; i <= str.length() - substr.length(); i++) {
            int j;
            for (j = 0; j < substr.length(); j++) {
                if (str.charAt(i + j) != substr.charAt(j)) {
                    break;
                }
            }
            // Reaching j == substr.length() means the inner loop compared every character without
            // a break, so all of them matched.
            if (j == substr.length())
                return i;
        }
        return -1;
    }

    /**
     * Builds the target id that goAnyWhere expects. For the two refund targets it joins two map
     * entries; for every other target it passes target_id through. A null map or a missing
     * "target" key yields "", but the default branch can still return null when target_id is
     * absent.
     */
    public static String targetIdMultiFormat(Map<String, String> bundles) {
        if (bundles == null) {
            return "";
        }
        if (bundles.get("target") == null)
            return "";
        switch (bundles.get("target")) {
            case "orderRefundDetail":
            case "buyerDealerOrderRefundDetail":
                String targetOne = bundles.get("order_product_id");
                String targetTwo = bundles.get("order_id");
                if (targetOne == null) {
                    targetOne = "";
                }
                if (targetTwo == null) {
                    targetTwo = "";
                }
                // The order is order_id first, then order_product_id, which is the order
                // goAnyWhere reads back. For example, order_id 88 with no order_product_id gives
                // "88,". Java's split drops the trailing empty piece, so goAnyWhere sees one
                // element and uses "" for the product.
                return targetTwo + "," + targetOne;
            default:
                return bundles.get("target_id");
        }
    }

    /***
     * 跳转页面封装
     */
    public static void goNewAnyWhere(Context context, List<String> targetApps, String notValidMsg,
                                     String target, String targetId, String content, String title, String adId, String ... sourceCases) {
        // A null or empty platform list, or one that contains "android", means the target applies
        // here. Any other list blocks navigation, and the user sees notValidMsg only if it is
        // non-null.
        if (targetApps == null || targetApps.size() <= 0 || targetApps.contains("android")) {
            goAnyWhere(context, target, targetId, content, title, adId, sourceCases);
        } else {
            if (notValidMsg != null) {
                ToastUtil.showToast(notValidMsg);
            }
        }
    }


    /***
     * 跳转页面封装
     */
    public static void goAnyWhere(Context context, String target, String targetId, String content, String title, String adId, String ... sourceCases) {
        // Switching on a String throws NullPointerException when target is null, so callers must
        // pass a non-null key. Keys with no matching case and no "http" prefix do nothing.
        switch (target) {
            case "orderDetail":
                ARouter.getInstance().build("/order/OrderDetailActivity").withString("order_no", targetId).navigation();
                break;
            case "dealerOrderDetail":
                ARouter.getInstance().build("/order/OrderDetailActivity").withString("order_no", targetId).withString("from_type", "purchase").navigation();
                break;
            case "orderRefundDetail":
                // targetId must be non-null here. For "88,5", order_id is "88" and product_id is
                // "5". For "88" alone, the length checks fall back to "" for the product.
                String[] arrays = targetId.split(",");
                ARouter.getInstance().build("/aftersale/AfterSaleDetailActivity")
                        .withString("product_id", arrays.length > 1 ? arrays[1] : "")
                        .withString("order_id", arrays.length > 0 ? arrays[0] : "")
                        .navigation();
                break;
            case "buyerDealerOrderRefundDetail":
                String[] arrays2 = targetId.split(",");
                // Same comma format as above, but the product half goes into the
                // "order_product_id" extra instead of "product_id".
                ARouter.getInstance().build("/aftersale/AfterSalePurchaseDetailActivity")
                        .withString("order_product_id", arrays2.length > 1 ? arrays2[1] : "")
                        .withString("order_id", arrays2.length > 0 ? arrays2[0] : "")
                        .navigation();
                break;
            case "sellerDealerOrderRefundDetail":
                // ARouter's navigation() returns the built instance as an Object for a fragment
                // route, hence the cast. This target uses the baselibrary host, while the other
                // fragment targets use com.meldevio.app.base.FragmentHostActivity.
                FragmentHostActivity.openFragment(context, (Fragment) ARouter.getInstance().build("/aftersale/RefundDetailsFragment").withString("refundNo", targetId).navigation());
                break;
            case "product":  //跳转商品详情

                // sourceCases is read by position: page, module, element and position. Missing
                // trailing values become "". For example, two varargs fill source_page and
                // source_module and leave the other two empty.
                CommonUtil.startActivitryWithBundle(context, NewCommodityDetailActivity.class,
                        new String[][]{{"id", targetId}, {"ad_id", adId}, {"ad_name", title}
                                , {"source_page", sourceCases.length > 0 ? sourceCases[0] : ""}
                                , {"source_module", sourceCases.length > 1 ? sourceCases[1] : ""}
                                , {"source_element", sourceCases.length > 2 ? sourceCases[2] : ""}
                                , {"source_position", sourceCases.length > 3 ? sourceCases[3] : ""}});
                break;
            case "hlflg":   //跳转限时购
                // Unlike startActivitryWithBundle, this Intent sets no FLAG_ACTIVITY_NEW_TASK, so
                // this branch relies on context being an Activity.
                Intent limit = new Intent(context, TimeLimitedBuyActivity.class);
                limit.putExtra("intentSource", "首页");
                limit.putExtra("target_id", targetId);
                context.startActivity(limit);
                break;
            case "all":     //跳转全部分类
                com.meldevio.app.base.FragmentHostActivity.openFragment(context, (Fragment) ARouter.getInstance().build("/home/CategoryFragment").navigation());
                break;
            case "category":    //跳转对应分类商品(二级、三级)

                // content is passed as the category image and title as its display title. The same
                // argument pattern is reused for the integral branch below.
                CommonUtil.startActivitryWithBundle(context, CategoryDetailActivity.class,
                        new String[][]{{"from", "firstpage"}, {"cid", targetId}, {"title", title}, {"image", content}});

                break;
            case "index":      //跳转到商城首页
                CommonUtil.startActivitryWithBundle(context, MainActivity.class, new String[][]{{"position", "0"}});
                break;
            case "vip_center"://跳转vip中心
                // When MainActivity is in front, the tab is switched in place on the activity
                // returned by UtilActivity.getActivity(0). Otherwise MainActivity is started with
                // position "1", the same index passed to setRadioChecked and switchContent.
                if (UtilActivity.isCurActivity("MainActivity")) {
                    MainActivity activity = (MainActivity) UtilActivity.getActivity(0);
                    VipCenterFragment vipCenterFragment = VipCenterFragment.newInstance();
                    Bundle bundle = new Bundle();
                    vipCenterFragment.setArguments(bundle);
                    activity.setRadioChecked(1);
                    activity.switchContent(1);
                    UtilActivity.onlyFirst();
                } else {
                    CommonUtil.startActivitryWithBundle(context, MainActivity.class, new String[][]{{"position", "1"}});
                }
                break;
            case "integral":  //积分专属分类
                CommonUtil.startActivitryWithBundle(context, PointProductsActivity.class,
                        new String[][]{{"from", "firstpage"}, {"cid", targetId}, {"title", title}, {"image", content}});
                break;
            case "agent": //打开个人中心代理页
                // The in-place path hands PersonalFragment an "isOpenAgent" flag of 1 and shows
                // tab 3. The fallback start with position "3" carries no such flag.
                if (UtilActivity.isCurActivity("MainActivity")) {
                    MainActivity mainActivity = (MainActivity) UtilActivity.getActivity(0);
                    PersonalFragment personalFragment = PersonalFragment.newInstance();
                    Bundle agentBundle = new Bundle();
                    agentBundle.putInt("isOpenAgent", 1);
                    personalFragment.setArguments(agentBundle);
                    mainActivity.setRadioChecked(3);
                    mainActivity.switchContent(mainActivity.currentFragment, personalFragment, 3);
                    UtilActivity.onlyFirst();
                } else {
                    CommonUtil.startActivitryWithBundle(context, MainActivity.class, new String[][]{{"position", "3"}});
                }
                break;
            case "store":  //跳转店铺
            case "seller":
                ARouter.getInstance().build("/shop/StoreActivity").withString("store_id", targetId).navigation();
                break;
            case "coupon": //优惠券
                CommonUtil.startActivitryWithBundle(context, CouponActivity.class, null);
                break;
            case "integral_home": //积分首页
                CommonUtil.startActivitryWithBundle(context, PointActivity.class, null);
                break;
            case "gongzhubi_home": //共珠币
                CommonUtil.startActivitryWithBundle(context, RedPackedActivity.class, null);
                break;
            case "orderList": //我的订单
                // The tab position is passed as the raw targetId string, with no parsing or check
                // here.
                CommonUtil.startActivitryWithBundle(context, CustomerOrderActivity.class, new String[][]{{"position", targetId}});
                break;
            case "cash":
                ARouter.getInstance().build("/cash/index").withString("source", targetId).navigation();
                break;
            case "dealer_bench"://经销商助手
                // Login is judged here by a non-empty stored customer_id rather than by
                // UserDataManager. If it is empty, the login screen opens with no extras and the
                // method returns without navigating.
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("customer_id"))) {
                    CommonUtil.startActivitryWithBundle(context, QuickLoginActivity.class, null);
                    return;
                }
                com.meldevio.app.base.FragmentHostActivity.openFragment(context, (Fragment) ARouter.getInstance().build("/shop/DealerBenchFragment").navigation());
                break;
            case "dealer_income"://经销商我的代理收益
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("customer_id"))) {
                    CommonUtil.startActivitryWithBundle(context, QuickLoginActivity.class, null);
                    return;
                }
                com.meldevio.app.base.FragmentHostActivity.openFragment(context, (Fragment) ARouter.getInstance().build("/income/AccumulatedIncomeFragment").navigation());
                break;
            case "member_income"://会员代理收益
                CommonUtil.startActivitryWithBundle(context, InComeActivity.class, null);
                break;
            case "member_commission"://会员佣金收益
                CommonUtil.startActivitryWithBundle(context, PromotionProfitActivity.class, null);
                break;
            case "member_award"://会员推广奖励
                CommonUtil.startActivitryWithBundle(context, PromotionProfitActivity.class, new String[][]{{"profit_type", VipCenterFragment.PROFIT_TYPE}});
                break;
            case "member_sale_detail"://会员销售订单详情
                CommonUtil.startActivitryWithBundle(context, SaleOrderDetailActivity.class, new String[][]{{"order_no", targetId}});
                break;
            case "trackOrder_1"://物流信息
            case "trackOrder_2":
                Bundle trackBundle = new Bundle();
                trackBundle.putString("order_id", targetId);
                trackBundle.putString("track_no", "");
                // The numeric suffix of the target picks the logistics business type:
                // "trackOrder_1" gives "1", and "trackOrder_2" gives "2".
                trackBundle.putString("biz_type", target.equals("trackOrder_1") ? "1" : "2");
                trackBundle.putBoolean("showKefu", false);
                Intent track = new Intent(context, LogistInfoActivity.class);
                track.putExtras(trackBundle);
                context.startActivity(track);
                break;
            case "sale_order"://经销商销售订单
                ARouter.getInstance().build("/order/DealerSaleOrdersActivity").withInt("position", 0).navigation();
                break;
            case "purchase"://经销商采购
                ARouter.getInstance().build("/aftersale/NewPurchaseProductActivity").navigation();
                break;
            case "dealer_goods_manage"://经销商商品管理
                ARouter.getInstance().build("/shop/DealerProductManagerActivity").navigation();
                break;
            case "purchase_manage"://采购管理
                ARouter.getInstance().build("/purchase/PurchaseOrdersActivity").withInt("position", 0).withString("from_type", "purchase").navigation();
                break;
            case "pick_goods":
                // An empty or null targetId opens position 0. A non-numeric value throws
                // NumberFormatException from parseInt.
                ARouter.getInstance().build("/pickgoods/PickGoodsActivity").withInt("position", TextUtils.isEmpty(targetId) ? 0 : Integer.parseInt(targetId)).navigation();
                break;
            case "tool_coupon"://我的优惠券工具栏跳转
                //冻结跳转操作
                if ("2".equals(Config.FROZEN)) {
                    FrozenDialog.showFrozen(context);
                    return;
                }
                if (UserDataManager.getInstance().isSystemLogin()) {
                    CommonUtil.startActivitryWithBundle(context, CouponActivity.class, null);
                } else {
                    CommonUtil.startActivitryWithBundle(context, QuickLoginActivity.class, new String[][]{{"intentSource", "我的"}});
                }
                break;
            case "tool_coupon_center"://领取优惠券工具栏跳转
                //冻结跳转操作
                if ("2".equals(Config.FROZEN)) {
                    FrozenDialog.showFrozen(context);
                    return;
                }
                if (UserDataManager.getInstance().isSystemLogin()) {
                    com.meldevio.app.base.FragmentHostActivity.openFragment(context, (Fragment) ARouter.getInstance().build("/coupon/GetCouponFragment").withString("type", "unuse").navigation());
                } else {
                    CommonUtil.startActivitryWithBundle(context, QuickLoginActivity.class, new String[][]{{"intentSource", "我的"}});
                }
                break;
            case "tool_address_manager"://我的地址
                //冻结跳转操作
                if ("2".equals(Config.FROZEN)) {
                    FrozenDialog.showFrozen(context);
                    return;
                }
                if (UserDataManager.getInstance().isSystemLogin()) {
                    // Navigates with a context and an FCBaseIntercept handed to ARouter's
                    // navigation. This differs from the plain navigation() calls used elsewhere.
                    ARouter.getInstance().build("/mine/address_manager").navigation(context, new FCBaseIntercept());
                } else {
                    CommonUtil.startActivitryWithBundle(context, QuickLoginActivity.class, new String[][]{{"intentSource", "我的"}});
                }
                break;
            case "tool_collection"://我的收藏
                //冻结跳转操作
                if ("2".equals(Config.FROZEN)) {
                    FrozenDialog.showFrozen(context);
                    return;
                }
                if (UserDataManager.getInstance().isSystemLogin()) {
                    ARouter.getInstance().build("/mine/favorite").navigation(context, new FCBaseIntercept());
                } else {
                    CommonUtil.startActivitryWithBundle(context, QuickLoginActivity.class, new String[][]{{"intentSource", "我的"}});
                }
                break;
            case "tool_professor"://我的导购
                //冻结跳转操作
                if ("2".equals(Config.FROZEN)) {
                    FrozenDialog.showFrozen(context);
                    return;
                }
                if (UserDataManager.getInstance().isSystemLogin()) {
                    ARouter.getInstance().build("/index/tutor").navigation(context, new FCBaseIntercept());
                } else {
                    CommonUtil.startActivitryWithBundle(context, QuickLoginActivity.class, new String[][]{{"intentSource", "我的"}});
                }
                break;
            case "tool_gold_card_zone"://我的金卡专区
                //冻结跳转操作
                if ("2".equals(Config.FROZEN)) {
                    FrozenDialog.showFrozen(context);
                    return;
                }
                if (UserDataManager.getInstance().isSystemLogin()) {
                    ARouter.getInstance().build("/mine/gold_card/order_list").navigation(context, new FCBaseIntercept());
                } else {
                    CommonUtil.startActivitryWithBundle(context, QuickLoginActivity.class, new String[][]{{"intentSource", "我的"}});
                }
                break;
            case "tool_setting"://设置
                //冻结跳转操作
                if ("2".equals(Config.FROZEN)) {
                    FrozenDialog.showFrozen(context);
                    return;
                }
                // Settings applies the frozen check but skips the login check, so logged-out users
                // can reach it.
                ARouter.getInstance().build("/setting/index").navigation(context, new FCBaseIntercept());
                break;
            case "tool_customer_service"://客服
                // Customer service requires login but has no frozen check, unlike the other tool_
                // entries.
                if (!UserDataManager.getInstance().isSystemLogin()) {
                    CommonUtil.startActivitryWithBundle(context, QuickLoginActivity.class, new String[][]{{"intentSource", "我的"}});
                    return;
                }
                Information information = SobotManager.getBaseInfo();
                //跳转客服对话页面
                //设置标题模式 此处设置为默认标题
                SobotApi.setChatTitleDisplayMode(context, SobotChatTitleDisplayMode.Default, "");
                SobotApi.setFlowType(context, "0");
                SobotApi.startSobotChat(context, information);
                break;
            case "live_start"://开始开播
                if (!UserDataManager.getInstance().isSystemLogin()) {
                    CommonUtil.startActivitryWithBundle(context, QuickLoginActivity.class, new String[][]{{"intentSource", "我的"}});
                    return;
                }
                // The live branches differ only in route. Each one passes targetId as room_id
                // after the same login gate.
                ARouter.getInstance().build("/studio/AnchorLiveActivity").withString("room_id", targetId).navigation();
                break;
            case "live_watch"://开始观看
                if (!UserDataManager.getInstance().isSystemLogin()) {
                    CommonUtil.startActivitryWithBundle(context, QuickLoginActivity.class, new String[][]{{"intentSource", "我的"}});
                    return;
                }
                ARouter.getInstance().build("/studio/CommodityStudioActivity").withString("room_id", targetId).navigation();
                break;
            case "live_playback"://直播回放
                if (!UserDataManager.getInstance().isSystemLogin()) {
                    CommonUtil.startActivitryWithBundle(context, QuickLoginActivity.class, new String[][]{{"intentSource", "我的"}});
                    return;
                }
                ARouter.getInstance().build("/studio/LivePlaybackActivity").withString("room_id", targetId).navigation();
                break;
            case "live_video"://视频号
                if (!UserDataManager.getInstance().isSystemLogin()) {
                    CommonUtil.startActivitryWithBundle(context, QuickLoginActivity.class, new String[][]{{"intentSource", "我的"}});
                    return;
                }
                // targetId is handed as is to Helper.startWxApplets once the user is logged in.
                Helper.startWxApplets(context, targetId);
                break;
            default:
                // The prefix check accepts both http and https. The page opens in BridgeActivity,
                // with content used as the share image and title as the page title.
                if (target.startsWith("http")) {
                    CommonUtil.startActivitryWithBundle(context, BridgeActivity.class, new String[][]{{"url", target}, {"share_image", content}, {"title", title}});
                }
        }
    }


    /**
     * A narrower dispatcher that reads target, target_id and code straight from the map. It passes
     * code on as a "qrcode" extra to most destinations. It has no frozen or UserDataManager
     * checks, and bundles must be non-null with a non-null "target", because the switch below
     * would otherwise throw.
     */
    public static void goAnyWhereBundle(Context context, Map<String, String> bundles) {
        String target = bundles.get("target");

        String targetId = bundles.get("target_id");
        String qrCode = bundles.get("code");
        switch (target) {
            case "product":  //跳转商品详情
                CommonUtil.startActivitryWithBundle(context, NewCommodityDetailActivity.class, new String[][]{{"id", targetId}, {"qrcode", qrCode}});
                break;
            case "all":     //跳转全部分类
                com.meldevio.app.base.FragmentHostActivity.openFragment(context, (Fragment) ARouter.getInstance().build("/home/CategoryFragment").navigation());
                break;
            case "category":    //跳转对应分类商品(二级、三级)
                CommonUtil.startActivitryWithBundle(context, CategoryDetailActivity.class, new String[][]{{"from", "firstpage"}, {"cid", targetId}, {"qrcode", qrCode}});
                break;
            case "integral":  //积分专属分类
                CommonUtil.startActivitryWithBundle(context, PointProductsActivity.class, new String[][]{{"from", "firstpage"}, {"cid", targetId}, {"qrcode", qrCode}});
                break;
            case "store":  //跳转店铺
            case "seller":
                ARouter.getInstance().build("/shop/StoreActivity").withString("store_id", targetId).withString("qrcode", qrCode).navigation();
                break;
            case "index":      //跳转到商城首页
                CommonUtil.startActivitryWithBundle(context, MainActivity.class, new String[][]{{"position", "0"}, {"qrcode", qrCode}});
                break;
            case "coupon": //优惠券
                CommonUtil.startActivitryWithBundle(context, CouponActivity.class, new String[][]{{"qrcode", qrCode}});
                break;
            case "integral_home": //积分首页
                CommonUtil.startActivitryWithBundle(context, PointActivity.class, new String[][]{{"qrcode", qrCode}});
                break;
            case "vip_center"://跳转vip中心
                // Unlike goAnyWhere, this always starts MainActivity with position "1" instead of
                // switching the tab in place, and it adds no qrcode.
                CommonUtil.startActivitryWithBundle(context, MainActivity.class, new String[][]{{"position", "1"}});
                break;
            case "gongzhubi_home": //共珠币
                CommonUtil.startActivitryWithBundle(context, RedPackedActivity.class, new String[][]{{"qrcode", qrCode}});
                break;
            case "orderList": //我的订单
                CommonUtil.startActivitryWithBundle(context, CustomerOrderActivity.class, new String[][]{{"position", targetId}, {"qrcode", qrCode}});
                break;
            case "cash":
                ARouter.getInstance().build("/cash/index").withString("source", targetId).navigation();
                break;
            case "dealer_bench"://经销商助手
                // Uses the same stored customer_id login gate as goAnyWhere. Both dealer entries
                // bail out to the login screen when the id is empty.
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("customer_id"))) {
                    CommonUtil.startActivitryWithBundle(context, QuickLoginActivity.class, null);
                    return;
                }
                com.meldevio.app.base.FragmentHostActivity.openFragment(context, (Fragment) ARouter.getInstance().build("/shop/DealerBenchFragment").navigation());
                break;
            case "dealer_income"://经销商我的代理收益
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("customer_id"))) {
                    CommonUtil.startActivitryWithBundle(context, QuickLoginActivity.class, null);
                    return;
                }
                com.meldevio.app.base.FragmentHostActivity.openFragment(context, (Fragment) ARouter.getInstance().build("/income/AccumulatedIncomeFragment").navigation());
                break;
            case "sale_order"://经销商销售订单
                ARouter.getInstance().build("/order/DealerSaleOrdersActivity").withInt("position", 0).navigation();
                break;
            case "purchase"://经销商采购
                ARouter.getInstance().build("/aftersale/NewPurchaseProductActivity").navigation();
                break;
            case "dealer_goods_manage"://经销商商品管理
                ARouter.getInstance().build("/shop/DealerProductManagerActivity").navigation();
                break;
            case "purchase_manage"://采购管理
                ARouter.getInstance().build("/purchase/PurchaseOrdersActivity").withInt("position", 0).withString("from_type", "purchase").navigation();
                break;
            case "pick_goods":
                // An empty targetId opens position 0. A non-numeric value throws
                // NumberFormatException.
                ARouter.getInstance().build("/pickgoods/PickGoodsActivity").withInt("position", TextUtils.isEmpty(targetId) ? 0 : Integer.parseInt(targetId)).navigation();
                break;
            default:
                if (target.startsWith("http")) {
                    // Only the URL and qrcode are passed. There is no share image or title here,
                    // unlike goAnyWhere's web fallback.
                    CommonUtil.startActivitryWithBundle(context, BridgeActivity.class, new String[][]{{"url", target}, {"qrcode", qrCode}});
                }
        }
    }


    /***
     * 封装好的跳转方法
     */
    public static void startActivitryWithBundle(Context context, @NonNull Class clazz, String[][] bundleEntry) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application context,
        // start the screen.
        Intent intent = new Intent(context, clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle mBundle = new Bundle();
        if (bundleEntry != null) {
            // Each row is read as {key, value}, so every row needs at least two entries. A null
            // value is stored as a null String extra.
            for (String[] strings : bundleEntry) {
                mBundle.putString(strings[0], strings[1]);
            }
            // Extras are attached only when rows are given. A null array starts the activity with
            // no extras at all.
            intent.putExtras(mBundle);
        }
        context.startActivity(intent);
    }

    //一键复制
    public static void copy(Context context, String targetId) {
        // A null or empty text is ignored silently, with no clipboard write and no toast.
        if (!TextUtils.isEmpty(targetId)) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);   //获取剪贴板管理器：
            // The clip is stored as plain text under the label "text". The toast below confirms
            // the copy.
            android.content.ClipData clip = android.content.ClipData.newPlainText("text", targetId);
            clipboard.setPrimaryClip(clip);
            ToastUtil.showToast("复制成功");
        }
    }

    /**
     * 打开连接
     */
    public static void openUrl(Context context, String url) {
        // Any failure while building or starting the ACTION_VIEW intent, such as no app able to
        // handle the URI, is caught and shown as a fixed toast instead of crashing.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showToast("未安装葵花子APP，请安装后重试");
        }
    }

    /***
     * 唤起app
     */
    public static boolean startApp(Context mContext, String packageName) {
        // Returns false without starting anything when no launcher activity is found for the
        // package. It returns true after the start call.
        Intent intent = openIntentByPackageName(mContext, packageName);
        if (intent == null)
            return false;
        mContext.startActivity(intent);
        return true;
    }


    /***
     * app intent
     */
    public static Intent openIntentByPackageName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        // Builds the same kind of MAIN/LAUNCHER intent a home screen sends. NEW_TASK together with
        // RESET_TASK_IF_NEEDED brings an existing task of that app to the front.
        Intent intent_temp = new Intent(Intent.ACTION_MAIN);
        intent_temp.addCategory(Intent.CATEGORY_LAUNCHER);
        intent_temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        //获取对应包名的LAUNCHER类别的Activity
        List<ResolveInfo> resolveinfoList = pm
                .queryIntentActivities(intent_temp, 1);
        String className = null;
        // Scans every launcher activity on the device and stops at the first one whose package
        // name equals packageName exactly.
        for (int i = 0; i < resolveinfoList.size(); i++) {
            ResolveInfo resolveinfo = resolveinfoList.get(i);
            if (resolveinfo.activityInfo.packageName.equals(packageName)) {
                className = resolveinfo.activityInfo.name;
                break;
            }
        }
        // No match leaves className null, which TextUtils.isEmpty treats as empty, so the method
        // returns null.
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        //设置class名称
        intent_temp.setComponent(new ComponentName(packageName, className));
        return intent_temp;
    }


    /**
     * A single timestamp shared by every caller in the process. It starts at 0, so the first call
     * always passes the threshold.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    // 距上次点击已超过 MIN_CLICK_DELAY_TIME 时返回 true
    public static boolean isFastClick() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // The timestamp is updated on every call, including calls that return false. With taps at
        // 0, 600, 1200 and 2300 ms after a first accepted tap, the results are true, false, false
        // and true, because each gap is measured from the previous tap.
        lastClickTime = currentClickTime;
        return flag;
    }


    /**
     * Maps level codes 1 through 8 to their Chinese display labels. Any other value, including 0,
     * 9 or a negative number, returns "".
     */
    public static String getLevetText(int levelNames) {
        String levelName = "";
        if (1 == levelNames) {
            levelName = "注册会员";
        } else if (2 == levelNames) {
            levelName = "贵宾";
        } else if (3 == levelNames) {
            levelName = "银卡会员";
        } else if (4 == levelNames) {
            levelName = "金卡会员";
        } else if (5 == levelNames) {
            levelName = "黑卡代理";
        } else if (6 == levelNames) {
            levelName = "经销商";
        } else if (7 == levelNames) {
            levelName = "服务商";
        } else if (8 == levelNames) {
            levelName = "合伙人";
        }
        return levelName;
    }
}
