/* Stand-in for the Sobot SDK's chat session settings (com.sobot:sobotsdk, not served). */
package com.sobot.chat.api.model;

import java.io.Serializable;
import java.util.Map;

public class Information implements Serializable {
    private String appkey, uid, uname, tel, summaryParams;
    private boolean showSatisfaction = true;
    private int titleImgId;
    private Map<String, String> customInfo;
    private ConsultingContent consultingContent;
    private OrderCardContentModel orderGoodsInfo;

    public void setAppkey(String appkey) { this.appkey = appkey; }
    public void setUid(String uid) { this.uid = uid; }
    public void setUname(String uname) { this.uname = uname; }
    public void setTel(String tel) { this.tel = tel; }
    public void setSummaryParams(String summaryParams) { this.summaryParams = summaryParams; }
    public void setShowSatisfaction(boolean showSatisfaction) { this.showSatisfaction = showSatisfaction; }
    public void setTitleImgId(int titleImgId) { this.titleImgId = titleImgId; }
    public int getTitleImgId() { return titleImgId; }
    public void setCustomInfo(Map<String, String> customInfo) { this.customInfo = customInfo; }
    public void setConsultingContent(ConsultingContent consultingContent) { this.consultingContent = consultingContent; }
    public void setOrderGoodsInfo(OrderCardContentModel orderGoodsInfo) { this.orderGoodsInfo = orderGoodsInfo; }
}
