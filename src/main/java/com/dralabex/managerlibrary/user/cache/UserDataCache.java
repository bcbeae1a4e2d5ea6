/*
 * Holds a serializable snapshot of one customer's profile: contact, avatar, nickname, level,
 * ID-card details, invite code, agent flag and address-prompt flag. The static transform methods
 * build a new snapshot from either a profile payload or an order-summary payload. The assign
 * methods copy the same mapping into an existing snapshot in place. Both paths set all thirteen
 * fields, turning nulls into empty strings for nine string fields, while role level and invite
 * code are copied as they come.
 */
package com.dralabex.managerlibrary.user.cache;

import com.dralabex.baselibrary.bean.personal.CustomerOrderInfo;
import com.dralabex.commonbean.user.CustomerBean;

import java.io.Serializable;

/**
 * Plain mutable fields with getters and setters; the only logic is in the payload-mapping methods
 * at the bottom.
 */
public class UserDataCache implements Serializable {
private String mobile;
    private String customerId;
    private String headImgUrl; // 头像
    private String nickName; // 昵称
    private String roleLevel; // 会员等级
    private String idCardRealName;
    private String idCardIdNumber;
    private String checkIdCardStatus;
    private String inviteCode;
    private String checkIdCardMessage;
    private String level_app_bg;//用户等级APP升级图背景
    /**
     * Read and written through isAgent/setAgent, not through accessors named after the field.
     */
    private boolean isNewAgent; // 是否已是代理商标识
    /**
     * Exposed as getCheck_refund_address and set only from a payload or the setter.
     */
    private boolean check_refund_address;// 用于弹新地址弹框

    /**
     * Returns level_app_bg; the accessor name and the field name differ.
     */
    public String getLevel_bg() {
        return level_app_bg;
    }

    public void setLevel_bg(String level_app_bg) {
        this.level_app_bg = level_app_bg;
    }

    public boolean isAgent() {
        return isNewAgent;
    }

    public void setAgent(boolean agent) {
        isNewAgent = agent;
    }

    public String getCheckIdCardStatus() {
        return checkIdCardStatus;
    }

    public void setCheckIdCardStatus(String checkIdCardStatus) {
        this.checkIdCardStatus = checkIdCardStatus;
    }


    public String getMobile() {
        return mobile;
    }
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getNickName() {
        return nickName;
    }
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIdCardRealName() {
        return idCardRealName;
    }

    public void setIdCardRealName(String idCardRealName) {
        this.idCardRealName = idCardRealName;
    }
    public String getIdCardIdNumber() {
        return idCardIdNumber;
    }

    public void setIdCardIdNumber(String idCardIdNumber) {
        this.idCardIdNumber = idCardIdNumber;
    }

    public String getCheckIdCardMessage() {
        return checkIdCardMessage;
    }

    public void setCheckIdCardMessage(String checkIdCardMessage) {
        this.checkIdCardMessage = checkIdCardMessage;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }
    public String getInviteCode() {
        return inviteCode;
    }
    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public boolean getCheck_refund_address(){
        return check_refund_address;
    }

    public void setCheck_refund_address(boolean check_refund_address){
        this.check_refund_address=check_refund_address;
    }




    /**
     * Builds a new snapshot from a profile payload. For example, a payload whose nickname is null
     * gives nickName "", while a null invite code stays null because it skips fillerNullWords.
     */
    public static UserDataCache transformByCustomInfo(CustomerBean.DataBean bean) {
        UserDataCache data = new UserDataCache();
        data.setMobile(fillerNullWords(bean.getMobile()));
        data.setCustomerId(fillerNullWords(bean.getCustomer_id()));
        data.setHeadImgUrl(fillerNullWords(bean.getHeadimgurl()));
        data.setNickName(fillerNullWords(bean.getNick_name()));
        data.setLevel_bg(fillerNullWords(bean.getLevel_bg()));
        data.setIdCardRealName(fillerNullWords(bean.getIdcard_real_name()));
        data.setIdCardIdNumber(fillerNullWords(bean.getIdcard_id_number()));
        data.setCheckIdCardStatus(fillerNullWords(bean.getCheck_idcard_status()));
        data.setCheckIdCardMessage(fillerNullWords(bean.getCheck_idcard_message()));
        data.setAgent(bean.isIs_agent());

        // Role level, invite code and the address flag bypass fillerNullWords, so a null role
        // level or invite code stays null in the snapshot.
        data.setRoleLevel(bean.getCustomer_role_level());
        data.setInviteCode(bean.getInvite_code());
        data.setCheck_refund_address(bean.getCheck_refund_address());
        return data;
    }

