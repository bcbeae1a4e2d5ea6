/*
 * Binds one confirm-order address card inside a vlayout DelegateAdapter list, reading everything
 * from the ConfirmOrderData passed to the constructor. Each bind looks up the child views from the
 * holder's item view. It then sets the prompt text, the edit arrow or tip, an optional dealer
 * contact row, the cross-border tip and divider, the address fields and the default badge. A tap
 * on the card goes to the OnAddressClick listener given through setOnAddressClick. The adapter
 * only reads the data; the layout helper and item count are fixed when it is built.
 */
package com.meldevio.app.modules.order.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dralabex.baselibrary.bean.address.AddressMessage;
import com.dralabex.baselibrary.bean.order.ConfirmOrderData;
import com.dralabex.baselibrary.bean.order.ConfirmStoreInfoBean;
import com.dralabex.baselibrary.utils.IntentUtil;
import com.meldevio.app.R;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.base.MainViewHolder;

public class SubmitOrderAddressAdapter extends DelegateAdapter.Adapter<MainViewHolder> {


    Activity mContext;

    /**
     * Tap callback for the card; it carries no arguments, so the listener gets no address or
     * position from this adapter.
     */
    public interface OnAddressClick {
        void OnItemClick();
    }

    OnAddressClick onAddressClick;

    ConfirmOrderData data;

    public void setOnAddressClick(OnAddressClick onAddressClick) {
        this.onAddressClick = onAddressClick;
    }

    private LayoutHelper mLayoutHelper;
    private int mCount = 0;
    private VirtualLayoutManager.LayoutParams mLayoutParams;

    private boolean isGiving = false; // 是否是赠送单
    /**
     * Compared with "4" during bind to decide whether the dealer contact row is filled and whether
     * the divider is hidden.
     */
    private String saleType;

    /**
     * When layoutParams is null, as the shorter constructor passes, binding keeps the item view's
     * own layout parameters instead of replacing them.
     */
    public SubmitOrderAddressAdapter(Activity context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams, ConfirmOrderData data, String saleType, boolean isGiving) {
        this.mContext = context;
        this.isGiving = isGiving;
        mLayoutHelper = layoutHelper;
        mCount = count;
        mLayoutParams = layoutParams;
        this.data = data;
        this.saleType = saleType;
    }

    /**
     * Delegates with null layout params and null data.
     */
    public SubmitOrderAddressAdapter(Activity context, LayoutHelper layoutHelper, int count, String saleType, boolean isGiving) {
        this(context, layoutHelper, count, null, null, null, isGiving);
    }

