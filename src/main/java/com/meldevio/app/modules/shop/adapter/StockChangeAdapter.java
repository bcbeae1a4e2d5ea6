/*
 * Binds stock change records into a BaseQuickAdapter list, one row per change. convert fills the
 * title, count, spec, order number, time, reason and description, hiding each optional row whose
 * text is empty, and gives only the first row a 10dp top margin. When a record has a stock type
 * title, setTextTag draws that title as a small coloured label bitmap and lays it as an image span
 * over the start of the item title.
 */
package com.meldevio.app.modules.shop.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;
import com.meldevio.app.modules.shop.beans.StockChangeBean;
import com.meldevio.app.widget.CenterImageSpan;

/**
 * 库存变更记录
 */

public class StockChangeAdapter extends BaseQuickAdapter<StockChangeBean.ChangeBean,BaseViewHolder> {
  /**
   * Used to build the off-screen label view and to read colours.
   */
  private final Context mContext;

  public StockChangeAdapter(Context context) {
    super(R.layout.item_stock_change);
    mContext = context;
  }

  @Override
  protected void convert(BaseViewHolder helper, StockChangeBean.ChangeBean item) {
    View view = helper.getView(R.id.view_item);

    TextView tvName = helper.getView(R.id.tv_name);
    // The label span is used only when a stock type title exists; otherwise the plain title is
    // shown.
    if (!TextUtils.isEmpty(item.stockTypeTitle)) {
      setTextTag(tvName, item);
    } else {
      tvName.setText(item.title);
    }
    helper.setText(R.id.tv_stock_num,item.changeCount);

    helper.setText(R.id.tv_sku,item.spec);
    // setGone shows the view when its second argument is true, so each optional row appears only
    // with non-empty text.
    helper.setGone(R.id.tv_sku,!TextUtils.isEmpty(item.spec));

    helper.setText(R.id.tv_order_id,item.bizNo);
    helper.setGone(R.id.tv_order_id,!TextUtils.isEmpty(item.bizNo));

    helper.setText(R.id.tv_time,item.changeTime);
    helper.setGone(R.id.tv_time,!TextUtils.isEmpty(item.changeTime));


    helper.setText(R.id.tv_update_cause,item.reasonTitle);

    helper.setGone(R.id.tv_update_cause,!TextUtils.isEmpty(item.reasonTitle));

    helper.setText(R.id.tv_des,item.reasonDesc);
    helper.setGone(R.id.tv_des,!TextUtils.isEmpty(item.reasonDesc));

    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
    // Only the row at layout position 0 gets the 10dp top margin; every other row is reset to
    // zero, because rows are reused.
    lp.topMargin = helper.getLayoutPosition() == 0 ? ScreenUtils.dp2px(10) : 0;
    view.setLayoutParams(lp);


  }

  /**
   * The label background depends on stock type: "1" and "3" use one drawable, "2" and "4" another,
   * and any other type gets no background.
   */
  private void setTextTag(TextView tvName, StockChangeBean.ChangeBean item) {
    SpannableString ss = new SpannableString(item.title);
    TextView tv = new TextView(mContext);
    if ("1".equals(item.stockType) || "3".equals(item.stockType)) {
      tv.setBackgroundResource(R.drawable.bg_ff9c3d_tag);
    } else if ("2".equals(item.stockType) || "4".equals(item.stockType)) {
      tv.setBackgroundResource(R.drawable.bg_ff5858_tag);
    }
    tv.setText(item.stockTypeTitle);
    tv.setTextSize(10);
    tv.setTextColor(mContext.getResources().getColor(R.color.white));
    tv.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2px(16)));
    tv.setGravity(Gravity.CENTER);
    tv.setIncludeFontPadding(false);
    tv.setPadding(ScreenUtils.dp2px(4), ScreenUtils.dp2px(1), ScreenUtils.dp2px(4), ScreenUtils.dp2px(1));

    tv.setPadding(ScreenUtils.dp2px(2), ScreenUtils.dp2px(1), ScreenUtils.dp2px(2), ScreenUtils.dp2px(1));

    //重新测量大小
    tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    // The view is never attached to a window, so it is measured and laid out by hand before its
    // drawing cache can hold a bitmap of the right size.
    tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
    //创建一个bitmap，并设置到CenterImageSpan中去
    tv.buildDrawingCache();
    Bitmap bitmap = tv.getDrawingCache();
    Drawable drawable = new BitmapDrawable(bitmap);
    drawable.setBounds(0, 0, tv.getWidth(), tv.getHeight());
    // The image span covers characters 0 and 1 of the title, so the title needs at least two
    // characters.
    ss.setSpan(new CenterImageSpan(drawable, 0, ScreenUtils.dp2px(4)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    tvName.setText(ss);
    tvName.setGravity(Gravity.CENTER_VERTICAL);
  }
}
