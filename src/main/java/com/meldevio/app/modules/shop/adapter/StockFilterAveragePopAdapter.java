/*
 * The same filter options as its parent, drawn with the equal-width item layout.
 */
package com.meldevio.app.modules.shop.adapter;

import com.meldevio.app.R;

/**
 * 时间筛选的三列等宽选项
 */
public class StockFilterAveragePopAdapter extends StockFilterPopAdapter {
    public StockFilterAveragePopAdapter(String selectValue) {
        super(R.layout.item_stock_filter_average, selectValue);
    }
}
