/*
 * Lists shipped parcels, each row showing courier, tracking number, status and the newest track
 * line. The look button reports the tracking number, and the update button reports the row
 * position, to the listener given at construction; setCanUpdate decides whether update buttons
 * show.
 */
package com.meldevio.app.modules.aftersale.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.aftersale.ExpressBean;
import com.meldevio.app.R;

/**
 * 订单已发出的包裹：快递公司、单号、最新轨迹；查看物流按单号回调，可修改时显示修改按钮。
 */
public class SendLogisticAdapter extends BaseQuickAdapter<ExpressBean, BaseViewHolder> {

    public interface OnClickItemListener {
        void clickItem(String id);

        void clickUpdate(int position);
    }

    private final OnClickItemListener listener;
    /**
     * Read during each bind, so a change shows on a row only once that row is bound again, e.g.
     * after notifyDataSetChanged.
     */
    private boolean canUpdate;

    public SendLogisticAdapter(OnClickItemListener listener) {
        super(R.layout.item_send_logistic);
        this.listener = listener;
    }

    public void setCanUpdate(boolean canUpdate) {
        this.canUpdate = canUpdate;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpressBean item) {
        // The first entry of trackList is taken as the newest; a null or empty list shows an empty
        // line.
        String last = item.trackList != null && item.trackList.size() > 0 ? item.trackList.get(0).context : "";
        helper.setText(R.id.tv_company, item.shipmentCompany)
                .setText(R.id.tv_track_no, "快递单号：" + item.trackNo)
                .setText(R.id.tv_status, item.trackStatusDesc)
                .setText(R.id.tv_last_track, last)
                .setGone(R.id.tv_update, canUpdate);
        helper.getView(R.id.tv_look).setOnClickListener(v -> listener.clickItem(item.trackNo));
        // The position is read when the click happens, not at bind time, so it follows later
        // inserts and removals.
        helper.getView(R.id.tv_update).setOnClickListener(v -> listener.clickUpdate(helper.getAdapterPosition()));
    }
}
