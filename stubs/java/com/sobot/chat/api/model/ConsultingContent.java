/* Stand-in for the Sobot SDK's product consulting card (com.sobot:sobotsdk, not served). */
package com.sobot.chat.api.model;

import java.io.Serializable;

public class ConsultingContent implements Serializable {
    private String sobotGoodsTitle, sobotGoodsImgUrl, sobotGoodsFromUrl, sobotGoodsLable;
    private boolean autoSend;

    public void setSobotGoodsTitle(String sobotGoodsTitle) { this.sobotGoodsTitle = sobotGoodsTitle; }
    public void setSobotGoodsImgUrl(String sobotGoodsImgUrl) { this.sobotGoodsImgUrl = sobotGoodsImgUrl; }
    public void setSobotGoodsFromUrl(String sobotGoodsFromUrl) { this.sobotGoodsFromUrl = sobotGoodsFromUrl; }
    public void setSobotGoodsLable(String sobotGoodsLable) { this.sobotGoodsLable = sobotGoodsLable; }
    public void setAutoSend(boolean autoSend) { this.autoSend = autoSend; }
}
