/*
 * Dialog that shows one of two explanations held in a StockExplainBean: a title plus a vertical
 * list of paragraphs rendered by StockExplainAdapter. pageType picks which explanation is used.
 * The confirm button or a touch outside closes it. onStart sizes the window to the full screen
 * width and its content's height, centred.
 */
package com.meldevio.app.modules.shop.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;
import com.meldevio.app.modules.shop.adapter.StockExplainAdapter;
import com.meldevio.app.modules.shop.beans.StockExplainBean;

/**
 * 库存说明弹窗
 */
public class StockExplainDialog extends Dialog {
    private final Activity mContext;
    StockExplainBean stockExplainBean;
    /**
     * 1 selects homeExplain, and any other value selects storeExplain.
     */
    private final int pageType;

    public StockExplainDialog(@NonNull Activity context, StockExplainBean stockExplainBean, int pageType) {
        super(context, R.style.MyDialog);
        this.stockExplainBean = stockExplainBean;
        this.pageType = pageType;
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_stock_explain);
        setCanceledOnTouchOutside(true);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_data);
        StockExplainAdapter stockExplainAdapter = new StockExplainAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(stockExplainAdapter);
        // Only the chosen explanation is read, so the other one may be absent. The chosen one,
        // with its title and paragraphList, must be present.
        if (pageType == 1) {
            tvTitle.setText(stockExplainBean.homeExplain.title);
            stockExplainAdapter.setNewData(stockExplainBean.homeExplain.paragraphList);
        } else {
            tvTitle.setText(stockExplainBean.storeExplain.title);
            stockExplainAdapter.setNewData(stockExplainBean.storeExplain.paragraphList);
        }

        // Confirm only closes the dialog and reports nothing back.
        findViewById(R.id.tv_confirm).setOnClickListener((v) -> dismiss());
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width is the screen width in pixels from ScreenUtils, while height follows the content.
        lp.width = ScreenUtils.getScreenWidth();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
    }

}
