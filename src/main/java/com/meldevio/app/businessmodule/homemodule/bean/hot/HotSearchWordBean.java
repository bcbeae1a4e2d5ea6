package com.meldevio.app.businessmodule.homemodule.bean.hot;

/**
 * A hot search word of the home index; the banner keeps the list but reads no field of it.
 */
public class HotSearchWordBean {
}
