/*
 * Builds JSON request bodies, shows the given progress dialog, sends the request through
 * RetrofitUtil2 and maps each reply to the matching view callback. Loading and order confirmation
 * have their own handlers. Update, delete and move-to-favorites share change(), which picks the
 * callbacks by an integer selector. Every subscription is registered with mRxManager.
 */
package com.meldevio.app.modules.cart.contract;

import static com.meldevio.app.businessmodule.usermodule.api.UserHttpService.json;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselibrary.bean.order.ConfirmOrderBean;
import com.meldevio.app.base.ProgressLoginDialog;
import com.meldevio.app.httpservice.RetrofitUtil2;
import com.meldevio.app.modules.cart.beans.ShopCartBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cart requests. Update, delete and move-to-favorite report success to the view, which then
 * reloads the cart with its current selection.
 */
public class ShopCartPresenter extends ShopCartContract.Presenter {

    /**
     * Wraps the comma-joined ids as {"cart_ids": ...}. The cart load, delete and move-to-favorites
     * requests all send this shape.
     */
    private static JSONObject cartIds(String cartIds) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cart_ids", cartIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * A null dialog is allowed, and a dialog already on screen is left alone, so back-to-back
     * requests do not show it twice.
     */
    private static void show(ProgressLoginDialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void getShopCartList(String cartIds, ProgressLoginDialog dialog) {
        show(dialog);
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().getShopCartLists(json(cartIds(cartIds))), new Consumer<ShopCartBean>() {
            @Override
            public void accept(ShopCartBean bean) throws Exception {
                if ("0".equals(bean.getCode())) {
                    mView.showShopCartList(bean);
                } else {
                    mView.showShopCartListFailed(bean.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.showShopCartListFailed("网络异常，请重试");
            }
        });
        mRxManager.add(disposable);
    }

    @Override
    public void updateShopCartList(String cartId, String num, ProgressLoginDialog dialog) {
        // The body is {"cart_id": cartId, "num": num}; num is sent as a string, not converted to a
        // number.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cart_id", cartId);
            jsonObject.put("num", num);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        change(RetrofitUtil2.getInstance().updateShopCartLists(json(jsonObject)), 0, dialog);
    }

    @Override
    public void deleteShopCartList(String cartIds, ProgressLoginDialog dialog) {
        change(RetrofitUtil2.getInstance().deleteShopCartLists(json(cartIds(cartIds))), 1, dialog);
    }

    @Override
    public void collectShopCartList(String cartIds, ProgressLoginDialog dialog) {
        change(RetrofitUtil2.getInstance().collectShopCartLists(json(cartIds(cartIds))), 2, dialog);
    }

    /**
     * what: 0 update, 1 delete, 2 move to favorites.
     */
    private void change(Observable<ShopCartBean> request, int what, ProgressLoginDialog dialog) {
        // Callers pass 0 for update, 1 for delete and 2 for favorites. Any other value behaves
        // like 2, because the last branch is a plain else.
        show(dialog);
        Disposable disposable = toSubscribe(request, new Consumer<ShopCartBean>() {
            @Override
            public void accept(ShopCartBean bean) throws Exception {
                boolean ok = "0".equals(bean.getCode());
                // Example: deleteShopCartList passes 1, so a reply with code "0" calls
                // deleteShopCartList(), and any other code passes the server message to
                // deleteShopCartListFailed.
                if (what == 0) {
                    if (ok) mView.updateShopCartList(); else mView.updateShopCartListFailed(bean.getMsg());
                } else if (what == 1) {
                    if (ok) mView.deleteShopCartList(); else mView.deleteShopCartListFailed(bean.getMsg());
                } else {
                    if (ok) mView.collectShopCartList(); else mView.collectShopCartListFailed(bean.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                // Network failures follow the same selector, sending the fixed network-error text
                // to the failure callback of that operation.
                if (what == 0) {
                    mView.updateShopCartListFailed("网络异常，请重试");
                } else if (what == 1) {
                    mView.deleteShopCartListFailed("网络异常，请重试");
                } else {
                    mView.collectShopCartListFailed("网络异常，请重试");
                }
            }
        });
        mRxManager.add(disposable);
    }

    @Override
    public void confirm_order(String buyProduct, String buyType, String saleType, ProgressLoginDialog dialog) {
        show(dialog);
        JSONObject jsonObject = new JSONObject();
        try {
            // buyProduct is parsed and nested as a JSON object, not sent as a string. A
            // JSONException here also skips buy_type and sale_type, since all three puts share one
            // try block.
            jsonObject.put("buy_product", new JSONObject(buyProduct));
            // buyType must be integer text for Integer.parseInt, and the server receives it as a
            // number, while saleType stays a string.
            jsonObject.put("buy_type", Integer.parseInt(buyType));
            jsonObject.put("sale_type", saleType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().confirmOrder(json(jsonObject)), new Consumer<ConfirmOrderBean>() {
            @Override
            public void accept(ConfirmOrderBean bean) throws Exception {
                // Code "20001" is handled the same as "0", so the view takes the success path with
                // the reply's data and the original buyProduct.
                if ("0".equals(bean.getCode()) || "20001".equals(bean.getCode())) {
                    mView.confirm_order_success(bean.getData(), buyProduct);
                } else {
                    mView.confirm_order_failed(bean.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.confirm_order_failed("网络异常，请重试");
            }
        });
        mRxManager.add(disposable);
    }
}
