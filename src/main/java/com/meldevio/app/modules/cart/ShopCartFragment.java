/*
 * Shopping-cart screen. The fragment asks the presenter for the cart list, rebuilds its display
 * model through ShopCartDoDataUtil (carrying the previous selection over), and fills in the bottom
 * price bar. Single-item and shop-level check changes, the submit_order bus event,
 * pull-to-refresh, and the success callbacks for update, collect and delete all issue another
 * getShopCartList with the currently selected cart ids. showShopCartList is where the list and the
 * totals are redrawn. Edit mode swaps the price and confirm area for the delete/collect bar.
 * initOnlyOnce must run before any refresh, because it creates the helper, the dialog and the
 * adapter that those paths use.
 */
package com.meldevio.app.modules.cart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.order.ConfirmOrderData;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.uikit.header.MyRefreshHead;
import com.meldevio.app.BaseFragment;
import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.base.ProgressLoginDialog;
import com.meldevio.app.modules.cart.adapter.ShopCartAdapter;
import com.meldevio.app.modules.cart.adapter.ShopCartAdapterListener;
import com.meldevio.app.modules.cart.beans.ProductsItemBean;
import com.meldevio.app.modules.cart.beans.ShopCartBean;
import com.meldevio.app.modules.cart.beans.ShopCartCustomItemBean;
import com.meldevio.app.modules.cart.contract.ShopCartContract;
import com.meldevio.app.modules.cart.contract.ShopCartPresenter;
import com.meldevio.app.modules.goods.newpage.activity.NewCommodityDetailActivity;
import com.meldevio.app.widget.UpgradeVipLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Route(path = "/cart/ShopCartFragment")
public class ShopCartFragment extends BaseFragment<ShopCartPresenter> implements ShopCartContract.View {

    public static String TAG = "ShopCartFragment";

