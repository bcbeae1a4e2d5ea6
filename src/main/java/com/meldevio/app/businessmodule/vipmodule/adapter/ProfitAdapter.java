/*
 * Binds each ProfitOrder to one row of the adapter_profit layout in a BaseQuickAdapter list.
 * convert fills the order status, number, time, subtotal and total money, the buyer name, the
 * optional phone and the avatar, then rebuilds an overlapping strip of member avatars for group
 * orders. The constructor's profitType chooses between the award and commission labels. Phone taps
 * are forwarded to an OnItemViewClickListener if one has been set.
 */
package com.meldevio.app.businessmodule.vipmodule.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.Utils;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.vipmodule.bean.ProfitOrder;
import com.meldevio.app.businessmodule.vipmodule.fragment.VipCenterFragment;
import com.meldevio.app.widget.CircleImage;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

public class ProfitAdapter extends BaseQuickAdapter<ProfitOrder,BaseViewHolder> {

    /**
     * Optional phone-tap receiver. It is checked for null when the tap happens, not when the row
     * is bound.
     */
    private OnItemViewClickListener listener;
    /**
     * Compared against VipCenterFragment.PROFIT_TYPE to pick the amount label, and may be null.
     */
    private String profitType;

    public ProfitAdapter( String profitType) {
        super(R.layout.adapter_profit);
        this.profitType = profitType;
    }

    /**
     * Every view is assigned on each path because BaseQuickAdapter reuses holders across items.
     * This includes phone visibility, the avatar and the member strip.
     */
    @Override
    protected void convert(BaseViewHolder helper, ProfitOrder item) {
        TextView statusTv= (TextView) helper.getView(R.id.status_tv);
        TextView numTv=(TextView) helper.getView(R.id.num_tv);
        TextView nameTv=(TextView) helper.getView(R.id.name_tv);
        CircleImage headIv= (CircleImage) helper.getView(R.id.head_iv);
        TextView timeTv=(TextView) helper.getView(R.id.time_tv);
        TextView totalTv=(TextView) helper.getView(R.id.total_tv);
        TextView yongjinTv=(TextView) helper.getView(R.id.yongjin_tv);
        TextView phoneTv=helper.getView(R.id.phone_tv);
        TextView item2Tv=(TextView) helper.getView(R.id.item2_v);
        LinearLayout group_members_ll = (LinearLayout)helper.getView(R.id.ll_group_members);
        statusTv.setText(item.getProfit_status_desc());
        numTv.setText(String.format(mContext.getString(R.string.order_num), item.getOrder_no()));
        timeTv.setText(String.format(mContext.getString(R.string.order_time), item.getOrder_create_at()));
        Utils.setDin(totalTv,mContext);
        Utils.setDin(yongjinTv,mContext);
        // Uses award_sub only when profitType equals VipCenterFragment.PROFIT_TYPE. Any other
        // value, including null or empty, gives commission_sub.
        item2Tv.setText(!TextUtils.isEmpty(profitType) && profitType.equals(VipCenterFragment.PROFIT_TYPE) ? R.string.award_sub : R.string.commission_sub);
        totalTv.setText(mContext.getString(R.string.text_dollar_sign, item.getOrder_subtotal()));
        // This row shows all_money as the second amount, passed through the text_dollar_sign
        // format.
        yongjinTv.setText(mContext.getString(R.string.text_dollar_sign,item.getAll_money()));
        nameTv.setText(item.getShow_name());
        if (!TextUtils.isEmpty(item.getMobile())){
            phoneTv.setVisibility(View.VISIBLE);
            phoneTv.setText(item.getMobile());
        }else {
            phoneTv.setVisibility(View.GONE);
        }
        String avatar = item.getAvatar();
        // A null avatar sets the default image directly. Any non-null string, even an empty one,
        // goes to GlideUtil with the default resource.
        if (avatar!=null){
            GlideUtil.displayImage(mContext,avatar,headIv, R.mipmap.user_head_default_icon);
        }else {
            headIv.setImageResource(R.mipmap.user_head_default_icon);
        }
        // Member avatars are rebuilt only for group orders (flag "1") with a non-empty customer
        // list. removeAllViews runs first for every row, so a reused holder never keeps old members.
        group_members_ll.removeAllViews();
        // is_spell_group is dereferenced without a null check, so it must be present on every
        // order. The nested group info is checked one level at a time before its customer list is
        // read.
        if (item.getIs_spell_group().equals("1")&&item.getSpell_group_info()!=null) {
            if(item.getSpell_group_info().getSpell_group_info()!=null) {
                if(item.getSpell_group_info().getSpell_group_info().getCustomer_list().size()>0){
                    group_members_ll.removeAllViews();
                    for (int i = 0; i < item.getSpell_group_info().getSpell_group_info().getCustomer_list().size(); i++) {
                        ProfitOrder.SpellGroupInfo.spellGroupInfo.CustomerList customer_list = item.getSpell_group_info().getSpell_group_info().getCustomer_list().get(i);
                        View group_member_view = View.inflate(mContext, R.layout.layout_item_group_members, null);
                        RelativeLayout relayout = group_member_view.findViewById(R.id.relayout);
                        RoundedImageView user_photo = group_member_view.findViewById(R.id.user_photo);
                        // Each customer's headimgurl loads asynchronously into its own inflated
                        // image. product_default covers loading and failure, and
                        // fit().centerCrop() scales the image to the view.
                        Picasso.with(mContext)
                                .load(customer_list.getHeadimgurl())
                                .placeholder(R.drawable.product_default)
                                .error(R.drawable.product_default)
                                .fit()
                                .centerCrop()
                                .into(user_photo);
                        // Failures while building or applying the margins are ignored, so the
                        // member view is still added.
                        try {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            // Gives a -10 end margin to every avatar but the last so they overlap,
                            // and 0 to the last. With 2 customers, index 0 gets -10 and index 1
                            // gets 0.
                            if (i != item.getSpell_group_info().getSpell_group_info().getCustomer_list().size()-1) {
                                params.setMarginEnd(-10);
                            } else {
                                params.setMarginEnd(0);
                            }
                            relayout.setLayoutParams(params);
                        } catch (Exception e) {
                        }
                        group_members_ll.addView(group_member_view);
                    }
                }
            }
        }
        // Reassigned on every bind so the tap reports the mobile of the order currently shown in
        // this holder.
        phoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null)
                    listener.onCopyPhoneClickListener(item.getMobile());
            }
        });
    }

    public void setOnItemViewClickListener(OnItemViewClickListener lis){
        this.listener = lis;
    }
    /**
     * Callback that receives the tapped row's mobile string.
     */
    public interface OnItemViewClickListener{
        void onCopyPhoneClickListener(String phone);
    }
}
