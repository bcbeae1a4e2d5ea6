/*
 * Shows one cell per day of a month, up to maxDay, each with a two-digit day number and an amount
 * string taken from list. refreshData supplies the day count, the amounts and the displayed month,
 * and until it is called the count is 0. Days past the end of the amount list are drawn greyed
 * with a line. When the displayed month is the current month, today's cell is highlighted.
 */
package com.meldevio.app.businessmodule.vipmodule.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralabex.baselibrary.utils.Utils;
import com.meldevio.app.R;
import com.meldevio.app.utils.Helper;

import java.util.List;

public class MonthlyIncomeAdapter extends RecyclerView.Adapter<MonthlyIncomeAdapter.ViewHolder> {

    private Activity activity;
    private int maxDay;
    private List<String> list;
    private String mCurrentTime;

    public MonthlyIncomeAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_monthly_income, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Holders are marked non-recyclable, so each bind starts from freshly inflated views. That
        // matters because the highlight and grey styling set below are never undone.
        holder.setIsRecyclable(false);
        Utils.setDin(holder.tvMoney, activity);
        // Position p is day p + 1, and list index p holds that day's amount. For example, with
        // maxDay 30 and 12 amounts, days 1 to 12 show money and days 13 to 30 are greyed.
        if (position < list.size()) {
            String amount = list.get(position);
            holder.tvMoney.setText(activity.getString(R.string.text_dollar_sign, amount));
            // The highlight needs mCurrentTime to equal Helper.getCurrentMonth's string. The
            // current day string is then parsed and matched to position + 1, so "07" becomes 7 and
            // matches position 6.
            if (!TextUtils.isEmpty(mCurrentTime)) {
                String currentMonth = Helper.getCurrentMonth();
                if (currentMonth.equals(mCurrentTime)) {
                    String currentDay = Helper.getCurrentDay();
                    int day = Integer.valueOf(currentDay);
                    if (day == (position + 1)) {
                        holder.mMonthLayout.setBackground(activity.getResources().getDrawable(R.drawable.shape_dea034_round_3));
                        holder.tvMonth.setBackground(activity.getResources().getDrawable(R.drawable.bg_month_dot));
                        holder.tvMonth.setTextColor(Color.parseColor("#BA9966"));
                    }
                }
            }
        } else {
            holder.tvMonth.setTextColor(Color.parseColor("#CCCCCC"));
            holder.tvLine.setVisibility(View.VISIBLE);
            holder.mMonthLayout.setBackground(activity.getResources().getDrawable(R.drawable.shape_cccccc_round_3));
        }
        // Zero-padded day number, so position 4 shows "05".
        holder.tvMonth.setText(String.format("%02d", (position + 1 )));
    }

    @Override
    public int getItemCount() {
        // The count comes from maxDay, not from the list size, which is why binding handles
        // positions past the list.
        return maxDay;
    }

    /**
     * Stores the given references and rebinds every cell.
     */
    public void refreshData(int maxDay, List<String> list, String currentTime) {
        this.maxDay = maxDay;
        this.list = list;
        this.mCurrentTime = currentTime;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvMonth;
        private TextView tvMoney;
        private RelativeLayout mMonthLayout;
        private TextView tvLine;

        public ViewHolder(@NonNull View view) {
            super(view);
            tvMonth = view.findViewById(R.id.tv_month);
            tvMoney = view.findViewById(R.id.tv_money);
            mMonthLayout = view.findViewById(R.id.mMonthLayout);
            tvLine = view.findViewById(R.id.tv_line);
        }

    }
}
