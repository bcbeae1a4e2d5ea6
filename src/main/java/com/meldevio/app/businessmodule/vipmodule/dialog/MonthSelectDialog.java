/*
 * Bottom popup listing months as centred text rows, with the initial selection drawn darker and
 * the other rows in a configurable colour. Callers chain the setters, call build to create the
 * rows and size the window, set the listener, then call popOutShadow, which dims the activity
 * window to half alpha. The dismiss listener set in build restores full alpha. A row tap dismisses
 * the popup first and then reports the row's index and month bean.
 */
package com.meldevio.app.businessmodule.vipmodule.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.businessmodule.vipmodule.bean.SalesStatisticsBean;

import java.util.List;

/**
 * 月份选择：底部弹出月份列表，点选即回调并关闭；弹出时背景变暗
 */
public class MonthSelectDialog extends PopupWindow {
    private Activity activity;
    private List<SalesStatisticsBean.MonthListBean> months;
    //未选中月份的文字颜色
    private int gradualColor = Color.GRAY;
    //初始选中的下标
    private int selection;
    //选中行上下各可见的行数
    private int offset = 1;
    private SelectorClickListener selectorListener;

    public MonthSelectDialog(Activity activity, List<SalesStatisticsBean.MonthListBean> months) {
        super(activity);
        this.activity = activity;
        this.months = months;
    }

    public MonthSelectDialog setGradual_color(int color) {
        gradualColor = color;
        return this;
    }

    public MonthSelectDialog setSeletion(int selection) {
        this.selection = selection;
        return this;
    }

    public MonthSelectDialog setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    /**
     * The window shows at most 2 × offset + 1 rows, so with offset 1 and 12 months it is 3 rows
     * (132 dp) tall, and with 2 months it shrinks to 2 rows.
     */
    public void build() {
        int rowHeight = ScreenUtils.dp2px(44);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < months.size(); i++) {
            // Copied into a final local so each row's lambda keeps its own index.
            final int position = i;
            TextView row = new TextView(activity);
            row.setGravity(Gravity.CENTER);
            row.setText(months.get(i).getMonth_label());
            row.setTextColor(i == selection ? Color.parseColor("#333333") : gradualColor);
            row.setOnClickListener(v -> {
                // Dismissing first runs the dismiss listener, so window alpha is restored before
                // the callback runs.
                dismiss();
                if (selectorListener != null) {
                    selectorListener.onSelectorClick(position, months.get(position));
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.setBackgroundColor(Color.WHITE);
        scroll.addView(list);
        setContentView(scroll);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(rowHeight * Math.min(months.size(), 2 * offset + 1));
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Posted so the scroll runs after layout. It puts the selected row offset rows below the
        // top: with selection 5 and offset 1 it scrolls to row 4, so row 5 sits in the middle.
        // Math.max keeps the scroll at 0 near the top of the list.
        scroll.post(() -> scroll.scrollTo(0, Math.max(0, selection - offset) * rowHeight));
        setOnDismissListener(() -> setWindowAlpha(1f));
    }

    public void setSelectorListener(SelectorClickListener listener) {
        this.selectorListener = listener;
    }

    /**
     * 在 parent 所在窗口底部弹出
     */
    public void popOutShadow(View parent) {
        setWindowAlpha(0.5f);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Changes the alpha of the whole activity window, which dims everything behind the popup.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public interface SelectorClickListener {
        void onSelectorClick(int position, SalesStatisticsBean.MonthListBean bean);
    }
}
