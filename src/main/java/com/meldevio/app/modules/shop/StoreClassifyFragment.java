/*
 * Shows a store's category list under a search bar. The store id arrives through the fragment
 * arguments set by getInstance and is read once in initOnlyOnce, which builds the adapter, wires
 * category taps and pull-to-refresh, and makes the first presenter request. The presenter replies
 * through showClassify or showClassifyFailed; both stop the refresh spinner. A tapped category and
 * the search bar both open the store search page: a category passes its name and tag with isSearch
 * false, while the search bar passes only isSearch true.
 */
package com.meldevio.app.modules.shop;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.BaseFragment;
import com.meldevio.app.R;
import com.meldevio.app.modules.shop.beans.StoreClassifyBean;
import com.meldevio.app.modules.shop.contract.StoreClassifyContract;
import com.meldevio.app.modules.shop.contract.StoreClassifyPresenter;
import com.meldevio.app.modules.shop.interfacess.SellerInfoCallback;

/**
 * The store's categories tab: a search bar into the store search and the category list; a
 * category opens the store search filtered by its tag.
 */
@Route(path = "/store/StoreClassifyFragment")
public class StoreClassifyFragment extends BaseFragment<StoreClassifyPresenter> implements StoreClassifyContract.View {
    RecyclerView storeClassifyRecycler;
    SwipeRefreshLayout storeClassifyRefresh;
    ImageView searchIcon;
    TextView searchHint;
    LinearLayout searchLl;
    ImageView searchBack;
    FrameLayout searchFramelayout;
    /**
     * Read from the arguments in initOnlyOnce; sent with every request and every search
     * navigation.
     */
    private String storeId;
    /**
     * Optional; showClassify checks it for null before using it.
     */
    private SellerInfoCallback sellerInfoCallback;
    private BaseQuickAdapter<StoreClassifyBean.NavBean, BaseViewHolder> adapter;

    /**
     * Use this factory: initOnlyOnce reads "store_id" from the arguments, and a fragment built
     * without arguments would fail there.
     */
    public static StoreClassifyFragment getInstance(String storeId) {
        StoreClassifyFragment f = new StoreClassifyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("store_id", storeId);
        f.setArguments(bundle);
        return f;
    }

    public void setSellerInfoCallback(SellerInfoCallback sellerInfoCallback) {
        this.sellerInfoCallback = sellerInfoCallback;
    }

    @Override
    protected View getRootView(LayoutInflater inflater) {
        // Inflated without a parent, so the root view's own layout params from XML are not
        // applied.
        return inflater.inflate(R.layout.fragment_store_classify, null);
    }

    @Override
    protected void initOnlyOnce() {
        // Must run before the listeners below, because the click and refresh lambdas read storeId
        // when they fire.
        storeId = getArguments().getString("store_id");
        adapter = new BaseQuickAdapter<StoreClassifyBean.NavBean, BaseViewHolder>(R.layout.item_store_classify) {
            @Override
            protected void convert(BaseViewHolder helper, StoreClassifyBean.NavBean item) {
                helper.setText(R.id.tv_classify_name, item.getName());
                ViewTransformUtil.glideImageView(mContext, item.getImage(), (ImageView) helper.getView(R.id.iv_classify), R.mipmap.defaults);
            }
        };
        storeClassifyRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(storeClassifyRecycler);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The item is taken from the adapter's current data, so the tag matches the list shown
            // after a refresh.
            StoreClassifyBean.NavBean nav = adapter.getItem(position);
            ARouter.getInstance().build("/store/StoreSearchActivity")
                    .withBoolean("isSearch", false)
                    .withString("store_id", storeId)
                    .withString("title", nav.getName())
                    .withString("tag", nav.getTag())
                    .navigation();
        });
        // Pull-to-refresh repeats the first request unchanged; the spinner is stopped by
        // showClassify or showClassifyFailed.
        storeClassifyRefresh.setOnRefreshListener(() -> mPresenter.storeClassify(storeId));
        mPresenter.storeClassify(storeId);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.search_back) {
            // The back button closes the whole host activity, not only this fragment.
            getActivity().finish();
        } else if (view.getId() == R.id.search_ll) {
            ARouter.getInstance().build("/store/StoreSearchActivity")
                    .withBoolean("isSearch", true)
                    .withString("store_id", storeId)
                    .navigation();
        }
    }

    @Override
    public void showClassify(StoreClassifyBean bean) {
        // The spinner is stopped on success and on failure, so a failed reload does not leave it
        // spinning.
        storeClassifyRefresh.setRefreshing(false);
        adapter.setNewData(bean.getNavs());
        // Only the favourite flag is forwarded; the other two callback arguments are always null
        // here.
        if (sellerInfoCallback != null) sellerInfoCallback.onSellerInfo(bean.getIs_favorite(), null, null);
    }

    @Override
    public void showClassifyFailed(String msg) {
        storeClassifyRefresh.setRefreshing(false);
        showToast(msg);
    }
}
