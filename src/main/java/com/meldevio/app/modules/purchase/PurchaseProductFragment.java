/*
 * Shows one kind of purchasable product, gift or normal as chosen by the "type" argument, in a
 * pull-to-refresh list and lets the user open a product's detail, add a specification to the
 * purchase cart or buy it at once. The list data is pushed in by the host through refreshData, and
 * a pull-to-refresh asks the host listener to reload for this type. A child click fetches
 * specifications through the presenter; the SKU dialog then either adds to the cart or opens a
 * goods dialog whose choice triggers confirmOrder. Every presenter callback dismisses the shared
 * progress dialog, and an RxBus "purchase_submit_order" event closes both dialogs until onDestroy
 * unregisters it.
 */
package com.meldevio.app.modules.purchase;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.goods.ProductSpecificationData;
import com.dralabex.baselibrary.bean.order.ConfirmOrderData;
import com.dralabex.baselibrary.bean.purchase.PurchaseProductData;
import com.dralabex.uikit.header.MyRefreshHead;
import com.meldevio.app.BaseFragment;
import com.meldevio.app.R;
import com.meldevio.app.base.ProgressLoginDialog;
import com.meldevio.app.modules.purchase.adapter.PurchaseProductAdapter;
import com.meldevio.app.modules.purchase.contract.PurchaseProductContract;
import com.meldevio.app.modules.purchase.contract.PurchaseProductPresenter;
import com.meldevio.app.modules.purchase.widget.PurchaseSkuDialog;
import com.meldevio.app.modules.purchase.widget.SelectGoodsDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseProductFragment extends BaseFragment<PurchaseProductPresenter> implements PurchaseProductContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.ll_grand_total)
    LinearLayout viewGrandTotal;
    @BindView(R.id.tv_grand_total_text_front)
    TextView tvGrandTotalTextFront;
    @BindView(R.id.tv_grand_total_num)
    TextView tvGrandTotalNum;
    @BindView(R.id.tv_grand_total_text_after)
    TextView tvGrandTotalTextAfter;
    private PurchaseProductAdapter purchaseProductAdapter;
    /**
     * refreshData compares type with GIF_PRODUCT only, so any other value, including
     * NORMAL_PRODUCT or null, takes the normal-products branch.
     */
    public static String GIF_PRODUCT = "gif_product";
    public static String NORMAL_PRODUCT = "normal_product";
    private String type;

    /**
     * Storing type in the arguments bundle is what initOnlyOnce reads back; a fragment created
     * with new instead has no arguments and getArguments() returns null there.
     */
    public static PurchaseProductFragment getInstance(String type) {
        PurchaseProductFragment purchaseProductFragment = new PurchaseProductFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        purchaseProductFragment.setArguments(bundle);
        return purchaseProductFragment;
    }

    /**
     * Must be set before the first pull-to-refresh or cart success, since both call it without a
     * null check.
     */
    private OnCartNumChangeListener onCartNumChangeListener;

    public void setCartNumChangeListener(OnCartNumChangeListener onCartNumChangeListener) {
        this.onCartNumChangeListener = onCartNumChangeListener;
    }

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_purchase_product, null);
    }

    private RxBus rxBus;
    private PurchaseSkuDialog skuDialog;
    private ProgressLoginDialog progressDialog;

    /**
     * Order matters: views are already bound here, the adapter must exist before initListener
     * attaches its click handlers.
     */
    @Override
    protected void initOnlyOnce() {
        super.initOnlyOnce();
        rxBus = RxBus.$();
        type = (String) getArguments().get("type");
        swipeLayout.setRefreshHeader(new MyRefreshHead(getActivity()));
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The host reloads for this type and is expected to call refreshData and
                // finishRefresh back on this fragment.
                onCartNumChangeListener.refreshList(type);
            }
        });

        // Any post on this tag, from anywhere in the app, closes whichever of the two dialogs has
        // been created.
        rxBus.OnEvent(rxBus.register("purchase_submit_order"), new Consumer<Object>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
                if (skuDialog != null) {
                    skuDialog.dismiss();
                }
                if (goodsDialog != null) {
                    goodsDialog.dismiss();
                }
            }
        });

        purchaseProductAdapter = new PurchaseProductAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        purchaseProductAdapter.bindToRecyclerView(recyclerView);
        // Stops the RecyclerView from passing nested scroll events to a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        initListener();
    }

    private void initListener() {
        purchaseProductAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Looks up the product id by adapter position and passes it as "product_id" to the
            // detail screen.
            ARouter.getInstance().build("/purchase/PurchaseProductDetailActivity").withString("product_id", purchaseProductAdapter.getData().get(position).getProduct_id()).navigation();
        });
        purchaseProductAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Progress is shown before the request; showSpecificationData or showFailure dismisses
            // it.
            showProgress();
            mPresenter.getProductSpecification(purchaseProductAdapter.getData().get(position).getProduct_id());
        });
    }

    @Override
    public void showData(PurchaseProductData purchaseProductData) {

    }

    /**
     * Picks the gift or normal list by type; if the chosen list is null or empty the adapter keeps
     * whatever it showed before. The total row ends GONE on every path, while its three texts are
     * filled only when the front text is non-empty.
     */
    public void refreshData(PurchaseProductData purchaseProductData) {
        if (GIF_PRODUCT.equals(type)) {
            if (purchaseProductData.getGift_products() != null && purchaseProductData.getGift_products().size() > 0) {
                if (!TextUtils.isEmpty(purchaseProductData.getGrand_text_front())) {
                    viewGrandTotal.setVisibility(View.GONE);
                    // The added spaces separate the front text, the number and the after text,
                    // e.g. front "A", number "3", after "B" reads "A 3 B".
                    tvGrandTotalTextFront.setText(String.format("%s ", purchaseProductData.getGrand_text_front()));
                    tvGrandTotalNum.setText(purchaseProductData.getGrand_total_num());
                    tvGrandTotalTextAfter.setText(String.format(" %s", purchaseProductData.getGrand_text_after()));
                } else {
                    viewGrandTotal.setVisibility(View.GONE);
                }
                purchaseProductAdapter.setNewData(purchaseProductData.getGift_products());
            }
        } else {
            if (purchaseProductData.getNormal_products() != null && purchaseProductData.getNormal_products().size() > 0) {
                viewGrandTotal.setVisibility(View.GONE);
                purchaseProductAdapter.setNewData(purchaseProductData.getNormal_products());
            }
        }
    }

    public void finishRefresh() {
        // Skips the call when the layout field is null, for example if the host reports completion
        // before views are bound.
        if (swipeLayout != null) {
            swipeLayout.finishRefresh();
        }
    }

    private void showProgress() {
        // One dialog is created lazily and reused for every request.
        if (progressDialog == null) {
            progressDialog = new ProgressLoginDialog(getActivity());
        }
        progressDialog.show();
        progressDialog.setDesc("");
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private SelectGoodsDialog goodsDialog;
    private String productsJson;

    /**
     * Builds a one-entry JSON object from product id to SKU id, e.g. "12" and "34" give
     * {"12":"34"}; if put throws, the object stays empty and "{}" is returned.
     */
    private String getProductsStr(String productsId, String skuId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(productsId, skuId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showFailure(int errorCode, String msg) {
        ToastUtil.showToast(msg);
        dismissProgress();
    }

    @Override
    public void showSpecificationData(ProductSpecificationData specificationData) {
        dismissProgress();
        // A new SKU dialog replaces the field on each call, so the RxBus handler only closes the
        // latest one.
        skuDialog = new PurchaseSkuDialog(getActivity(), specificationData, ((dialog, actionType, products_id, skuId) -> {
            // Action 0 closes the SKU dialog and adds to the cart; action 1 keeps it open under
            // the goods dialog; other values do nothing.
            if (actionType == 0) {//加入采购清单
                dialog.dismiss();
                showProgress();
                mPresenter.addCart(products_id, skuId);
            } else if (actionType == 1) {//立即购买
                goodsDialog = new SelectGoodsDialog(getActivity(), (custody_status) -> {
                    showProgress();
                    // Saved in a field because confirmOrderSuccess later forwards this exact
                    // string as "buy_product".
                    productsJson = getProductsStr(products_id, skuId);
                    mPresenter.confirmOrder(productsJson, "2", custody_status);
                });
                goodsDialog.show();
            }
        }));
        skuDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rxBus != null) {
            // Without this the handler would keep receiving events and touching dialogs of a
            // destroyed fragment.
            rxBus.unregister("purchase_submit_order");
        }
    }

    @Override
    public void successAddCart(Map<String, String> map) {
        dismissProgress();
        String cartNum = map.get("cart_num");
        // A missing or empty "cart_num" counts as 0, "5" becomes 5, and a non-numeric value makes
        // parseLong throw NumberFormatException.
        onCartNumChangeListener.setCartNum(TextUtils.isEmpty(cartNum) ? 0 : Long.parseLong(cartNum));
        ToastUtil.showToast("加入采购清单成功");
    }

    @Override
    public void confirmOrderSuccess(ConfirmOrderData data, String custody_status) {
        dismissProgress();
        // Passes buy_type "2", matching the value sent to confirmOrder, plus the saved product
        // JSON, saleType "4", the custody choice and the confirmed order data.
        ARouter.getInstance().build("/order/SubmitOrderActivity")
                .withString("buy_type", "2")
                .withString("buy_product", productsJson)
                .withString("saleType", "4")
                .withString("is_custody", custody_status)
                .withSerializable("confirm_order_data", data)
                .navigation();
    }

    /**
     * Implemented by the host: setCartNum receives the new cart count after an add, refreshList
     * reloads the list for the given type.
     */
    interface OnCartNumChangeListener {
        void setCartNum(long cartNum);

        void refreshList(String type);
    }
}
