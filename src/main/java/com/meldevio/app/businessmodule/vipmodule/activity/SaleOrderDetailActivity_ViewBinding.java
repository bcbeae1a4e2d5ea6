/*
 * Connects SaleOrderDetailActivity's view fields to the views in a layout tree, and sends clicks
 * on seven of them to the activity's single onViewClicked method. The constructor fills every
 * field by looking up its id under the given root. For the clickable views it also stores the raw
 * view in a private field and attaches a debouncing listener. unbind later clears the activity's
 * fields, then detaches those listeners, and can run only once per binding object.
 */
package com.meldevio.app.businessmodule.vipmodule.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.CircleImage;

public class SaleOrderDetailActivity_ViewBinding implements Unbinder {

	/**
	 * Holds the activity while bindings are live; unbind sets it to null, and a null here is how a
	 * second unbind call is detected.
	 */
	private SaleOrderDetailActivity target;

	/**
	 * The clickable views are kept here, apart from the activity's fields, because unbind nulls
	 * the activity's fields first and still needs these references to remove the listeners.
	 */
	private View agentTvView;
	private View btnTvView;
	private View emptyViewView;
	private View btnShipByYourselfView;
	private View btnCompanyDeliveryView;
	private View btnTransferCompanyDeliveryView;
	private View btnFillInLogisticsView;

