/*
 * Holds two image strings, img_1 and img_2, whose accessors getImg1/setImg1 and getImg2/setImg2
 * drop the underscore from the field names.
 */
package com.meldevio.app.businessmodule.homemodule.bean.banner;

public class SpecialImagBean {
    private String img_1;
    private String img_2;

    public String getImg1() {
        return img_1;
    }

    public void setImg1(String img_1) {
        this.img_1 = img_1;
    }

    public String getImg2() {
        return img_2;
    }

    public void setImg2(String img_2) {
        this.img_2 = img_2;
    }
}
