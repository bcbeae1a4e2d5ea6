/*
 * Binds address items to item_manage_address rows: name, phone, the joined address line, and a
 * default badge and check box taken from the item's default flag. Unlike the plain address list,
 * the check box stays clickable. The check box, edit and delete views are all registered as child
 * clicks, so the adapter's item-child-click listener receives taps on those three views. The first
 * row hides its gap view.
 */
package com.meldevio.app.businessmodule.minemodule.address.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.address.AddressBean;
import com.meldevio.app.R;

public class ManageAddressAdapter extends BaseQuickAdapter<AddressBean.DataBean.ShItemsBean, BaseViewHolder> {

    private String isPurchase;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    public ManageAddressAdapter(String isPurchase) {
        super(R.layout.item_manage_address);
        this.isPurchase = isPurchase;
    }


    @Override
    protected void convert(BaseViewHolder helper, AddressBean.DataBean.ShItemsBean item) {

        helper.setText(R.id.tv_username, item.getSh_full_name());
        helper.setText(R.id.tv_phone, "" + item.getSh_mobile());
        TextView tvAddress = helper.getView(R.id.tv_address);
        TextView tvDefault = helper.getView(R.id.tv_default);
        CheckBox cbCheck = helper.getView(R.id.cb_check);


        //默认地址显示默认提示并勾选，否则隐藏提示并取消勾选
        if ("1".equals(item.getSh_is_default())) {
            tvDefault.setVisibility(View.VISIBLE);
            cbCheck.setChecked(true);
        } else {
            tvDefault.setVisibility(View.GONE);
            cbCheck.setChecked(false);
        }
        // Example: province P, city C, area A and address S become "P C A S". A null part would
        // appear as the text null.
        tvAddress.setText(item.getSh_province() + " " + item.getSh_city() + " " + item.getSh_area() + " " + item.getSh_address());
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.v_gap).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.v_gap).setVisibility(View.VISIBLE);
        }
        // BaseQuickAdapter dispatches child clicks only for ids added to the holder, so these
        // three must be registered on each bind.
        helper.addOnClickListener(R.id.cb_check);
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_delete);
    }
}