    /**
     * Same mapping as transformByCustomInfo, applied to this object in place, so existing
     * references see the new values. Every field is overwritten, including with null for role
     * level or invite code.
     */
    public void assignByCustomInfo(CustomerBean.DataBean bean) {
        setMobile(fillerNullWords(bean.getMobile()));
        setCustomerId(fillerNullWords(bean.getCustomer_id()));
        setHeadImgUrl(fillerNullWords(bean.getHeadimgurl()));
        setNickName(fillerNullWords(bean.getNick_name()));
        setLevel_bg(fillerNullWords(bean.getLevel_bg()));
        setIdCardRealName(fillerNullWords(bean.getIdcard_real_name()));
        setIdCardIdNumber(fillerNullWords(bean.getIdcard_id_number()));
        setCheckIdCardStatus(fillerNullWords(bean.getCheck_idcard_status()));
        setCheckIdCardMessage(fillerNullWords(bean.getCheck_idcard_message()));
        setAgent(bean.isIs_agent());
        setRoleLevel(bean.getCustomer_role_level());
        setInviteCode(bean.getInvite_code());
        setCheck_refund_address(bean.getCheck_refund_address());
    }



    /**
     * Mirror of transformByCustomInfo for the order-summary payload, which supplies the same set
     * of fields.
     */
    public static UserDataCache transformByCustomOrder(CustomerOrderInfo.DataBean bean) {
        UserDataCache data =new UserDataCache();
        data.setMobile(fillerNullWords(bean.getMobile()));
        data.setCustomerId(fillerNullWords(bean.getCustomer_id()));
        data.setHeadImgUrl(fillerNullWords(bean.getHeadimgurl()));
        data.setNickName(fillerNullWords(bean.getNick_name()));
        data.setLevel_bg(fillerNullWords(bean.getLevel_bg()));
        data.setIdCardRealName(fillerNullWords(bean.getIdcard_real_name()));
        data.setIdCardIdNumber(fillerNullWords(bean.getIdcard_id_number()));
        data.setCheckIdCardStatus(fillerNullWords(bean.getCheck_idcard_status()));
        data.setCheckIdCardMessage(fillerNullWords(bean.getCheck_idcard_message()));
        data.setAgent(bean.isIs_agent());
        data.setRoleLevel(bean.getCustomer_role_level());
        data.setInviteCode(bean.getInvite_code());
        data.setCheck_refund_address(bean.getCheck_refund_address());
        return data;
    }



    /**
     * In-place counterpart of transformByCustomOrder; the four mapping methods are kept identical,
     * so adding or changing a field means editing all four.
     */
    public void assignByCustomOrderInfo(CustomerOrderInfo.DataBean bean) {
        setMobile(fillerNullWords(bean.getMobile()));
        setCustomerId(fillerNullWords(bean.getCustomer_id()));
        setHeadImgUrl(fillerNullWords(bean.getHeadimgurl()));
        setNickName(fillerNullWords(bean.getNick_name()));
        setLevel_bg(fillerNullWords(bean.getLevel_bg()));
        setIdCardRealName(fillerNullWords(bean.getIdcard_real_name()));
        setIdCardIdNumber(fillerNullWords(bean.getIdcard_id_number()));
        setCheckIdCardStatus(fillerNullWords(bean.getCheck_idcard_status()));
        setCheckIdCardMessage(fillerNullWords(bean.getCheck_idcard_message()));
        setAgent(bean.isIs_agent());
        setRoleLevel(bean.getCustomer_role_level());
        setInviteCode(bean.getInvite_code());
        setCheck_refund_address(bean.getCheck_refund_address());
    }


    /**
     * Maps null to the empty string and returns any other value unchanged, e.g. null gives "" and
     * "abc" gives "abc".
     */
    private static String fillerNullWords(String str) {
        return str == null ? "" : str;
    }


}
