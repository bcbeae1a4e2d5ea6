/*
 * Binds per-SKU stock rows showing the attribute name, total, home and store stock, and two
 * held-quantity notes. The home stock cell gets an edit icon and a child click registration only
 * when editing is allowed, and getSpannableString builds both notes.
 */
package com.meldevio.app.modules.shop.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldevio.app.R;
import com.meldevio.app.modules.shop.beans.StockDetailsBean;

public class StockDetailsItemAdapter extends BaseQuickAdapter<StockDetailsBean.SkuItemBean, BaseViewHolder> {

  public StockDetailsItemAdapter() {
    super(R.layout.item_stock_details);
  }

  @Override
  protected void convert(BaseViewHolder helper, StockDetailsBean.SkuItemBean item) {
    TextView tvHomeStock = helper.getView(R.id.tv_home_stock);

    helper.setText(R.id.tv_title, item.attribute);
    helper.setText(R.id.tv_all_stock, item.totalStock);
    tvHomeStock.setText(item.homeStock);

    // Editing is allowed only when the item is not a dealer gift and the home stock, parsed as an
    // integer, is non-zero; otherwise the icon and the cell's click listener are removed.
    if (item.isDealerGift || Integer.parseInt(item.homeStock) == 0) {
      //经销商赠品或库存为0时不可编辑
      tvHomeStock.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      helper.getView(R.id.view_home_stock).setOnClickListener(null);
    } else {
      tvHomeStock.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_stock_edit, 0);
      // Clicks on this cell reach the adapter's item child click listener.
      helper.addOnClickListener(R.id.view_home_stock);
    }
    helper.setText(R.id.tv_other_stock, item.storeStock);

    helper.setText(R.id.tv_home_stock_des, getSpannableString(item.holdQty));
    helper.setText(R.id.tv_other_stock_des, getSpannableString(item.custodyHoldQty));
  }

  /**
   * Returns an empty string for an empty count; otherwise it colours just the count #E62E2E. The
   * prefix "(占用库存 " is six characters long, so for count "12" the span runs from 6 to 8.
   */
  private SpannableString getSpannableString(String count) {
    if (TextUtils.isEmpty(count)) {
      return new SpannableString("");
    }
    String str = "(占用库存 " + count + "不可用)";
    SpannableString spannableString = new SpannableString(str);
    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E62E2E")),
            6, count.length() + 6
            , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannableString;
  }
}
