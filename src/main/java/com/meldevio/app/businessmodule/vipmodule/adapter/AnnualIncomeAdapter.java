/*
 * Shows one cell per month with its income amount, using the month list passed to refreshData.
 * refreshData must be called before the list is shown, because the item count stays 0 and the list
 * stays null until then. The item count is maxDay, which may be larger than the list. Positions
 * past the end of the list are drawn as greyed placeholders. The current month is highlighted when
 * the year passed in is the current year.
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

public class AnnualIncomeAdapter extends RecyclerView.Adapter<AnnualIncomeAdapter.ViewHolder> {
    private Activity activity;
    private String mCurrentYear;
    /**
     * This is the number of cells shown. Positions at or above list.size() become placeholder
     * cells.
     */
    private int maxDay;
    private List<String> list;
    public AnnualIncomeAdapter(Activity activity) {
     this.activity=activity;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_monthly_income, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Highlight and grey styling are set only in some branches and never reset. Turning off
        // recycling stops one month's styling from appearing on another month's cell.
        holder.setIsRecyclable(false);
        Utils.setDin(holder.tvMoney,activity);
        //真实值
        if (position<list.size()){
            String s = list.get(position);
            holder.tvMoney.setText(activity.getString(R.string.text_dollar_sign, s));

            //如果是当前年份的当前月份，高亮显示。
            if (!TextUtils.isEmpty(mCurrentYear)&&Helper.getCurrentYear().equals(mCurrentYear)){
                // Positions are zero-based, so position 4 matches month "5". The month string must
                // be numeric, or Integer.valueOf throws.
                if (Integer.valueOf(Helper.getMonth())==position+1){
                    holder.mMonthLayout.setBackground(activity.getResources().getDrawable(R.drawable.shape_dea034_round_3));
                    holder.tvMonth.setBackground(activity.getResources().getDrawable(R.drawable.bg_month_dot));
                    holder.tvMonth.setTextColor(Color.parseColor("#BA9966"));
                }
            }
        }else{
            holder.tvMonth.setTextColor(Color.parseColor("#CCCCCC"));
            holder.tvLine.setVisibility(View.VISIBLE);
            holder.mMonthLayout.setBackground(activity.getResources().getDrawable(R.drawable.shape_cccccc_round_3));
        }
        // The label comes from the position, padded to two digits: position 0 gives "01" and
        // position 11 gives "12".
        holder.tvMonth.setText(String.format("%02d", position+1));
    }

    @Override
    public int getItemCount() {
        return maxDay;
    }

    /**
     * All three values are replaced together and every cell is rebound, because the count, the
     * amounts and the highlight all depend on them.
     */
    public void refreshData(int maxDay, List<String> list,String year) {
        this.maxDay=maxDay;
        this.list=list;
        this.mCurrentYear=year;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvMonth, tvMoney, tvLine;
        private RelativeLayout mMonthLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvMonth = itemView.findViewById(R.id.tv_month);
            tvMoney = itemView.findViewById(R.id.tv_money);
            mMonthLayout = itemView.findViewById(R.id.mMonthLayout);
            tvLine =  itemView.findViewById(R.id.tv_line);
        }
    }


}
