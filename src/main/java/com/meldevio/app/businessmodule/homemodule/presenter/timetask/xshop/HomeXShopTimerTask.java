/*
 * Timer task that only inherits binding and the empty stop method from its base.
 */
package com.meldevio.app.businessmodule.homemodule.presenter.timetask.xshop;

import com.meldevio.app.businessmodule.homemodule.presenter.timetask.base.HomeBaseTimerTask;

public class HomeXShopTimerTask extends HomeBaseTimerTask<HomeXShopTimerTask> {
}
