/*
 * Shows a help list in a vertical RecyclerView, fed from a serializable list in the fragment
 * arguments. A "profits_type" list, when present, goes to ProfitTypeDialogAdapter; otherwise the
 * "profits_total" list goes to ProfitTotalDialogAdapter.
 */
package com.meldevio.app.modules.income;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.meldevio.app.BaseFragment;
import com.meldevio.app.R;
import com.meldevio.app.modules.income.adapter.ProfitTotalDialogAdapter;
import com.meldevio.app.modules.income.adapter.ProfitTypeDialogAdapter;
import com.meldevio.app.modules.income.model.ProfitsTotalPopupContentBean;
import com.meldevio.app.modules.income.model.ProfitsTypePopupBean;

import java.util.List;

public class ProfitHelpFragment extends BaseFragment {

    @BindView(R.id.profit_help_recycler)
    RecyclerView profitHelpRecycler;

    private List<ProfitsTypePopupBean> profitsTypePopupBeans;
    private List<ProfitsTotalPopupContentBean> profitsTotalPopupContentBeans;

    @Override
    protected View getRootView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_profit_help, null);
        return view;
    }


    @Override
    protected void initOnlyOnce() {
        super.initOnlyOnce();
        // Unchecked casts: only the List type is checked here, so the element types depend on the
        // caller storing the matching bean lists under these keys.
        profitsTypePopupBeans = (List<ProfitsTypePopupBean>) getArguments().getSerializable("profits_type");
        profitsTotalPopupContentBeans = (List<ProfitsTotalPopupContentBean>) getArguments().getSerializable("profits_total");

        profitHelpRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The type list wins when both lists are supplied; the total list is used only when
        // "profits_type" is absent.
        if (profitsTypePopupBeans != null) {
            profitHelpRecycler.setAdapter(new ProfitTypeDialogAdapter(profitsTypePopupBeans));
        } else {
            profitHelpRecycler.setAdapter(new ProfitTotalDialogAdapter(profitsTotalPopupContentBeans));
        }
    }
}
