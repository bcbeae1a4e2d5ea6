/*
 * Fills each shop product card: an image with rounded top corners, a promotion tag, an overseas
 * shipping badge, the name and price, the partner commission, a sold-out overlay, a new badge, the
 * newcomer price, a discount label and a positioned activity icon. BaseQuickAdapter calls convert
 * on each bind with a possibly recycled holder. Because of that, every optional element is
 * explicitly shown or hidden, so no state from a previous product is left behind. Order matters:
 * the price set early is overwritten later for newcomer-activity items.
 */
package com.meldevio.app.modules.goods.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.goods.ShopBean;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.App;
import com.meldevio.app.R;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ShopGoodRecyclerAdapter  extends BaseQuickAdapter<ShopBean.DataBean.ShProductsBean, BaseViewHolder> {

    public ShopGoodRecyclerAdapter() {
        super(R.layout.item_search_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean.DataBean.ShProductsBean item) {
        ImageView ivGoods = ((ImageView) helper.getView(R.id.iv_goods));
        // The image is requested at 167dp square with a 7dp radius on the top corners only, and
        // uses the default image as its placeholder.
        ViewTransformUtil.glideImageView(mContext, item.getSh_image(), ivGoods,
                new RoundedCornersTransformation(ScreenUtils.dp2px(7), 0, RoundedCornersTransformation.CornerType.TOP),
                R.mipmap.defaults,
                ScreenUtils.dp2px(167),
                ScreenUtils.dp2px(167)
        );

        //促销标签
        TextView marketingTag = ((TextView) helper.getView(R.id.buy_giveaway));
        // A null or empty tag hides the label and clears its text, so a recycled view never shows
        // an old tag.
        marketingTag.setVisibility(!TextUtils.isEmpty(item.getSh_tag()) ? View.VISIBLE : View.GONE);
        marketingTag.setText(TextUtils.isEmpty(item.getSh_tag()) ? "" : item.getSh_tag());



        /**
         * 海外直邮直邮标签
         */
        helper.setGone(R.id.overseas_direct_mail_ll,
                !TextUtils.isEmpty(item.getSh_country()));
        // setGone shows the view when the flag is true, so the country row appears only when a
        // country is given and the direct-mail tag only when the send type is "2".
        helper.setGone(R.id.overseas_direct_mail_tag,
                !TextUtils.isEmpty(item.getSh_send_type()) && "2".equals(item.getSh_send_type()));
        helper.setText(R.id.overseas_direct_mail_name, !TextUtils.isEmpty(item.getSh_country()) ? item.getSh_country() :"");
        // The country logo is cropped to a circle with a zero-width white border. When the
        // direct-mail tag shows, the country name is limited to 4 ems instead of 20, which leaves
        // room for the tag.
        ViewTransformUtil.glideImageView(mContext, item.getSh_country_logo(),((ImageView) helper.getView(R.id.overseas_direct_mail_icon)),
                new CropCircleWithBorderTransformation(0,this.mContext.getResources().getColor(R.color.white)),
                R.mipmap.defaults);
        ((TextView) helper.getView(R.id.overseas_direct_mail_name)).setMaxEms(
                !TextUtils.isEmpty(item.getSh_send_type()) && "2".equals(item.getSh_send_type()) ? 4 : 20);
        helper.setText(R.id.tv_sub_title, item.getSh_name());
        helper.setText(R.id.tv_title, item.getSh_subname());
        // This price is the default; it is replaced by the new-user promotion price when the
        // activity flag is "2".
        helper.setText(R.id.price, item.getSh_show_price());
        Utils.setDin((TextView) helper.getView(R.id.price),mContext);

        TextView tvBofang = (TextView) helper.getView(R.id.tv_bofang);
        // Renders tv_bofang's text with the bundled icon font.
        tvBofang.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/iconfont.ttf"));

        ImageView ivActivity = ((ImageView) helper.getView(R.id.iv_activity));
        LinearLayout llUser = (LinearLayout) helper.getView(R.id.ll_user);
        LinearLayout llLocation = (LinearLayout) helper.getView(R.id.ll_location);
        TextView tvDistance = (TextView) helper.getView(R.id.tv_distance);
        TextView tvZhuan = ((TextView) helper.getView(R.id.tv_zhuan));
        Utils.setDin(tvZhuan,mContext);
        // The commission must be numeric when non-empty, because Double.valueOf throws on other
        // text. For example, "0.00" parses to 0.0 and is hidden, while "3.5" shows as "赚3.5".
        if(!TextUtils.isEmpty(item.getSh_partner_commission()) && 0d != Double.valueOf(item.getSh_partner_commission())) {
            tvZhuan.setVisibility(View.VISIBLE);
            tvZhuan.setText("赚" + item.getSh_partner_commission());
        } else {
            tvZhuan.setVisibility(View.GONE);
        }

        ImageView ivNew = (ImageView) helper.getView(R.id.iv_new);
        View llShouqing = helper.getView(R.id.ll_shouqing);
        // The stock string must parse as a long. A value of "0" or below shows the sold-out
        // overlay.
        if(Long.valueOf(item.getSh_stock())<=0){
            llShouqing.setVisibility(View.VISIBLE);

        }else {
            llShouqing.setVisibility(View.GONE);
        }

        // Only the exact string "1" shows the new badge.
        if ("1".equals(item.getSh_is_new())){
            ivNew.setVisibility(View.VISIBLE);
        }else {
            ivNew.setVisibility(View.GONE);
        }

        //新人专享活动
        TextView newcomerPrice = (TextView) helper.getView(R.id.newcomer_price);
        // A flag of "2" shows the newcomer label and overwrites the price set earlier with the
        // new-user promotion price.
        if(!TextUtils.isEmpty(item.getSh_activity_flag()) && "2".equals(item.getSh_activity_flag())) {
            newcomerPrice.setVisibility(View.VISIBLE);
            newcomerPrice.setText(item.getSh_label_name());
            helper.setText(R.id.price,item.getSh_new_user_promotion_price());
        } else {
            newcomerPrice.setVisibility(View.GONE);
        }

        //满减活动
        TextView mj = (TextView) helper.getView(R.id.tv_activity_mj);
        if(!TextUtils.isEmpty(item.getSh_meet_reduce_name())){
            mj.setVisibility(View.VISIBLE);
            mj.setText(item.getSh_meet_reduce_name());
        }else {
            mj.setVisibility(View.GONE);
        }

        //活动标签
        if(item.getSh_label() == null
                || TextUtils.isEmpty(item.getSh_label().getSh_icon_height())
                || TextUtils.isEmpty(item.getSh_label().getSh_icon_width())) {
            // The activity icon is hidden when there is no label or either icon dimension is
            // empty, because both dimensions are needed to size it.
            ivActivity.setVisibility(View.GONE);
        } else {
            // fit() scales the image to the view's measured bounds.
            App.picasso.load(item.getSh_label().getSh_icon()).fit().into(ivActivity);
            ivActivity.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivActivity.getLayoutParams();
            // The icon's dimensions are halved with integer division before the dp conversion. For
            // example, a height of "45" becomes 22dp and a width of "120" becomes 60dp.
            lp.height = ScreenUtils.dp2px(Integer.valueOf(item.getSh_label().getSh_icon_height()) / 2);
            lp.width = ScreenUtils.dp2px(Integer.valueOf(item.getSh_label().getSh_icon_width()) / 2);
            // Passing 0 removes the alignment rules and margins left on a recycled view from an
            // earlier bind before the new ones are applied.
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            lp.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
            lp.setMargins(0, 0, 0, 0);

            // A null location throws in a String switch. An unmatched value leaves no alignment
            // rules, so the icon falls to RelativeLayout's default top-left. The two top cases
            // rely on that default top placement. The bottom cases align to the bottom of the
            // goods image with a 7dp inset.
            switch (item.getSh_label().getSh_location()) {
                case "left_top":
                    lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    break;
                case "right_top":
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    break;
                case "left_bottom":
                    lp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_goods);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    lp.setMargins(ScreenUtils.dp2px(7), 0, 0, ScreenUtils.dp2px(7));
                    break;
                case "right_bottom":
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    lp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_goods);
                    lp.setMargins(0, 0, ScreenUtils.dp2px(7), ScreenUtils.dp2px(7));
                    break;
            }
            // Setting the params again makes the changed rules and size take effect.
            ivActivity.setLayoutParams(lp);
        }
    }
}
