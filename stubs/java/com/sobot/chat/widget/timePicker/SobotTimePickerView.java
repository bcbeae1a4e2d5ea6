/*
 * Stand-in for the Sobot SDK's time picker (com.sobot:sobotsdk, not served): a bottom dialog with one column per
 * field switched on by setType (year, month, day, hour, minute, second), kept within setRangDate.
 */
package com.sobot.chat.widget.timePicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class SobotTimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Builder b;
    private final Calendar date = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private SobotTimePickerView(Builder b) {
        this.b = b;
        if (b.date != null) {
            date.setTimeInMillis(b.date.getTimeInMillis());
        }
        clamp();
    }

    /** Shows the picker; v comes back in onTimeSelect when the user confirms. */
    public void show(View v) {
        Context c = b.context;
        Dialog dialog = new Dialog(c);
        LinearLayout bar = new LinearLayout(c);
        bar.setBackgroundColor(b.titleBgColor);
        TextView cancel = text(b.cancelText, b.cancelColor), submit = text(b.submitText, b.submitColor);
        TextView title = text(b.titleText, b.titleColor);
        title.setGravity(Gravity.CENTER);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        LinearLayout columns = new LinearLayout(c);
        columns.setGravity(Gravity.CENTER);
        columns.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!b.type[i]) continue;
            final int field = FIELDS[i];
            pickers[i] = new NumberPicker(c);
            pickers[i].setOnValueChangedListener((p, old, value) -> select(field, field == Calendar.MONTH ? value - 1 : value));
            columns.addView(pickers[i]);
            columns.addView(text(b.labels[i], Color.BLACK));
        }
        refresh();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(columns);
        cancel.setOnClickListener(x -> dialog.dismiss());
        submit.setOnClickListener(x -> {
            dialog.dismiss();
            b.listener.onTimeSelect(date.getTime(), v);
        });
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private TextView text(String s, int color) {
        TextView t = new TextView(b.context);
        int pad = (int) (12 * b.context.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        t.setText(s);
        t.setTextColor(color);
        return t;
    }

    /** Sets one field; the day is kept within the new month so that e.g. 31 January -> February gives the 28th/29th. */
    private void select(int field, int value) {
        int day = date.get(Calendar.DAY_OF_MONTH);
        if (field != Calendar.DAY_OF_MONTH) {
            date.set(Calendar.DAY_OF_MONTH, 1);
            date.set(field, value);
            value = Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        date.set(Calendar.DAY_OF_MONTH, value);
        clamp();
        refresh();
    }

    private void clamp() {
        if (b.start != null && date.before(b.start)) date.setTimeInMillis(b.start.getTimeInMillis());
        if (b.end != null && date.after(b.end)) date.setTimeInMillis(b.end.getTimeInMillis());
    }

    private void refresh() {
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] == null) continue;
            int f = FIELDS[i], offset = f == Calendar.MONTH ? 1 : 0;
            pickers[i].setMinValue(f == Calendar.YEAR ? (b.start != null ? b.start.get(f) : 1900) : date.getActualMinimum(f) + offset);
            pickers[i].setMaxValue(f == Calendar.YEAR ? (b.end != null ? b.end.get(f) : 2100) : date.getActualMaximum(f) + offset);
            pickers[i].setValue(date.get(f) + offset);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String cancelText = "取消", submitText = "确定", titleText = "";
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private int titleColor = Color.BLACK, submitColor = Color.BLACK, cancelColor = Color.BLACK, titleBgColor = Color.WHITE;
        private Calendar date, start, end;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) { this.type = type; return this; }
        public Builder setCancelText(String text) { cancelText = text; return this; }
        public Builder setSubmitText(String text) { submitText = text; return this; }
        public Builder setTitleText(String text) { titleText = text; return this; }
        public Builder setTitleColor(int color) { titleColor = color; return this; }
        public Builder setSubmitColor(int color) { submitColor = color; return this; }
        public Builder setCancelColor(int color) { cancelColor = color; return this; }
        public Builder setTitleBgColor(int color) { titleBgColor = color; return this; }
        public Builder setDate(Calendar date) { this.date = date; return this; }
        public Builder setRangDate(Calendar start, Calendar end) { this.start = start; this.end = end; return this; }

        public Builder setLabel(String year, String month, String day, String hours, String minutes, String seconds) {
            labels = new String[]{year, month, day, hours, minutes, seconds};
            return this;
        }

        /** Each column's label sits beside the column's centre here, so either choice shows the same. */
        public Builder isCenterLabel(boolean centerLabel) { return this; }

        public SobotTimePickerView build() { return new SobotTimePickerView(this); }
    }
}
