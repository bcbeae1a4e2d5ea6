/*
 * Stand-in for pickview 1.2 (com.bruce.pickerview.popwindow.DatePickerPopWin), which the registry does not
 * serve. A bottom PopupWindow with year, month and day wheels (Android NumberPickers) and cancel/confirm
 * buttons; confirm reports the date and its "yyyy-MM-dd" text.
 */
package com.bruce.pickerview.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class DatePickerPopWin extends PopupWindow {
    public interface OnDatePickedListener {
        void onDatePickCompleted(int year, int month, int day, String dateDesc);
    }

    private final NumberPicker mYear, mMonth, mDay;

    private DatePickerPopWin(final Builder b) {
        super(b.context);
        Context context = b.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, b.textCancel, b.colorCancel, b.btnTextSize);
        TextView confirm = button(context, b.textConfirm, b.colorConfirm, b.btnTextSize);
        View gap = new View(context);
        bar.addView(cancel);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        root.addView(wheels);
        Calendar chosen = Calendar.getInstance();
        String[] parts = b.dateChose == null ? new String[0] : b.dateChose.split("-");
        if (parts.length == 3) {
            try {
                chosen.set(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()) - 1, Integer.parseInt(parts[2].trim()));
            } catch (NumberFormatException ignored) {
                chosen = Calendar.getInstance();
            }
        }
        mYear = wheel(context, b.minYear, b.maxYear, chosen.get(Calendar.YEAR), b.viewTextSize);
        mMonth = wheel(context, 1, 12, chosen.get(Calendar.MONTH) + 1, b.viewTextSize);
        mDay = wheel(context, 1, 31, chosen.get(Calendar.DAY_OF_MONTH), b.viewTextSize);
        NumberPicker[] order = b.showDayMonthYear ? new NumberPicker[]{mDay, mMonth, mYear} : new NumberPicker[]{mYear, mMonth, mDay};
        for (NumberPicker p : order) wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        NumberPicker.OnValueChangeListener fixDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays();
            }
        };
        mYear.setOnValueChangedListener(fixDays);
        mMonth.setOnValueChangedListener(fixDays);
        fitDays();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int y = mYear.getValue(), m = mMonth.getValue(), d = mDay.getValue();
                if (b.listener != null) {
                    b.listener.onDatePickCompleted(y, m, d, String.format(Locale.US, "%d-%02d-%02d", y, m, d));
                }
                dismiss();
            }
        });
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void fitDays() {
        Calendar c = Calendar.getInstance();
        c.set(mYear.getValue(), mMonth.getValue() - 1, 1);
        mDay.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private static TextView button(Context context, String text, int color, int textSize) {
        TextView v = new TextView(context);
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
        v.setPadding(pad, pad, pad, pad);
        v.setText(text);
        v.setTextColor(color);
        v.setTextSize(textSize);
        return v;
    }

    private static NumberPicker wheel(Context context, int min, int max, int value, int textSize) {
        NumberPicker p = new NumberPicker(context);
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setValue(Math.max(min, Math.min(max, value)));
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // The wheel text size takes effect only on Android 10 and later here, since
        // NumberPicker.setTextSize exists only from that level. The library's own wheels apply the
        // size on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) p.setTextSize(textSize * context.getResources().getDisplayMetrics().scaledDensity);
        return p;
    }

    public void showPopWin(Activity activity) {
        // The popup appears at once. The library slides the picker up with an animation when it is
        // shown.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public static class Builder {
        private final Context context;
        private final OnDatePickedListener listener;
        private String textConfirm = "Confirm", textCancel = "Cancel", dateChose;
        private int btnTextSize = 16, viewTextSize = 25, colorCancel = Color.parseColor("#999999"), colorConfirm = Color.parseColor("#303F9F");
        private int minYear = 1900, maxYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        private boolean showDayMonthYear;

        public Builder(Context context, OnDatePickedListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder textConfirm(String text) {
            textConfirm = text;
            return this;
        }

        public Builder textCancel(String text) {
            textCancel = text;
            return this;
        }

        public Builder btnTextSize(int size) {
            btnTextSize = size;
            return this;
        }

        public Builder viewTextSize(int size) {
            viewTextSize = size;
            return this;
        }

        public Builder colorCancel(int color) {
            colorCancel = color;
            return this;
        }

        public Builder colorConfirm(int color) {
            colorConfirm = color;
            return this;
        }

        public Builder minYear(int year) {
            minYear = year;
            return this;
        }

        public Builder maxYear(int year) {
            maxYear = year;
            return this;
        }

        public Builder showDayMonthYear(boolean dayMonthYear) {
            showDayMonthYear = dayMonthYear;
            return this;
        }

        /** The preselected date, "yyyy-MM-dd". */
        public Builder dateChose(String date) {
            dateChose = date;
            return this;
        }

        public DatePickerPopWin build() {
            return new DatePickerPopWin(this);
        }
    }
}
