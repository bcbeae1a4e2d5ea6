/*
 * Binds each IncomeStatisticsBean to one row of the shared adapter_profit layout in a
 * BaseQuickAdapter list. convert fills the order status, number, time, amounts, buyer name, the
 * optional phone and the avatar, then rebuilds an overlapping strip of member avatars for group
 * orders. The constructor's type picks the label shown next to the income amount. Taps on the
 * phone text go to an OnItemViewClickListener set through setOnItemViewClickListener, and with
 * none set the tap does nothing.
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
import com.meldevio.app.businessmodule.vipmodule.bean.IncomeStatisticsBean;
import com.meldevio.app.businessmodule.vipmodule.bean.ProfitOrder;
import com.meldevio.app.widget.CircleImage;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

public class IncomeStatisticsAdapter extends BaseQuickAdapter<IncomeStatisticsBean,BaseViewHolder> {

    /**
     * Receives phone taps and may stay null. It is read when the tap happens, not when the row is
     * bound, so a listener set after binding still gets taps from rows already on screen.
     */
    private OnItemViewClickListener listener;
    /**
     * Label mode: 0 shows the hard-coded literal label, and any other value shows the
     * R.string.income text.
     */
    private int type = 0;

    public IncomeStatisticsAdapter( int type) {
        super(R.layout.adapter_profit);
        this.type = type;
    }

    /**
     * Runs on every bind, including binds into reused holders, so each view it touches is set on
     * every path. Phone visibility and the avatar image are set in both branches for this reason.
     */
    @Override
    protected void convert( BaseViewHolder helper,  IncomeStatisticsBean item) {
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
        // The order_num and order_time strings are used as format patterns, each with a single
        // argument.
        numTv.setText(String.format(mContext.getString(R.string.order_num), item.getOrder_no()));
        timeTv.setText(String.format(mContext.getString(R.string.order_time), item.getOrder_create_at()));
        Utils.setDin(totalTv,mContext);
        Utils.setDin(yongjinTv,mContext);
        if (type==0){
            item2Tv.setText("佣金");
        }else {
            item2Tv.setText(mContext.getString(R.string.income));
        }
        // Both amounts go through text_dollar_sign as a format argument. This row shows the
        // subtotal and income_amount.
        totalTv.setText(mContext.getString(R.string.text_dollar_sign, item.getOrder_subtotal()));
        yongjinTv.setText(mContext.getString(R.string.text_dollar_sign,item.getIncome_amount()));
        nameTv.setText(item.getShow_name());
        if (!TextUtils.isEmpty(item.getMobile())){
            phoneTv.setVisibility(View.VISIBLE);
            phoneTv.setText(item.getMobile());
        }else {
            phoneTv.setVisibility(View.GONE);
        }
        String avatar = item.getAvatar();
        // Only a null avatar takes the direct default-image branch. An empty string is still
        // passed to GlideUtil together with the default resource.
        if (avatar!=null){
            GlideUtil.displayImage(mContext,avatar,headIv, R.mipmap.user_head_default_icon);
        }else {
            headIv.setImageResource(R.mipmap.user_head_default_icon);
        }
        // Member avatars are rebuilt only for group orders (flag "1") that have a non-empty
        // customer list. removeAllViews runs before that check, so every row starts empty.
        group_members_ll.removeAllViews();
        // The flag is dereferenced directly, so each bean needs a non-null is_spell_group value.
        // The nested group info is then checked for null one level at a time.
        if (item.getIs_spell_group().equals("1")&&item.getSpell_group_info()!=null) {
            if(item.getSpell_group_info().getSpell_group_info()!=null) {
                if(item.getSpell_group_info().getSpell_group_info().getCustomer_list().size()>0){
                    group_members_ll.removeAllViews();
                    // One layout_item_group_members view is inflated per customer and added in
                    // list order.
                    for (int i = 0; i < item.getSpell_group_info().getSpell_group_info().getCustomer_list().size(); i++) {
                        ProfitOrder.SpellGroupInfo.spellGroupInfo.CustomerList customer_list = item.getSpell_group_info().getSpell_group_info().getCustomer_list().get(i);
                        View group_member_view = View.inflate(mContext, R.layout.layout_item_group_members, null);
                        RelativeLayout relayout = group_member_view.findViewById(R.id.relayout);
                        RoundedImageView user_photo = group_member_view.findViewById(R.id.user_photo);
                        // Picasso loads each customer's headimgurl asynchronously into the
                        // inflated image. It shows product_default while loading and on failure,
                        // and fit().centerCrop() sizes the image to the view.
                        Picasso.with(mContext)
                                .load(customer_list.getHeadimgurl())
                                .placeholder(R.drawable.product_default)
                                .error(R.drawable.product_default)
                                .fit()
                                .centerCrop()
                                .into(user_photo);
                        // Any exception from building or applying the params is dropped, so the
                        // member view is still added with its inflated layout.
                        try {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            // Every avatar except the last gets a -10 end margin so neighbours
                            // overlap, and the last gets 0. For example, with 3 customers indices
                            // 0 and 1 get -10 and index 2 gets 0. The params are applied to the
                            // inner relayout view.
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
        // A new listener replaces the holder's old one on each bind, so a tap always reports the
        // mobile of the item currently bound.
        phoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null)
                    listener.onCopyPhoneClickListener(item.getMobile());
            }
        });
    }

    /**
     * Replaces any earlier listener. Passing null turns phone taps into no-ops.
     */
    public void setOnItemViewClickListener(OnItemViewClickListener lis){
        this.listener = lis;
    }
    /**
     * Callback carrying the mobile string of the tapped row.
     */
    public interface OnItemViewClickListener{
        void onCopyPhoneClickListener(String phone);
    }
}
