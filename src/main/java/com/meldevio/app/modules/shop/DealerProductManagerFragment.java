/*
 * Shows one page-by-page list of a dealer's products for a single status and product type, fetched
 * through the presenter. refreshData sends each request. The presenter answers through showData or
 * showDataFailed, and both first call sendPendingRefresh, so a full reload asked for during a
 * running request replaces that request's answer. page holds the number to request next, and
 * showData advances it only while rows remain below the reported total. Item clicks store
 * clickPos, which showShareData and onActivityResult later read to find the product they act on.
 */
package com.meldevio.app.modules.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.shop.DealerProductItemBean;
import com.dralabex.baselibrary.bean.shop.DealerProductManagerData;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.commonbean.product.ShareProductDataBean;
import com.meldevio.app.BaseFragment;
import com.meldevio.app.R;
import com.meldevio.app.modules.goods.beans.ShareProductBean;
import com.meldevio.app.modules.shop.adapter.DealerProductManagerAdapter;
import com.meldevio.app.modules.shop.contract.DealerProductManagerContract;
import com.meldevio.app.modules.shop.contract.DealerProductManagerPresenter;
import com.meldevio.app.widget.ShareCommonDialog;

public class DealerProductManagerFragment extends BaseFragment<DealerProductManagerPresenter> implements DealerProductManagerContract.View {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Page number the next request uses. refreshData sets it, and showData uses it to choose
     * between replacing the list (1) and appending.
     */
    private int page;
    private int status;
    /**
     * Sent to the presenter as a string. In showData, 2 selects the on-sale total and any other
     * value the off-sale total. Only 3 lets the header notice be closed.
     */
    private int productType;
    private View headView;
    /**
     * Adapter position of the last item child click. showShareData and onActivityResult read it
     * later, so it must still point at the same row when they run.
     */
    private int clickPos;
    /**
     * Set while a share request is running, so repeated taps on share send only one request.
     * showShareData clears it.
     */
    private boolean isContinuous = false;
    private boolean isFirst = true;
    /**
     * isLoading stays true from the time a request is sent until its answer arrives.
     * isRefreshPending records a page-1 request made during that time.
     */
    private boolean isLoading = false;
    private boolean isRefreshPending = false;
    /**
     * Becomes false once the notice is closed. From then on showData keeps the header removed on
     * every reload.
     */
    private boolean isShowNotice = true;

    private DealerProductManagerAdapter managerAdapter;
    private TextView headContentView;
    private View emptyView;


