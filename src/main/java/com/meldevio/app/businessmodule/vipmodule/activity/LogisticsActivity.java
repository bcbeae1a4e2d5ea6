/*
 * Shows a shipment tracking screen. It has a fixed title, a vertical list of tracking entries and
 * header text views bound through ButterKnife. requireInitUIAndData sets up the RecyclerView with
 * a LogisticsAdapter and fills it with four entries built in code. copy_view is bound to a click
 * handler with no body.
 */
package com.meldevio.app.businessmodule.vipmodule.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.vipmodule.adapter.LogisticsAdapter;
import com.meldevio.app.businessmodule.vipmodule.bean.Logistics;

import java.util.ArrayList;
import java.util.List;

public class LogisticsActivity extends FCBusinessActivity {


    @BindView(R.id.danhao_tv)
    TextView danhaoTv;
    @BindView(R.id.copy_view)
    FrameLayout copyView;
    @BindView(R.id.from_tv)
    TextView fromTv;
    @BindView(R.id.to_tv)
    TextView toTv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Created in requireInitUIAndData, so it is null until the base class calls that hook.
     */
    private LogisticsAdapter adapter;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle("物流信息");
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        adapter = new LogisticsAdapter();
        // A vertical LinearLayoutManager lays the tracking entries out top to bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Zero thickness and a fully transparent color mean the decoration draws no visible
        // divider between entries.
        recyclerView.addItemDecoration(new RecyclerViewItemDecoration.Builder(this).thickness(0).color(0x00000000).create());
        recyclerView.setAdapter(adapter);
        // The entries are built in code, not loaded from anywhere, and they are listed in the
        // order the adapter receives them.
        List<Logistics> list = new ArrayList<>();
        Logistics entity = new Logistics(2);
        entity.setContent("【广州市】白云区示例花园小区正在为你安排投递派送员：张三，电话：13000000000");
        list.add(entity);
        Logistics entity2 = new Logistics(1);
        entity2.setContent("到达：广州白云区物流中心集散点");
        list.add(entity2);
        Logistics entity3 = new Logistics(0);
        entity3.setContent("发往：广州白云区物流中心集散点");
        list.add(entity3);
        Logistics entity4 = new Logistics(0);
        entity4.setContent("扫描：广州白云区物流中心集散点");
        list.add(entity4);
        // All four entries reach the adapter in a single addData call after the RecyclerView is
        // fully configured.
        adapter.addData(list);
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_logsitics;
    }

    @OnClick(R.id.copy_view)
    public void onViewClicked() {
    }
}
