/*
 * Shows a VIP upgrade banner. It inflates its own layout, and either setData overload fills it
 * from a VipUpgradeBean with a background/logo image, a title, an optional subtitle and one of two
 * button styles. setData also stores the bean's URL. A tap on the button area then hands that URL
 * to a registered UpgradeVipClick, or passes it to CommonUtil.goAnyWhere when no listener is set.
 * Call setData before the button can be tapped, or the click sends a null URL.
 */
package com.meldevio.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dralabex.baselibrary.bean.goods.VipUpgradeBean;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;
import com.meldevio.app.utils.CommonUtil;

/**
 * 升级VIP
 */
public class UpgradeVipLayout extends RelativeLayout {
    @BindView(R.id.upgrade_vip_bg)
    ImageView upgradeVipBg;

    @BindView(R.id.upgrade_vip_logo)
    ImageView upgradeVipLogo;

    @BindView(R.id.upgrade_vip_btn)
    TextView upgradeVipBtn;

    @BindView(R.id.upgrade_vip_right)
    ImageView upgradeVipRight;

    @BindView(R.id.upgrade_vip_title)
    TextView upgradeVipTitle;

    @BindView(R.id.upgrade_vip_subtitle)
    TextView upgradeVipSubtitle;

    @BindView(R.id.upgrade_vip_content_layout)
    LinearLayout upgradeVipContentLayout;

    @BindView(R.id.upgrade_vip_btn_layout)
    LinearLayout upgradeVipBtnLayout;

    private Context context;
    /**
     * Written by both setData overloads and read only by onViewClicked, so a tap always uses the
     * URL from the most recent setData call.
     */
    private String url;
    /**
     * Optional. When it is null, taps fall back to CommonUtil.goAnyWhere instead of notifying a
     * caller.
     */
    private UpgradeVipClick upgradeVipClick;

    private String source;

    public void setUpgradeVipClick(UpgradeVipClick upgradeVipClick) {
        this.upgradeVipClick = upgradeVipClick;
    }

    public UpgradeVipLayout(Context context) {
        this(context, null);
    }

