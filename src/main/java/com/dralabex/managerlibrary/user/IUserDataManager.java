/*
 * Declares the contract for a user-data manager: login checks, server requests that refresh the
 * customer profile or order summary, read access to cached profile fields, and per-field or
 * whole-profile updates, ending with clearing the login data. Request methods report back through
 * a UserDataCallBack, while the read methods return their values directly. The two updateUserInfo
 * overloads take either a customer profile payload or an order-summary payload, and both carry the
 * UpdateAllUserCache annotation.
 */
package com.dralabex.managerlibrary.user;

import com.dralabex.baselibrary.bean.personal.CustomerOrderInfo;
import com.dralabex.commonbean.user.CustomerBean;
import com.dralabex.managerlibrary.user.annotation.UpdateAllUserCache;
import com.dralabex.managerlibrary.user.cache.UserDataCache;
import com.dralabex.managerlibrary.user.callback.UserDataCallBack;

/**
 * UserDataManager below implements every method by forwarding reads and updates to a storage
 * helper and requests to a request helper. It repeats the UpdateAllUserCache annotation on both
 * updateUserInfo overrides.
 */
public interface IUserDataManager {
    //[是否系统登录]
    boolean isSystemLogin();

    //[系统自动登陆]
    void autoSystemLogin();

    //[请求用户信息]
    void requestCustomerInfo(UserDataCallBack callBack);

    //[请求用户信息：对于强制刷新，无论有无数据，都进行强制获取]
    void requestCustomerInfoForceUpdate(UserDataCallBack callBack);

    //[请求首页订单数据]
    void requestCustomerOrderIndex(UserDataCallBack callBack);

    //[获取用户缓存信息]
    UserDataCache getUserCacheData();

    //[是否被停用]
    boolean isUserDisable();

    //[用户ID]
    String getCustomerId();

    //[用户token]
    String getCustomerToken();

    //[用户头像url]
    String getHeadImgUrl();

    //[用户昵称]
    String getNickName();

    //[用户升级背景图]
    String getLevel_bg();

    //[用户手机号]
    String getMobile();

    //[用户身份证号]
    String getIdCardNo();

    //[用户姓名]
    String getIdCardRealName();

    //是否下了代理产品
    boolean isAgent();

    //[用户身份证审核状态]
    String getCheckIdCardStatus();

    //获取身份证信息
    String getIdCardMessage();

    //获取用户等级
    String getRoleLevel();

    //获取邀请码
    String getInviteCode();

    //获取新增收货地址弹框逻辑判别变量 false:不再弹出 true:弹出
    boolean getCheckRefundAddress();

    //更新用户信息
    @UpdateAllUserCache
    void updateUserInfo(CustomerBean.DataBean bean);

    //更新用户信息（订单数据）
    @UpdateAllUserCache
    void updateUserInfo(CustomerOrderInfo.DataBean bean);

    //更新用户状态
    void updateUserStatus(String status);

    //更新用户状态
    void updateUserStatus(boolean status2);

    //更新用户手机号
    void updateUserMobile(String mobile);

    //更新用户身份证姓名
    void updateUserIdCardRealName(String idCardRealName);

    //更新用户身份证号码
    void updateUserIdCardNumber(String idCardNumber);

    //更新用户是否是代理
    void updateUserIsAgent(boolean isAgent);

    //更新用户等级
    void updateUserLevel(String s);

    //更新用户邀请码
    void updateInviteCode(String s);

    //更新收货地址弹框控制变量
    void updateCheckRefundAddress(boolean check_refund_address);

    //更新身份证审核状态
    void updateCheckIdCardStatus(String check_idcard_status);

    //[清空用户缓存]
    void clearLoginInfo();
}