    /**
     * The two arguments are read back in initOnlyOnce. A fragment made without this factory has no
     * arguments there.
     */
    public static DealerProductManagerFragment newInstance(int status, int productType) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        bundle.putInt("productType", productType);
        DealerProductManagerFragment fragment = new DealerProductManagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_recycler_refresh,null);
    }

    @Override
    protected void initOnlyOnce() {
        super.initOnlyOnce();
        page = 1;
        status = getArguments().getInt("status");
        productType = getArguments().getInt("productType");
        recyclerView.setPadding(ScreenUtils.dp2px(16),ScreenUtils.dp2px(10),ScreenUtils.dp2px(16),0);
        emptyView = View.inflate(mContext,R.layout.empty_recycler,null);
        ((TextView)emptyView.findViewById(R.id.empty_title)).setTextColor(Color.parseColor("#C2C5CC"));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds a 10dp gap under every row, the header included.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = ScreenUtils.dp2px(10);
            }
        });
        managerAdapter = new DealerProductManagerAdapter();
        headView = View.inflate(getActivity(), R.layout.head_dealer_product_manager,null);
        headContentView = (TextView) headView.findViewById(R.id.head_dealer_manager_text);
        View closeView = headView.findViewById(R.id.head_dealer_manager_close);
        View iconView = headView.findViewById(R.id.head_dealer_manager_icon);
        // The header is added before the first load. showData then removes it or fills it,
        // depending on title_info.
        managerAdapter.addHeaderView(headView);
        // Only type 3 shows a close button. Closing it sets isShowNotice, so a later page-1 answer
        // does not bring the header back.
        if(productType == 3){
            iconView.setVisibility(View.GONE);
            closeView.setVisibility(View.VISIBLE);
            closeView.setOnClickListener(v -> {
                isShowNotice = false;
                managerAdapter.removeAllHeaderView();
            });
        }else{
            iconView.setVisibility(View.VISIBLE);
            closeView.setVisibility(View.GONE);
        }
        managerAdapter.setEmptyView(emptyView);
        // The empty view stays hidden until the first page-1 answer decides whether the list is
        // empty. This keeps the empty text from showing before data arrives.
        emptyView.setVisibility(View.GONE);
        recyclerView.setAdapter(managerAdapter);
        // The first load is sent before the listeners are attached, so a swipe or load-more cannot
        // trigger during setup.
        refreshData(1);
        initListener();
    }

    private void initListener() {
        swipeLayout.setOnRefreshListener(() -> refreshData(1));
        // Load-more asks for page, which showData has already advanced. For example, after page 1
        // returns 10 of 25 rows, page is 2, so the next scroll requests page 2.
        managerAdapter.setOnLoadMoreListener(() -> refreshData(page),recyclerView);
        managerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            clickPos = position;
            DealerProductItemBean bean = managerAdapter.getData().get(position);
            switch (view.getId()){
                case R.id.item_dealer_manager_desc:
                case R.id.item_dealer_manager_shipping:
                case R.id.item_dealer_other_manager_desc:
                    //跳转列表
                    Postcard postcard= ARouter.getInstance().build("/shop/DealerShippingListActivity")
                            .withString("product_id", bean.getProduct_id())
                            .withString("delivery_id", bean.getDelivery_id());
                    // completion resolves the route's destination class and extras. The fragment
                    // then starts the activity itself with request code 151, and the result comes
                    // back to onActivityResult here.
                    LogisticsCenter.completion(postcard);
                    Intent intent = new Intent(getContext(),postcard.getDestination());
                    intent.putExtras(postcard.getExtras());
                    getActivity().startActivityFromFragment(this, intent, 151);
                    break;
                case R.id.item_dealer_manager_share:
                    //分享
                    if(isContinuous)return;
                    isContinuous = true;
                    mPresenter.getProductShare(bean.getProduct_id());
                    break;
                case R.id.item_dealer_manager_stroke:
                case R.id.view_stock:
                    ARouter.getInstance().build("/shop/stock_set").withString("productId",bean.getProduct_id()).navigation();
                    break;
                case R.id.item_dealer_manager_image:
                case R.id.item_dealer_manager_preview:
                    //详情
                    if(!"2".equals(managerAdapter.getData().get(position).getStatus())){
                        //跳转商品详情
                        ARouter.getInstance().build("/goods/CommodityDetailActivity")
                                .withBoolean("isFormDealer",true)
                                .withString("id",managerAdapter.getData().get(position).getProduct_id())
                                .withString("source_position", ""+position)
                                .navigation();
                    }

                    break;

            }
        });
    }

    public void refreshData(int page) {
        // A full reload asked for while a request is running is sent once that request returns.
        if(page == 1 && isLoading){
            isRefreshPending = true;
            return;
        }
        // On a full reload the list stops and returns to the top before the new data replaces it.
        if(page == 1){
            recyclerView.stopScroll();
            recyclerView.scrollToPosition(0);
        }
        // Storing the page lets showData tell whether the answer is a first page.
        this.page = page;
        isLoading = true;
        mPresenter.getProductList(String.valueOf(status),page,String.valueOf(productType));
    }

    /**
     * Ends the running request. A full reload held meanwhile is sent now, and true tells the
     * caller to drop this answer.
     */
    private boolean sendPendingRefresh() {
        // isLoading is cleared first, so the refreshData(1) call below sends right away instead of
        // being deferred again.
        isLoading = false;
        if(!isRefreshPending){
            return false;
        }
        isRefreshPending = false;
        // Ends the load-more state of the answer being dropped, so the footer does not stay in
        // loading.
        managerAdapter.loadMoreComplete();
        refreshData(1);
        return true;
    }

    @Override
    public void showData(DealerProductManagerData data) {
        if(sendPendingRefresh()){
            return;
        }
        if(swipeLayout.isRefreshing()){
            swipeLayout.setRefreshing(false);
        }
        managerAdapter.loadMoreComplete();
        // A page-1 answer replaces the list and resets the header, tab count and empty view. Any
        // later page is appended.
        if(page == 1){
            if(!isShowNotice||TextUtils.isEmpty(data.getTitle_info())){
                managerAdapter.removeAllHeaderView();
            }else{
                headContentView.setText(data.getTitle_info());
                // The header is added again only when none is present, so repeated reloads never
                // stack two headers.
                if(managerAdapter.getHeaderLayoutCount()<=0){
                    managerAdapter.addHeaderView(headView);
                }
            }
            if(data.getList()!=null){
                managerAdapter.setNewData(data.getList());
                // The host must be DealerProductManagerActivity, otherwise the cast throws. Tab
                // index is productType - 2, so type 2 maps to tab 0 and type 3 to tab 1. The count
                // shown is the on-sale total for type 2 and the off-sale total otherwise.
                DealerProductManagerActivity activity = (DealerProductManagerActivity) getActivity();
                activity.setTabName(productType -2 ,String.valueOf(productType == 2
                        ?data.getOnsale_total():data.getOffsale_total()),productType);
            }
            if(productType == 2){
                ((TextView)emptyView.findViewById(R.id.empty_title)).setText("暂时没有经销商品");
            }else{
                ((TextView)emptyView.findViewById(R.id.empty_title)).setText("暂时没有轻创商品");
            }
            // The empty view shows when the list is null or has no rows.
            emptyView.setVisibility((data.getList()==null||data.getList().size()==0)?View.VISIBLE:View.GONE);

        }else{
            managerAdapter.addData(data.getList());
        }
        // Load-more is switched off when a page brings no rows or the adapter already holds the
        // total. Otherwise page moves to the next number. For example, with a total of 25, pages
        // of 10 and 10 leave 20 rows, so page becomes 3. Page 3 then brings 5 rows, 25 >= 25, and
        // load-more stops.
        if(!(data.getList()!=null&&data.getList().size()>=1)||managerAdapter.getData().size()>=(productType == 2 ? data.getOnsale_total():data.getOffsale_total())){
            managerAdapter.setEnableLoadMore(false);
        }else{
            page++;
        }
        isFirst = false;
    }

    @Override
    public void showDataFailed(String message) {
        if(sendPendingRefresh()){
            return;
        }
        // On failure page is left unchanged, so the next load-more retries the same page.
        ToastUtil.showToast(message);
        if(swipeLayout.isRefreshing()){
            swipeLayout.setRefreshing(false);
        }
        managerAdapter.loadMoreComplete();

    }

    @Override
    public void showShareData(boolean result, ShareProductDataBean shareProductDataBean) {
        // Cleared before result is checked, so a failed request also lets share be tapped again.
        isContinuous = false;
        if (result)
        {
            String max_commission = shareProductDataBean.getMax_commission();
            String showProfit;
            // The profit shown is the larger of the two commission values, compared as floats.
            // When they are equal, max_commission is used.
            if(Float.parseFloat(shareProductDataBean.getMax_double_commission()) > Float.parseFloat(max_commission)) {
                showProfit = shareProductDataBean.getMax_double_commission();
            } else {
                showProfit = max_commission;
            }

            ShareProductDataBean.ShareBean shareBean = shareProductDataBean.getShare();
            ShareCommonDialog shareCommonDialog = new ShareCommonDialog(getActivity());
            shareCommonDialog.show();
            String product_type =  shareProductDataBean.getProduct_type();
            // The product id and image come from the row at clickPos, not from the share response.
            shareCommonDialog.setSData("商品","",
                    managerAdapter.getData().get(clickPos).getProduct_id(),
                    shareProductDataBean.getShare().getTitle(),
                    "",shareProductDataBean.getShare().getUrl());
            shareCommonDialog.setShareData(shareBean.getTitle(), shareBean.getUrl(), shareBean.getDesc(), //产品的分享链接
                    managerAdapter.getData().get(clickPos).getImage(), shareBean.getJump_type(), shareBean.getPath(),
                    shareBean.getMini_program_image());
            shareCommonDialog.setProduct_type(Integer.parseInt(product_type));
            // Product types 2, 3 and 4 show a commission of "0". Any other type shows the
            // commission from the response.
            shareCommonDialog.setCommission("4".equals(product_type)||"3".equals(product_type)||"2".equals(product_type) ? "0" : shareProductDataBean.getCommission(), showProfit);
            ShareProductBean shareBean1 = new ShareProductBean(shareProductDataBean.getPrice(), //价格
                    shareProductDataBean.getIntegral_price(), // 积分
                    shareProductDataBean.getPrice_tag().getMarket_price_tag(),
                    shareProductDataBean.getMarket_price(),
                    shareProductDataBean.getPrice_tag().getBase_price_tag(),
                    shareProductDataBean.getDaily_price(),
                    shareProductDataBean.getPrice_tag().getActivity_price_tag(),
                    product_type,//商品类型
                    "");
            shareCommonDialog.shareGoodsDetail(shareBean1);
            shareCommonDialog.setOnlyPicShare();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 151 is the request code used when opening the shipping list from an item click.
        if(requestCode == 151 && resultCode == Activity.RESULT_OK ){
            if(managerAdapter != null){
                // Copies the delivery id and name chosen there into the row at clickPos, then
                // redraws the list so the row shows them.
                DealerProductItemBean bean = managerAdapter.getData().get(clickPos);
                bean.setDelivery_id(data.getStringExtra("delivery_id"));
                bean.setDelivery_name(data.getStringExtra("delivery_name"));
                managerAdapter.notifyDataSetChanged();
            }
        }
    }
}
