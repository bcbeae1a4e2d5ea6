/*
 * Binds the customs-clearance (real-name) card of the confirm-order list from ConfirmOrderData.
 * Each bind shows the stored real name and ID card number when a real name is present, and
 * otherwise shows a prompt to add one. A tap on the item view goes to the OnCrossBorderClick
 * listener, if one is set. The layout helper, layout params, data and count are all fixed when the
 * adapter is built.
 */
package com.meldevio.app.modules.order.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dralabex.baselibrary.bean.order.ConfirmOrderData;
import com.dralabex.baselibrary.bean.order.CustomsClearanceMessage;
import com.meldevio.app.R;
import com.meldevio.app.base.MainViewHolder;

public class SubmitOrderCrossBorderAdapter extends DelegateAdapter.Adapter<MainViewHolder> {


    Activity mContext;

    public interface OnCrossBorderClick {
        void OnItemClick();
    }

    OnCrossBorderClick onCrossBorderClick;

    public OnCrossBorderClick getOnCrossBorderClick() {
        return onCrossBorderClick;
    }

    ConfirmOrderData data;

    public void setOnCrossBorderClick(OnCrossBorderClick onCrossBorderClick) {
        this.onCrossBorderClick = onCrossBorderClick;
    }

    private LayoutHelper mLayoutHelper;
    private int mCount = 0;
    private VirtualLayoutManager.LayoutParams mLayoutParams;

    /**
     * A null layoutParams makes binding keep the item view's own layout parameters.
     */
    public SubmitOrderCrossBorderAdapter(Activity context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams, ConfirmOrderData data) {
        this.mContext = context;
        mLayoutHelper = layoutHelper;
        mCount = count;
        mLayoutParams = layoutParams;
        this.data = data;
    }

    public SubmitOrderCrossBorderAdapter(Activity context, LayoutHelper layoutHelper, int count) {
        // Delegates with null layout params and null data.
        this(context, layoutHelper, count, null, null);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {

    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {

        if (mLayoutParams != null) {
            // A fresh copy on each bind keeps item views from sharing one params object.
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }

        TextView crossBorderName = holder.itemView.findViewById(R.id.cross_border_name);

        TextView crossBorderIdentityCard = holder.itemView.findViewById(R.id.cross_border_identity_card);

        View mItem = holder.itemView.findViewById(R.id.item);

        CustomsClearanceMessage customsClearanceMessage = data.getCustoms_clearance();

        // The presence of a real name alone decides the branch; the ID card number is then shown
        // as stored, even if it is empty.
        if (customsClearanceMessage != null && !TextUtils.isEmpty(customsClearanceMessage.getReal_name())) {
            crossBorderName.setText(customsClearanceMessage.getReal_name());
            crossBorderIdentityCard.setText(customsClearanceMessage.getIdentity_card());
        } else {
            crossBorderName.setText("新增实名认证");
            crossBorderIdentityCard.setText("购买直邮商品需要提供收货人身份证信息");
        }

        // The listener is read at tap time, so one set after binding still receives the tap; a tap
        // while none is set does nothing.
        mItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCrossBorderClick != null) {
                    onCrossBorderClick.OnItemClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed at construction; each counted position renders the same customs-clearance data.
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same constant view type.
        return 8;
    }


}
