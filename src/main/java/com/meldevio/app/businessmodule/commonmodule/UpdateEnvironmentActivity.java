/*
 * Developer screen that switches the app's backend base URLs and a test-user value, and sets a few
 * debug overrides. onCreate fills the three URL fields and the user field with defaults, then
 * replaces each with its persisted value when one exists. The click handler applies a preset,
 * applies the typed values, sets the uid and invite code, or opens a route. Both environment paths
 * write the static NetEnvManager fields and the same SPUtils keys that onCreate reads back. They
 * then clear the login and, after 1.5 seconds, close every activity and end the process.
 */
package com.meldevio.app.businessmodule.commonmodule;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.activity.UtilActivity;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.common.config.Config;
import com.dralabex.managerlibrary.netsign.NetEnvManager;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.utils.CommonUtil;
import com.meldevio.app.widget.TitlebarView;

@Route(path = "/personal/UpdateEnvironmentActivity")
public class UpdateEnvironmentActivity extends BaseActivity {
	@BindView(R.id.title_view)
	TitlebarView title_view;
	@BindView(R.id.publish_layout)
	View publish_layout;
	@BindView(R.id.release_layout)
	View release_layout;
	@BindView(R.id.dev_layout)
	View dev_layout;
	@BindView(R.id.et_api_url)
	EditText etApiUrl;
	@BindView(R.id.et_sapi_url)
	EditText etSApiUrl;
	@BindView(R.id.et_rapi_url)
	EditText etRApiUrl;
	@BindView(R.id.et_user_name)
	EditText etUserName;
	@BindView(R.id.et_uid)
	EditText et_uid;
	@BindView(R.id.et_invite_code)
	EditText et_invite_code;
	@BindView(R.id.et_h5_url)
	EditText et_h5_url;
	@BindView(R.id.et_detail_id)
	EditText et_detail_id;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_environment);
		ButterKnife.bind(this);
		ARouter.getInstance().inject(this);

		// These defaults stay when nothing was saved; a saved value below replaces a field only if
		// it is non-empty, so an empty saved test user keeps this default text.
		etApiUrl.setText("http://api-debug.shop.example/");
		etSApiUrl.setText("http://api-debug.shop.example/");
		etRApiUrl.setText("http://api-debug.shop.example/");
		etUserName.setText("xrk_test_user=");

		String baseUrl = SPUtils.getInstance().getString("base_url_key");
		if(!TextUtils.isEmpty(baseUrl))	etApiUrl.setText(baseUrl);

		String baseSUrl = SPUtils.getInstance().getString("base_surl_key");
		if(!TextUtils.isEmpty(baseSUrl)) etSApiUrl.setText(baseSUrl);

		String baseRUrl = SPUtils.getInstance().getString("base_rurl_key");
		if(!TextUtils.isEmpty(baseRUrl)) etRApiUrl.setText(baseRUrl);

		// the stored value carries a one-character prefix
		String testUser = SPUtils.getInstance().getString("xrk_test_user");
		// This pairs with updateCustomEnvironment: typing "abc" saves ";abc", which shows here as
		// "abc" again, while a preset saves "", which is empty and so leaves the default in place.
		if(!TextUtils.isEmpty(testUser)) etUserName.setText(testUser.substring(1));

		title_view.setRightText("查看用户缓存");
		title_view.setOnViewClick(new TitlebarView.onViewClick() {
			@Override
			public void leftClick() {
				finish();
			}

			@Override
			public void rightClick() {
				// The cache viewer reads the logged-in user's data, so it opens only after this
				// login check; otherwise a toast is shown instead.
				if(UserDataManager.getInstance().isSystemLogin()){
					startActivitry(UserCheckCacheTestActivity.class,null);
				}else{
					ToastUtil.showToast("请先登录");
				}

			}
		});
	}

	@OnClick({R.id.debug_layout, R.id.publish_layout, R.id.release_layout, R.id.dev_layout
			, R.id.tv_submit, R.id.tv_submit_uid, R.id.tv_submit_h5, R.id.tv_submit_details})
	void onClick(View view) {
		// The four layout rows each set all three base URLs to one preset host and restart, and
		// tv_submit applies the typed URLs. The remaining buttons change runtime values without
		// restarting the process.
		switch (view.getId()) {
			case R.id.debug_layout:
				update_environment("http://api-debug.shop.example/", "http://api-debug.shop.example/", "http://api-debug.shop.example/");
				break;
			case R.id.publish_layout:
				update_environment("https://api.shop.example/", "https://api.shop.example/", "https://api.shop.example/");
				break;
			case R.id.release_layout:
				update_environment("http://api-release.shop.example/", "http://api-release.shop.example/", "http://api-release.shop.example/");
				break;
			case R.id.dev_layout:
				update_environment("http://api-test.shop.example/", "http://api-test.shop.example/", "http://api-test.shop.example/");
				break;
			case R.id.tv_submit:
				updateCustomEnvironment();
				break;
			case R.id.tv_submit_uid:
				// Empty fields give empty strings. The screen then finishes without a restart, so
				// only the in-memory uid and the code passed to UserDataManager change.
				Config.uid = TextUtils.isEmpty(et_uid.getText().toString().trim()) ? "" : et_uid.getText().toString().trim();
				UserDataManager.getInstance().updateInviteCode(TextUtils.isEmpty(et_invite_code.getText().toString().trim()) ? "" : et_invite_code.getText().toString().trim());
				finish();
				break;
			case R.id.tv_submit_h5:
				// The trimmed text is passed as the first argument with the other four empty; the
				// details button instead passes "product" and the typed id.
				CommonUtil.goAnyWhere(mContext, et_h5_url.getText().toString().trim(), "", "", "", "");
				break;
			case R.id.tv_submit_details:
				CommonUtil.goAnyWhere(mContext, "product", et_detail_id.getText().toString().trim(), "", "", "");
				break;
		}
	}

	/**
	 * Applies the typed URLs only when all three are non-empty after trimming; otherwise it shows
	 * a toast and changes nothing. The user name is saved with a ";" prefix, so an empty name
	 * saves ";" and reads back as an empty field.
	 */
	private void updateCustomEnvironment() {
		String apiUrl = etApiUrl.getText().toString().trim();
		String sApiUrl = etSApiUrl.getText().toString().trim();
		String rApiUrl = etRApiUrl.getText().toString().trim();
		if(!TextUtils.isEmpty(apiUrl)&&!TextUtils.isEmpty(sApiUrl)&&!TextUtils.isEmpty(rApiUrl)){
			NetEnvManager.BASE_URL = etApiUrl.getText().toString().trim();
			NetEnvManager.BASE_SURL = etSApiUrl.getText().toString().trim();
			NetEnvManager.BASE_R_URL = etRApiUrl.getText().toString().trim();
			String userName = etUserName.getText().toString().trim();
			Config.XRK_TEST_USER =";"+ userName;
			SPUtils.getInstance().put("base_url_key",NetEnvManager.BASE_URL);
			SPUtils.getInstance().put("base_surl_key",NetEnvManager.BASE_SURL);
			SPUtils.getInstance().put("base_rurl_key",NetEnvManager.BASE_R_URL);
			SPUtils.getInstance().put("xrk_test_user",Config.XRK_TEST_USER);

			//先清除用户相关信息
			UserDataManager.getInstance().clearLoginInfo();
			//关闭应用
			showToast("环境切换成功,稍后自动关闭应用");
			// The 1.5 s delay lets the toast show before every activity is finished and the
			// process exits, so the next launch starts in a fresh process.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					UtilActivity.finishAll();
					System.exit(0);
				}
			}, 1500);
		}else{
			showToast("请配置相关环境");
		}


	}

	/**
	 * Preset counterpart of updateCustomEnvironment: it takes the URLs as given, without emptiness
	 * checks, and always resets the test user to "". It then persists, logs out and exits in the
	 * same order.
	 */
	private void update_environment(String baseUrl, String baseSUrl, String baseRUrl) {
		NetEnvManager.BASE_URL = baseUrl;
		NetEnvManager.BASE_SURL = baseSUrl;
		NetEnvManager.BASE_R_URL = baseRUrl;
		Config.XRK_TEST_USER = "";
		SPUtils.getInstance().put("base_url_key",baseUrl);
		SPUtils.getInstance().put("base_surl_key",baseSUrl);
		SPUtils.getInstance().put("base_rurl_key",baseRUrl);
		SPUtils.getInstance().put("xrk_test_user",Config.XRK_TEST_USER);

		//先清除用户相关信息
		UserDataManager.getInstance().clearLoginInfo();
		//关闭应用
		showToast("环境切换成功,稍后自动关闭应用");
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				UtilActivity.finishAll();
				System.exit(0);
			}
		}, 1500);
	}

	@Override
	protected void onPause() {
		super.onPause();

	}
}
