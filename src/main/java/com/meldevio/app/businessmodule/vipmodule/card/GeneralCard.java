/*
 * Binds one Level to a card showing its names, background image and button text, plus an
 * experience progress bar and count shown only for the level equal to the current one.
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

public class GeneralCard extends IBaseCard<Level> {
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
    /**
     * Built once per card in the constructor and reused for every bind, so each image load gets
     * the same GlideRoundTransform.
     */
    private RequestOptions options;
    public GeneralCard(View itemView, Context context) {
        super(itemView, context);
        options = new RequestOptions();
        options.transform(new GlideRoundTransform(context, 8,"top"));
    }

    @Override
    public void onBindViewHolder(Level model, int position) {
        String level_name = model.getLevel_name();
        String level_english_name = model.getLevel_english_name();
        // The two names are joined by a full-width space character.
        title1Tv.setText(level_name + "　" + level_english_name);
        String level_bg = model.getLevel_bg();
        Glide.with(mContext).load(level_bg).apply(options).into(bgIv);
        openTv.setText(model.getBtnText());
        if (model.getCurrentLevel() == model.getLevel()) {
            progress.setVisibility(View.VISIBLE);
            proTv.setVisibility(View.VISIBLE);
            float customer_expF = model.getCustomer_expF();
            float level_expF = model.getLevel_expF();
            proTv.setText(model.getCustomer_exp() + "/" + model.getLevel_exp());
            // Progress is customer experience over level experience as a percentage, truncated
            // toward zero. For example, 300 of 1000 gives 0.3 × 100 = 30.
            progress.setProgress((int) (customer_expF / level_expF * 100));
        } else {
            // Hidden explicitly because a recycled holder may still show them from an earlier bind
            // of the current level.
            progress.setVisibility(View.GONE);
            proTv.setVisibility(View.GONE);
        }

    }
}
