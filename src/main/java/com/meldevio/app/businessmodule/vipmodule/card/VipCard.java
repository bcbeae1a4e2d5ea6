/*
 * Renders a membership Level: both names on one line, a Glide-loaded background with the shared
 * rounded transform, and button text. Only the card whose level equals the user's current level
 * shows experience progress. Views come from VipCard_ViewBinding.
 */
package com.meldevio.app.businessmodule.vipmodule.card;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.vipmodule.bean.Level;
import com.meldevio.app.widget.GlideRoundTransform;

public class VipCard extends IBaseCard<Level> {
    @BindView(R.id.bg_iv)
    ImageView bgIv;
    @BindView(R.id.title1_tv)
    TextView title1Tv;
    @BindView(R.id.pro_tv)
    TextView proTv;
    @BindView(R.id.open_tv)
    TextView openTv;
    @BindView(R.id.progress)
    ProgressBar progress;

    private RequestOptions options;

    public VipCard(View itemView, Context context) {
        super(itemView, context);

        options = new RequestOptions();
        options.transform(new GlideRoundTransform(context, 8, "top"));
    }

    @Override
    public void onBindViewHolder(Level item, int position) {
        String title1 = item.getLevel_name();
        String title2 = item.getLevel_english_name();

        title1Tv.setText(title1 + "　" + title2);

        String bg = item.getLevel_bg();
        Glide.with(mContext).load(bg).apply(options).into(bgIv);

        openTv.setText(item.getBtnText());
        int currentLevel = item.getCurrentLevel();
        // Both branches set visibility, so a card never keeps the progress views from an earlier
        // bind.
        if (currentLevel == item.getLevel()) {
            progress.setVisibility(View.VISIBLE);
            proTv.setVisibility(View.VISIBLE);

            float customer_exp = item.getCustomer_expF();
            float level_exp = item.getLevel_expF();
            // The text uses the raw getters, for example "350/1000", while the bar uses the float
            // getters.
            proTv.setText(item.getCustomer_exp() + "/" + item.getLevel_exp());
            // The bar shows a truncated percentage, so 350 over 1000 gives 35. A level_exp of 0
            // makes the float quotient infinite or NaN, which the int cast turns into
            // Integer.MAX_VALUE or 0.
            progress.setProgress((int) ((customer_exp / level_exp) * 100));
        } else {
            progress.setVisibility(View.GONE);
            proTv.setVisibility(View.GONE);
        }
    }
}
