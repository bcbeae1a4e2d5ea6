/*
 * Renders a membership Level as a card showing the level name, the English name, a background
 * image loaded by Glide, a title color chosen by level number, and button text. The constructor
 * builds the RequestOptions with GlideRoundTransform once, and every bind reuses them.
 */
package com.meldevio.app.businessmodule.vipmodule.card;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.vipmodule.bean.Level;
import com.meldevio.app.widget.GlideRoundTransform;

public class OtherCard extends IBaseCard<Level> {

    @BindView(R.id.bg_iv)
    ImageView bgIv;
    @BindView(R.id.title1_tv)
    TextView title1Tv;
    @BindView(R.id.title2_tv)
    TextView title2Tv;
    @BindView(R.id.open_tv)
    TextView openTv;


    /**
     * Built once per card, so each bind applies the same rounded transform rather than creating a
     * new one.
     */
    private RequestOptions options;

    public OtherCard(View itemView, Context context) {
        super(itemView, context);
        options = new RequestOptions();
        options.transform(new GlideRoundTransform(context, 8, "top"));
    }

    @Override
    public void onBindViewHolder(Level item, int position) {
        String title1 = item.getLevel_name();
        String title2 = item.getLevel_english_name();

        title1Tv.setText(title1);
        title2Tv.setText(title2);

        String bg = item.getLevel_bg();
        // Glide loads asynchronously into bgIv, and mContext scopes the request.
        Glide.with(mContext).load(bg).apply(options).into(bgIv);

        // Levels 3 through 8 each pick a title color. Any other level leaves both titles with
        // whatever color they already have.
        int level = item.getLevel();
        if (3 == level) {
            setTextColor(R.color.color_687184);
        }else if (4 == level){
            setTextColor(R.color.color_8C6233);
        }else if (5 == level){
            setTextColor(R.color.color_353535);
        }else if (6 == level){
            setTextColor(R.color.color_634083);
        }else if (7 == level){
            setTextColor(R.color.color_3B557C);
        } else if (8 == level){
            setTextColor(R.color.color_7DF6FD);
        }

        openTv.setText(item.getBtnText());
    }


    /**
     * Resolves the color resource through the context's resources and applies the same color to
     * both title lines.
     */
    private void setTextColor(int colorRes){
        title1Tv.setTextColor(mContext.getResources().getColor(colorRes));
        title2Tv.setTextColor(mContext.getResources().getColor(colorRes));
    }
}
