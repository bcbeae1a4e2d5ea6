package com.meldevio.app.widget;

import android.widget.TextView;

import com.dralabex.baselibrary.utils.TimeUtil;

import io.reactivex.functions.Consumer;

/**
 * Countdown tick of a group-buy row: shows the seconds left (total minus ticks) as "剩余HH:mm:ss".
 */
public class TextConsumer implements Consumer<Long> {
    private final long seconds;
    private final TextView textView;

    public TextConsumer(long seconds, TextView textView) {
        this.seconds = seconds;
        this.textView = textView;
    }

    @Override
    public void accept(Long tick) {
        textView.setText("剩余" + TimeUtil.getShowTimeStr((seconds - tick) * 1000));
    }
}
