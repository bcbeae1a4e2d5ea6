/*
 * Lets the user pick a shipment company from a list passed in the "list" extra. The list is sorted
 * and shown through SortAdapter, and the tapped item is returned to the caller as the "bean" extra
 * with RESULT_OK. The side letter bar scrolls to the first company whose first letter matches,
 * searching the same sorted list. The activity is registered under the route
 * "/purchase/LogisticsCompanyActivity".
 */
package com.meldevio.app.modules.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselibrary.bean.aftersale.ShipmentsBean;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.minemodule.address.SortAdapter;
import com.meldevio.app.widget.SlideBar2;
import com.meldevio.app.widget.TitlebarView;

import java.util.Collections;
import java.util.List;

@Route(path = "/purchase/LogisticsCompanyActivity")
public class LogisticsCompanyActivity extends BaseActivity {

    @BindView(R.id.logistics_company_bar)
    TitlebarView logisticsCompanyBar;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.side_bar)
    SlideBar2 sideBar;

    private List<ShipmentsBean.DataBean.ShShipmentCompanysBean> listCompany;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_company);
        ButterKnife.bind(this);
        // This is an unchecked cast of the serializable extra. Callers must supply the list,
        // because initData reads its size right away.
        listCompany = (List<ShipmentsBean.DataBean.ShShipmentCompanysBean>) getIntent().getSerializableExtra("list");
        logisticsCompanyBar.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        initView();
        initData();
    }


    private void initView() {
        listView = (ListView) findViewById(R.id.listView);
        sideBar = (SlideBar2) findViewById(R.id.side_bar);
        // Scans in list order and compares letters ignoring case, so "b" selects the first company
        // whose first letter is "B". If nothing matches, the position is left unchanged.
        sideBar.setOnStrSelectCallBack((i, s) -> {
            for (int j = 0; j < listCompany.size(); j++) {
                if (s.equalsIgnoreCase(listCompany.get(j).getFirstLetter())) {
                    listView.setSelection(j);
                    return;
                }
            }

        });
    }

    private void initData() {

        for (int i = 0; i < listCompany.size(); i++) {
            listCompany.get(i).setSh_name(listCompany.get(i).getSh_name());
        }
        // Sorts in place using the beans' natural ordering, so the bean type must be Comparable
        // and the letter search sees the sorted order.
        Collections.sort(listCompany);
        SortAdapter adapter = new SortAdapter(this, listCompany);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            Intent intent = new Intent();
            // The clicked position i indexes listCompany, the list the adapter was built from.
            intent.putExtra("bean", listCompany.get(i));
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}