    /**
     * Inflates layout_upgrade_vip into this view and then binds the annotated fields. The order
     * matters because binding looks up the child views by id, so they must already be inflated.
     */
    public UpgradeVipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate(context, R.layout.layout_upgrade_vip, this);
        ButterKnife.bind(this);
    }

    /**
     * @param isNewVip       是否是新vip样式
     */
    public void setData(VipUpgradeBean vipUpgradeBean, boolean isNewVip, String source) {
        this.source = source;
        this.url = vipUpgradeBean.getUrl();

        // Chooses one of two button styles. The new style shows the right-hand image, gives the
        // button a transparent background and uses 12sp text with a 48dp left margin on the
        // content. The old style hides that image, uses the rounded drawable and sets 10sp text
        // with a 44dp margin.
        if (isNewVip) {
            upgradeVipRight.setVisibility(VISIBLE);
            upgradeVipBtn.setBackgroundResource(R.color.transparent);
            // Changes the left margin in place on the content layout's existing params object
            // rather than setting a new one.
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) upgradeVipContentLayout.getLayoutParams();
            layoutParams.leftMargin = ScreenUtils.dp2px(48);
            upgradeVipBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else {
            upgradeVipRight.setVisibility(GONE);
            upgradeVipBtn.setBackgroundResource(R.drawable.shape_round_8a4235);
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) upgradeVipContentLayout.getLayoutParams();
            layoutParams.leftMargin = ScreenUtils.dp2px(44);
            upgradeVipBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        }
        // An empty image URL skips loading entirely, so both image views keep whatever they showed
        // before.
        if (!TextUtils.isEmpty(vipUpgradeBean.getImage())) {
            Glide.with(context).load(vipUpgradeBean.getImage()).into(upgradeVipBg);
            // Loads the same URL a second time for the logo, this time scaled with centerInside.
            Glide.with(context).load(vipUpgradeBean.getImage()).apply(new RequestOptions().centerInside()).into(upgradeVipLogo);
        }
        // Appends the profit to the message inside a font tag, so Html.fromHtml renders only the
        // profit in the #F23051 colour.
        upgradeVipTitle.setText(Html.fromHtml(vipUpgradeBean.getMessage() + "<font color=#F23051>" + vipUpgradeBean.getProfit() + "</font>"));
        // The subtitle is shown only when sub_message is non-empty. The final text is the message
        // followed by sub_profit in the same highlight colour.
        if (!TextUtils.isEmpty(vipUpgradeBean.getSub_message())) {
            upgradeVipSubtitle.setVisibility(VISIBLE);
            upgradeVipSubtitle.setText(vipUpgradeBean.getSub_message());
            upgradeVipSubtitle.setText(Html.fromHtml(vipUpgradeBean.getSub_message() + "<font color=#F23051>" + vipUpgradeBean.getSub_profit() + "</font>"));
        } else {
            upgradeVipSubtitle.setVisibility(GONE);
        }
    }

    /**
     * Like the three-argument setData, but isWap controls whether the button area appears at all.
     * When isWap is false, the button layout is GONE, the style branch is skipped and no tap can
     * reach onViewClicked.
     */
    public void setData(VipUpgradeBean vipUpgradeBean, boolean isNewVip, boolean isWap, String source) {
        this.source = source;
        this.url = vipUpgradeBean.getUrl();

        if (!isWap) {
            upgradeVipBtnLayout.setVisibility(GONE);
        } else {
            upgradeVipBtnLayout.setVisibility(VISIBLE);
            if (isNewVip) {
                upgradeVipRight.setVisibility(VISIBLE);
                upgradeVipBtn.setBackgroundResource(R.color.transparent);
                RelativeLayout.LayoutParams layoutParams = (LayoutParams) upgradeVipContentLayout.getLayoutParams();
                layoutParams.leftMargin = ScreenUtils.dp2px(48);
                upgradeVipBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } else {
                upgradeVipRight.setVisibility(GONE);
                upgradeVipBtn.setBackgroundResource(R.drawable.shape_round_8a4235);
                RelativeLayout.LayoutParams layoutParams = (LayoutParams) upgradeVipContentLayout.getLayoutParams();
                layoutParams.leftMargin = ScreenUtils.dp2px(44);
                upgradeVipBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            }

        }

        if (!TextUtils.isEmpty(vipUpgradeBean.getImage())) {
            // Downloads the image once as a bitmap at its original size and puts that single
            // bitmap into both the background and the logo, with no centerInside on the logo.
            Glide.with(context).asBitmap().load(vipUpgradeBean.getImage()).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                @Override
                public void onResourceReady(Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    upgradeVipBg.setImageBitmap(bitmap);
                    upgradeVipLogo.setImageBitmap(bitmap);
                }
            });
        }
        upgradeVipTitle.setText(Html.fromHtml(vipUpgradeBean.getMessage() + "<font color=#F23051>" + vipUpgradeBean.getProfit() + "</font>"));
        if (!TextUtils.isEmpty(vipUpgradeBean.getSub_message())) {
            upgradeVipSubtitle.setVisibility(VISIBLE);
            upgradeVipSubtitle.setText(vipUpgradeBean.getSub_message());
            upgradeVipSubtitle.setText(Html.fromHtml(vipUpgradeBean.getSub_message() + "<font color=#F23051>" + vipUpgradeBean.getSub_profit() + "</font>"));
        } else {
            upgradeVipSubtitle.setVisibility(GONE);
        }
    }


    @OnClick(R.id.upgrade_vip_btn_layout)
    public void onViewClicked() {
        // A registered listener takes over the click completely. goAnyWhere is called with the URL
        // and four empty strings only when no listener exists.
        if (upgradeVipClick != null) {
            upgradeVipClick.onUpgradeVip(url);
        } else {
            CommonUtil.goAnyWhere(context, url, "", "", "", "");
        }
    }

    public interface UpgradeVipClick {
        void onUpgradeVip(String url);
    }
}
