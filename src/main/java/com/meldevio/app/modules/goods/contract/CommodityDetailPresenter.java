/*
 * Drives a product detail screen over RxJava. Each public method builds a request through
 * RetrofitUtil2, or RetrofitUtil for setSaleRemain, and subscribes with toSubscribe. It then
 * routes the response to a success or failure callback on mView, depending on the server code.
 * Every subscription is handed to mRxManager, and the methods share nothing else but mView, so
 * they can be called in any order. Request bodies are JSON objects sent as application/json with
 * UTF-8.
 */
package com.meldevio.app.modules.goods.contract;

import android.support.annotation.NonNull;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselibrary.bean.goods.CommodityDetailBean;
import com.dralabex.baselibrary.bean.order.ConfirmOrderBean;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.meldevio.app.businessmodule.settingmodule.bankcard.bean.OperateResultBean;
import com.meldevio.app.httpservice.RetrofitUtil;
import com.meldevio.app.httpservice.RetrofitUtil2;
import com.meldevio.app.modules.cart.beans.AddShopCartBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CommodityDetailPresenter extends CommodityDetailContract.Presenter {
	/**
	 * Loads one product's detail. The boolean is_sub_product is sent as the string "1" or "0", and
	 * the other parameters pass through unchanged. A response code of "0" shows the data; any
	 * other code passes the server message to getCommodityDetailFailed.
	 */
	@Override
	public void getCommodityDetail(@NonNull String product_id, String sale_rule, boolean is_sub_product, String sale_type,String detailController,String extraParams) {
		Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().getCommodityDetail(product_id, sale_rule, is_sub_product ? "1" : "0",sale_type,detailController,extraParams), new Consumer<CommodityDetailBean>() {
			@Override
			public void accept(@io.reactivex.annotations.NonNull CommodityDetailBean commodityDetailBean) throws Exception {
				String code = commodityDetailBean.getCode();
				if ("0".equals(code)) {
					mView.showCommodityDetail(commodityDetailBean.getData());
				} else {
					mView.getCommodityDetailFailed(commodityDetailBean.getMsg());
				}
			}
		}, new ThrowableConsumer() {
			@Override
			public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
				// On a network or parsing error only the inherited ThrowableConsumer handling
				// runs. Unlike the other methods here, no view callback is made, so the screen
				// receives neither detail nor failure.
				super.accept(throwable);
			}
		});
		// Registering the disposable with mRxManager keeps this subscription together with every
		// other one this presenter starts.
		mRxManager.add(disposable);
	}

	/**
	 * Claims a coupon by posting coupon_code and parent_product_id. On code "0" the same
	 * coupon_code is passed back with the server message, so the view knows which coupon
	 * succeeded.
	 */
	@Override
	public void pickUpSalesrule(String coupon_code, String parent_product_id) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("coupon_code", coupon_code);
			jsonObject.put("parent_product_id", parent_product_id);
		} catch (JSONException e) {
			// Any JSONException is only printed, and the request is still sent with whatever keys
			// were put before it.
			e.printStackTrace();
		}
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
		Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().coupon_receive(body), new Consumer<CommonBaseBean>() {
			@Override
			public void accept(@io.reactivex.annotations.NonNull CommonBaseBean commonBaseBean) throws Exception {
				if ("0".equals(commonBaseBean.getCode())) {
					mView.pickUpSalesruleSuccess(coupon_code, commonBaseBean.getMsg());
				} else {
					mView.pickUpSalesruleFailed(commonBaseBean.getMsg());
				}
			}
		}, new ThrowableConsumer() {
			@Override
			public void accept(Throwable throwable) throws Exception {
				super.accept(throwable);
				// Transport errors end in the same pickUpSalesruleFailed callback as server
				// refusals, with a fixed retry message, so the view has a single failure path.
				mView.pickUpSalesruleFailed("网络异常，请重试");
			}
		});
		mRxManager.add(disposable);
	}

	/**
	 * Removes a product from favorites. Server refusals and transport errors both go to
	 * favoriteFailed, the same callback addFavorite uses, so the callback alone does not tell the
	 * view which of the two operations failed.
	 */
	@Override
	public void removeFavorite(String product_id) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("product_id", product_id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
		Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().removeFavorite(body), new Consumer<CommonBaseBean>() {
			@Override
			public void accept(@io.reactivex.annotations.NonNull CommonBaseBean commonBaseBean) throws Exception {
				if ("0".equals(commonBaseBean.getCode())) {
					mView.removeFavoriteSuccess();
				} else {
					mView.favoriteFailed(commonBaseBean.getMsg());
				}
			}
		}, new ThrowableConsumer() {
			@Override
			public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
				super.accept(throwable);
				mView.favoriteFailed("网络异常，请重试");
			}
		});
		mRxManager.add(disposable);
	}

	/**
	 * Mirrors removeFavorite but posts to favoriteAdd; only the success callback differs.
	 */
	@Override
	public void addFavorite(String product_id) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("product_id", product_id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
		Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().favoriteAdd(body), new Consumer<CommonBaseBean>() {
			@Override
			public void accept(@io.reactivex.annotations.NonNull CommonBaseBean commonBaseBean) throws Exception {
				if ("0".equals(commonBaseBean.getCode())) {
					mView.addFavoriteSuccess();
				} else {
					mView.favoriteFailed(commonBaseBean.getMsg());
				}
			}
		}, new ThrowableConsumer() {
			@Override
			public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
				super.accept(throwable);
				mView.favoriteFailed("网络异常，请重试");
			}
		});
		mRxManager.add(disposable);
	}

	/**
	 * Adds number units of product_id to the cart. number is sent as a string under the key num,
	 * and on success the whole AddShopCartBean goes to the view rather than just its data.
	 */
	@Override
	public void addCart(String product_id, String number) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("product_id", product_id);
			jsonObject.put("num", number);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
		Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().addShopCart(body), new Consumer<AddShopCartBean>() {
			@Override
			public void accept(@io.reactivex.annotations.NonNull AddShopCartBean commonBaseBean) throws Exception {
				if ("0".equals(commonBaseBean.getCode())) {
					mView.addCartSuccess(commonBaseBean);
				} else {
					mView.addCartFailed(commonBaseBean.getMsg());
				}
			}
		}, new ThrowableConsumer() {
			@Override
			public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
				super.accept(throwable);
				mView.addCartFailed("网络异常，请重试");
			}
		});
		mRxManager.add(disposable);
	}

	/**
	 * Builds an order confirmation request. buy_product must itself be a JSON object string,
	 * because it is parsed and nested rather than sent as text; buy_type is sent as an integer.
	 */
	@Override
	public void confirm_order(String buy_product, String buy_type, String sale_type,String specialCartType,String is_spell_group,String extraParams) {
		JSONObject jsonObject = new JSONObject();
		try {
			// If buy_product is not valid JSON, the JSONException jumps to the catch before any
			// other key is put, so the request goes out as {}.
			jsonObject.put("buy_product", new JSONObject(buy_product));
			// A non-numeric buy_type throws NumberFormatException, which the JSONException catch
			// does not handle, so it leaves confirm_order before any request is made.
			jsonObject.put("buy_type", Integer.parseInt(buy_type));
			jsonObject.put("sale_type", sale_type);
			jsonObject.put("special_cart_type", specialCartType);
			jsonObject.put("is_spell_group", is_spell_group);
			jsonObject.put("extra_params", extraParams);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
		Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().confirmOrder(body), new Consumer<ConfirmOrderBean>() {
			@Override
			public void accept(@io.reactivex.annotations.NonNull ConfirmOrderBean confirmResponse) throws Exception {
				// Codes "0" and "20001" both count as success. The code itself is forwarded so the
				// view can tell them apart, together with the is_spell_group value the order was
				// placed with.
				if ("0".equals(confirmResponse.getCode())||"20001".equals(confirmResponse.getCode())) {
					mView.confirm_order_success(confirmResponse.getData(),confirmResponse.getCode(),is_spell_group);
				} else {
					mView.confirm_order_failed(confirmResponse.getMsg());
				}
			}
		}, new ThrowableConsumer() {
			@Override
			public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
				super.accept(throwable);
				mView.confirm_order_failed("网络异常，请重试");
			}
		});
		mRxManager.add(disposable);
	}

	/**
	 * Goes through RetrofitUtil rather than RetrofitUtil2 and passes the three strings directly
	 * instead of a JSON body. Errors are handled by a plain Consumer that prints the stack trace
	 * and reports a fixed retry message, not by ThrowableConsumer.
	 */
	@Override
	public void setSaleRemain(String productId, String saleType, String saleRemain) {
		mRxManager.add(toSubscribe(RetrofitUtil.getInstance().setSaleRemain(productId, saleType, saleRemain),
				(Consumer<OperateResultBean>) operateResultBean -> {
					if ("0".equals(operateResultBean.getCode()))
						mView.setSaleRemainSuccess();
					else
						mView.setSaleRemainFail(operateResultBean.getMsg());
				}, (Consumer<Throwable>) throwable -> {
					throwable.printStackTrace();
					mView.setSaleRemainFail("网络异常，请重试");
				}));
	}
}
