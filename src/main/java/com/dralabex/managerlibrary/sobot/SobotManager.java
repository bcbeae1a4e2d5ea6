/*
 * Wraps the Sobot customer-service chat SDK in static helpers that keep no state beyond three
 * constants. initSobot points the SDK at its host and starts both the SDK and its platform union
 * with the device identifier. getBaseInfo builds an Information with the app key, display options
 * and, when a user is cached, that user's identity. setOrderCardInfo adds a one-item order card to
 * a given Information and registers a hyperlink listener, and setSobotFlow forwards flow settings
 * unchanged.
 */
package com.dralabex.managerlibrary.sobot;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselibrary.utils.TimeUtil;
import com.dralabex.managerlibrary.R;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.apiUtils.SobotBaseUrl;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.api.model.OrderCardContentModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class SobotManager {

    /**
     * Passed both to initSobotSDK and to every Information from getBaseInfo, so the two always
     * carry the same key.
     */
    private static final String SOBOT_APP_KEY = "YOUR_SOBOT_APP_KEY";
    private static final String PLATFORM_UNION_CODE = "YOUR_PLATFORM_UNION_CODE";
    private static final String PLATFORM_SECRET_KEY = "YOUR_PLATFORM_SECRET_KEY";


    public static void initSobot(Context context, ContentResolver contentResolver){
        String sDevString = Settings.System.getString(contentResolver, Settings.Secure.ANDROID_ID);//设备ID

        SobotBaseUrl.setHost("https://www.soboten.com");
        SobotApi.initSobotSDK(context, SOBOT_APP_KEY, sDevString);
        SobotApi.initPlatformUnion(context, PLATFORM_UNION_CODE, PLATFORM_SECRET_KEY);
    }


    public static Information getBaseInfo() {
        Information info = new Information();
        info.setAppkey(SOBOT_APP_KEY);//必填。
        info.setShowSatisfaction(true); //设置显示满意度评价，不设置默认显示
        info.setTitleImgId(R.drawable.sobot_title_bkg);//标题栏背景

        //获取本地信息设置用户信息
        if(UserDataManager.getInstance().getUserCacheData() != null) {
            // Uses the customer id from UserDataManager unless it is null or empty, in which case
            // the value saved under customer_id in SPUtils is sent instead; when no user data is
            // cached, none of uid, name or phone is set.
            info.setUid(TextUtils.isEmpty(UserDataManager.getInstance().getCustomerId()) ? SPUtils.getInstance().getString("customer_id") : UserDataManager.getInstance().getCustomerId()); //客户唯一标识。建议真实有效。建议传内部用户名，更容易分辨用户。不能超过64个字符。
            info.setUname(UserDataManager.getInstance().getNickName());//客户昵称 不能超过50个字符
            info.setTel(UserDataManager.getInstance().getMobile());//用户电话
        }
        return info;
    }


    public static void setSobotFlow(Context context, String company_id, String group_id, String type){
        SobotApi.setFlowCompanyId(context, company_id);//配置的流程Id。注意：需要是发布过的流程。
        SobotApi.setFlowGroupId(context, group_id);//是技能组的ID
        SobotApi.setFlowType(context, type);//0 机器人流程,1客服流程,2访客流程,3机器人转人工流程,4机器人转指定客服
    }




    /**
     * Mutates the given Information rather than returning a new one. The card always holds a
     * single goods entry, and the status string is mapped through get_sobot_order_status.
     * createTimeStr is turned into a number by TimeUtil.strToLong and sent as its decimal text; if
     * parsing throws, the trace is printed and the card goes out without a creation time. A new
     * hyperlink listener is registered on every call.
     */
    public static void setOrderCardInfo(Information information, String orderCode, String orderStatus, int totalFee, String goodsCount, String createTimeStr, String goodsName, String goodsImg){
        List<OrderCardContentModel.Goods> mGoods = new ArrayList<>();
        OrderCardContentModel.Goods good = new OrderCardContentModel.Goods(goodsName,goodsImg);
        mGoods.add(good);
        //订单信息
        OrderCardContentModel orderCardBase = new OrderCardContentModel();
        orderCardBase.setOrderCode(orderCode);
        orderCardBase.setOrderStatus(get_sobot_order_status(orderStatus));
        orderCardBase.setTotalFee(totalFee);
        orderCardBase.setGoodsCount(goodsCount);
        try {
            orderCardBase.setCreateTime(TimeUtil.strToLong(createTimeStr) + "");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        orderCardBase.setAutoSend(true);
        orderCardBase.setGoods(mGoods);

        information.setOrderGoodsInfo(orderCardBase);

        //设置H5链接的点击事件
        SobotApi.setHyperlinkListener(new SobotHyperlinkListener());
    }

    /**
     * The first matching check returns: 0 gives 1, 1 gives 2, 2 gives 3, and every other value
     * gives 4, including 3, 4, 8, 9, null and unknown codes; for example 5 falls through to the
     * final return 4.
     */
    private static int get_sobot_order_status(String status){
        if("0".equals(status)){//未付款
            return 1;
        }if("1".equals(status)) {//已付款
            return 2;
        }if("2".equals(status)){//待收货
            return 3;
        }if("3".equals(status) | "8".equals(status) | "9".equals(status)){//已完成
            return 4;
        }if("4".equals(status)){//退货中
            return 4;
        }
        return 4;
    }

}
