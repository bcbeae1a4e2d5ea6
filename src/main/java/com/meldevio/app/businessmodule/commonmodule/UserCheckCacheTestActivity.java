/*
 * Shows the logged-in user's cached profile values as a list of keys and values.
 * requireInitUIAndData first fills userCacheBeanList from UserDataManager getters. It then hands
 * that same list to a UserCheckAdapter attached to a vertical RecyclerView. Each row is a
 * UserCacheBean rendered as "key:" and its value.
 */
package com.meldevio.app.businessmodule.commonmodule;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;

import java.util.ArrayList;
import java.util.List;

public class UserCheckCacheTestActivity extends FCBusinessActivity {
  @BindView(R.id.user_list_view)
  RecyclerView mRecyclerView;

  private UserCheckAdapter mUserCheckAdapter;
  /**
   * Starts empty for each activity instance; fetchUserCacheData appends to it.
   */
  private List<UserCacheBean> userCacheBeanList = new ArrayList<>();

  @Override
  protected void requireSetCustomNavigationBar(FCNavigationBar fcNavigationBar) {
    fcNavigationBar.setTitle("查看用户缓存");
  }

  @Override
  protected void requireInitUIAndData(Bundle savedInstanceState) {
    // The list is filled before the adapter is built, so the first layout already has every row.
    // Calling fetchUserCacheData again would append a second set.
    fetchUserCacheData();

    mUserCheckAdapter = new UserCheckAdapter(R.layout.item_user_cache,userCacheBeanList);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    mRecyclerView.setAdapter(mUserCheckAdapter);
  }

  /**
   * Adds ten rows in a fixed order, each under a fixed label. The values are read from
   * UserDataManager at this moment and are not refreshed later.
   */
  private void fetchUserCacheData() {
    userCacheBeanList.add(new UserCacheBean("customer_id",UserDataManager.getInstance().getCustomerId()));
    userCacheBeanList.add(new UserCacheBean("mobile",UserDataManager.getInstance().getMobile()));
    userCacheBeanList.add(new UserCacheBean("nick_name",UserDataManager.getInstance().getNickName()));
    userCacheBeanList.add(new UserCacheBean("headimgurl",UserDataManager.getInstance().getHeadImgUrl()));
    userCacheBeanList.add(new UserCacheBean("customer_role_level",UserDataManager.getInstance().getRoleLevel()));
    userCacheBeanList.add(new UserCacheBean("invite_code",UserDataManager.getInstance().getInviteCode()));
    // is_agent is the only row whose value is derived here: true becomes "1" and false becomes
    // "0".
    if (UserDataManager.getInstance().isAgent()){
      userCacheBeanList.add(new UserCacheBean("is_agent","1"));
    }else {
      userCacheBeanList.add(new UserCacheBean("is_agent","0"));
    }
    userCacheBeanList.add(new UserCacheBean("idcard_real_name",UserDataManager.getInstance().getIdCardRealName()));
    userCacheBeanList.add(new UserCacheBean("idcard_id_number",UserDataManager.getInstance().getIdCardNo()));
    userCacheBeanList.add(new UserCacheBean("check_idcard_message",UserDataManager.getInstance().getIdCardMessage()));
  }

  @Override
  protected int requireGetLayoutId() {
    return R.layout.activity_user_check_cache_test;
  }

  public static class UserCheckAdapter extends BaseQuickAdapter<UserCacheBean, BaseViewHolder> {

    public UserCheckAdapter(int layoutResId, @Nullable List<UserCacheBean> data) {
      super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCacheBean item) {
      TextView textViewKey = helper.getView(R.id.user_cache_key);
      TextView textViewValue = helper.getView(R.id.user_cache_value);
      textViewKey.setText(item.getKey() + ":");
      textViewValue.setText(item.getValue());
    }
  }

  /**
   * Mutable key and value pair holding one row.
   */
  public static class UserCacheBean {
    String key;
    String value;

    public UserCacheBean(String key, String value) {
      this.key = key;
      this.value = value;
    }

    public String getKey() {
      return key;
    }

    public void setKey(String key) {
      this.key = key;
    }

    public String getValue() {
      return value;
    }

    public void setValue(String value) {
      this.value = value;
    }
  }
}