	@UiThread
	public SaleOrderDetailActivity_ViewBinding(SaleOrderDetailActivity target) {
		// Uses the window's decor view as the search root, so the activity's content view must
		// already be set or the required lookups below find nothing and throw.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SaleOrderDetailActivity_ViewBinding(final SaleOrderDetailActivity target, View source) {
		this.target = target;

		View view;
		target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
		target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
		target.explainTv = Utils.findRequiredViewAsType(source, R.id.explain_tv, "field 'explainTv'", TextView.class);
		target.addressIv = Utils.findRequiredViewAsType(source, R.id.address_iv, "field 'addressIv'", ImageView.class);
		target.nickTv = Utils.findRequiredViewAsType(source, R.id.nick_tv, "field 'nickTv'", TextView.class);
		target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
		target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", CircleImage.class);
		target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
		// The view is fetched untyped first because the listener is attached to it as a View, and
		// castView then checks the type separately; the description string, naming both the field
		// and the method, is what appears in the error if the id is missing.
		view = Utils.findRequiredView(source, R.id.agent_tv, "field 'agentTv' and method 'onViewClicked'");
		target.agentTv = Utils.castView(view, R.id.agent_tv, "field 'agentTv'", TextView.class);
		agentTvView = view;
		// The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
		// double tap calls onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Every clickable view calls this same method with itself as the argument, so the
				// activity has to tell them apart by the view's id.
				target.onViewClicked(p0);
			}
		});
		target.containerProduct = Utils.findRequiredViewAsType(source, R.id.container_product, "field 'containerProduct'", LinearLayout.class);
		target.containerSummary = Utils.findRequiredViewAsType(source, R.id.container_summary, "field 'containerSummary'", LinearLayout.class);
		target.containerContent = Utils.findRequiredViewAsType(source, R.id.container_content, "field 'containerContent'", LinearLayout.class);
		target.beizhuTv = Utils.findRequiredViewAsType(source, R.id.beizhu_tv, "field 'beizhuTv'", TextView.class);
		target.shifu = Utils.findRequiredViewAsType(source, R.id.shifu, "field 'shifu'", TextView.class);
		target.yfhTv = Utils.findRequiredViewAsType(source, R.id.yfh_tv, "field 'yfhTv'", TextView.class);
		target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
		target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
		target.sfkTv = Utils.findRequiredViewAsType(source, R.id.sfk_tv, "field 'sfkTv'", TextView.class);
		view = Utils.findRequiredView(source, R.id.btn_tv, "field 'btnTv' and method 'onViewClicked'");
		target.btnTv = Utils.castView(view, R.id.btn_tv, "field 'btnTv'", TextView.class);
		btnTvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tuikTv = Utils.findRequiredViewAsType(source, R.id.tuik_tv, "field 'tuikTv'", TextView.class);
		target.tkjeView = Utils.findRequiredViewAsType(source, R.id.tkje_view, "field 'tkjeView'", FrameLayout.class);
		target.yongjinTv = Utils.findRequiredViewAsType(source, R.id.yongjin_tv, "field 'yongjinTv'", TextView.class);
		target.xjyjView = Utils.findRequiredViewAsType(source, R.id.xjyj_view, "field 'xjyjView'", FrameLayout.class);
		target.daoztv = Utils.findRequiredViewAsType(source, R.id.daoztv, "field 'daoztv'", TextView.class);
		target.srdzView = Utils.findRequiredViewAsType(source, R.id.srdz_view, "field 'srdzView'", FrameLayout.class);
		target.bTv = Utils.findRequiredViewAsType(source, R.id.b_tv, "field 'bTv'", TextView.class);
		target.nTv = Utils.findRequiredViewAsType(source, R.id.n_tv, "field 'nTv'", TextView.class);
		target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", NestedScrollView.class);
		target.errorIv = Utils.findRequiredViewAsType(source, R.id.error_iv, "field 'errorIv'", ImageView.class);
		target.errorTv = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'errorTv'", TextView.class);
		view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onViewClicked'");
		target.emptyView = Utils.castView(view, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
		emptyViewView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.buttonRl = Utils.findRequiredViewAsType(source, R.id.button_rl, "field 'buttonRl'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.btn_ship_by_yourself, "field 'btnShipByYourself' and method 'onViewClicked'");
		target.btnShipByYourself = Utils.castView(view, R.id.btn_ship_by_yourself, "field 'btnShipByYourself'", TextView.class);
		btnShipByYourselfView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_company_delivery, "field 'btnCompanyDelivery' and method 'onViewClicked'");
		target.btnCompanyDelivery = Utils.castView(view, R.id.btn_company_delivery, "field 'btnCompanyDelivery'", TextView.class);
		btnCompanyDeliveryView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_transfer_company_delivery, "field 'btnTransferCompanyDelivery' and method 'onViewClicked'");
		target.btnTransferCompanyDelivery = Utils.castView(view, R.id.btn_transfer_company_delivery, "field 'btnTransferCompanyDelivery'", TextView.class);
		btnTransferCompanyDeliveryView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_fill_in_logistics, "field 'btnFillInLogistics' and method 'onViewClicked'");
		target.btnFillInLogistics = Utils.castView(view, R.id.btn_fill_in_logistics, "field 'btnFillInLogistics'", TextView.class);
		btnFillInLogisticsView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.addressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// The binding is copied to a local before the field is cleared, so the clears below still
		// reach the activity while any further unbind call sees null.
		SaleOrderDetailActivity target = this.target;
		// Calling unbind a second time on the same binding object fails here instead of silently
		// doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After these assignments, any activity code that touches these fields gets a
		// NullPointerException, so nothing may use the views after unbind.
		target.statusIv = null;
		target.statusTv = null;
		target.explainTv = null;
		target.addressIv = null;
		target.nickTv = null;
		target.addressTv = null;
		target.headIv = null;
		target.nameTv = null;
		target.agentTv = null;
		target.containerProduct = null;
		target.containerSummary = null;
		target.containerContent = null;
		target.beizhuTv = null;
		target.shifu = null;
		target.yfhTv = null;
		target.numTv = null;
		target.amountTv = null;
		target.sfkTv = null;
		target.btnTv = null;
		target.tuikTv = null;
		target.tkjeView = null;
		target.yongjinTv = null;
		target.xjyjView = null;
		target.daoztv = null;
		target.srdzView = null;
		target.bTv = null;
		target.nTv = null;
		target.rootView = null;
		target.errorIv = null;
		target.errorTv = null;
		target.emptyView = null;
		target.buttonRl = null;
		target.btnShipByYourself = null;
		target.btnCompanyDelivery = null;
		target.btnTransferCompanyDelivery = null;
		target.btnFillInLogistics = null;
		target.addressView = null;

		// Each anonymous listener captures the activity, so removing it from its view drops the
		// view's reference back to the activity.
		agentTvView.setOnClickListener(null);
		agentTvView = null;
		btnTvView.setOnClickListener(null);
		btnTvView = null;
		emptyViewView.setOnClickListener(null);
		emptyViewView = null;
		btnShipByYourselfView.setOnClickListener(null);
		btnShipByYourselfView = null;
		btnCompanyDeliveryView.setOnClickListener(null);
		btnCompanyDeliveryView = null;
		btnTransferCompanyDeliveryView.setOnClickListener(null);
		btnTransferCompanyDeliveryView = null;
		btnFillInLogisticsView.setOnClickListener(null);
		btnFillInLogisticsView = null;
	}
}