    /**
     * Filled by ARouter.inject in initOnlyOnce. The value "activity" shows the back button. Any
     * other value, null included, hides it and pads the header by the status-bar height instead.
     */
    @Autowired(name = "from")
    String from;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_money_flag)
    TextView tvMoneyFlag;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.promotion_price)
    TextView promotionPrice;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm; //结算
    @BindView(R.id.tv_coin)
    TextView tvCoin; //金币
    @BindView(R.id.tv_coin_num)
    TextView tvCoinNum; //金币数
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;

    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.ll_edit_status)
    LinearLayout llEditStatus;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.ll_all_price)
    LinearLayout llAllPrice;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.upgrade_vip_layout)
    UpgradeVipLayout upgradeVipLayout;

    /**
     * Passed to every presenter request here and dismissed in the success or failure callbacks, so
     * one dialog instance covers all cart operations.
     */
    private ProgressLoginDialog progressLoginDialog;
    /**
     * Handed to doShopCartApiDataToModel on each refresh. This class never reads it directly.
     */
    private List<ProductsItemBean> productsList = new ArrayList<>();
    private ShopCartAdapter shopCartAdapter;
    /**
     * The last response whose data was non-null. confirm uses it to build the dialog content when
     * confirmJumpType is "2".
     */
    private ShopCartBean shopCartBean;
    /**
     * True while the delete/collect bar is shown. showBottom checks it so a refresh during editing
     * keeps the promotion line hidden.
     */
    private boolean isEdit = false;
    private RxBus rxBus;
    /**
     * This field, confirmJumpType and saleType are overwritten only when a response carries a
     * non-empty value, so an empty value in a later response keeps the previous one.
     */
    private String meetReducePrice;
    private String confirmJumpType;
    /**
     * Starts true so the first onResume can load. onHiddenChanged keeps it in sync with show/hide.
     */
    private boolean isVisible=true; //当前购物车Fragment是否可见
    /**
     * Also overwritten by the choice in the confirm dialog. It is forwarded both to confirm_order
     * and to the order page.
     */
    private String saleType;
    /**
     * Display model rebuilt on every successful load. It is null until the first response arrives,
     * and the selection helpers receive it in that state.
     */
    private List<ShopCartCustomItemBean> mShopCartCustomItemBean;
    private ShopCartDoDataUtil shopCartDoDataUtil;


    public static ShopCartFragment newInstance() {
        return new ShopCartFragment();
    }

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_shop_cart, null);
    }

    @Override
    protected void initOnlyOnce() {
        super.initOnlyOnce();
        Utils.setDin(tvSum, mContext);
        Utils.setDin(tvCoinNum, mContext);

        // Must run before the from check below, otherwise from is still null and the back button
        // is always hidden.
        ARouter.getInstance().inject(this);
        shopCartDoDataUtil=new ShopCartDoDataUtil();
        if ("activity".equals(from)) {
            rlBack.setVisibility(View.VISIBLE);
        } else {
            rlBack.setVisibility(View.GONE);
            llHead.setPadding(0,
                    ImmersionBar.getStatusBarHeight(Objects.requireNonNull(getActivity())),
                    0, 0);
        }
        rxBus = RxBus.$();
        // Fired after an order is submitted. It reloads with the current selection, scrolls to the
        // top, and clears the total and the confirm count until the response redraws them.
        // onDestroy unregisters it.
        rxBus.OnEvent(rxBus.register("submit_order"), event -> {
            mPresenter.getShopCartList(shopCartDoDataUtil.getSelectedCartIds(mShopCartCustomItemBean), progressLoginDialog);
            recyclerView.scrollToPosition(0);
            tvSum.setText(R.string.zero);
            tvConfirm.setText("结算");
        });
        swipeLayout.setRefreshHeader(new MyRefreshHead(getActivity()));
        // Pull-to-refresh sends the same selected ids as every other reload. The success and
        // failure callbacks end the refresh animation.
        swipeLayout.setOnRefreshListener(refreshLayout -> mPresenter.getShopCartList(shopCartDoDataUtil.getSelectedCartIds(mShopCartCustomItemBean), progressLoginDialog));

        progressLoginDialog = new ProgressLoginDialog(Objects.requireNonNull(getActivity()));
        shopCartAdapter = new ShopCartAdapter(shopCartAdapterListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(shopCartAdapter);
    }

    @Override
    public void onResume() {
        MobclickAgent.onEvent(mContext, "page_cart");
        super.onResume();
        // Skips the request when SPUtils holds no customer_id or the fragment is currently hidden.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("customer_id")) && isVisible) {
            mPresenter.getShopCartList(shopCartDoDataUtil.getSelectedCartIds(mShopCartCustomItemBean), progressLoginDialog);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Updated before the check, so becoming visible again triggers a reload and being hidden
        // does not.
        isVisible = !hidden;
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("customer_id")) && isVisible) {
            mPresenter.getShopCartList(shopCartDoDataUtil.getSelectedCartIds(mShopCartCustomItemBean), progressLoginDialog);
        }
    }

    @OnClick({R.id.ll_check_all, R.id.rl_back, R.id.tv_collect, R.id.tv_confirm, R.id.tv_delete, R.id.tv_edit})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                Objects.requireNonNull(getActivity()).finish();
                break;
            case R.id.ll_check_all: //全选
                // Toggles the check-all state: the helper receives the opposite of its own current
                // isCheckAll value along with the box, adapter and presenter it updates.
                if (shopCartDoDataUtil.isCheckAll()){
                    shopCartDoDataUtil.doCheckAll(false,mShopCartCustomItemBean,cbCheckAll,shopCartAdapter,mPresenter,progressLoginDialog);
                }else {
                    shopCartDoDataUtil.doCheckAll(true,mShopCartCustomItemBean,cbCheckAll,shopCartAdapter,mPresenter,progressLoginDialog);
                }
                break;
            case R.id.tv_delete: //删除所有选中的
                // getSelectedCartIds returns a string, and an empty string means nothing is
                // checked, so a toast is shown instead of the dialog.
                if (!TextUtils.isEmpty(shopCartDoDataUtil.getSelectedCartIds(mShopCartCustomItemBean))) {
                    ConfirmDialog dialog = new ConfirmDialog(mContext, "确认删除这些商品吗？", "取消", "确定");
                    dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                        @Override
                        public void cancel() {
                            dialog.dismiss();
                        }

                        @Override
                        public void confirm() {
                            // Re-reads the selected ids at confirm time rather than when the
                            // dialog was opened.
                            mPresenter.deleteShopCartList(shopCartDoDataUtil.getSelectedCartIds(mShopCartCustomItemBean), progressLoginDialog);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    showToast("您还没有选中宝贝哦");
                }
                break;
            case R.id.tv_collect: //收藏所有选中的
                if (!TextUtils.isEmpty(shopCartDoDataUtil.getSelectedCartIds(mShopCartCustomItemBean))) {
                    mPresenter.collectShopCartList(shopCartDoDataUtil.getSelectedCartIds(mShopCartCustomItemBean), progressLoginDialog);
                } else {
                    showToast("您还没有选中宝贝哦");
                }
                break;
            case R.id.tv_confirm: //购买所有选中的
                MobclickAgent.onEvent(mContext, "click_confirm_order");
                if (!TextUtils.isEmpty(shopCartDoDataUtil.getSelectedCartIds(mShopCartCustomItemBean))) {
                    // A confirmJumpType of "2" opens ShopCartCollectDialog built from
                    // shopCartBean. Its callback stores the chosen saleType and sends the dialog's
                    // message as the product payload. Any other value calls getBuyProduct(true,
                    // ...) and reuses the last stored saleType. The buy type "1" matches the
                    // buy_type that confirm_order_success forwards.
                    if ("2".equals(confirmJumpType)) { //显示弹窗
                        ShopCartCollectDialog dialog = new ShopCartCollectDialog(Objects.requireNonNull(getActivity()),
                                shopCartDoDataUtil.getConfirmPopData(shopCartBean),
                                (message, saleType) -> {
                                    this.saleType = saleType;
                                    mPresenter.confirm_order(message, "1", saleType, progressLoginDialog);
                                });
                        dialog.show();
                    } else { //直接进入下一步
                        mPresenter.confirm_order(shopCartDoDataUtil.getBuyProduct(true,mShopCartCustomItemBean), "1", saleType, progressLoginDialog);
                    }

                } else {
                    showToast("请至少购买一件哦");
                }
                break;
            case R.id.tv_edit: //编辑事件
                // Leaving edit mode restores the price area and recomputes the promotion line from
                // the stored meetReducePrice, using the same rule as showBottom (non-empty and not
                // "0"). Entering edit mode hides the price, promotion and confirm button and shows
                // the delete/collect bar.
                if (isEdit) { //完成
                    tvEdit.setText("编辑");
                    isEdit = false;
                    llEditStatus.setVisibility(View.GONE);
                    llAllPrice.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(meetReducePrice) && !"0".equals(meetReducePrice)) {
                        promotionPrice.setVisibility(View.VISIBLE);
                        promotionPrice.setText(String.format("促销减 ¥%s", meetReducePrice));
                    } else {
                        promotionPrice.setVisibility(View.GONE);
                    }
                    tvConfirm.setVisibility(View.VISIBLE);
                } else { //编辑
                    tvEdit.setText("完成");
                    isEdit = true;
                    llEditStatus.setVisibility(View.VISIBLE);
                    llAllPrice.setVisibility(View.GONE);
                    promotionPrice.setVisibility(View.GONE);
                    tvConfirm.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives row actions from ShopCartAdapter. The check callbacks first update the model and
     * check-all box locally, then reload so the totals follow the new selection.
     */
    ShopCartAdapterListener shopCartAdapterListener = new ShopCartAdapterListener() {
        @Override
        public void onCheckShopAllGoods(String shopId, boolean isChecked) {
            shopCartDoDataUtil.doShopCheckStatus(shopId,isChecked,mShopCartCustomItemBean,cbCheckAll,shopCartAdapter);
            mPresenter.getShopCartList(shopCartDoDataUtil.getSelectedCartIds(mShopCartCustomItemBean), progressLoginDialog);
        }

        @Override
        public void onCheckGoods(String shopId, String goodsId, boolean isChecked) {
            shopCartDoDataUtil.doGoodCheckStatus(shopId,goodsId,isChecked,mShopCartCustomItemBean,cbCheckAll,shopCartAdapter);
            mPresenter.getShopCartList(shopCartDoDataUtil.getSelectedCartIds(mShopCartCustomItemBean), progressLoginDialog);
        }

        @Override
        public void onGoIntoGoodDetails(String goodsId, int position) {
            // The goods id goes in a Bundle under "id", and the source extras describe where the
            // tap came from. The position is turned into a string, so 3 becomes "3".
            Intent i = new Intent(mContext, NewCommodityDetailActivity.class);
            Bundle b = new Bundle();
            b.putString("id", goodsId);
            i.putExtra("source_page", "购物车");
            i.putExtra("source_module", "加购商品");
            i.putExtra("source_element", "");
            i.putExtra("source_position", "" + position);
            i.putExtras(b);
            mContext.startActivity(i);
        }

        // Left empty, so tapping a shop header does nothing here.
        @Override
        public void onGoIntoShopPage(String shopId, String shopName, String shopLogo, String shopType, int position, boolean isSelf, boolean allDisable) {

        }

        @Override
        public void onGoIntoMain() {
            // Opens MainActivity with the position extra as the string "0", not an int.
            Intent newDdtent = new Intent(getContext(), MainActivity.class);
            newDdtent.putExtra("position", "0");
            startActivity(newDdtent);
        }

        @Override
        public void onClearDisableGoods() {
            ConfirmDialog dialog = new ConfirmDialog(mContext, "确认清空这些商品吗？", "取消", "确定");
            dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                @Override
                public void cancel() {
                    dialog.dismiss();
                }

                @Override
                public void confirm() {
                    // Deletes only the ids that getDisableGoodsCartIds picks from the current
                    // model, not the user's selection.
                    mPresenter.deleteShopCartList(shopCartDoDataUtil.getDisableGoodsCartIds(mShopCartCustomItemBean), progressLoginDialog);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

        @Override
        public void onCollectGoods(String cartIds) {
            mPresenter.collectShopCartList(cartIds, progressLoginDialog);

        }

        @Override
        public void onDeleteGoods(String cartId) {
            ConfirmDialog dialog = new ConfirmDialog(mContext, "确认删除这个商品吗？", "取消", "确定");
            dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                @Override
                public void cancel() {
                    dialog.dismiss();
                }

                @Override
                public void confirm() {
                    mPresenter.deleteShopCartList(cartId, progressLoginDialog);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

        @Override
        public void onReduceGoods(String cartId, String qty) {
            // The reduce and plus callbacks both pass the quantity exactly as the adapter computed
            // it. On success the presenter path reaches updateShopCartList below, which reloads.
            mPresenter.updateShopCartList(cartId, qty, progressLoginDialog);
        }

        @Override
        public void onPlusGoods(String cartId, String qty) {
            mPresenter.updateShopCartList(cartId, qty, progressLoginDialog);
        }
    };

    /*更新购物车状态*/
    @Override
    public void showShopCartList(ShopCartBean bean) {
        // Ends the pull-to-refresh animation before anything else, whether or not the data is
        // usable.
        if (swipeLayout != null) {
            swipeLayout.finishRefresh();
        }
        progressLoginDialog.dismiss();
        if (upgradeVipLayout != null){
            // The upgrade banner appears only when the response has a non-empty upgrade message
            // and the role level parses to 0 or less. For example, a role level of "0" shows it
            // and "1" hides it.
            if (bean.data != null && bean.data.upgradeToVip != null && !TextUtils.isEmpty(bean.data.upgradeToVip.getMessage())
                    && Integer.valueOf(UserDataManager.getInstance().getRoleLevel()) <= 0){
                upgradeVipLayout.setVisibility(View.VISIBLE);
                upgradeVipLayout.setData(bean.data.upgradeToVip, true, "购物车");
            } else {
                upgradeVipLayout.setVisibility(View.GONE);
            }
        }
        // Kept only for responses with data, so a data-less response does not replace the bean
        // used by the confirm dialog.
        if (bean != null && bean.data != null) {
            shopCartBean = bean;
        }
        if (bean.data != null && !TextUtils.isEmpty(bean.data.meetReducePrice)){
            meetReducePrice = bean.data.meetReducePrice;
        }
        if (bean.data != null && !TextUtils.isEmpty(bean.data.confirmJumpType)){
            confirmJumpType = bean.data.confirmJumpType;
        }
        if (bean.data != null && !TextUtils.isEmpty(bean.data.saleType)){
            saleType = bean.data.saleType;
        }
        //获取上一次选中商品数据
        List<String> lastTimeSelectedCartIds=shopCartDoDataUtil.getSelectedCartIdList(mShopCartCustomItemBean);
        mShopCartCustomItemBean =shopCartDoDataUtil.doShopCartApiDataToModel(bean,productsList,tvEdit,rlBottom);
        //根据上一次选中商品数据进行默认选中
        shopCartDoDataUtil.doShopCartSelected(lastTimeSelectedCartIds,mShopCartCustomItemBean);

        shopCartAdapter.setData(mShopCartCustomItemBean);
        // Runs after setData so the check-all box reflects the newly selected model.
        shopCartDoDataUtil.showCheckAll(mShopCartCustomItemBean, cbCheckAll, shopCartAdapter);

        // The bottom bar is left unchanged when the response has no data.
        if (bean.data != null) {
            showBottom(bean);
        }
    }

    @Override
    public void showShopCartListFailed(String message) {
        if (swipeLayout != null) {
            // Passing false ends the refresh animation in its failed state.
            swipeLayout.finishRefresh(false);
        }
        progressLoginDialog.dismiss();
        ToastUtil.showToast(message);
    }

    @Override
    public void updateShopCartList() {
        // Success callbacks such as this one do not dismiss the dialog. The reload that follows
        // passes the same dialog, and showShopCartList or showShopCartListFailed dismisses it.
        mPresenter.getShopCartList(shopCartDoDataUtil.getSelectedCartIds(mShopCartCustomItemBean), progressLoginDialog);
    }

    @Override
    public void updateShopCartListFailed(String message) {
        progressLoginDialog.dismiss();
        ToastUtil.showToast(message);
    }

    @Override
    public void collectShopCartList() {
        mPresenter.getShopCartList(shopCartDoDataUtil.getSelectedCartIds(mShopCartCustomItemBean), progressLoginDialog);
    }

    @Override
    public void collectShopCartListFailed(String message) {
        progressLoginDialog.dismiss();
        ToastUtil.showToast(message);
    }

    @Override
    public void deleteShopCartList() {
        mPresenter.getShopCartList(shopCartDoDataUtil.getSelectedCartIds(mShopCartCustomItemBean), progressLoginDialog);
    }

    @Override
    public void deleteShopCartListFailed(String message) {
        progressLoginDialog.dismiss();
        ToastUtil.showToast(message);
    }

    /*提交订单成功*/
    @Override
    public void confirm_order_success(ConfirmOrderData confirmOrderData, String buyProduct) {
        progressLoginDialog.dismiss();
        // Opens the order page with buy_type "1", the product string returned through the
        // presenter, the current saleType and the serialized order data.
        ARouter.getInstance().build("/order/SubmitOrderActivity")
                .withString("buy_type", "1")
                .withString("buy_product", buyProduct)
                .withString("saleType", saleType)
                .withSerializable("confirm_order_data", confirmOrderData)
                .navigation();
    }

    @Override
    public void confirm_order_failed(String message) {
        progressLoginDialog.dismiss();
        ToastUtil.showToast(message);
    }

    /**
     * Each field is compared with the exact string "0". A value of "0" shows the zero resource or
     * hides the item, while something like "0.00" is displayed as given.
     */
    private void showBottom(ShopCartBean bean) {
        //购物车标题
        if (!"0".equals(bean.data.cartNum)) {
            // A cartNum of "3" gives the title "购物车 (3)".
            tvTitle.setText(String.format("购物车 (%s)", bean.data.cartNum));
        } else {
            tvTitle.setText("购物车");
        }
        //钱
        if (!"0".equals(bean.data.confirmPrice)) {
            tvSum.setText(bean.data.confirmPrice);
        } else {
            tvSum.setText(R.string.zero);
        }
        //促销减
        if (!isEdit && !TextUtils.isEmpty(bean.data.meetReducePrice) && !"0".equals(bean.data.meetReducePrice)) {
            promotionPrice.setVisibility(View.VISIBLE);
            promotionPrice.setText(String.format("促销减 ¥%s", bean.data.meetReducePrice));
        } else {
            promotionPrice.setVisibility(View.GONE);
        }
        //金币
        if (!"0".equals(bean.data.confirmIntegralPrice)) {
            // A confirmIntegralPrice of "50" shows " + 50" next to the 金币 label, and both views
            // become visible together.
            tvCoinNum.setText(String.format(" + %s", bean.data.confirmIntegralPrice));
            tvCoinNum.setVisibility(View.VISIBLE);
            tvCoin.setVisibility(View.VISIBLE);
            tvCoin.setText("金币");
        } else {
            tvCoinNum.setVisibility(View.GONE);
            tvCoin.setVisibility(View.GONE);
        }
        //结算
        if (!"0".equals(bean.data.confirmNum)) {
            // A confirmNum of "2" gives "结算(2)". A value of "0" resets the label to plain 结算.
            tvConfirm.setText(String.format("结算(%s)", bean.data.confirmNum));
        } else {
            tvConfirm.setText("结算");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rxBus != null) {
            // Removes the submit_order subscription registered in initOnlyOnce. Setting the field
            // to null makes a second call skip this block.
            rxBus.unregister("submit_order");
            rxBus = null;
        }
    }
}
