/*
 * Lists the shipment records for one order in a pull-to-refresh list. On first setup it injects
 * the order_id and biz_type arguments, builds the adapter and asks the presenter for data. The
 * presenter answers through showSendLogisticInfo or showFail, and both stop the refresh spinner.
 * Tapping an item opens the tracking screen. Tapping update opens the edit screen, and an OK
 * result from it triggers a reload.
 */
package com.meldevio.app.modules.aftersale;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.aftersale.ExpressBean;
import com.dralabex.baselibrary.bean.aftersale.SendLogisticInfoBean;
import com.dralabex.uikit.header.MyRefreshHead;
import com.meldevio.app.BaseFragment;
import com.meldevio.app.R;
import com.meldevio.app.modules.aftersale.adapter.SendLogisticAdapter;
import com.meldevio.app.modules.aftersale.contract.SendLogisticInfoContract;
import com.meldevio.app.modules.aftersale.contract.SendLogisticInfoPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Objects;

@Route(path = "/aftersale/SendLogisticInfoFragment")
public class SendLogisticInfoFragment extends BaseFragment<SendLogisticInfoPresenter> implements SendLogisticInfoContract.View {
     @BindView(R.id.refreshLayout)
     SmartRefreshLayout refreshLayout;
     @BindView(R.id.rv_data)
     RecyclerView recyclerView;
     @Autowired(name = "order_id")
     String orderId;
     @Autowired(name = "biz_type")
     String bizType;
    private SendLogisticAdapter sendLogisticAdapter;

    public static SendLogisticInfoFragment newInstance() {
        SendLogisticInfoFragment fragment = new SendLogisticInfoFragment();
        return fragment;
    }

    @Override
    protected View getRootView(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.fragment_send_logistic_info, null);
    }

    @Override
    protected void initOnlyOnce() {
        super.initOnlyOnce();
        // Must run before anything reads orderId or bizType, including the first presenter request
        // further down in this method.
        ARouter.getInstance().inject(this);
        refreshLayout.setRefreshHeader(new MyRefreshHead(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        sendLogisticAdapter = new SendLogisticAdapter(new SendLogisticAdapter.OnClickItemListener() {
            @Override
            public void clickItem(String id) {
                // Passes the tapped item's id as track_no, together with the injected order_id and
                // biz_type.
                startActivitryWithBundle(LogistInfoActivity.class, new String[][]{{"order_id", orderId}, {"track_no", id}, {"biz_type", bizType}});
            }

            @Override
            public void clickUpdate(int position) {
                // Looks up the record by adapter position and sends its id as refund_id, along
                // with its current carrier name, tracking number and carrier code. With update set
                // to "1", the edit screen opens prefilled.
                ExpressBean bean = sendLogisticAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), AddReturnLogistActivity.class);
                intent.putExtra("refund_id", bean.id);
                intent.putExtra("type", "order");
                intent.putExtra("update", "1");
                intent.putExtra("shipment_company", bean.shipmentCompany);
                intent.putExtra("track_no", bean.trackNo);
                intent.putExtra("shipment_code", bean.carrierCode);
                // 0x127 is the request code that onActivityResult checks to recognise this edit
                // screen's result.
                startActivityForResult(intent, 0x127);
            }
        });
        recyclerView.setAdapter(sendLogisticAdapter);
        sendLogisticAdapter.bindToRecyclerView(recyclerView);
        mPresenter.getSendLogisticInfo(orderId,bizType);
        // Pull-to-refresh reissues the same request with the same order id and type.
        refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.getSendLogisticInfo(orderId,bizType));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // refreshLayout is checked because it can be null when the views are not bound. Any
        // returning result stops the spinner.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        // Only a successful return from the edit screen reloads the list. A cancelled edit keeps
        // the current rows.
        if (requestCode == 0x127) {
            if (resultCode == Activity.RESULT_OK) {
                mPresenter.getSendLogisticInfo(orderId,bizType);
            }
        }
    }

    @OnClick({R.id.rl_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // requireNonNull throws if the fragment is no longer attached to an activity.
                Objects.requireNonNull(getActivity()).finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showSendLogisticInfo(SendLogisticInfoBean data) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        // An empty or missing express list leaves the previously shown rows in place rather than
        // clearing them.
        if (data != null && data.expressList != null && data.expressList.size() > 0) {
            // Update buttons are enabled only when editShipment is exactly "1". Any other value,
            // including null, disables them.
            sendLogisticAdapter.setCanUpdate("1".equals(data.editShipment));
            sendLogisticAdapter.setNewData(data.expressList);
        }
    }

    @Override
    public void showFail(String errMsg) {
        if (refreshLayout != null) {
            // Passing false marks this refresh as failed instead of successful.
            refreshLayout.finishRefresh(false);
        }
        ToastUtil.showToast(errMsg);
    }
}
