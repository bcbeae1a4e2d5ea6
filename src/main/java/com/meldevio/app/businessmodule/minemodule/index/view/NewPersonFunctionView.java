/*
 * Shows a four-column grid of tool shortcuts built from a fixed local list, into which
 * server-supplied tools are spliced at positions the server gives. Construction inflates the
 * layout, lets ButterKnife fill recyclerView through the matching binding class, then sets the
 * grid layout manager and creates the adapter. refreshData must be called with order info before
 * anything is shown; it rebuilds the list, attaches the adapter and routes item taps to
 * CommonUtil.goAnyWhere.
 */
package com.meldevio.app.businessmodule.minemodule.index.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralabex.baselibrary.bean.personal.CommonToolListBean;
import com.dralabex.baselibrary.bean.personal.CustomerOrderInfo;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.minemodule.index.adapter.CommonToolViewAdapter;
import com.meldevio.app.utils.CommonUtil;

import java.util.ArrayList;

public class NewPersonFunctionView extends FrameLayout{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Context mContext;
    private CommonToolViewAdapter mAdapter;
    public NewPersonFunctionView(@NonNull Context context) {
        super(context);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_new_person_func, this);
        ButterKnife.bind(this);
        initData();
    }

    public NewPersonFunctionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_new_person_func, this);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Four spans puts four tools per row, so the ten default entries fill two full rows and
        // two cells of a third.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
        // The adapter is created here but only attached to recyclerView in refreshData, so the
        // grid stays empty until that call.
        mAdapter = new CommonToolViewAdapter(mContext);
    }

    /**
     * Starts from a fresh default list on each call, so server tools from earlier refreshes never
     * pile up. Server tools are inserted in list order with ArrayList.add(index), so each position
     * counts tools already inserted: with positions 2 then 0, the first lands at index 2 of the
     * ten defaults and the second goes in front, pushing the first to index 3. A position below
     * zero or above the current size throws IndexOutOfBoundsException. Inserted entries pass 0 as
     * icon resource and carry the server image instead.
     */
    public void refreshData(CustomerOrderInfo.DataBean dataBean){
        ArrayList<CommonToolListBean> commonToolData = getCommonToolData(mContext);
        if (dataBean.getCommon_tools()!=null&&dataBean.getCommon_tools().size()>0) {
            for (int i = 0; i < dataBean.getCommon_tools().size(); i++) {
                commonToolData.add(dataBean.getCommon_tools().get(i).getPosition(), new CommonToolListBean(dataBean.getCommon_tools().get(i).getTarget(),dataBean.getCommon_tools().get(i).getTitle(),0, dataBean.getCommon_tools().get(i).getImage()));
            }
        }
        // The adapter and listener are set again on every refresh, replacing the previous
        // listener; a tap passes the tool's target and target id with the other four arguments
        // empty.
        recyclerView.setAdapter(mAdapter);
        mAdapter.setToolList(commonToolData);
        mAdapter.setOnItemClickListener(new CommonToolViewAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View v, CommonToolListBean bean) {
                CommonUtil.goAnyWhere(mContext,bean.getTarget(), bean.getTarget_id(), "", "", "", "");
            }
        });
    }

    /**
     * Public and static so the default list can be built without a view; each call creates a new
     * list, which refreshData then mutates in place. Two entries carry a web address instead of a
     * tool_ key as their target, and every entry has a mipmap icon and an empty image string.
     */
    public static ArrayList<CommonToolListBean> getCommonToolData(Context mContext){
        ArrayList<CommonToolListBean> tools = new ArrayList<>();
        tools.add(new CommonToolListBean("tool_coupon",mContext.getString(R.string.coupon),R.mipmap.icon_min_coupon,""));
        tools.add(new CommonToolListBean("tool_coupon_center",mContext.getString(R.string.coupon_center),R.mipmap.icon_min_get_coupon,""));
        tools.add(new CommonToolListBean("tool_address_manager",mContext.getString(R.string.address_management),R.mipmap.icon_min_address,""));
        tools.add(new CommonToolListBean("tool_collection",mContext.getString(R.string.my_collection),R.mipmap.icon_min_sc,""));
        tools.add(new CommonToolListBean("tool_professor",mContext.getString(R.string.my_professor),R.mipmap.icon_min_ds,""));
        tools.add(new CommonToolListBean("tool_gold_card_zone",mContext.getString(R.string.gold_card_zone),R.mipmap.icon_gold_card_zone,""));
        tools.add(new CommonToolListBean("https://h5-debug.shop.example/help",mContext.getString(R.string.common_problem),R.mipmap.icon_min_issue,""));
        tools.add(new CommonToolListBean("http://brvmr6012qee97f9.mikecrm.com//nBXLnzK",mContext.getString(R.string.feedback),R.mipmap.icon_min_fk,""));
        tools.add(new CommonToolListBean("tool_customer_service",mContext.getString(R.string.contact_customer_service),R.mipmap.icon_min_kf,""));
        tools.add(new CommonToolListBean("tool_setting",mContext.getString(R.string.setting),R.mipmap.icon_min_set,""));
        return tools;
    }


}
