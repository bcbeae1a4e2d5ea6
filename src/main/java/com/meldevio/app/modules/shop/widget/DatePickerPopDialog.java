/*
 * Shows a bottom-anchored date picker with year, month and day wheels, configured entirely through
 * its Builder. The Builder collects texts, sizes, colors, the year range, the wheel order, the
 * first date and the listener, and build creates the dialog holding it; the settings are applied
 * only when onCreate lays out the view. Changing the year or the month recomputes how many days
 * the day wheel offers. Confirming dismisses the dialog before passing the three numbers and their
 * formatted text to the listener.
 */
package com.meldevio.app.modules.shop.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dralabex.baselibrary.utils.TimeUtil;
import com.meldevio.app.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 年、月、日三列滚轮的日期选择弹窗，从底部弹出；确定后回调所选日期和 "yyyy-MM-dd" 文本
 */
public class DatePickerPopDialog extends Dialog {
    private final Builder builder;
    private NumberPicker npYear, npMonth, npDay;

    public interface OnDatePickedListener {
        void onDatePickCompleted(int year, int month, int day, String dateDesc);
    }

    private DatePickerPopDialog(@NonNull Context context, Builder builder) {
        // The MyDialog style is applied at construction; the window's position and size are set
        // later in onStart.
        super(context, R.style.MyDialog);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_date_picker_pop);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel.setText(builder.textCancel);
        tvCancel.setTextSize(builder.btnTextSize);
        tvConfirm.setText(builder.textConfirm);
        tvConfirm.setTextSize(builder.btnTextSize);
        tvConfirm.setTextColor(builder.colorConfirm);
        npYear = findViewById(R.id.np_year);
        npMonth = findViewById(R.id.np_month);
        npDay = findViewById(R.id.np_day);
        Calendar chosen = Calendar.getInstance();
        // Catching Exception broadly means any failure from TimeUtil.fmt leaves the wheels on the
        // current date.
        try {
            chosen.setTime(TimeUtil.fmt.parse(builder.dateChose));
        } catch (Exception e) {
            chosen.setTime(new Date());
        }
        npYear.setMinValue(builder.minYear);
        npYear.setMaxValue(builder.maxYear);
        npYear.setValue(chosen.get(Calendar.YEAR));
        npMonth.setMinValue(1);
        npMonth.setMaxValue(12);
        // Calendar months count from 0, so one is added to match the 1 to 12 month wheel; May is 4
        // in Calendar and 5 on the wheel.
        npMonth.setValue(chosen.get(Calendar.MONTH) + 1);
        npDay.setMinValue(1);
        // The day range is set before the day value, so the month chosen above decides the upper
        // bound: 29 for February 2024, 28 for February 2023.
        updateDays();
        npDay.setValue(chosen.get(Calendar.DAY_OF_MONTH));
        // The day column's range follows the chosen month, so 31 can never be picked in April.
        npYear.setOnValueChangedListener((p, o, n) -> updateDays());
        npMonth.setOnValueChangedListener((p, o, n) -> updateDays());
        // The year wheel moves to the end and the day wheel to the front, so a row holding only
        // these three wheels reads day, month, year.
        if (builder.showDayMonthYear) {
            LinearLayout wheels = findViewById(R.id.layout_wheels);
            wheels.removeView(npYear);
            wheels.addView(npYear);
            wheels.removeView(npDay);
            wheels.addView(npDay, 0);
        }
        tvCancel.setOnClickListener(v -> dismiss());
        tvConfirm.setOnClickListener(v -> {
            // The dialog closes first, then the listener gets year, month and day as numbers plus
            // zero-padded text, for example 2024, 5, 1 and "2024-05-01".
            dismiss();
            builder.listener.onDatePickCompleted(npYear.getValue(), npMonth.getValue(), npDay.getValue(),
                    String.format("%d-%02d-%02d", npYear.getValue(), npMonth.getValue(), npDay.getValue()));
        });
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        // Day 1 keeps the calendar from rolling past the month's end; setting day 31 with February
        // would move it into March and report March's length instead.
        c.set(npYear.getValue(), npMonth.getValue() - 1, 1);
        npDay.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pins the window to the bottom of the screen at full width and content height, entering
        // and leaving with the bottomShow animation.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setWindowAnimations(R.style.bottomShow);
    }

    public void showPopWin(Activity activity) {
        // Showing a dialog on a finishing activity can fail, so the call is skipped then.
        if (!activity.isFinishing()) show();
    }

    public static class Builder {
        private final Context context;
        private final OnDatePickedListener listener;
        private String textConfirm = "确定", textCancel = "取消", dateChose = "";
        /**
         * Defaults are 16 for the button text size, an opaque color for the confirm text, and
         * years 1900 through 2100.
         */
        private int btnTextSize = 16, colorConfirm = 0xFF303F9F, minYear = 1900, maxYear = 2100;
        private boolean showDayMonthYear;

        public Builder(Context context, OnDatePickedListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder textConfirm(String textConfirm) {
            this.textConfirm = textConfirm;
            return this;
        }

        public Builder textCancel(String textCancel) {
            this.textCancel = textCancel;
            return this;
        }

        public Builder btnTextSize(int btnTextSize) {
            this.btnTextSize = btnTextSize;
            return this;
        }

        /** The wheels keep the platform's text size (NumberPicker has no setter before API 29). */
        public Builder viewTextSize(int viewTextSize) {
            return this;
        }

        public Builder colorConfirm(int colorConfirm) {
            this.colorConfirm = colorConfirm;
            return this;
        }

        public Builder minYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder maxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder showDayMonthYear(boolean showDayMonthYear) {
            this.showDayMonthYear = showDayMonthYear;
            return this;
        }

        /** The date shown first, as "yyyy-MM-dd"; today when it does not parse. */
        public Builder dateChose(String dateChose) {
            this.dateChose = dateChose;
            return this;
        }

        public DatePickerPopDialog build() {
            return new DatePickerPopDialog(context, this);
        }
    }
}
