/*
 * Shows the purchase cart, lets the user select, re-quantify or delete SKU lines, and starts an
 * order from the selection. Every selection change rebuilds selectedList, joins it into cart_ids
 * and asks the presenter to reload the cart with those ids. showData stores the reply in cartData,
 * restores the selection and edit flags onto the new beans and hands them to the adapter. Quantity
 * edits and deletions go through the presenter, and operationalResult triggers the same reload.
 * The first load happens in onResume, and the click handlers read cartData, so they need showData
 * to have run at least once.
 */
package com.meldevio.app.modules.purchase;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.order.ConfirmOrderData;
import com.dralabex.baselibrary.bean.purchase.PurchaseCartData;
import com.dralabex.baselibrary.bean.purchase.PurchaseCartItemBean;
import com.dralabex.baselibrary.bean.purchase.PurchaseCartProductItemBean;
import com.dralabex.baselibrary.utils.Utils;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.base.ProgressLoginDialog;
import com.meldevio.app.modules.bridge.BridgeActivity;
import com.meldevio.app.modules.purchase.adapter.PurchaseShopCartAdapter;
import com.meldevio.app.modules.purchase.contract.PurchaseShopCartContract;
import com.meldevio.app.modules.purchase.contract.PurchaseShopCartPresenter;
import com.meldevio.app.modules.purchase.widget.PurchaseShopCartEditDialog;
import com.meldevio.app.modules.purchase.widget.SelectGoodsDialog;
import com.meldevio.app.widget.TitlebarView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/purchase/PurchaseShopCartActivity")
public class NewPurchaseShopCartActivity extends BaseActivity<PurchaseShopCartPresenter> implements PurchaseShopCartContract.View {


    @BindView(R.id.purchase_cart_bar)
    TitlebarView purchaseCartBar;
    @BindView(R.id.purchase_cart_notice_text)
    TextView purchaseCartNoticeText;
    @BindView(R.id.purchase_cart_notice_icon)
    ImageView purchaseCartNoticeIcon;
    @BindView(R.id.purchase_cart_notice_layout)
    LinearLayout purchaseCartNoticeLayout;
    @BindView(R.id.purchase_cart_recycler)
    RecyclerView purchaseCartRecycler;
    @BindView(R.id.purchase_cart_selected_icon)
    ImageView purchaseCartSelectedIcon;
    @BindView(R.id.purchase_cart_selected_layout)
    FrameLayout purchaseCartSelectedLayout;
    @BindView(R.id.tv_purchase_cart_delete)
    TextView tvPurchaseCartDelete;
    @BindView(R.id.view_all_info)
    View viewAllInfo;
    @BindView(R.id.purchase_cart_bottom_layout)
    ConstraintLayout purchaseCartBottomLayout;
    @BindView(R.id.purchase_cart_price)
    TextView purchaseCartPrice;
    @BindView(R.id.purchase_cart_num)
    TextView purchaseCartNum;
    @BindView(R.id.purchase_cart_confirm)
    TextView purchaseCartConfirm;


