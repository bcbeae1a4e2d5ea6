/*
 * Binds address items to item_address rows in a quick-adapter list. Each row shows the name, the
 * phone, and the province, city, area and address joined into one line. For the default address it
 * also shows a badge and a checked box. The check box is made non-clickable, so taps go to the
 * ll_address child click. The first row hides its v_gap view and every other row shows it.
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

public class AddressAdapter extends BaseQuickAdapter<AddressBean.DataBean.ShItemsBean, BaseViewHolder> {

    private String isPurchase = "0";
    public AddressAdapter(String isPurchase) {
        super(R.layout.item_address);
        this.isPurchase = isPurchase;
    }

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.DataBean.ShItemsBean item) {

        helper.setText(R.id.tv_name,item.getSh_full_name());
        // Concatenating with an empty string passes the mobile value as text, whatever its type.
        helper.setText(R.id.tv_tel,""+item.getSh_mobile());
        TextView tvAddress = helper.getView(R.id.tv_address);
        CheckBox cbCheck = helper.getView(R.id.cb_check);
        TextView tvDefault = helper.getView(R.id.tv_default);
        cbCheck.setClickable(false);

        //默认地址显示默认提示并勾选，否则隐藏提示并取消勾选
        if ("1".equals(item.getSh_is_default())) {
            tvDefault.setVisibility(View.VISIBLE);
            cbCheck.setChecked(true);
        } else {
            tvDefault.setVisibility(View.GONE);
            cbCheck.setChecked(false);
        }
        tvAddress.setText(item.getSh_province()+" "+item.getSh_city()+" "+item.getSh_area()+" "+item.getSh_address());
        // Both branches set the visibility because rows are recycled. A row reused from position 0
        // would otherwise keep its gap hidden.
        if(helper.getLayoutPosition()==0){
            helper.getView(R.id.v_gap).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.v_gap).setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.ll_address);
    }
}
