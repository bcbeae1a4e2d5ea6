/*
 * Shows how one order was shipped, in one of two layouts chosen by the order's shipment_type.
 * onCreate reads order_id and biz_type from the bundle and asks the presenter for the data. The
 * contract callback getLogisticsSplitData then fills one of two blocks. For "1" it shows the
 * multi-package block: a horizontal strip of product images and one row per package. For "2" it
 * shows the multi-product block: one row per product with its own shipment. In both blocks,
 * tapping a row whose express number is non-empty opens LogistInfoActivity with the order id, that
 * number as track_no, and biz_type "1".
 */
package com.meldevio.app.modules.aftersale;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.aftersale.LogisticsSplitListBean;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.aftersale.contract.LogisticsSplitContract;
import com.meldevio.app.modules.aftersale.contract.LogisticsSplitPresenter;

public class LogisticsSplitActivity extends BaseActivity<LogisticsSplitPresenter> implements LogisticsSplitContract.View {


    /**
     * These views are filled in by ButterKnife.bind in onCreate. The tv_split_* views and
     * rl_commodity_view belong to the multi-package block. The tv_order_number, tv_total_pieces
     * and tv_number_splits views belong to the multi-product block. mRecyclerView is shared, and
     * each branch gives it its own adapter.
     */
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_total_pieces)
    TextView tvTotalPieces;
    @BindView(R.id.tv_number_splits)
    TextView tvNumberSplits;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_multi_product)
    RelativeLayout rlMultiProduct;
    @BindView(R.id.ll_multi_package)
    LinearLayout llMultiPackage;
    @BindView(R.id.tv_split_order_number)
    TextView tvSplitOrderNumber;
    @BindView(R.id.tv_split_total_pieces)
    TextView tvSplitTotalPieces;
    @BindView(R.id.rl_commodity_view)
    RecyclerView rlCommodityView;
    @BindView(R.id.tv_split_pack_num)
    TextView tvSplitPackNum;

    /**
     * Set only in the multi-package branch; it stays null when shipment_type is "2".
     */
    private CommodityListAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before bind, because bind looks up every annotated id in it
        // and throws if one is missing.
        setContentView(R.layout.activity_logistics_split);
        ButterKnife.bind(this);
        String bizType = getBundleString("biz_type");
        String orderId = getBundleString("order_id");
        // Note the argument order: orderId comes first and bizType second, the reverse of the
        // order in which they are read above.
        mPresenter.getLogisticsSplitData(orderId, bizType);
    }

    /**
     * Only the back button is wired here; tapping it closes the screen.
     */
    @OnClick({R.id.rl_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * A null bean renders nothing. A shipment_type other than "1" or "2" also leaves both blocks
     * untouched. A null shipment_type is not guarded, because equals is called on it directly.
     */
    @Override
    public void getLogisticsSplitData(LogisticsSplitListBean bean) {
        if (bean != null) {
            if (bean.getShipment_type().equals("1")) {
                llMultiPackage.setVisibility(View.VISIBLE);
                tvSplitOrderNumber.setText(getString(R.string.order_number_placeholder, bean.getOrder_no()));
                tvSplitTotalPieces.setText(getString(R.string.total_pieces, bean.getProduct_num()));
                tvSplitPackNum.setText(getString(R.string.number_of_splits, bean.getShipment_num()));
                mAdapter = new CommodityListAdapter();
                // The product images scroll sideways in the summary strip. The package rows below
                // use the default vertical manager.
                rlCommodityView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                rlCommodityView.setAdapter(mAdapter);
                // replaceData swaps in the whole list and refreshes the rows, so each call shows
                // exactly the bean's current products.
                mAdapter.replaceData(bean.getProduct_list());
                SplitLogisticsListAdapter splitLogisticsListAdapter = new SplitLogisticsListAdapter();
                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                mRecyclerView.setAdapter(splitLogisticsListAdapter);
                splitLogisticsListAdapter.replaceData(bean.getExpress_list());
                // The listener is set after replaceData. This still takes effect because convert
                // reads the listener each time a row is bound.
                splitLogisticsListAdapter.setOnRecyclerViewListener(new SplitLogisticsListAdapter.OnRecyclerViewListener() {
                    @Override
                    public void onLookDetailClick(View view, LogisticsSplitListBean.ExpressListBean item) {
                        // Rows with an empty express number still get a click handler, so the tap
                        // reaches here and is dropped.
                        if (!TextUtils.isEmpty(item.getExpress_no())) {
                            // biz_type is always sent as "1", not the bizType that came in through
                            // the bundle.
                            startActivitry(LogistInfoActivity.class, new String[]{"order_id", bean.getOrder_id()}, new String[]{"track_no", item.getExpress_no()}, new String[]{"biz_type", "1"});
                        }
                    }
                });
            } else if (bean.getShipment_type().equals("2")) {
                rlMultiProduct.setVisibility(View.VISIBLE);
                tvOrderNumber.setText(getString(R.string.order_number_placeholder, bean.getOrder_no()));
                tvTotalPieces.setText(getString(R.string.total_pieces, bean.getProduct_num()));
                tvNumberSplits.setText(getString(R.string.number_of_splits, bean.getShipment_num()));
                LogisticsListAdapter logisticsListAdapter = new LogisticsListAdapter();
                // The same RecyclerView is used as in the other branch, here with a per-product
                // adapter instead of a per-package one.
                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                mRecyclerView.setAdapter(logisticsListAdapter);
                logisticsListAdapter.replaceData(bean.getProduct_list());
                logisticsListAdapter.setOnRecyclerViewListener(new LogisticsListAdapter.onRecyclerViewListener() {
                    @Override
                    public void onLookDetailClick(View view, LogisticsSplitListBean.ProductListBean item) {
                        if (!TextUtils.isEmpty(item.getExpress_no())) {
                            startActivitry(LogistInfoActivity.class, new String[]{"order_id", bean.getOrder_id()}, new String[]{"track_no", item.getExpress_no()}, new String[]{"biz_type", "1"});
                        }
                    }
                });
            }

        }
    }


    /**
     * One row per product. Each row shows the image, express company and status, name, price,
     * quantity ordered and the latest tracking line.
     */
    public static class LogisticsListAdapter extends BaseQuickAdapter<LogisticsSplitListBean.ProductListBean, BaseViewHolder> {
        /**
         * Read in convert each time a row is bound. While it is null, rows get no click handler.
         */
        private onRecyclerViewListener listener;

        public void setOnRecyclerViewListener(onRecyclerViewListener listener) {
            this.listener = listener;
        }

        public LogisticsListAdapter() {
            super(R.layout.layout_logistics_split);
        }

        @Override
        protected void convert(BaseViewHolder helper, LogisticsSplitListBean.ProductListBean item) {
            // R.mipmap.defaults is passed as the default image for rows whose image is missing or
            // not yet loaded.
            ViewTransformUtil.glideImageView(mContext, item.getImage(), (ImageView) helper.getView(R.id.iv_commodity), R.mipmap.defaults);
            helper.setText(R.id.tv_logistics_company, item.getExpress_company())
                    .setText(R.id.tv_logistics_status, item.getExpress_status())
                    .setText(R.id.tv_commodity_name, item.getName())
                    .setText(R.id.tv_commodity_price, mContext.getString(R.string.text_dollar_sign, item.getPrice()))
                    .setText(R.id.tv_commodity_num, mContext.getString(R.string.total_order_num, item.getQty_ordered()))
                    .setText(R.id.tv_logistics_progress, mContext.getString(R.string.logistics_progress, item.getExpress_last_track_str()));
            // The details link is shown only for rows with an express number. Clicks are still
            // wired for every row and filtered by the listener.
            if (!TextUtils.isEmpty(item.getExpress_no())) {
                helper.getView(R.id.tv_look_details).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_look_details).setVisibility(View.GONE);
            }
            // The whole item_logistics_progress area, not just the details link, forwards the tap
            // together with this row's item.
            if (listener != null) {
                helper.getView(R.id.item_logistics_progress).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onLookDetailClick(v, item);
                    }
                });
            }
        }

        public interface onRecyclerViewListener {
            void onLookDetailClick(View view, LogisticsSplitListBean.ProductListBean item);
        }
    }

    /**
     * One row per package in the multi-package layout. The package label comes from the row's
     * position, not from the item itself.
     */
    public static class SplitLogisticsListAdapter extends BaseQuickAdapter<LogisticsSplitListBean.ExpressListBean, BaseViewHolder> {
        private OnRecyclerViewListener listener;

        public void setOnRecyclerViewListener(OnRecyclerViewListener listener) {
            this.listener = listener;
        }

        public SplitLogisticsListAdapter() {
            super(R.layout.layout_logistics_progress);
        }

        @Override
        protected void convert(BaseViewHolder helper, LogisticsSplitListBean.ExpressListBean item) {
            // The position is zero-based, so it is shifted by one for display: the first row reads
            // pack 1 and the third reads pack 3.
            helper.setText(R.id.tv_pack_num, mContext.getString(R.string.pack_num_placeholder, String.valueOf(helper.getAdapterPosition() + 1)))
                    .setText(R.id.tv_pack_status, item.getExpress_track_desc())
                    .setText(R.id.tv_logistics_company, mContext.getString(R.string.logistics_company, item.getExpress_company()))
                    .setText(R.id.tv_logistics_progress, mContext.getString(R.string.logistics_progress, item.getExpress_last_track_str()));
            if (!TextUtils.isEmpty(item.getExpress_no())) {
                helper.getView(R.id.tv_look_details).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_look_details).setVisibility(View.GONE);
            }
            // Same wiring as LogisticsListAdapter: the tap goes to the listener with this row's
            // express item, and the listener decides whether to act.
            if (listener != null) {
                helper.getView(R.id.item_logistics_progress).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onLookDetailClick(v, item);
                    }
                });
            }
        }

        public interface OnRecyclerViewListener {
            void onLookDetailClick(View view, LogisticsSplitListBean.ExpressListBean item);
        }


    }


    /**
     * A non-static inner class that only loads each product's image into mImageView. It feeds the
     * horizontal summary strip.
     */
    public class CommodityListAdapter extends BaseQuickAdapter<LogisticsSplitListBean.ProductListBean, BaseViewHolder> {

        public CommodityListAdapter() {
            super(R.layout.layout_commdity_image);
        }

        @Override
        protected void convert(BaseViewHolder helper, LogisticsSplitListBean.ProductListBean item) {
            ViewTransformUtil.glideImageView(mContext, item.getImage(), (ImageView) helper.getView(R.id.mImageView), R.mipmap.defaults);
        }
    }
}
