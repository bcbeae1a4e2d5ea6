/*
 * Extends ProductMessage with a display width and an image ratio, each computed on first use and
 * then cached in a field.
 */
package com.meldevio.app.businessmodule.homemodule.bean.shoplist;

import android.text.TextUtils;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.commonbean.product.ProductMessage;

public class ProductHomeMessage extends ProductMessage {
    private int homeWidth = 0;

    /**
     * ratio starts at -1 as the unset marker; the first call stores getHomeWidth() divided by the
     * parsed image width, or 1 when the width string is empty, and later calls return that cached
     * value.
     */
    public double getRatio() {
        if(ratio<=-1) {
            if(!TextUtils.isEmpty(getImage_width())) {
                ratio = (double)getHomeWidth()  / Double.parseDouble(getImage_width());
            } else {
                ratio = 1;
            }
        }
        return ratio;
    }
    private double ratio = -1;

    public int getHomeWidth() {
        if(homeWidth==0) {
            // With a 1080 px screen and dp2px(41) returning 123, (1080 - 123) / 2 = 478.5 is
            // truncated to 478; a result of 0 is recomputed on every call.
            int screenWidth = ScreenUtils.getScreenWidth();
            homeWidth = (int)((screenWidth - ScreenUtils.dp2px(41))/2f);
        }
        return homeWidth;
    }
}
