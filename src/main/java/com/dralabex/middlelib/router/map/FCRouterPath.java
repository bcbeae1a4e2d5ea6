/*
 * String constants naming in-app navigation routes as slash-separated paths, grouped by their
 * first segment (user, mine, setting, cash and so on). Every value is distinct, begins with a
 * slash and has at least two segments. The two gold card paths, the vip path and the two join
 * group paths have three segments.
 */
package com.dralabex.middlelib.router.map;

/**
 * Names and values do not always match word for word, for example USER_CHECK_MOBILE is
 * /user/modify_mobile and MINE_COLLECTION_PATH is /mine/favorite. Look a route up by its constant,
 * not by guessing it from the name.
 */
public class FCRouterPath {

    public final static String NONE_PATH = "/notFound/index";

    //登录
    public final static String USER_LOGIN_PATH = "/user/login";

    //个人信息
    public final static String USER_PERSONAL_PATH = "/user/personal";
    //签名
    public final static String USER_SIGNATURE = "/user/signature";
    //修改昵称
    public final static String USER_MODIFY_NICK_NAME = "/user/modify_nickName";
    //修改手机号
    public final static String USER_CHECK_MOBILE = "/user/modify_mobile";

    //导师
    public final static String TUTOR_PATH = "/index/tutor";
    //供销商详情
    public final static String SELLER_DETAIL_PATH = "/seller/detail";
    //设置页面
    public final static String SETTING_PATH = "/setting/index";
    //实名认证
    public final static String SETTING_AUTH_PATH = "/setting/real_name_auth";
    //我的-消息
    public final static String MINE_MESSAGE_PATH = "/mine/message";
    //我的-地址
    public final static String MINE_ADDRESS_PATH = "/mine/address_manager";
    //我的-我的收藏
    public final static String MINE_COLLECTION_PATH = "/mine/favorite";
    //我的-公主币
    public final static String MINE_GZB_PATH = "/mine/gongzhubi";
    //我的-我的收入
    public final static String MINE_INCOME_PATH = "/mine/income";
    //我的-浏览记录
    public final static String MINE_GOODS_HISTORY_PATH = "/mine/goods_history";
    //我的-金卡订单列表
    public final static String GOLD_CARD_ORDER_LIST = "/mine/gold_card/order_list";
    //我的-金卡订单详情
    public final static String GOLD_CARD_ORDER_DETAIL = "/mine/gold_card/order_detail";
    //通用路由
    public final static String PROMOTE_ORDER_PATH = "/vip/promote/order_detail";
    //通用路由
    public final static String STOCK_SET_PATH = "/shop/stock_set";
    //拼团
    public final static String JOIN_GROUP_DETAIL = "/join/group/join_group";
    /**
     * Shares the /join/group prefix with JOIN_GROUP_DETAIL, so both routes fall in the same
     * first-segment group.
     */
    public final static String MY_JOIN = "/join/group/my_join";
    //通用路由
    public final static String INCOME_STATISTICS = "/income/statistics";
    //通用路由
    public final static String CASH_INDEX = "/cash/index";
    //通用路由
    public final static String BANK_LIST = "/bank/list";
    //通用路由
    public final static String CASH_RECORD = "/cash/record";
    //通用路由
    public final static String ADD_LOGISTICS = "/add/logistics";
    //设置-跨境
    public final static String SETTING_CROSS_BORDER = "/setting/cross_border";
    //支付成功
    public final static String ORDER_PAY_SUCCESS = "/pay/success";

}
