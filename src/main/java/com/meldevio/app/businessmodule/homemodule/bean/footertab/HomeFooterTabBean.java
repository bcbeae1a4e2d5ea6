/*
 * One entry of the home footer tab list: its title.
 */
package com.meldevio.app.businessmodule.homemodule.bean.footertab;

public class HomeFooterTabBean {
    private String title;

    public String getTitle() {
        return title;
    }
}
