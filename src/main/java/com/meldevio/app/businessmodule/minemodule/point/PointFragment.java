/*
 * Shows a paged list of coin records of one type, loaded through the presenter and refreshed by
 * swipe or extended by scrolling. requireInitUIAndData sets up the list and empty view and issues
 * the first request, and the presenter answers through showData, loadFail or loadError. The shared
 * state is page, hasMore and list: showData appends each page to list and advances page only when
 * more remain, while refreshList empties list and resets page to 1 before reloading.
 */
package com.meldevio.app.businessmodule.minemodule.point;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.fragment.FCBaseFragment;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.minemodule.point.adapter.PointAdapter;
import com.meldevio.app.businessmodule.minemodule.point.contract.PointNotesContract;
import com.meldevio.app.businessmodule.minemodule.point.contract.PointNotesContractPresenter;
import com.meldevio.app.businessmodule.minemodule.point.model.PointNotes;
import com.meldevio.app.businessmodule.minemodule.point.model.PointNotesData;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币列表
 */
public class PointFragment extends FCBaseFragment<PointNotesContractPresenter> implements PointNotesContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Next page to request, starting at 1; it moves forward in showData when a reply arrives, not
     * when the request is sent.
     */
    int page=1;
    PointAdapter adapter;
    View emptyView;
    /**
     * Last has_more flag from the server; while it is false, the load-more callback requests
     * nothing.
     */
    boolean hasMore;

    /**
     * Record type sent to the presenter; "1" selects the income wording in the empty view and any
     * other value the spending wording.
     */
    String type="1";

    public static PointFragment getInstance(String type) {
        PointFragment instance = new PointFragment();
        Bundle bundle=new Bundle();
        bundle.putString("type",type);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar mNavigationBar) {
        mNavigationBar.setVisibility(View.GONE);
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_point;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // Reads the type stored by getInstance, so the fragment has to be created through that
        // method or getArguments returns null.
        type= (String) getArguments().get("type");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PointAdapter();
        recyclerView.setAdapter(adapter);
        get_data();
        adapter.bindToRecyclerView(recyclerView);
        emptyView = View.inflate(getContext(), R.layout.empty_cash, null);
        emptyView.setVisibility(View.GONE);
        ((TextView)emptyView.findViewById(R.id.tv_tip)).setText("您还没有"+("1".equals(type)?"金币收入":"金币支出"));
        ((TextView)emptyView.findViewById(com.dralabex.uikit.R.id.tv_desc)).setText("未来的你会感谢现在正在奋斗的自己");
        adapter.setEmptyView(emptyView);
        // A swipe starts over from page 1 through refreshList.
        swipeLayout.setOnRefreshListener(() -> refreshList());
        // The adapter calls this when the list reaches its end; with hasMore false no request is
        // made.
        adapter.setOnLoadMoreListener(() -> {
            if (hasMore) {
                get_data();
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    private void get_data() {
        // Page number and page size go as strings, and each request asks for 20 records.
        mPresenter.getPointNotesData(type, "" + page, "20");
    }

    /**
     * Holds every loaded page; it is created on the first reply and is the same list handed to the
     * adapter.
     */
    private List<PointNotes> list;

    public void refreshList() {
        // list is still null before the first reply, so there is nothing to clear then.
        if (list != null) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        page = 1;
        get_data();
    }

    @Override
    public void showData(PointNotesData data) {
        // Stops the spinner whether this reply answers a swipe refresh or a load-more.
        if (swipeLayout!=null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        hasMore = data.isSh_has_more();
        if(list==null)
        {
            list=new ArrayList<>();
        }
        // Records are appended, so after refreshList has cleared the list, page 1 fills it again
        // rather than adding duplicates.
        list.addAll(data.getSh_integral_list());
        adapter.setNewData(list);
        if (list.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        }
        // Example: page 1 returns has_more true, so page becomes 2 and the next scroll asks for
        // "2"; when a reply has has_more false, page stays put and load-more is switched off.
        if (!hasMore) {
            adapter.setEnableLoadMore(false);
        } else {
            page++;
        }
    }

    @Override
    public void loadFail(String msg) {
        // The toast is shown first, then the refresh spinner is stopped.
        ToastUtil.showToast(msg);
        if (swipeLayout!=null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // Like loadError, this also marks the load-more footer as failed.
        adapter.loadMoreFail();
    }

    /**
     * Same recovery as loadFail in a different order; page was not advanced, so a retry asks for
     * the same page again.
     */
    @Override
    public void loadError(String msg) {
        if (swipeLayout!=null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        ToastUtil.showToast(msg);
        adapter.loadMoreFail();
    }
}
