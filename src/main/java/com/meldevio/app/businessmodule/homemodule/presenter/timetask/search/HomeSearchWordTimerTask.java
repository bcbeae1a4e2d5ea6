/*
 * Rotates a list of search words on a Handler loop. Each tick posts the current word on RxBus as
 * "search_hint", pushes it to the bound view, advances the index with wrap-around, and schedules
 * the next tick after the cycle time. executeHomeSearchTimerTask restarts the loop with a new
 * list, and stopTimerTask drops the list and every pending tick.
 */
package com.meldevio.app.businessmodule.homemodule.presenter.timetask.search;

import android.os.Handler;
import android.os.Message;

import com.dralabex.baselib.utils.notify.RxBus;
import com.meldevio.app.businessmodule.homemodule.presenter.timetask.base.HomeBaseTimerTask;

import java.util.List;

public class HomeSearchWordTimerTask extends HomeBaseTimerTask<HomeSearchWordTimerTask> {

    /**
     * Interval in seconds; executeHomeSearchTimerTask overwrites it.
     */
    private int searchKeywordCycleTime = 2;
    private List<String> searchTermKeyword;
    private int keyword_position = 0;
    private RxBus rxBus = RxBus.$();
    public void executeHomeSearchTimerTask(List<String> arrayList_search, int inst) {
        // Resetting the index makes a new list start at its first word and avoids indexing past
        // the end of a shorter list.
        keyword_position = 0;
        this.searchTermKeyword = arrayList_search;
        this.searchKeywordCycleTime = inst;
        if (mHandler != null) {
            // Removing queued ticks before sending one keeps a single loop running after repeated
            // calls.
            mHandler.removeMessages(1);
            mHandler.sendEmptyMessage(1);
        }
    }

    // shows the search words one after another, every searchKeywordCycleTime seconds
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (searchTermKeyword != null && !searchTermKeyword.isEmpty()) {
                    rxBus.post("search_hint", searchTermKeyword.get(keyword_position));
                    if (getHomeMainView() != null) {
                        // The flag is true only when there is more than one word to rotate.
                        if (searchTermKeyword.size() > 1) {
                            getHomeMainView().refreshHomeDataToTopSearchView(searchTermKeyword.get(keyword_position), true);
                        } else {
                            getHomeMainView().refreshHomeDataToTopSearchView(searchTermKeyword.get(keyword_position), false);
                        }
                    }
                    // With 3 words the index goes 0, 1, 2, then back to 0.
                    if (keyword_position >= searchTermKeyword.size() - 1) {
                        keyword_position = 0;
                    } else {
                        keyword_position++;
                    }
                }
                // This reschedules even when the list is null or empty, so the loop keeps ticking
                // until stopTimerTask. A cycle time of 3 gives a 3000 ms delay.
                mHandler.sendEmptyMessageDelayed(1, searchKeywordCycleTime * 1000);
            }
        }
    };

    @Override
    public void stopTimerTask() {
        // A tick still being handled skips its posting step once the list is null.
        searchTermKeyword = null;
        if (mHandler != null) {
            // Passing null removes every pending message and callback on this handler.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