    /**
     * Returns the helper given at construction, so the DelegateAdapter places this card by the
     * caller's layout rules.
     */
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
            // A fresh copy is built on each bind so item views never share one mutable params
            // object.
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }


        TextView userName = holder.itemView.findViewById(R.id.address_user_name);

        TextView address = holder.itemView.findViewById(R.id.address);

        TextView address_Tip = holder.itemView.findViewById(R.id.tv_address_tip);

        TextView address_tel = holder.itemView.findViewById(R.id.address_tel);

        TextView chooseAddressText = holder.itemView.findViewById(R.id.choose_address_text);

        View tv_address_next = holder.itemView.findViewById(R.id.iv_address_arrow);

        // This prompt is only visible when no usable address is present; the address check further
        // down decides that.
        if (isGiving) {
            chooseAddressText.setText("请填写受赠人（您要赠送的人）的地址！");
        } else {
            chooseAddressText.setText("请选择收货地址");
        }

        // Modifiable addresses show the forward arrow and hide the tip; otherwise the tip shows
        // and the arrow is hidden, so exactly one of the two is visible.
        if (data.isAddress_modify_enable()){
            address_Tip.setVisibility(View.GONE);
            tv_address_next.setVisibility(View.VISIBLE);
        }else {
            address_Tip.setVisibility(View.VISIBLE);
            tv_address_next.setVisibility(View.GONE);
        }

        View addressLayout = holder.itemView.findViewById(R.id.address_layout);

        View mItem = holder.itemView.findViewById(R.id.item);

        View cross_border_tip_layout = holder.itemView.findViewById(R.id.cross_border_tip_layout);

        TextView default_flag = holder.itemView.findViewById(R.id.flag);

        View viewLine = holder.itemView.findViewById(com.sobot.chat.R.id.line);

        View dealer_info_layout = holder.itemView.findViewById(R.id.layout_dealer_info);
        TextView tv_dealer_info_name = holder.itemView.findViewById(R.id.tv_dealer_info_name);
        View layout_dealer_info_phone = holder.itemView.findViewById(R.id.layout_dealer_info_phone);
        TextView tv_dealer_info_phone = holder.itemView.findViewById(R.id.tv_dealer_info_phone);
        ImageView iv_dealer_info_call = holder.itemView.findViewById(R.id.iv_dealer_info_call);

        // The dealer block is filled only for sale type "4" with store info present; in every
        // other case its visibility is not set here and stays as the layout or an earlier bind
        // left it.
        if (!TextUtils.isEmpty(saleType) && "4".equals(saleType) && (data.getStore_info() != null)) {
            ConfirmStoreInfoBean storeInfoBean = data.getStore_info();
            dealer_info_layout.setVisibility(View.VISIBLE);
            tv_dealer_info_name.setText(storeInfoBean.getStore_name());
            // The phone row is hidden when the hidden-contact number is empty. The text shown
            // comes from getHide_contact_mobile, while the dialog and the dialer below use
            // getContact_mobile.
            layout_dealer_info_phone.setVisibility(TextUtils.isEmpty(storeInfoBean.getHide_contact_mobile()) ? View.GONE : View.VISIBLE);
            tv_dealer_info_phone.setText(TextUtils.isEmpty(storeInfoBean.getHide_contact_mobile()) ? "" : storeInfoBean.getHide_contact_mobile());
            // The call icon opens a confirm dialog first. Only the confirm button starts the phone
            // app through IntentUtil, and both buttons dismiss the dialog.
            iv_dealer_info_call.setOnClickListener(v -> {
                ConfirmDialog dialog = new ConfirmDialog(mContext, "是否拨打电话", null , storeInfoBean.getContact_mobile(), "取消", "确定","#FF6809");
                dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                    @Override
                    public void cancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void confirm() {
                        IntentUtil.toPhoneApp(mContext, storeInfoBean.getContact_mobile());
                        dialog.dismiss();
                    }
                });
                dialog.show();
            });
        }


        // The cross-border tip and the divider are never both shown. Without a cross-border
        // seller, the divider is hidden for sale type "4" and shown for any other type, including
        // a null type.
        if (data.isHas_cross_seller()) {
            cross_border_tip_layout.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.GONE);
        } else {
            cross_border_tip_layout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(saleType) && "4".equals(saleType)) {
                viewLine.setVisibility(View.GONE);
            } else {
                viewLine.setVisibility(View.VISIBLE);
            }
        }

        AddressMessage addressMessage = data.getAddress();

        // An address counts as present only when its street part is non-empty. For example,
        // province "A", city "B", area "C" and street "D" show as "A B C D", with the name
        // prefixed by the recipient label.
        if (addressMessage != null && !TextUtils.isEmpty(addressMessage.getAddress())) {
            userName.setText("收货人：" + addressMessage.getFull_name());
            address.setText(addressMessage.getProvince() + " " + addressMessage.getCity() + " " + addressMessage.getArea() + " "
                    + addressMessage.getAddress());
            address_tel.setText(addressMessage.getMobile());

            chooseAddressText.setVisibility(View.GONE);
            addressLayout.setVisibility(View.VISIBLE);
        } else {
            //如果地址为空，显示请选择收货地址
            chooseAddressText.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the address block's space reserved while the prompt
            // text is shown.
            addressLayout.setVisibility(View.INVISIBLE);
        }


        // The badge is shown only for is_default "1" and hidden for any other non-empty value.
        // When the address is null or is_default is empty, the badge's visibility is not touched.
        if (addressMessage != null && !TextUtils.isEmpty(addressMessage.getIs_default())) {
            //如果传过来的保存地址为默认地址，则显示默认地址标签
            if ("1".equals(addressMessage.getIs_default())) {
                default_flag.setVisibility(View.VISIBLE);
            } else {
                default_flag.setVisibility(View.GONE);
            }
        }

        // The listener is attached to the inner item view, not to the holder's root, and a tap
        // does nothing while no OnAddressClick has been set.
        mItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddressClick != null) {
                    onAddressClick.OnItemClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed at construction; each counted position binds the same data, so they all render the
        // same card.
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same constant view type.
        return 8;
    }


}
