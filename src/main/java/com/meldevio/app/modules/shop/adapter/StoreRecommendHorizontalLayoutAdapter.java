/*
 * Adds a countdown to the recommended product row, showing the time left from the group's lifetime
 * in seconds. Each bind first draws the row through the parent and then restarts the timer from a
 * saved end time. The end time is set again only when a new group object arrives, so rebinding the
 * same group keeps counting from where it was instead of starting over. removeTimer stops the
 * countdown; the timer otherwise keeps running until it finishes.
 */
package com.meldevio.app.modules.shop.adapter;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.meldevio.app.R;
import com.meldevio.app.base.MainViewHolder;
import com.meldevio.app.modules.shop.beans.StoreRecommendGroupBean;

/**
 * The store's flash-buy row: the recommended row with the time left ("lifetime" seconds) counting
 * down beside its title.
 */
public class StoreRecommendHorizontalLayoutAdapter extends StoreRecommendLayoutAdapter {
    private CountDownTimer timer;
    /**
     * The group the end time was computed for, compared by identity, not by content.
     */
    private StoreRecommendGroupBean timedData;
    /**
     * The end time on the elapsedRealtime clock, which keeps counting through wall-clock changes.
     */
    private long endTime;

    public StoreRecommendHorizontalLayoutAdapter(Activity context, LayoutHelper layoutHelper, int count, VirtualLayoutManager.LayoutParams layoutParams,
                                                 StoreRecommendGroupBean data) {
        super(context, layoutHelper, count, layoutParams, data);
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TextView time = holder.itemView.findViewById(R.id.tv_group_time);
        // Only one timer runs at a time: the previous one is cancelled before a new one starts, so
        // two timers never write to the text view.
        removeTimer();
        // An empty lifetime counts as 0 and hides the countdown; a non-numeric lifetime makes
        // parseLong throw.
        long seconds = TextUtils.isEmpty(data.getLifetime()) ? 0 : Long.parseLong(data.getLifetime());
        // Only a new group object from setData resets the clock; e.g. lifetime "90" gives an end
        // time 90000 ms from the bind.
        if (timedData != data) {
            timedData = data;
            endTime = SystemClock.elapsedRealtime() + seconds * 1000;
        }
        long millis = endTime - SystemClock.elapsedRealtime();
        // Once time has run out on a rebind, the countdown stays hidden and no timer is started.
        time.setVisibility(millis > 0 ? View.VISIBLE : View.GONE);
        if (millis > 0) {
            timer = new CountDownTimer(millis, 1000) {
                @Override
                public void onTick(long left) {
                    long s = left / 1000;
                    // Example: 3725 s left gives 01:02:05, because 3725/3600 = 1, 3725/60 % 60 = 2
                    // and 3725 % 60 = 5.
                    time.setText(String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
                }

                @Override
                public void onFinish() {
                    // Hides the countdown when it reaches zero instead of leaving 00:00:00 on
                    // screen.
                    time.setVisibility(View.GONE);
                }
            }.start();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 4;
    }

    /**
     * Public so the host can stop the countdown when the page goes away; calling it with no timer
     * running does nothing.
     */
    public void removeTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
