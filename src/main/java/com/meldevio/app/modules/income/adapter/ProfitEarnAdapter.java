/*
 * Binds each profit row: a coloured dot chosen by income type, an icon loaded with Glide, a title,
 * an amount and a subtitle. A row whose profits value is empty or not positive is drawn in grey.
 * Icon taps go to the listener without any row data.
 */
package com.meldevio.app.modules.income.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.Utils;
import com.meldevio.app.R;
import com.meldevio.app.modules.income.model.ProfitsTypeChildBean;
import com.meldevio.app.utils.TransformationFixedImage;

public class ProfitEarnAdapter extends BaseQuickAdapter<ProfitsTypeChildBean, BaseViewHolder> {

    private OnClickImgListener onClickImgListener;

    public ProfitEarnAdapter(OnClickImgListener onClickImgListener) {
        super(R.layout.item_profit_earn);
        this.onClickImgListener = onClickImgListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitsTypeChildBean item) {
        boolean zeroStayProfit = false;
        View point = helper.getView(R.id.item_profit_earn_point);
        // Empty or null profits counts as zero. Anything else is parsed as a double, so text that
        // is not numeric throws here. For example, "0.00" turns the row grey and "12.5" keeps the
        // normal colours.
        if (TextUtils.isEmpty(item.getProfits()) || Double.parseDouble(item.getProfits()) <= 0){
            zeroStayProfit = true;
        }
        // Only income types "0" to "3" set the dot. Any other value leaves the dot background as
        // the view already had it.
        if ("0".equals(item.getIncomeType())){
            point.setBackgroundResource(zeroStayProfit ? R.drawable.shape_rounds_999faa : R.drawable.shape_round_ffe116);
        }else if ("1".equals(item.getIncomeType())){
            point.setBackgroundResource(zeroStayProfit ? R.drawable.shape_rounds_999faa : R.drawable.shape_round_ff3b64);
        }else if ("2".equals(item.getIncomeType())){
            point.setBackgroundResource(zeroStayProfit ? R.drawable.shape_rounds_999faa : R.drawable.shape_round_a35dff);
        }else if ("3".equals(item.getIncomeType())){
            point.setBackgroundResource(zeroStayProfit ? R.drawable.shape_rounds_999faa : R.drawable.shape_round_ffb43b);
        }
        ImageView img = helper.getView(R.id.item_profit_earn_icon);
        // The listener gets no item or position, so every icon triggers the same call. The
        // listener must not be null.
        img.setOnClickListener(v -> {
            onClickImgListener.onClickImg();
        });
        // Loads the icon as a bitmap with a transparent placeholder, then delivers it through
        // TransformationFixedImage, which wraps the ImageView.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getIcon())
                .apply(new RequestOptions().placeholder(R.color.transparent))
                .into(new TransformationFixedImage(img));

        TextView title = helper.getView(R.id.item_profit_earn_title);
        TextView price = helper.getView(R.id.item_profit_earn_total);
        TextView detail = helper.getView(R.id.item_profit_earn_detail);

        title.setText(item.getTitle());
        title.setTextColor(zeroStayProfit ? 0xFF999FAA : 0xFF141922);


        Utils.setDin(price,mContext);
        // Shows "0.00" for empty profits. Otherwise the raw string is shown unformatted.
        price.setText(TextUtils.isEmpty(item.getProfits()) ? "0.00" : item.getProfits());
        price.setTextColor(zeroStayProfit ? 0xFF999FAA : 0xFF141922);

        detail.setTextColor(zeroStayProfit ? 0xFF555A68 : 0xFF141922);
        detail.setText(item.getSub_title());

    }

    public interface OnClickImgListener{
        void onClickImg();
    }

}
