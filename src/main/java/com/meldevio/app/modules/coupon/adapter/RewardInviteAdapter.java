/*
 * Binds each invite mission as a row showing the friend's nickname, the bind time and an optional
 * reason text.
 */
package com.meldevio.app.modules.coupon.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldevio.app.R;
import com.meldevio.app.modules.coupon.beans.RedPackedDetailsBean;

public class RewardInviteAdapter extends BaseQuickAdapter<RedPackedDetailsBean.ShMissionBean, BaseViewHolder> {

    public RewardInviteAdapter(){
        super( R.layout.item_reward_invite);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPackedDetailsBean.ShMissionBean item) {
        // setGone shows a view only when its flag is true, so the state and reason views appear
        // only when getSh_pass() is exactly "0". A null or empty reason gives an empty reason text
        // instead of a bare prefix.
        helper.setText(R.id.item_invite_firendname,"你的好友："+item.getSh_nick_name())
                .setText(R.id.item_invite_bindtime,"绑定时间："+item.getSh_invite_time())
                .setText(R.id.item_invite_statereason,TextUtils.isEmpty(item.getSh_reason())?"":"未达成原因："+item.getSh_reason()) //未达成原因
                .setGone(R.id.item_invite_firendstate,"0".equals(item.getSh_pass()))
                .setGone(R.id.item_invite_statereason,"0".equals(item.getSh_pass()));
    }
}
