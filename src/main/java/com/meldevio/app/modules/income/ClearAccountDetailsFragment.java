/*
 * Shows the settlement statement screen: it sets the title once, finishes its activity when back
 * is tapped and shows presenter failure messages as a toast.
 */
package com.meldevio.app.modules.income;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.meldevio.app.BaseFragment;
import com.meldevio.app.R;
import com.meldevio.app.modules.income.adapter.ClearAccountAdapter;
import com.meldevio.app.modules.shop.beans.DealerBean;
import com.meldevio.app.modules.shop.contract.DealerContract;
import com.meldevio.app.modules.shop.contract.DealerPresenter;

import java.util.Objects;

/**
 * 结算单详情
 */

@Route(path = "/income/ClearAccountDetailsFragment")
public class ClearAccountDetailsFragment extends BaseFragment<DealerPresenter> implements DealerContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ClearAccountAdapter adapter;

    public static ClearAccountDetailsFragment newInstance() {
        return new ClearAccountDetailsFragment();
    }

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_clear_account_details, null);
    }

    @Override
    protected void initOnlyOnce() {
        super.initOnlyOnce();
        tvTitle.setText("结算单");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // requireNonNull throws if the fragment is no longer attached to an activity.
                Objects.requireNonNull(getActivity()).finish();
                break;
        }
    }

    @Override
    public void showData(DealerBean dealerBean) {

    }

    @Override
    public void showDataFailed(String msg) {
        // Failure messages from DealerPresenter go straight to a toast.
        ToastUtil.showToast(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
