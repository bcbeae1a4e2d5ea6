package com.dralabex.managerlibrary.servertimer;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.managerlibrary.netsign.core.FCRetrofitManager;

import io.reactivex.schedulers.Schedulers;

/**
 * Keeps the offset between the server clock and the device clock, fetched at start-up, so
 * countdowns can run on server time.
 */
public class ServerTimerManager {
    private static ServerTimerManager instance;
    private volatile long offsetMillis;

    public static synchronized ServerTimerManager getInstance() {
        if (instance == null) instance = new ServerTimerManager();
        return instance;
    }

    public void requestServerTime() {
        final long sentAt = System.currentTimeMillis();
        FCRetrofitManager.getInstance().getRetrofit().create(ServerTimeApi.class).getServerTime()
                .subscribeOn(Schedulers.io())
                .subscribe((CommonBaseResponse<Long> response) -> {
                    if (response.getCode() == 0 && response.getData() != null) {
                        // The answer is taken as the server time half-way through the round trip.
                        offsetMillis = response.getData() - (sentAt + System.currentTimeMillis()) / 2;
                    }
                }, Throwable::printStackTrace);
    }

    /** Current server time in epoch milliseconds (the device clock until the first answer). */
    public long getServerTime() {
        return System.currentTimeMillis() + offsetMillis;
    }
}