    /**
     * Built once in onCreate and bound to the recycler; its data is replaced wholesale by each
     * showData.
     */
    private PurchaseShopCartAdapter cartAdapter;
    private View emptyView;
    /**
     * Mirrors the bottom select-all icon; recomputed from SKU flags after each check change or
     * reload, and flipped by allSelectedClick.
     */
    private boolean isAllSelected = false;
    /**
     * True in the normal buying mode and false while the title bar shows the delete mode; pushed
     * onto every SKU bean by doEditStatus.
     */
    private boolean isEdit = true;
    private ProgressLoginDialog progressDialog;
    /**
     * Null until the first showData, and replaced by every reload, so bean flags set earlier are
     * lost unless restored from selectedList.
     */
    private PurchaseCartData cartData;
    /**
     * Comma-joined form of selectedList as last sent to getData; delete reuses it as the set of
     * lines to remove.
     */
    private String cart_ids;
    /**
     * Cart ids of the selected SKUs; the only selection state that survives a reload, since
     * showData rebuilds the bean flags from it.
     */
    private List<String> selectedList;
    private RxBus rxBus;
    private SelectGoodsDialog goodsDialog;
    private int clickPos;
    private String cartId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_shop_cart);
        ButterKnife.bind(this);
        selectedList = new ArrayList<>();
        cart_ids = "";
        // Empty-state view is hidden until showData sees an empty product list, so it does not
        // appear before the first load.
        emptyView = View.inflate(this, R.layout.null_collect, null);
        TextView tvTip = emptyView.findViewById(R.id.tv_tip);
        tvTip.setText("您的采购清单是空的哦~");
        cartAdapter = new PurchaseShopCartAdapter();
        cartAdapter.setEmptyView(emptyView);
        emptyView.setVisibility(View.GONE);
        purchaseCartRecycler.setLayoutManager(new LinearLayoutManager(this));
        purchaseCartRecycler.setItemAnimator(null);
        cartAdapter.bindToRecyclerView(purchaseCartRecycler);
        Utils.setDin(purchaseCartPrice, this);
        initListener();

        // Subscribes to two bus events: an order submission clears the selection, and a purchase
        // order submission closes the goods dialog.
        rxBus = RxBus.$();
        rxBus.OnEvent(rxBus.register("submit_order"), o -> {
            if (selectedList != null && selectedList.size() > 0) {
                selectedList.clear();
            }
        });
        rxBus.OnEvent(rxBus.register("purchase_submit_order"), new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                if (goodsDialog != null) {
                    goodsDialog.dismiss();
                }
            }
        });
    }

    private void initListener() {
        // The right title button toggles between the normal mode and the delete mode, keyed on its
        // current text, then re-marks every SKU bean.
        purchaseCartBar.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                if (purchaseCartBar.getRightText().equals("编辑")) {
                    isEdit = false;
                    purchaseCartBar.setRightText("完成");
                    purchaseCartConfirm.setVisibility(View.GONE);
                    tvPurchaseCartDelete.setVisibility(View.VISIBLE);
                    viewAllInfo.setVisibility(View.GONE);
                } else {
                    isEdit = true;
                    purchaseCartBar.setRightText("编辑");
                    purchaseCartConfirm.setVisibility(View.VISIBLE);
                    tvPurchaseCartDelete.setVisibility(View.GONE);
                    viewAllInfo.setVisibility(View.VISIBLE);
                }
                doEditStatus();
            }
        });

        // Uses the product_main_id that doMainProductId copied from the product's first SKU.
        cartAdapter.setOnItemClickListener((adapter, view, position) -> {
            ARouter.getInstance()
                    .build("/purchase/PurchaseProductDetailActivity")
                    .withString("product_id", cartAdapter.getData().get(position).getProduct_main_id())
                    .navigation();
        });

        cartAdapter.setOnPurchaseShopCartListener(new PurchaseShopCartAdapter.OnPurchaseShopCartListener() {
            @Override
            public void onMainGoodsCheck(String product_id, boolean isCheck) {
                doMainGoodsCheck(product_id, isCheck);
            }

            @Override
            public void onSkuGoodsCheck(String product_id, String cart_id, boolean isCheck) {
                doSkuGoodsCheck(product_id, cart_id, isCheck);
            }

            // Blocks going below one piece. If the stored quantity exceeds stock it is clamped to
            // stock rather than reduced by one: qty 5 and stock 3 sends "3", while qty 5 and stock
            // 10 sends "4". Non-numeric quantities make parseLong throw.
            @Override
            public void onSkuReduce(PurchaseCartItemBean cartItemBean) {
                cartId = cartItemBean.getCart_id();
                if (1 >= Long.parseLong(cartItemBean.getBuy_qty())) {
                    ToastUtil.showToast("请至少添加一件哦");
                    return;
                }
                showProgress();
                mPresenter.updateData(cartItemBean.getCart_id(),
                        Long.parseLong(cartItemBean.getBuy_qty()) > Long.parseLong(cartItemBean.getStock()) ?
                                cartItemBean.getStock() :
                                String.valueOf(Long.parseLong(cartItemBean.getBuy_qty()) - 1));
            }

            // Refuses when stock is already reached: stock 5 and qty 5 shows a toast, while stock
            // 5 and qty 4 sends "5".
            @Override
            public void onSkuAdd(PurchaseCartItemBean cartItemBean) {
                cartId = cartItemBean.getCart_id();
                if (Long.parseLong(cartItemBean.getStock()) <= Long.parseLong(cartItemBean.getBuy_qty())) {
                    ToastUtil.showToast("没有更多库存了");
                    return;
                }
                showProgress();
                mPresenter.updateData(cartItemBean.getCart_id(),
                        String.valueOf(Long.parseLong(cartItemBean.getBuy_qty()) + 1));
            }

            @Override
            public void onEditClick(PurchaseCartItemBean cartItemBean) {
                showInputDialog(cartItemBean, cartItemBean.getBuy_qty());
            }
        });
    }

    /**
     * Opens the quantity input dialog prefilled with count. The entered text goes unchanged to
     * updateData, and the presenter's operationalResult reloads the cart. After 100 ms the window
     * is switched to adjust-resize and the list is scrolled so the keyboard can open first.
     */
    public void showInputDialog(PurchaseCartItemBean cartItemBean, String count) {
        PurchaseShopCartEditDialog dialog = new PurchaseShopCartEditDialog(this, R.style.InputDialog, count);
        dialog.setmOnTextSendListener(text -> {
            dialog.dismiss();
            showProgress();
            mPresenter.updateData(cartItemBean.getCart_id(), text);
        });
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(true);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        purchaseCartRecycler.postDelayed(() -> {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            purchaseCartRecycler.scrollTo(0, purchaseCartRecycler.getHeight());
        }, 100);
    }

    // 删除逻辑
    private void doEditStatus() {
        // Touches every SKU of every product, then redraws the whole list; called on mode toggles
        // and after each reload.
        for (int i = 0; i < cartData.getProducts().size(); i++) {
            for (int j = 0; j < cartData.getProducts().get(i).getSku_info().size(); j++) {
                cartData.getProducts().get(i).getSku_info().get(j).setIsEdit(isEdit);
            }
        }
        cartAdapter.notifyDataSetChanged();
    }

    // 用第一个SKU的主商品id作为商品的主商品id
    private void doMainProductId() {
        // Assumes every product has at least one SKU, since get(0) is read unconditionally. Must
        // run before any check logic that compares product and SKU main ids.
        for (int i = 0; i < cartData.getProducts().size(); i++) {
            cartData.getProducts().get(i).setProduct_main_id(
                    cartData.getProducts().get(i).getSku_info().get(0).getProduct_main_id());
        }
    }

    // 选中全部同款式逻辑
    private void doMainGoodsCheck(String product_id, boolean isCheck) {
        // Marks the product itself and every SKU sharing its main id across all products, then
        // lets doAllGoodsCheck sync the select-all icon and reload.
        for (int i = 0; i < cartData.getProducts().size(); i++) {
            if (cartData.getProducts().get(i).getProduct_main_id().equals(product_id)) {
                cartData.getProducts().get(i).setIsSelected(isCheck);
            }

            for (int j = 0; j < cartData.getProducts().get(i).getSku_info().size(); j++) {
                if (cartData.getProducts().get(i).getSku_info().get(j).getProduct_main_id().equals(product_id)) {
                    cartData.getProducts().get(i).getSku_info().get(j).setIsSelected(isCheck);
                }
            }
        }
        cartAdapter.notifyDataSetChanged();
        doAllGoodsCheck();
    }

    // 单个SKU选中逻辑
    private void doSkuGoodsCheck(String product_id, String cart_id, boolean isCheck) {
        // First sets the one SKU matching cart_id. Then, for SKUs of product_id, the product flag
        // follows the SKUs in order and stops at the first unselected one. For example, SKUs
        // [selected, unselected] give true, then false, then stop, leaving the product unchecked.
        for (int i = 0; i < cartData.getProducts().size(); i++) {
            for (int j = 0; j < cartData.getProducts().get(i).getSku_info().size(); j++) {
                if (cartData.getProducts().get(i).getSku_info().get(j).getCart_id().equals(cart_id)) {
                    cartData.getProducts().get(i).getSku_info().get(j).setIsSelected(isCheck);
                }
            }
        }

        for (int i = 0; i < cartData.getProducts().size(); i++) {
            for (int j = 0; j < cartData.getProducts().get(i).getSku_info().size(); j++) {
                if (cartData.getProducts().get(i).getSku_info().get(j).getProduct_main_id().equals(product_id)) {
                    if (!cartData.getProducts().get(i).getSku_info().get(j).getIsSelected()) {
                        cartData.getProducts().get(i).setIsSelected(false);
                        break;
                    } else {
                        cartData.getProducts().get(i).setIsSelected(true);
                    }
                }
            }
        }

        cartAdapter.notifyDataSetChanged();
        doAllGoodsCheck();
    }

    // 单选逻辑， 判断全选状态
    private void doAllGoodsCheck() {
        // The break only leaves the inner loop, but isAll stays false once cleared. A cart with no
        // SKUs counts as all selected.
        boolean isAll = true;
        for (int i = 0; i < cartData.getProducts().size(); i++) {
            for (int j = 0; j < cartData.getProducts().get(i).getSku_info().size(); j++) {
                if (!cartData.getProducts().get(i).getSku_info().get(j).getIsSelected()) {
                    isAll = false;
                    break;
                }
            }
        }
        isAllSelected = isAll;

        purchaseCartSelectedIcon.setImageResource(isAllSelected ? R.mipmap.dealer_radio_select : R.mipmap.dealer_radio_default);
        // Always ends by rebuilding selectedList and reloading, so every single check change costs
        // one getData request.
        goodsSelectedClick();
    }

    // 判断点击事件后选中
    private void goodsSelectedClick() {
        // Collects the cart ids of all SKUs whose flag is set, in product then SKU order,
        // replacing the previous selection.
        showProgress();
        selectedList.clear();
        for (int i = 0; i < cartData.getProducts().size(); i++) {
            for (int j = 0; j < cartData.getProducts().get(i).getSku_info().size(); j++) {
                if (cartData.getProducts().get(i).getSku_info().get(j).getIsSelected()) {
                    selectedList.add(cartData.getProducts().get(i).getSku_info().get(j).getCart_id());
                }
            }
        }
        refreshData();
    }

    // 全选逻辑
    private void allSelectedClick() {
        // Decides on the old flag. If not everything was selected, every cart id is collected;
        // otherwise the list stays empty, which deselects all. The flag is then inverted and
        // written to every product and SKU bean.
        showProgress();
        selectedList.clear();
        if (!isAllSelected) {
            for (int i = 0; i < cartData.getProducts().size(); i++) {
                for (int j = 0; j < cartData.getProducts().get(i).getSku_info().size(); j++) {
                    selectedList.add(cartData.getProducts().get(i).getSku_info().get(j).getCart_id());
                }
            }
        }

        isAllSelected = !isAllSelected;
        for (int i = 0; i < cartData.getProducts().size(); i++) {
            cartData.getProducts().get(i).setIsSelected(isAllSelected);

            for (int j = 0; j < cartData.getProducts().get(i).getSku_info().size(); j++) {
                cartData.getProducts().get(i).getSku_info().get(j).setIsSelected(isAllSelected);
            }
        }
        purchaseCartSelectedIcon.setImageResource(isAllSelected ? R.mipmap.dealer_radio_select : R.mipmap.dealer_radio_default);
        refreshData();
    }

    private void doGoodsSelected() {
        // Only sets flags to true for remembered ids, so it relies on the freshly loaded beans
        // carrying no stale selection. The product flag is then derived the same way as in
        // doSkuGoodsCheck, before the edit mode and select-all state are reapplied.
        for (int i = 0; i < cartData.getProducts().size(); i++) {
            for (int j = 0; j < cartData.getProducts().get(i).getSku_info().size(); j++) {
                if (selectedList.contains(cartData.getProducts().get(i).getSku_info().get(j).getCart_id())) {
                    cartData.getProducts().get(i).getSku_info().get(j).setIsSelected(true);
                }
            }
        }

        for (int i = 0; i < cartData.getProducts().size(); i++) {
            for (int j = 0; j < cartData.getProducts().get(i).getSku_info().size(); j++) {
                if (cartData.getProducts().get(i).getProduct_main_id().equals(cartData.getProducts().get(i).getSku_info().get(j).getProduct_main_id())) {
                    if (!cartData.getProducts().get(i).getSku_info().get(j).getIsSelected()) {
                        cartData.getProducts().get(i).setIsSelected(false);
                        break;
                    } else {
                        cartData.getProducts().get(i).setIsSelected(true);
                    }
                }
            }
        }
        // Its notifyDataSetChanged still refers to the adapter's old list, because setNewData runs
        // afterwards in showData.
        doEditStatus();
        boolean isAll = true;
        for (int i = 0; i < cartData.getProducts().size(); i++) {
            for (int j = 0; j < cartData.getProducts().get(i).getSku_info().size(); j++) {
                if (!cartData.getProducts().get(i).getSku_info().get(j).getIsSelected()) {
                    isAll = false;
                    break;
                }
            }
        }
        isAllSelected = isAll;

        purchaseCartSelectedIcon.setImageResource(isAllSelected ? R.mipmap.dealer_radio_select : R.mipmap.dealer_radio_default);
    }

    private void refreshData() {
        // Joins ids with commas and no trailing separator: ["a","b","c"] becomes "a,b,c", and an
        // empty selection becomes "".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selectedList.size(); i++) {
            builder.append(selectedList.get(i));
            if (i != selectedList.size() - 1) {
                builder.append(",");
            }
        }
        Log.e("======", "refreshData: " + selectedList.size());
        cart_ids = builder.toString();
        mPresenter.getData(cart_ids);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first start with cart_ids empty, and
        // reuses the current selection.
        refreshData();
    }

    @OnClick({R.id.purchase_cart_notice_icon, R.id.purchase_cart_selected_layout,
            R.id.purchase_cart_confirm, R.id.tv_purchase_cart_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.purchase_cart_notice_icon:
                // Opens the page behind the notice icon in BridgeActivity, using the URL from the
                // last loaded cart.
                startActivitry(BridgeActivity.class, new String[][]{
                        {"url", cartData.getTop_tips_url()}
                });
                break;

            case R.id.purchase_cart_selected_layout:
                allSelectedClick();
                break;

            case R.id.tv_purchase_cart_delete:
                // Uses the cart count from the last reload as the test for an empty selection;
                // confirming deletes the lines in cart_ids.
                if (Long.parseLong(cartData.getCart_num()) < 1) {
                    ToastUtil.showToast("请选择要删除的商品");
                    return;
                }
                ConfirmDialog dialog = new ConfirmDialog(this, "", null, "确定删除此商品吗", "取消", "确定", "#FF6809");
                dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                    @Override
                    public void cancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void confirm() {
                        showProgress();
                        mPresenter.deleteData(cart_ids);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;

            case R.id.purchase_cart_confirm:
                if (Long.parseLong(cartData.getCart_num()) < 1) {
                    ToastUtil.showToast("请至少购买一件哦");
                    return;
                }
                // The dialog reports the custody choice, which is passed with buy type "1" and the
                // selected items to confirmOrder. The dialog stays open until the
                // purchase_submit_order event closes it.
                goodsDialog = new SelectGoodsDialog(getActivity(), isCustody -> {
                    showProgress();
                    mPresenter.confirmOrder(getProductsStr(), "1", isCustody);
                });
                goodsDialog.show();

                break;

        }
    }

    /**
     * Builds a JSON object mapping each selected SKU's product_id to its buy_qty, for example
     * {"p1":"2"}. A repeated product_id keeps the last quantity, and an empty selection yields
     * "{}".
     */
    private String getProductsStr() {
        JSONObject object = new JSONObject();
        try {
            if (selectedList.size() > 0) {
                for (int i = 0; i < cartData.getProducts().size(); i++) {
                    for (int j = 0; j < cartData.getProducts().get(i).getSku_info().size(); j++) {
                        if (selectedList.contains(cartData.getProducts().get(i).getSku_info().get(j).getCart_id())) {
                            object.put(cartData.getProducts().get(i).getSku_info().get(j).getProduct_id(),
                                    cartData.getProducts().get(i).getSku_info().get(j).getBuy_qty());
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * 显示数据
     *
     * @param data 数据
     */
    @Override
    public void showData(PurchaseCartData data) {
        // Order matters here: main ids are assigned first, the flags are restored onto the new
        // beans, and only then is the adapter given the list.
        dismissProgress();
        this.cartData = data;
        doMainProductId();
        if (!TextUtils.isEmpty(data.getTop_tips_text())) {
            purchaseCartNoticeLayout.setVisibility(View.VISIBLE);
            purchaseCartNoticeText.setText(data.getTop_tips_text());
        } else {
            purchaseCartNoticeLayout.setVisibility(View.GONE);
        }
        // Prefixing "¥ " supplies the two characters that setPriceStyle shrinks.
        setPriceStyle("¥ " + data.getConfirm_price());

        purchaseCartConfirm.setText(String.format("选好了(%s)", data.getCart_num()));
        purchaseCartNum.setText(String.format("共计%s件", data.getConfirm_num()));
        // An empty product list hides the bottom bar and shows the empty view instead.
        purchaseCartBottomLayout.setVisibility(data.getProducts().size() > 0 ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(data.getProducts().size() > 0 ? View.GONE : View.VISIBLE);
        doGoodsSelected();
        cartAdapter.setNewData(data.getProducts());
    }

    /**
     * 显示失败信息
     *
     * @param msg 提示
     */
    @Override
    public void showFailure(String msg) {
        dismissProgress();
        ToastUtil.showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rxBus != null) {
            // Releases the purchase_submit_order subscription registered in onCreate.
            rxBus.unregister("purchase_submit_order");
        }
    }

    /**
     * 删除、更新结果
     *
     * @param isSuccess 是否成功
     * @param tip       操作类型，为1时清空选中
     * @param success   提示信息
     */
    @Override
    public void operationalResult(boolean isSuccess, int tip, String success) {
        // On success the progress dialog stays up, because the reload's showData or showFailure
        // dismisses it. A tip of 1 drops the selection before reloading.
        if (isSuccess) {
            if (tip == 1) {
                selectedList.clear();
            }
            refreshData();
        } else {
            dismissProgress();
            ToastUtil.showToast(success);
        }
    }

    /**
     * 确认订单成功
     *
     * @param data 结果
     */
    @Override
    public void confirmOrderSuccess(ConfirmOrderData data, String isCustody) {
        dismissProgress();
        // Rebuilds the product JSON from the current selection and passes it, with the confirm
        // result and the custody choice, to the order submission screen.
        ARouter.getInstance()
                .build("/order/SubmitOrderActivity")
                .withString("buy_type", "1")
                .withString("buy_product", getProductsStr())
                .withString("saleType", "4")
                .withString("is_custody", isCustody)
                .withSerializable("confirm_order_data", data)
                .navigation();
    }

    private void showProgress() {
        // Creates the dialog once and reuses it, so repeated calls show the same instance.
        if (progressDialog == null) {
            progressDialog = new ProgressLoginDialog(this);
        }
        progressDialog.show();
        progressDialog.setDesc("");
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void setPriceStyle(String price) {
        // For "¥ 12.50": "¥ " is scaled to 0.63, the rest is bold, and ".50" from the dot at index
        // 4 is scaled to 0.68. This needs at least two characters, which the prefix guarantees.
        SpannableString spannableString = new SpannableString(price);
        spannableString.setSpan(new RelativeSizeSpan(0.63f),
                0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 2, price.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        if (price.contains(".")) {
            spannableString.setSpan(new RelativeSizeSpan(0.68f),
                    price.indexOf("."), price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        purchaseCartPrice.setText(spannableString);
    }
}
