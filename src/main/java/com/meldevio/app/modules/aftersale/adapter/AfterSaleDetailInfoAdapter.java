/*
 * Binds label-and-text rows for an after-sale detail screen, with an optional button on each row
 * that copies the row's text to the system clipboard.
 */
package com.meldevio.app.modules.aftersale.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.aftersale.AfterSaleContentItemBean;
import com.meldevio.app.R;

public class AfterSaleDetailInfoAdapter extends BaseQuickAdapter<AfterSaleContentItemBean, BaseViewHolder> {

    public AfterSaleDetailInfoAdapter() {
        super(R.layout.item_after_sale_detail_info);
    }
    /**
     * Selects the order-detail row layout instead. convert binds the same view ids in either case,
     * so this layout must contain them too.
     */
    public AfterSaleDetailInfoAdapter(boolean isOrder) {
        super(R.layout.item_sale_order_detail_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSaleContentItemBean item) {
        // setGone shows the copy button when the item is copyable and hides it otherwise.
        helper.setText(R.id.item_after_sale_detail_title, item.getLabel())
                .setText(R.id.item_after_sale_detail_content, item.getText())
                .setGone(R.id.item_after_sale_detail_copy, item.isCopyable());
        helper.getView(R.id.item_after_sale_detail_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Activity.CLIPBOARD_SERVICE);
                // Puts the row's text on the clipboard as plain text with no label, replacing the
                // previous clip.
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, item.getText()));
                ToastUtil.showToast("复制成功");
            }
        });
    }
}
