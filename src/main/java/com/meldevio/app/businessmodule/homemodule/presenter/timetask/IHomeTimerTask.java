/*
 * Operations to start a keyword rotation with a cycle time, and to stop two timers.
 */
package com.meldevio.app.businessmodule.homemodule.presenter.timetask;

import java.util.List;

public interface IHomeTimerTask {

    void executeHomeSearchTimerTask(List<String> search_term_keywords, int search_keyword_cycle_time);

    void stopSearchTimerTask();

    void stopXShopTimerTask();
}
