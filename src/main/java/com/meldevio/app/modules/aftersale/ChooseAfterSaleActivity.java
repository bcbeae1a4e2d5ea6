/*
 * Offers up to three after-sale options for an order product and starts the screen for the one
 * tapped. onCreate reads the ids from extras and shows only the rows whose codes appear in the
 * "show_list" integer list. Each row starts its screen for a result with the same product, source,
 * order and update extras. When that screen answers RESULT_SUCCESS, this activity returns the same
 * code to its caller and closes.
 */
package com.meldevio.app.modules.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.widget.TitlebarView;

import java.util.List;

public class ChooseAfterSaleActivity extends BaseActivity {
	/**
	 * Result code the started screens send back on success; it is passed on unchanged to this
	 * activity's caller.
	 */
	public static final int RESULT_SUCCESS=1001;
	String product_id;
	String order_id;
	String fromType;
	private String state;
	private String update;
	/**
	 * Set to the latest instance in onCreate and cleared in onDestroy.
	 */
	public static ChooseAfterSaleActivity instance;
	@BindView(R.id.rl_tuikuan)
	RelativeLayout rlTuikuan;
	@BindView(R.id.rl_tuihuo)
	RelativeLayout rlTuihuo;
	@BindView(R.id.title_view)
	TitlebarView titleView;
	@BindView(R.id.rl_bufa)
	RelativeLayout rlBufa;

	private List<Integer> show_list;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance=this;
		setContentView(R.layout.activity_choose_after_sale);
		ButterKnife.bind(this);
		titleView.setOnViewClick(new TitlebarView.onViewClick() {
			@Override
			public void leftClick() {
				finish();
			}

			@Override
			public void rightClick() {
			}
		});
		show_list = getIntent().getIntegerArrayListExtra("show_list");
		product_id = getBundleString("product_id");
		order_id = getBundleString("order_id");
		fromType = getBundleString("from_type");
		state = getBundleString("state");
		update = getBundleString("update");
		// Code 0 shows rlTuikuan, 1 shows rlTuihuo and 2 shows rlBufa; other codes leave every row
		// as the layout set it.
		for (int show : show_list) {
			switch (show) {
				case 0:
					rlTuikuan.setVisibility(View.VISIBLE);
					break;
				case 1:
					rlTuihuo.setVisibility(View.VISIBLE);
					break;
				case 2:
					rlBufa.setVisibility(View.VISIBLE);
					break;
			}
		}
	}

	@OnClick({R.id.rl_tuikuan, R.id.rl_tuihuo, R.id.rl_bufa})
	void onClick(View v) {
		switch (v.getId()) {
			// Each pair is an extra key and its value, passed to the started screen.
			case R.id.rl_tuikuan:
				startActivitryForResult(ReturnMoneyActivity.class, new String[][]{
						{"product_id", product_id},
						{"from_type", fromType},
						{"order_id", order_id},
						{"update", update},
				});
				break;
			case R.id.rl_tuihuo:
				startActivitryForResult(ReturnGoodsActivity.class, new String[][]{
						{"product_id", product_id},
						{"from_type", fromType},
						{"order_id", order_id},
						{"update", update},
				});
				break;
			case R.id.rl_bufa:
				// Started through ARouter with request code 100, so its result comes back to
				// onActivityResult.
				ARouter.getInstance().build("/aftersale/ReturnRedeliverActivity")
						.withString("product_id", product_id)
						.withString("from_type", fromType)
						.withString("update", update)
						.withString("order_id", order_id)
						.navigation(this, 100);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode is not checked, so a success from any of the three screens closes this one.
		if (resultCode==RESULT_SUCCESS){
			setResult(RESULT_SUCCESS);
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Cleared only if it still points here, so destroying an older instance does not wipe a
		// newer one.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}
