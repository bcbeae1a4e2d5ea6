/*
 * Shows an order-flow screen. onCreate inflates activity_order_flow, binds its views into the
 * annotated fields, makes the title bar's left button close the screen, and fills a vertical list
 * through OrderFlowAdapter. The route path on the class lets other code open the screen by that
 * string. Binding must follow setContentView, because the views are looked up in the window that
 * the layout fills.
 */
package com.meldevio.app.modules.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.order.adapter.OrderFlowAdapter;
import com.meldevio.app.widget.TitlebarView;

import java.util.Arrays;

@Route(path = "/purchase/OrderFlowActivity")
public class OrderFlowActivity extends BaseActivity {
    @BindView(R.id.order_flow_bar)
    TitlebarView orderFlowBar;
    @BindView(R.id.order_flow_img)
    ImageView orderFlowImg;
    @BindView(R.id.order_flow_order_no)
    TextView orderFlowOrderNo;
    @BindView(R.id.order_flow_recycler)
    RecyclerView orderFlowRecycler;
    private OrderFlowAdapter flowAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_flow);
        ButterKnife.bind(this);

        orderFlowBar.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        orderFlowRecycler.setLayoutManager(new LinearLayoutManager(this));
        flowAdapter = new OrderFlowAdapter();
        flowAdapter.bindToRecyclerView(orderFlowRecycler);
        // Arrays.asList gives a fixed-size list backed by this seven-element array, and that list
        // becomes the adapter's data.
        String test[] = {"", "", "", "", "", "", ""};
        flowAdapter.setNewData(Arrays.asList(test));
    }
}
