/*
 * Binds each medal's icon and name into the given item layout and forwards item taps as the tapped
 * MedalItemBean.
 */
package com.meldevio.app.businessmodule.minemodule.index.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.personal.MedalItemBean;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.meldevio.app.R;

import java.util.List;

/**
 * 我的页头部的勋章行：图标和名称，点击交给监听者。
 */
public class PersonMedalAdapter extends BaseQuickAdapter<MedalItemBean, BaseViewHolder> {
    private PersonMedalAdapterListener listener;

    public PersonMedalAdapter(Context context, int layoutResId, List<MedalItemBean> data) {
        super(layoutResId, data);
        // The click handler is set once here but reads listener at tap time, so the listener can
        // be set after construction; with none set, taps do nothing.
        setOnItemClickListener((adapter, view, position) -> {
            if (listener != null) {
                listener.onClickItem(getItem(position));
            }
        });
    }

    public void setPersonMedalAdapterListener(PersonMedalAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MedalItemBean item) {
        // mContext is the base adapter's context.
        GlideUtil.displayImage(mContext, item.getMedal_icon(), helper.getView(R.id.iv_medal));
        helper.setText(R.id.tv_medal_name, item.getMedal_name());
    }

    public interface PersonMedalAdapterListener {
        void onClickItem(MedalItemBean medalItemBean);
    }
}
